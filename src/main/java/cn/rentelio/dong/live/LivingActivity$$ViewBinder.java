/*
 * Wires LivingActivity to its layout for ButterKnife. bind returns a ViewUnbinder whose
 * constructor looks up each required view by id and stores it in the activity's package-visible
 * fields. It also attaches debouncing click listeners that call the activity's beauty, camera,
 * close and share methods. The unbinder keeps its own references to the four clickable views so
 * that unbind can detach their listeners later. unbind then clears every field it set and marks
 * itself spent by nulling target.
 */
package cn.rentelio.dong.live;

import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class LivingActivity$$ViewBinder<T extends LivingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh unbinder, and every lookup happens in its constructor, so the
        // activity's content view must already be set when bind runs.
        return new ViewUnbinder<>(target, finder, source);
    }
    protected static class ViewUnbinder<T extends LivingActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the listeners; the activity itself holds no field for the
         * last three of these views.
         */
        private View meiyanView;
        private View switchCameraView;
        private View closeView;
        private View shareView;
        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType fails with an exception when the id is absent or the view has
            // another type; the quoted text names the field in that failure message.
            target.aspectFrameLayout = finder.findRequiredViewAsType(source, R.id.cameraPreview_afl, "field 'aspectFrameLayout'", AspectFrameLayout.class);
            target.cameraPreviewSurfaceView = finder.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", GLSurfaceView.class);
            target.messageList = finder.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
            target.watchNum = finder.findRequiredViewAsType(source, R.id.watch_num, "field 'watchNum'", TextView.class);
            target.questionArea = finder.findRequiredViewAsType(source, R.id.question_area, "field 'questionArea'", LinearLayout.class);
            target.questionContent = finder.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
            target.questionUsername = finder.findRequiredViewAsType(source, R.id.question_username, "field 'questionUsername'", TextView.class);
            target.questionAvatar = finder.findRequiredViewAsType(source, R.id.question_headimg, "field 'questionAvatar'", SimpleDraweeView.class);
            target.redMoneyArea = finder.findRequiredViewAsType(source, R.id.red_money_area, "field 'redMoneyArea'", FrameLayout.class);
            target.redMoney = finder.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
            target.payUsername = finder.findRequiredViewAsType(source, R.id.pay_username, "field 'payUsername'", TextView.class);
            // One lookup serves both the meiyan field and its click handler, so the view is
            // fetched untyped and cast afterwards.
            view = finder.findRequiredView(source, R.id.btn_meiyan_effect, "field 'meiyan' and method 'doMeiyanEffect'");
            target.meiyan = (CheckBox) finder.castView(view, R.id.btn_meiyan_effect, "field 'meiyan'");
            meiyanView = view;
            // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
            // later main-thread pass, so a fast double tap calls doMeiyanEffect once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.doMeiyanEffect();
                }
            });
            // These buttons only trigger methods, so no field on the target is assigned for them.
            view = finder.findRequiredView(source, R.id.btn_camera_switch, "method 'switchCamera'");
            switchCameraView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.switchCamera();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_close, "method 'closeStream'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.closeStream();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_share, "method 'share'");
            shareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.share();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws here, because target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.aspectFrameLayout = null;
            target.cameraPreviewSurfaceView = null;
            target.messageList = null;
            target.watchNum = null;
            target.questionArea = null;
            target.questionContent = null;
            target.questionUsername = null;
            target.questionAvatar = null;
            target.redMoneyArea = null;
            target.redMoney = null;
            target.payUsername = null;
            target.meiyan = null;

            // Detaching the listeners drops the references from the views back to the activity
            // that the anonymous listeners hold.
            meiyanView.setOnClickListener(null);
            meiyanView = null;
            switchCameraView.setOnClickListener(null);
            switchCameraView = null;
            closeView.setOnClickListener(null);
            closeView = null;
            shareView.setOnClickListener(null);
            shareView = null;

            this.target = null;
        }
    }
}
