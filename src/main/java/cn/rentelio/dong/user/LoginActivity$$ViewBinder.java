/*
 * Connects LoginActivity to its layout. bind creates a LoginBinder that fills the toolbar, phone,
 * next button and fragment container fields by view id. It also sends clicks on the next button to
 * doNext and clicks on the rules area to doRules. unbind nulls those fields, removes both
 * listeners and clears the target, so it can run only once.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new LoginBinder<>(target, finder, source);
  }

  protected static class LoginBinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listeners, because the rules area has no matching activity
     * field.
     */
    private View nextView;
    private View rulesView;

    protected LoginBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
      View view;
      // The next button is both a field and a click target, so it is looked up once, cast to
      // ImageView and reused for the listener.
      view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'doNext'");
      target.mBtnNext = (ImageView) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
      nextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doNext();
        }
      });
      target.container = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'container'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.rules_area, "method 'doRules'");
      rulesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doRules();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.mPhone = null;
      target.mBtnNext = null;
      target.container = null;

      nextView.setOnClickListener(null);
      nextView = null;
      rulesView.setOnClickListener(null);
      rulesView = null;

      this.target = null;
    }
  }
}
