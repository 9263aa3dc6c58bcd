/*
 * Connects EditRoomFragment's single text field, and routes clicks on the save and close buttons
 * to the fragment's save and close methods. The constructor looks up the views and sets the
 * listeners, keeping both button views so unbind can detach them later. unbind clears everything
 * the constructor set, and throws if called a second time.
 */
package cn.rentelio.dong.user.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class EditRoomFragment$$ViewBinder<T extends EditRoomFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new EditRoomUnbinder<>(target, finder, source);
  }

  protected static class EditRoomUnbinder<T extends EditRoomFragment> implements Unbinder {
    protected T target;

    private View saveView;

    private View closeView;

    protected EditRoomUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
      // The text passed with the id appears in the exception when the view is missing, naming the
      // method that needed it.
      view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
      saveView = view;
      // The debouncing listener ignores repeat clicks until the main thread has handled the
      // current one, so a double tap saves once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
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

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.nickname = null;

      // Detaching the listeners stops the buttons from holding the fragment through the anonymous
      // click classes.
      saveView.setOnClickListener(null);
      saveView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
