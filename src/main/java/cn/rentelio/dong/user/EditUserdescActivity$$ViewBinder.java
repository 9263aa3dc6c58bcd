/*
 * Binds EditUserdescActivity's toolbar and description input by id, and routes taps on btn_submit
 * to doSubmit through a debounced listener. The submit view is kept only so unbind can remove that
 * listener. unbind nulls both fields, the submit view and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class EditUserdescActivity$$ViewBinder<T extends EditUserdescActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new EditUserdescActivityBinding<>(target, finder, source);
  }

  protected static class EditUserdescActivityBinding<T extends EditUserdescActivity> implements Unbinder {
    protected T target;

    private View submitView;

    protected EditUserdescActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
      target.userDesc = finder.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", EditText.class);
      // btn_submit has no field in the activity, so the lookup message names only the method;
      // binding fails if the button is absent.
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSubmit();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolBar = null;
      target.userDesc = null;

      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
