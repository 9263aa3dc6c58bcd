/*
 * Connects AlertFragment to its dialog views: bind creates a binding that looks up the title view
 * and both buttons in the given source, assigns the title field, and routes button clicks to save
 * and close. unbind reverses this, and it may run only once per binding, since a second call
 * throws.
 */
package cn.rentelio.dong.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class AlertFragment$$ViewBinder<T extends AlertFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AlertFragmentBinding<>(target, finder, source);
  }

  protected static class AlertFragmentBinding<T extends AlertFragment> implements Unbinder {
    protected T target;

    private View saveView;

    private View cancelView;

    protected AlertFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
      saveView = view;
      // Debouncing listeners drop rapid repeat clicks, so a double tap does not call save twice
      // and post two events.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.save();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'close'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.close();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the cleared flag: it is nulled last, so a repeated unbind fails here
      // instead of touching views already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;

      saveView.setOnClickListener(null);
      saveView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
      this.target = null;
    }
  }
}
