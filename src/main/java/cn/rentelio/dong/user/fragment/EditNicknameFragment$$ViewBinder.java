/*
 * Connects EditNicknameFragment's nickname field and prompt text, and routes clicks on the save
 * and close buttons to the fragment's save and close methods. The constructor does every lookup
 * and sets every listener in one pass. It keeps the two button views so that unbind can detach
 * their listeners. unbind clears both the fragment's fields and the unbinder's own references, and
 * it may run only once per bind.
 */
package cn.rentelio.dong.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class EditNicknameFragment$$ViewBinder<T extends EditNicknameFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    return new EditNicknameUnbinder<>(target, finder, source);
  }

  protected static class EditNicknameUnbinder<T extends EditNicknameFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View saveView;

    private View closeView;

    protected EditNicknameUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
      target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
      // The text passed with the id goes into the exception when the view is missing, naming the
      // method that needed it.
      view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
      saveView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
      // current one, so a fast double tap runs save once.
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
      // A null target means the bindings were already released, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.nickname = null;
      target.prompt = null;

      // Removing the listeners drops the references to the fragment that the anonymous click
      // classes hold.
      saveView.setOnClickListener(null);
      saveView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
