/*
 * Binds the eleven view fields of CreateNoticeSuccessActivity to the layout's views by resource id
 * and sends clicks on btn_submit to its submit method. It then clears all of these on unbind. bind
 * returns an unbinder whose constructor does every lookup at once, so the fields are set before
 * bind returns. unbind reverses the work and may run only once per unbinder.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class CreateNoticeSuccessActivity$$ViewBinder<T extends CreateNoticeSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target until unbind is called. Holding it is what lets unbind later
    // null the same fields it set.
    return new CreateNoticeUnbinder<>(target, finder, source);
  }

  protected static class CreateNoticeUnbinder<T extends CreateNoticeSuccessActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listener that holds the target.
     */
    private View submitView;

    protected CreateNoticeUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife fails with an error naming the quoted field if the
      // id is missing or the view is of another type.
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.userDesc = finder.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.titie, "field 'title'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
      target.liveBg = finder.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", SimpleDraweeView.class);
      target.headimg = finder.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", SimpleDraweeView.class);
      target.contentBg = finder.findRequiredViewAsType(source, R.id.content_bg, "field 'contentBg'", SimpleDraweeView.class);
      target.qrcodeImg = finder.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
      target.noticePic = finder.findRequiredViewAsType(source, R.id.notice_pic, "field 'noticePic'", FrameLayout.class);
      target.notice_pic_area = finder.findRequiredViewAsType(source, R.id.notice_pic_area, "field 'notice_pic_area'", RelativeLayout.class);

      // Only the click is bound here, not a field, so the button is looked up as a plain View.
      submitView = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
      // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
      // been handled, so a quick double tap reaches submit once.
      submitView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.submit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.username = null;
      target.userDesc = null;
      target.title = null;
      target.time = null;
      target.date = null;
      target.liveBg = null;
      target.headimg = null;
      target.contentBg = null;
      target.qrcodeImg = null;
      target.noticePic = null;
      target.notice_pic_area = null;

      // Removing the listener drops the anonymous class's hold on the target.
      submitView.setOnClickListener(null);
      submitView = null;

      // Clearing target last makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
