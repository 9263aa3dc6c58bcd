/*
 * Offers a full-screen choice between save and cancel, and reports the choice on the EventBus
 * before dismissing itself. The whole dialog is built in onCreateDialog, which sets the content
 * layout and binds the click handlers against the dialog itself. The two handlers are the only
 * places an ActionEvent is posted. Closing the dialog any other way reports nothing.
 */
package cn.rentelio.dong.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen dialog with save and cancel buttons. Each button posts an ActionEvent (STARTLICE or
 * CLOSELIVE) on the default EventBus and then dismisses.
 */
public class HasLiveFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    private String param1;
    private String param2;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;

    private String extraInfo;

    public static HasLiveFragment newInstance(String param1, String param2) {
        HasLiveFragment fragment = new HasLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return container;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_has_live);
        // A touch outside closes the dialog without calling save or close, so no ActionEvent is
        // posted in that case.
        dialog.setCanceledOnTouchOutside(true);
        // The bind has to come after setContentView, because the buttons are found in the layout
        // that has just become the dialog's content.
        ButterKnife.bind(this, dialog);

        // 对话框铺满全屏
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    @OnClick(R.id.btn_save)
    void save() {
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.type = ActionType.STARTLICE;
        EventBus.getDefault().post(actionEvent);
        // The event is posted first, then dismiss closes the dialog.
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void close() {
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.type = ActionType.CLOSELIVE;
        EventBus.getDefault().post(actionEvent);
        dismiss();
    }
}
