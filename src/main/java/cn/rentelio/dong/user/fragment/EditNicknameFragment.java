/*
 * Shows a full-screen dialog with no title, where the user types a nickname and then saves or
 * closes. Save ignores blank input. Otherwise it posts an UploadInfo of type EDIT carrying the
 * typed text on the default EventBus, then dismisses the dialog. Any subscriber to that event
 * receives the new value. The views are bound to the dialog inside onCreateDialog, so the fields
 * are usable only after the dialog has been built.
 */
package cn.rentelio.dong.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;

import org.greenrobot.eventbus.EventBus;

public class EditNicknameFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;
    private static final int STATE_3 = 3;

    private String arg1;
    private String arg2;
    private String arg3;

    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.nickname)
    EditText nickname;

    /**
     * The strings go into the fragment arguments so they survive the fragment being recreated.
     * onCreate reads them back into arg1 and arg2.
     */
    public static EditNicknameFragment newInstance(String param1, String param2) {

        EditNicknameFragment fragment = new EditNicknameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so values must
     * travel through newInstance arguments.
     */
    public EditNicknameFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the container instead of inflating a layout. The content comes from the dialog
        // built in onCreateDialog.
        return container;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_edit_nickname);
        // A tap outside the dialog dismisses it without saving.
        dialog.setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this,dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return dialog;
    }


    @OnClick(R.id.btn_save)
    void save(){
        // Input made only of whitespace counts as empty: nothing is posted and the dialog stays
        // open. Non-empty input is sent untrimmed, so " ab " keeps its spaces.
        if (nickname.getText().toString().trim().length() == 0){
            return;
        }
        UploadInfo info = new UploadInfo();
        info.type = ActionType.EDIT;
        info.key = nickname.getText().toString();

        // The event is posted before dismiss, so subscribers receive the text even though the
        // dialog closes right after.
        EventBus.getDefault().post(info);

        dismiss();
    }

    @OnClick(R.id.btn_close)
    void close() {
        dismiss();
    }

}
