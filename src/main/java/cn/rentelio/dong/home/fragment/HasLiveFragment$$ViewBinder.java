/*
 * Attaches HasLiveFragment's save and cancel buttons to its save and close methods through
 * debounced listeners. The binding keeps both views so that unbind can remove those listeners. No
 * fragment fields are assigned, so unbind clears only the listeners and its own target reference.
 */
package cn.rentelio.dong.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class HasLiveFragment$$ViewBinder<T extends HasLiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new HasLiveBinding<>(target, finder, source);
  }

  protected static class HasLiveBinding<T extends HasLiveFragment> implements Unbinder {
    protected T target;

    private View saveView;

    private View cancelView;

    protected HasLiveBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.save();
        }
      });
      // The cancel button is routed to close rather than to a method named after the button.
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'close'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.close();
        }
      });
    }

    @Override 
    public void unbind() {
      T target = this.target;
      // As in the other bindings, a null target means unbind has already run, and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      saveView.setOnClickListener(null);
      saveView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;

      this.target = null;
    }
  }
}
