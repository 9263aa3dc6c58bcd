/*
 * Wires SettingActivity's views from a layout source. bind hands the target, finder and source to
 * SettingUnbinder, whose constructor looks up the toolbar, the two version text views and the push
 * switch. It also attaches debounced click handlers that call about() and update(). The unbinder
 * keeps the two clicked views so that unbind can detach their listeners, and then it clears every
 * field it set on the target.
 */
package cn.rentelio.dong.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SettingUnbinder<>(target, finder, source);
  }

  protected static class SettingUnbinder<T extends SettingActivity> implements Unbinder {
    protected T target;

    private View viewBtnAbout;

    private View viewVersionArea;

    /**
     * Each required lookup throws if the id is missing or the view has another type, so binding
     * either completes or stops at the first bad view.
     */
    protected SettingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.version = finder.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
      target.versionTag = finder.findRequiredViewAsType(source, R.id.version_tag, "field 'versionTag'", TextView.class);
      target.btnSwitch = finder.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
      view = finder.findRequiredView(source, R.id.btn_about, "method 'about'");
      viewBtnAbout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.about();
        }
      });
      view = finder.findRequiredView(source, R.id.version_area, "method 'update'");
      viewVersionArea = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.update();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null at the end of the first unbind, so a second call fails here instead of
      // touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.version = null;
      target.versionTag = null;
      target.btnSwitch = null;

      viewBtnAbout.setOnClickListener(null);
      viewBtnAbout = null;
      viewVersionArea.setOnClickListener(null);
      viewVersionArea = null;

      this.target = null;
    }
  }
}
