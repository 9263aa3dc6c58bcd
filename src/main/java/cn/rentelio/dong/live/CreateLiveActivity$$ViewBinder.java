/*
 * Wires CreateLiveActivity's layout to its fields and click handlers. bind hands the activity and
 * the view source to a CreateLiveBinding, whose constructor looks up each required view through
 * the Finder, casts it into the activity's field and attaches a debounced click listener that
 * forwards to one activity method. The binding keeps its own references to the six clickable views
 * so that unbind can detach their listeners later. unbind then clears the activity fields and the
 * binding, and it may run only once per bind.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class CreateLiveActivity$$ViewBinder<T extends CreateLiveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh binding; the returned Unbinder is the only handle that can
        // later undo it.
        return new CreateLiveBinding<>(target, finder, source);
    }

    /**
     * Holds the activity and the clicked views between bind and unbind; a null activity marks the
     * binding as already cleared.
     */
    protected static class CreateLiveBinding<T extends CreateLiveActivity> implements Unbinder {
        protected T activity;

        private View freeView;
        private View paidView;
        private View pengquanView;
        private View friendView;

        private View submitView;
        private View closeView;

        /**
         * Lookups run in a fixed order, and a required lookup fails when the id is absent from
         * source, so a missing view stops binding partway. The description strings only appear in
         * such failure messages.
         */
        protected CreateLiveBinding(final T target, Finder finder, Object source) {
            this.activity = target;

            target.mLiveTitle = finder.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", EditText.class);
            target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", EditText.class);
            // The same view is both the CheckBox field and the click target for chooseFree, so it
            // is found once, cast, and also kept in this.freeView for unbind.
            View freeView = finder.findRequiredView(source, R.id.btn_free, "field 'mBtnFree' and method 'chooseFree'");
            target.mBtnFree = (CheckBox) finder.castView(freeView, R.id.btn_free, "field 'mBtnFree'");
            this.freeView = freeView;
            // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
            // chooseFree once; the same holds for every listener below.
            freeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.chooseFree();
                }
            });
            View paidView = finder.findRequiredView(source, R.id.btn_paid, "field 'mBtnPaid' and method 'choosePaid'");
            target.mBtnPaid = (CheckBox) finder.castView(paidView, R.id.btn_paid, "field 'mBtnPaid'");
            this.paidView = paidView;
            paidView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.choosePaid();
                }
            });
            View pengquanView = finder.findRequiredView(source, R.id.btn_pengquan, "field 'mBtnPengquan' and method 'onPengquanClick'");
            target.mBtnPengquan = (CheckBox) finder.castView(pengquanView, R.id.btn_pengquan, "field 'mBtnPengquan'");
            this.pengquanView = pengquanView;
            pengquanView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onPengquanClick();
                }
            });
            View friendView = finder.findRequiredView(source, R.id.btn_friend, "field 'mBtnFriend' and method 'onFriendClick'");
            target.mBtnFriend = (CheckBox) finder.castView(friendView, R.id.btn_friend, "field 'mBtnFriend'");
            this.friendView = friendView;
            friendView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFriendClick();
                }
            });
            target.mPaidArea = finder.findRequiredViewAsType(source, R.id.paid_area, "field 'mPaidArea'", LinearLayout.class);
            target.preview = finder.findRequiredViewAsType(source, R.id.preview, "field 'preview'", RelativeLayout.class);
            View submitView = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
            target.btnSubmit = (Button) finder.castView(submitView, R.id.btn_submit, "field 'btnSubmit'");
            this.submitView = submitView;
            submitView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.doSubmit();
                }
            });
            // btn_close has no activity field, so the view is kept only here, for clearing its
            // listener.
            View closeView = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
            this.closeView = closeView;
            closeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.close();
                }
            });
        }

        /**
         * A second call throws IllegalStateException, because the first call nulls activity.
         * Clearing the listeners as well as the fields drops the anonymous listeners, each of
         * which holds the target activity.
         */
        @Override
        public void unbind() {
            T target = this.activity;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLiveTitle = null;
            target.mPrice = null;
            target.mBtnFree = null;
            target.mBtnPaid = null;
            target.mBtnPengquan = null;
            target.mBtnFriend = null;
            target.mPaidArea = null;
            target.preview = null;
            target.btnSubmit = null;

            this.freeView.setOnClickListener(null);
            this.freeView = null;
            this.paidView.setOnClickListener(null);
            this.paidView = null;
            this.pengquanView.setOnClickListener(null);
            this.pengquanView = null;
            this.friendView.setOnClickListener(null);
            this.friendView = null;

            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;

            // Nulled last, since it is the marker checked at the top of unbind.
            this.activity = null;
        }
    }
}
