/*
 * Binds CreateLiveFragment's views to its fields and click handlers, and undoes that binding on
 * request. bind gives the finder and source to a CreateLiveBinding. Its constructor looks up the
 * required views, stores btnArea and btnClose into the fragment, and puts a debounced click
 * listener on each of the three buttons. unbind later clears those fields and listeners, using the
 * binding's own references to the clicked views.
 */
package cn.rentelio.dong.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class CreateLiveFragment$$ViewBinder<T extends CreateLiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreateLiveBinding<>(target, finder, source);
  }

  protected static class CreateLiveBinding<T extends CreateLiveFragment> implements Unbinder {
    protected T target;

    private View closeView;

    private View liveView;

    private View noticeView;

    protected CreateLiveBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.btnArea = finder.findRequiredViewAsType(source, R.id.btn_area, "field 'btnArea'", RelativeLayout.class);
      // One local is reused for every lookup. Each view is copied into closeView, liveView or
      // noticeView before the local is reassigned, because unbind needs all three.
      View view;
      view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
      // The close button is both a field and a click target. It is found once untyped and then
      // cast, so one lookup serves both uses.
      target.btnClose = (ImageView) finder.castView(view, R.id.btn_close, "field 'btnClose'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.close();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_live, "method 'createLive'");
      liveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.createLive();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_notice, "method 'createNotice'");
      noticeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.createNotice();
        }
      });
    }

    @Override 
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be unbound at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnArea = null;
      target.btnClose = null;

      closeView.setOnClickListener(null);
      closeView = null;
      liveView.setOnClickListener(null);
      liveView = null;
      noticeView.setOnClickListener(null);
      noticeView = null;

      // target is cleared last because it is the marker the guard above checks.
      this.target = null;
    }
  }
}
