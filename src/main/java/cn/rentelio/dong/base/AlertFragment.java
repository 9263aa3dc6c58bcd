/*
 * Shows a confirmation dialog whose title comes from the arguments passed to newInstance. onCreate
 * reads the arguments, onCreateDialog builds the dialog, binds views through ButterKnife and sets
 * the title, and the buttons call save or close. save posts an ActionEvent on the default EventBus
 * and then dismisses, so the outcome reaches other code only through the bus.
 */
package cn.rentelio.dong.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;

import org.greenrobot.eventbus.EventBus;

public class AlertFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private String titleText;
    private String message;

    private String pendingText;

    @BindView(R.id.title)
    TextView title;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AlertFragment.
     */
    public static AlertFragment newInstance(String param1, String param2) {
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor to be re-created; arguments go through
     * newInstance instead.
     */
    public AlertFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, leaving the title
        // and message null.
        if (getArguments() != null) {
            titleText = getArguments().getString(ARG_PARAM1);
            message = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return container;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_alert);
        dialog.setCanceledOnTouchOutside(true);

        // Binding must come before setText, since title is null until ButterKnife assigns it from
        // the dialog's content view.
        ButterKnife.bind(this, dialog);
        title.setText(titleText);
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    @OnClick(R.id.btn_save)
    void save() {
        ActionEvent action = new ActionEvent();
        action.type = ActionType.OK;

        // The type is chosen by comparing the title with string resources: a title equal to
        // text_prompt_logout turns OK into LOGOUT, and one equal to alert_live_bg_setting keeps OK
        // but carries that text as the message; any other or empty title posts OK with a null
        // message.
        if (!TextUtils.isEmpty(titleText)) {
            if (titleText.equals(getString(R.string.alert_live_bg_setting))) {
                action.message = getString(R.string.alert_live_bg_setting);
            }

            if (titleText.equals(getString(R.string.text_prompt_logout))) {
                action.type = ActionType.LOGOUT;
            }

        }
        EventBus.getDefault().post(action);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void close() {
        dismiss();
    }

}
