/*
 * Builds the profile tab's view once in onCreateView, keeps the found views in fields, and refills
 * them from DataModel's current host user on every onResume, so those fields are set before
 * showUser first runs. The login button only opens LoginActivity and waits for no result; a
 * sign-in made there is picked up by the next resume.
 */
package cn.rentelio.dong.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.user.LoginActivity;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 我的：显示当前登录用户的头像、昵称和简介；没有登录时显示登录按钮。
 */
public class PersonalFragment extends Fragment {

    /**
     * Shown only while a user is signed in; showUser toggles it and btnLogin as a pair, so after
     * each call exactly one of the two is visible.
     */
    private View userArea;
    private SimpleDraweeView headimg;
    private TextView username;
    private TextView userDesc;
    private TextView btnLogin;

    public PersonalFragment() {
        // Required empty public constructor; the tab host creates it from its class.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        userArea = view.findViewById(R.id.user_area);
        headimg = (SimpleDraweeView) view.findViewById(R.id.headimg);
        username = (TextView) view.findViewById(R.id.username);
        userDesc = (TextView) view.findViewById(R.id.user_desc);
        btnLogin = (TextView) view.findViewById(R.id.btn_login);
        // Starts sign-in without waiting for a result; the screen updates in onResume.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        return view;
    }

    /**
     * Read again on every resume, so a sign-in made in LoginActivity shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        // null means nobody is signed in; every step after this branch assumes a non-null user.
        HostUserInfo user = DataModel.getInstance().getCurrentHostUserInfo();
        if (user == null) {
            userArea.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            return;
        }
        userArea.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);

        username.setText(user.getNickname());
        // TextUtils.isEmpty treats both null and an empty string as missing, so either shows the
        // placeholder text instead of a blank line.
        if (TextUtils.isEmpty(user.realmGet$userDesc())) {
            userDesc.setText(R.string.text_empty_user_desc);
        } else {
            userDesc.setText(user.realmGet$userDesc());
        }
        // No avatar falls back to the bundled default, as in the drawer.
        if (TextUtils.isEmpty(user.getAvatar())) {
            headimg.setImageURI(Uri.parse("res:///2130837724"));
        } else {
            headimg.setImageURI(user.getAvatar());
        }
    }

}
