/*
 * Dialog offering two share targets. Clicking the moment or WeChat button posts an ActionEvent of
 * type MOMENT or WECHAT on the default EventBus and dismisses; the close button only dismisses,
 * posting nothing. The layout decides what is shown: onCreateDialog sets no text from the
 * arguments that onCreate stores.
 */
package cn.rentelio.dong.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;

import org.greenrobot.eventbus.EventBus;

public class ShareFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private String titleText;
    private String message;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShareFragment.
     */
    public static ShareFragment newInstance(String param1, String param2) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ShareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title and message fields stay null; nothing in the dialog's click
        // handling depends on them.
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
        // The dialog uses the Dialog_NoTitle style and also requests FEATURE_NO_TITLE;
        // requestWindowFeature must be called before setContentView.
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_share);
        // Tapping outside the dialog cancels it, which closes it without posting any event.
        dialog.setCanceledOnTouchOutside(true);

        // Binding attaches the three click listeners; without it the buttons would do nothing.
        ButterKnife.bind(this, dialog);
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    @OnClick(R.id.btn_moment)
    void btnMoment() {
        // The event carries no message, so subscribers can tell it apart from the WeChat one only
        // by its type.
        ActionEvent action = new ActionEvent();
        action.type = ActionType.MOMENT;

        EventBus.getDefault().post(action);
        dismiss();
    }

    @OnClick(R.id.btn_wechat)
    void btnWechat() {
        ActionEvent action = new ActionEvent();
        action.type = ActionType.WECHAT;
        EventBus.getDefault().post(action);
        dismiss();
    }


    @OnClick(R.id.btn_close)
    void close() {
        dismiss();
    }

}
