/*
 * Connects CreateNoticeActivity to its layout: bind creates a Binding, whose constructor looks up
 * each view by resource id, stores it in the activity's matching field, and attaches click
 * listeners that forward to the activity's handler methods. Views that receive a listener are also
 * kept in this Binding, so unbind can later detach those listeners. unbind then nulls the
 * activity's view fields and drops the Binding's reference to the activity. unbind may run only
 * once per Binding.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class CreateNoticeActivity$$ViewBinder<T extends CreateNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the Binding constructor, so a missing required view fails while
    // bind is running rather than later on a click.
    return new Binding<T>(target, finder, source);
  }

  protected static class Binding<T extends CreateNoticeActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind; unbind treats a null value here as a second call.
     */
    protected T target;

    /**
     * Each of these fields holds a view that got a click listener, kept only so unbind can detach
     * that listener again.
     */
    private View view2131624112;

    private View view2131624104;

    private View view2131624105;

    private View view2131624108;

    private View view2131624109;

    private View view2131624093;

    private View view2131624090;

    private View view2131624111;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that are only read have no click handler, so they are fetched and cast in one call
      // and are not kept in this Binding.
      target.mLiveTitle = finder.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", EditText.class);
      // Views with both a field and a handler are looked up once as a plain View, then cast for
      // the field, and the same instance is stored here for unbind.
      view = finder.findRequiredView(source, R.id.live_date, "field 'liveDate' and method 'chooseDate'");
      target.liveDate = (EditText) finder.castView(view, R.id.live_date, "field 'liveDate'");
      view2131624111 = view;
      // The listener captures the final target parameter, not this.target, so clearing this.target
      // in unbind does not disconnect it; only removing the listener does.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseDate();
        }
      });
      target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
      view = finder.findRequiredView(source, R.id.live_bg, "field 'liveBg' and method 'chooseBg'");
      target.liveBg = (TextView) finder.castView(view, R.id.live_bg, "field 'liveBg'");
      view2131624112 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseBg();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_free, "field 'mBtnFree' and method 'chooseFree'");
      target.mBtnFree = (CheckBox) finder.castView(view, R.id.btn_free, "field 'mBtnFree'");
      view2131624104 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseFree();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_paid, "field 'mBtnPaid' and method 'choosePaid'");
      target.mBtnPaid = (CheckBox) finder.castView(view, R.id.btn_paid, "field 'mBtnPaid'");
      view2131624105 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choosePaid();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_pengquan, "field 'mBtnPengquan' and method 'onPengquanClick'");
      target.mBtnPengquan = (CheckBox) finder.castView(view, R.id.btn_pengquan, "field 'mBtnPengquan'");
      view2131624108 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPengquanClick();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_friend, "field 'mBtnFriend' and method 'onFriendClick'");
      target.mBtnFriend = (CheckBox) finder.castView(view, R.id.btn_friend, "field 'mBtnFriend'");
      view2131624109 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFriendClick();
        }
      });
      target.mPaidArea = finder.findRequiredViewAsType(source, R.id.paid_area, "field 'mPaidArea'", LinearLayout.class);
      target.liveImg = finder.findRequiredViewAsType(source, R.id.live_img, "field 'liveImg'", SimpleDraweeView.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'doSubmit'");
      target.mBtnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
      view2131624093 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doSubmit();
        }
      });
      // The close button is bound only to a handler, so no activity field receives it and unbind
      // only removes its listener.
      view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      view2131624090 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the activity's view fields read as null, so the activity must not use them once
      // unbound.
      target.mLiveTitle = null;
      target.liveDate = null;
      target.mPrice = null;
      target.liveBg = null;
      target.mBtnFree = null;
      target.mBtnPaid = null;
      target.mBtnPengquan = null;
      target.mBtnFriend = null;
      target.mPaidArea = null;
      target.liveImg = null;
      target.mBtnSubmit = null;

      // Removing each listener stops a later click from reaching the activity through the captured
      // target.
      view2131624111.setOnClickListener(null);
      view2131624111 = null;
      view2131624112.setOnClickListener(null);
      view2131624112 = null;
      view2131624104.setOnClickListener(null);
      view2131624104 = null;
      view2131624105.setOnClickListener(null);
      view2131624105 = null;
      view2131624108.setOnClickListener(null);
      view2131624108 = null;
      view2131624109.setOnClickListener(null);
      view2131624109 = null;
      view2131624093.setOnClickListener(null);
      view2131624093 = null;
      view2131624090.setOnClickListener(null);
      view2131624090 = null;

      this.target = null;
    }
  }
}
