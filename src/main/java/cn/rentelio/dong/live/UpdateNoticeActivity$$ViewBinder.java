/*
 * Binds UpdateNoticeActivity's views and routes its clicks, then reverses both on unbind. The
 * Binding constructor looks up each required view through the Finder. It assigns four plain fields
 * by type, gives three views both a field and a click listener, and gives the submit and close
 * buttons a listener only. Each listener is a DebouncingOnClickListener that calls one activity
 * method. The Binding keeps the five clicked views so that unbind can remove their listeners after
 * clearing the seven activity fields.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class UpdateNoticeActivity$$ViewBinder<T extends UpdateNoticeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends UpdateNoticeActivity> implements Unbinder {
    protected T target;

    private View liveBgView;

    private View pengquanView;

    private View friendView;

    private View submitView;

    private View closeView;

    /**
     * target is final so the anonymous listeners can capture it, and each one keeps calling that
     * activity instance until unbind removes it.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mLiveTitle = finder.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", EditText.class);
      target.liveDate = finder.findRequiredViewAsType(source, R.id.live_date, "field 'liveDate'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      // liveBg needs both a field and a listener, so the view is found once as a plain View and
      // then cast with castView, whose description string names the field in any error.
      view = finder.findRequiredView(source, R.id.live_bg, "field 'liveBg' and method 'chooseBg'");
      target.liveBg = (TextView) finder.castView(view, R.id.live_bg, "field 'liveBg'");
      // The uncast view is kept separately because unbind needs it after the activity's liveBg
      // field has been nulled.
      liveBgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseBg();
        }
      });
      // The two checkboxes follow the same find, cast and listen pattern, and each listener calls
      // the activity method that unchecks the other box.
      view = finder.findRequiredView(source, R.id.btn_pengquan, "field 'mBtnPengquan' and method 'onPengquanClick'");
      target.mBtnPengquan = (CheckBox) finder.castView(view, R.id.btn_pengquan, "field 'mBtnPengquan'");
      pengquanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPengquanClick();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_friend, "field 'mBtnFriend' and method 'onFriendClick'");
      target.mBtnFriend = (CheckBox) finder.castView(view, R.id.btn_friend, "field 'mBtnFriend'");
      friendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFriendClick();
        }
      });
      // liveImg is looked up between the checkboxes and the buttons, and the order of lookups has
      // no effect on the result.
      target.liveImg = finder.findRequiredViewAsType(source, R.id.live_img, "field 'liveImg'", SimpleDraweeView.class);
      // The submit and close buttons are never stored on the activity, so only this Binding holds
      // their views.
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doSubmit();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLiveTitle = null;
      target.liveDate = null;
      target.price = null;
      target.liveBg = null;
      target.mBtnPengquan = null;
      target.mBtnFriend = null;
      target.liveImg = null;

      // Removing the listeners drops the views' references to the anonymous classes, and through
      // their captured target, to the activity.
      liveBgView.setOnClickListener(null);
      liveBgView = null;
      pengquanView.setOnClickListener(null);
      pengquanView = null;
      friendView.setOnClickListener(null);
      friendView = null;
      submitView.setOnClickListener(null);
      submitView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
