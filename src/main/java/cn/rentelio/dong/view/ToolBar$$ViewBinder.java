/*
 * Looks up the toolbar's left image button, right text button and title text by view id in the
 * given source and stores them in the target's fields. Binding keeps the target until unbind
 * clears those fields, and a second unbind throws.
 */
package cn.rentelio.dong.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class ToolBar$$ViewBinder<T extends ToolBar> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new Binding<>(target, finder, source);
   }

   protected static class Binding<T extends ToolBar> implements Unbinder {
      protected T target;

      protected Binding(T target, Finder finder, Object source) {
         this.target = target;
         // Each lookup requires the view to exist and to be of the given class; the quoted text
         // names the field in the failure message.
         target.btnLeft = finder.findRequiredViewAsType(source, R.id.btn_toolbar_left, "field 'btnLeft'", ImageView.class);
         target.btnRight = finder.findRequiredViewAsType(source, R.id.btn_toolbar_right, "field 'btnRight'", TextView.class);
         target.title = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
      }

      @Override
      public void unbind() {
         T target = this.target;
         if(target != null) {
            target.btnLeft = null;
            target.btnRight = null;
            target.title = null;
            // Dropping the target reference is what makes a repeated unbind hit the exception
            // branch.
            this.target = null;
         } else {
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
