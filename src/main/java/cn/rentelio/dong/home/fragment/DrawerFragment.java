/*
 * Shows the signed-in user's profile in a navigation drawer and opens other screens from it. The
 * profile is fetched through RentelioApi in onCreateView and again in every onResume. A successful
 * payload is decoded into a PBUserProfile, written to the bound views and stored in DataModel.
 * When the server reports that the access token was taken offline, DataModel is deleted and a
 * SIGNOUT UploadInfo is posted on the EventBus. Each tap handler starts its activity and then
 * calls the OnNavigateListener, which must already be set through setListener.
 */
package cn.rentelio.dong.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.home.SettingActivity;
import cn.rentelio.dong.home.SuggestActivity;
import cn.rentelio.dong.home.WithdrawActivity;
import cn.rentelio.dong.live.PlaybackActivity;
import cn.rentelio.dong.message.MessageActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.UserDetailActivity;
import cn.rentelio.dong.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBUserProfile;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class DrawerFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String param1;
    private String param2;

    @BindView(R.id.open_weixin_account)
    TextView open_weixin_account;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.headimg)
    SimpleDraweeView headimg;
    @BindView(R.id.has_new)
    ImageView hasNew;

    /**
     * Set only through setListener. The click handlers call it without a null check, so it must be
     * set before the drawer can be tapped.
     */
    private OnNavigateListener listener;


    public void setListener(OnNavigateListener listener) {
        this.listener = listener;
    }

    public static DrawerFragment newInstance(String param1, String param2) {
        DrawerFragment fragment = new DrawerFragment();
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
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, view);
        // onResume requests the profile again, so it is fetched twice when the fragment first
        // appears. Whichever answer arrives last decides what is shown.
        requestUserProfile();
        return view;
    }

    public void handleUri(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Fetches again on every resume, for example when the user returns from one of the screens
        // opened below.
        requestUserProfile();
        super.onResume();
        Log.d("=------------------", "onResume");
    }

    private void requestUserProfile() {
        Log.d("=------------------", "request");
        // The result arrives through the Subscriber callback. Errors and completion are ignored, so the
        // views keep whatever they last showed.
        RentelioApi.getInstance().fetchUserProfile(false, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload data) {

                handlePayload(data);

            }

            public void handlePayload(Payload payload) {
                // Only Err_Nil counts as success. Every other code except the offline-token one is
                // dropped and leaves the views unchanged.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The response body arrives as bytes in extention_data and is decoded with
                        // PBRespFetchUserProfile's ADAPTER. A decode failure is only printed, and
                        // the views keep their old values.
                        PBUserProfile profile = PBRespFetchUserProfile.ADAPTER
                                .decode(payload.extention_data.toByteArray()).profile;
                        showProfile(profile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (payload.head.error_code == PBErr.Err_AccessTokenWasOfflined) {
                    // The toast tells the user the account is signed in on another device and must
                    // log in again. A drawer already gone shows none but still signs out.
                    if (isAdded()) {
                        ToastUtil.show(getContext().getApplicationContext(),"该账号已经在其他设备登录,请重新登录");
                    }
                    UploadInfo uploadInfo=new UploadInfo();
                    DataModel.getInstance().delete();
                    uploadInfo.type= ActionType.SIGNOUT;
                    EventBus.getDefault().post(uploadInfo);
                }

            }
        });

    }

    /**
     * Writes straight into the bound views, so they must still be bound when the network answer
     * arrives.
     */
    private void showProfile(PBUserProfile profile) {
        balance.setText(profile.balance);
        open_weixin_account.setText(profile.wx_id);
        username.setText(profile.nickname);
        userDesc.setText(profile.introduce);
        // TextUtils.isEmpty is true for both null and "". Either case falls back to a local
        // resource URI; otherwise the avatar string is passed to the image view as it is.
        if (TextUtils.isEmpty(profile.avatar)) {
            Uri uri = Uri.parse("res:///2130837724");
            headimg.setImageURI(uri);
        } else {
            headimg.setImageURI(profile.avatar);
        }
        // DataModel is updated with every profile shown, so it holds the result of the latest
        // successful fetch.
        DataModel.getInstance().update(profile);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.topview)
    void editUser() {
        MobclickAgent.onEvent(getContext(), "clickEditInfo");
        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
        getActivity().startActivity(intent);
        // Every handler here follows the same order: log an event where there is one, start the
        // screen, then notify the listener. setListener must therefore have been called before any
        // tap.
        listener.onNavigate();
    }

    @OnClick(R.id.btn_message)
    void goMessage() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        getActivity().startActivity(intent);
        listener.onNavigate();
    }

    @OnClick(R.id.btn_setting)
    void goSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        getActivity().startActivity(intent);
        listener.onNavigate();
    }

    @OnClick(R.id.btn_suggest)
    void goSuggest() {
        Intent intent = new Intent(getActivity(), SuggestActivity.class);
        getActivity().startActivity(intent);
        listener.onNavigate();
    }

    @OnClick(R.id.btn_palyback)
    void goPlayBack() {
        MobclickAgent.onEvent(getContext(), "cllickRepalyList");
        Intent intent = new Intent(getActivity(), PlaybackActivity.class);
        getActivity().startActivity(intent);
        listener.onNavigate();
    }

    @OnClick(R.id.withdraw_area)
    void goWithdraw() {
        MobclickAgent.onEvent(getContext(), "clickWithdraw");
        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
        getActivity().startActivity(intent);
        listener.onNavigate();
    }

    /**
     * Callback the host supplies to learn that a drawer item opened another screen.
     */
    public interface OnNavigateListener {
        void onNavigate();
    }


}
