/*
 * Binds the room-setting screen's views and click handlers for ButterKnife. The Binding
 * constructor looks up each required view in the source, stores it on the target activity, and
 * attaches debouncing click listeners that forward to the activity's post and updateWxid methods.
 * Binding keeps the two clicked views so unbind can detach their listeners and clear the target's
 * fields. Unbind works once: a second call finds target null and throws.
 */
package cn.rentelio.dong.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class RoomSettingActivity$$ViewBinder<T extends RoomSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the Binding constructor, so a missing required id fails here, at bind
    // time.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends RoomSettingActivity> implements Unbinder {
    protected T target;

    private View postView;

    private View wxIdAreaView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.weixin_account = finder.findRequiredViewAsType(source, R.id.weixin_account, "field 'weixin_account'", TextView.class);
      target.picList = finder.findRequiredViewAsType(source, R.id.pic_list, "field 'picList'", RecyclerView.class);
      // btn_post is both a field and a click source, so it is fetched once as a plain View, cast
      // for the field, and kept for unbind.
      view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'post'");
      target.btnPost = (TextView) finder.castView(view, R.id.btn_post, "field 'btnPost'");
      postView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.post();
        }
      });
      // wx_id_area has only a click handler and no field on the activity.
      view = finder.findRequiredView(source, R.id.wx_id_area, "method 'updateWxid'");
      wxIdAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updateWxid();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.weixin_account = null;
      target.picList = null;
      target.btnPost = null;

      // Removing the listeners stops the views from calling back into an activity whose fields are
      // already cleared.
      postView.setOnClickListener(null);
      postView = null;
      wxIdAreaView.setOnClickListener(null);
      wxIdAreaView = null;

      // A null target marks the binding as cleared, which the check at the start of unbind relies
      // on.
      this.target = null;
    }
  }
}
