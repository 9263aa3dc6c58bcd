package cn.rentelio.dong.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.g;

import cn.rentelio.dong.R;

public class ToolBar$$ViewBinder<T extends ToolBar> implements g<T> {
   @Override
   public Unbinder a(b_2 finder, T target, Object source) {
      return new Binding<>(target, finder, source);
   }

   /**
    * Holds target until unbind. The ToolBar fields have no access modifier, so this class in the
    * same package can assign them.
    */
   protected static class Binding<T extends ToolBar> implements Unbinder {
      protected T target;

      protected Binding(T target, b_2 finder, Object source) {
         this.target = target;
         target.btnLeft = finder.b(source, R.id.btn_toolbar_left, "field 'btnLeft'", ImageView.class);
         target.btnRight = finder.b(source, R.id.btn_toolbar_right, "field 'btnRight'", TextView.class);
         target.title = finder.b(source, R.id.toolbar_title, "field 'title'", TextView.class);
      }

      @Override
      public void unbind() {
         T target = this.target;
         if(target != null) {
            target.btnLeft = null;
            target.btnRight = null;
            target.title = null;
            this.target = null;
         } else {
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
