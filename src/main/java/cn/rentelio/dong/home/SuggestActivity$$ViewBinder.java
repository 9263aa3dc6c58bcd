/*
 * Binds SuggestActivity's toolbar and feedback text field, and sends taps on the submit button to
 * submit() through a debounced listener. The unbinder holds the button so that unbind can remove
 * its listener before clearing the target's fields. target is nulled last, so calling unbind twice
 * throws.
 */
package cn.rentelio.dong.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SuggestUnbinder<>(target, finder, source);
  }

  protected static class SuggestUnbinder<T extends SuggestActivity> implements Unbinder {
    protected T target;

    private View viewBtnSubmit;

    protected SuggestUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.content = finder.findRequiredViewAsType(source, R.id.suggest_content, "field 'content'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
      viewBtnSubmit = view;
      // The debouncing listener drops taps that come in before the previous one is handled, so a
      // quick double tap does not send the feedback twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.submit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.content = null;

      viewBtnSubmit.setOnClickListener(null);
      viewBtnSubmit = null;

      this.target = null;
    }
  }
}
