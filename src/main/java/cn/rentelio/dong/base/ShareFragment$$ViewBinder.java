/*
 * Connects ShareFragment to its share dialog: the binding finds the moment, WeChat and close
 * buttons in the source and routes clicks to btnMoment, btnWechat and close. It keeps each button
 * so unbind can detach the listeners; no field of the fragment is assigned, so unbind only clears
 * listeners and its own references.
 */
package cn.rentelio.dong.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ShareFragmentBinding<>(target, finder, source);
  }

  protected static class ShareFragmentBinding<T extends ShareFragment> implements Unbinder {
    protected T target;

    private View momentView;

    private View wechatView;

    private View closeView;

    protected ShareFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails at bind time if the layout lacks the id, naming the method in its
      // message, rather than leaving a null view to crash later.
      view = finder.findRequiredView(source, R.id.btn_moment, "method 'btnMoment'");
      momentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnMoment();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_wechat, "method 'btnWechat'");
      wechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnWechat();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.close();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the check stops a second pass over views that were
      // already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      momentView.setOnClickListener(null);
      momentView = null;
      wechatView.setOnClickListener(null);
      wechatView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      this.target = null;
    }
  }
}
