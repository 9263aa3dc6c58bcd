/*
 * Every public method picks a PBCmd and builds the matching request message, then hands both to
 * send; apart from the shared instance, nothing is kept between calls. The reply is passed on
 * untouched: checking head.error_code and decoding extention_data with the right response ADAPTER
 * is left to each subscriber, as MessageActivity does. The signed-in user is read from DataModel
 * at the moment of each call, so requests made before sign-in carry no passport id or token.
 */
package cn.rentelio.dong.network;

import android.util.Base64;

import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;

import com.squareup.wire.Message;
import com.td.pb.global.PBCmd;
import com.td.pb.global.PBReqFetchAccountByVerifyCode;
import com.td.pb.global.PBReqSendVerifyCode;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.global.PayloadHead;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBReqAddRoomBgImg;
import com.td.pb.live.PBReqCloseLive;
import com.td.pb.live.PBReqDelRoomBgImg;
import com.td.pb.live.PBReqDeleteLiveHistory;
import com.td.pb.live.PBReqFetchLive;
import com.td.pb.live.PBReqFetchLiveHistory;
import com.td.pb.live.PBReqFetchQNUploadToken;
import com.td.pb.live.PBReqFetchRoomBgImgs;
import com.td.pb.live.PBReqStartLiveFromPreview;
import com.td.pb.live.PBReqUpdateLive;
import com.td.pb.user.PBFeedBack;
import com.td.pb.user.PBPushBinder;
import com.td.pb.user.PBReqBindWxUnionId;
import com.td.pb.user.PBReqChangeSysMsgStatus;
import com.td.pb.user.PBReqCheckAccountExist;
import com.td.pb.user.PBReqFetchSysMessage;
import com.td.pb.user.PBReqFetchUserProfile;
import com.td.pb.user.PBReqFetchVersion;
import com.td.pb.user.PBReqPushInit;
import com.td.pb.user.PBReqResetPassword;
import com.td.pb.user.PBReqSendFeedBack;
import com.td.pb.user.PBReqSignIn;
import com.td.pb.user.PBReqSignUp;
import com.td.pb.user.PBReqUpdateInfo;
import com.td.pb.user.PBUserProfile;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okio.ByteString;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The one client of the app's server. Each call wraps its request message in a Payload whose head
 * carries the command and, once someone is signed in, the user's passport id and access token. The
 * Payload goes out as the body of an HTTP POST on an IO thread, and the reply Payload comes back to
 * the subscriber on the main thread; a transport failure goes to onError.
 */
public class RentelioApi {

    /**
     * Created lazily by the first getInstance call and kept in this static field for the life of
     * the process.
     */
    private static RentelioApi instance = null;

    private static final Object lock = new Object();

    /**
     * The outer check skips locking once the instance exists; the inner one, under lock, stops two
     * threads that both saw null from each creating an instance.
     */
    public static RentelioApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RentelioApi();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a client.
     */
    private RentelioApi() {
    }

    public void checkAccount(String account, boolean errIfExist, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_CheckAccountExist, new PBReqCheckAccountExist.Builder().account(account).err_if_exist(errIfExist).build(), subscriber);
    }

    public void sendVerifyCode(String account, PBVerifyCodeType type, Subscriber<? super Payload> subscriber) {
        send(PBCmd.Cmd_SendVerifyCode, new PBReqSendVerifyCode.Builder().account(account).type(type).build(), subscriber);
    }

    public void fetchAccountByVerifyCode(String account, PBVerifyCodeType type, String code, boolean withToken, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_FetchAccountByVerifyCode, new PBReqFetchAccountByVerifyCode.Builder().account(account).type(type).code(code).with_token(withToken).build(), subscriber);
    }

    /**
     * The password is never sent as typed: base64 below turns it into base64_pwd, and signUp,
     * resetPassword and changePassword do the same.
     */
    public void signIn(String account, String password, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_SignIn, new PBReqSignIn.Builder().account(account).base64_pwd(base64(password)).build(), subscriber);
    }

    /**
     * Each argument fills one field of PBReqSignUp, and the password is base64-encoded as in
     * signIn.
     */
    public void signUp(String account, String code, String password, String nickname, String avatar, String wxId, Subscriber<? super Payload> subscriber) {
        PBReqSignUp request = new PBReqSignUp.Builder()
                .account(account)
                .verify_code(code)
                .base64_pwd(base64(password))
                .nickname(nickname)
                .avatar(avatar)
                .wx_id(wxId)
                .build();
        send(PBCmd.CmdPassport_SignUp, request, subscriber);
    }

    public void resetPassword(String account, String code, String password, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_ResetPassword, new PBReqResetPassword.Builder().account(account).verify_code(code).base64_new_pwd(base64(password)).build(), subscriber);
    }

    /**
     * Builds the same PBReqResetPassword as resetPassword; only the command,
     * CmdPassport_UpdatePassword, tells the two actions apart.
     */
    public void changePassword(String account, String code, String password, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_UpdatePassword, new PBReqResetPassword.Builder().account(account).verify_code(code).base64_new_pwd(base64(password)).build(), subscriber);
    }

    public void fetchUserProfile(boolean withUploadToken, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_FetchUserProfile, new PBReqFetchUserProfile.Builder().with_upload_token(withUploadToken).build(), subscriber);
    }

    public void updateUserProfile(PBUserProfile profile, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_UpdateInfo, new PBReqUpdateInfo.Builder().profile(profile).build(), subscriber);
    }

    public void sendFeedback(PBFeedBack feedBack, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_SendFeedback, new PBReqSendFeedBack.Builder().feedback(feedBack).build(), subscriber);
    }

    public void fetchVersion(PBPushBinder binder, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_FetchVersion, new PBReqFetchVersion.Builder().binder(binder).build(), subscriber);
    }

    public void initPush(PBPushBinder binder, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_PushInit, new PBReqPushInit.Builder().binder(binder).build(), subscriber);
    }

    public void bindWxUnionId(String unionId, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_BindWxUnionId, new PBReqBindWxUnionId.Builder().unionid(unionId).build(), subscriber);
    }

    /**
     * startAt is a paging cursor: MessageActivity passes 0 for the first page and then the
     * created_at of the last message it received.
     */
    public void fetchSysMessage(Long startAt, int limit, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_FetchSysMessage, new PBReqFetchSysMessage.Builder().start_at(startAt).limit(limit).build(), subscriber);
    }

    public void changeSysMsgStatus(List<Long> ids, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdPassport_ChangeSysMsgStatus, new PBReqChangeSysMsgStatus.Builder().ids(ids).build(), subscriber);
    }

    public void fetchUploadToken(Subscriber<? super Payload> subscriber) {
        send(PBCmd.Cmd_FetchQNUploadToken, new PBReqFetchQNUploadToken.Builder().build(), subscriber);
    }

    public void fetchLive(LiveType type, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_FetchLive, new PBReqFetchLive.Builder().type(type).build(), subscriber);
    }

    /**
     * Shares PBReqUpdateLive with updateLive; the two differ only in the command sent.
     */
    public void createLive(PBLive live, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_CreateLive, new PBReqUpdateLive.Builder().live(live).build(), subscriber);
    }

    public void startLiveFromPreview(Long previewId, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_StartLive, new PBReqStartLiveFromPreview.Builder().preview_id(previewId).build(), subscriber);
    }

    public void updateLive(PBLive live, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_UpdateLive, new PBReqUpdateLive.Builder().live(live).build(), subscriber);
    }

    public void closeLive(Long liveId, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_CloseLive, new PBReqCloseLive.Builder().live_id(liveId).build(), subscriber);
    }

    /**
     * Same start_at and limit request shape as fetchSysMessage.
     */
    public void fetchLiveHistory(Long startAt, int limit, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_FetchLiveHistory, new PBReqFetchLiveHistory.Builder().start_at(startAt).limit(limit).build(), subscriber);
    }

    /**
     * The screen collects the selected ids as Objects; each is a Long.
     */
    public void deleteLiveHistory(List<Object> ids, Subscriber<? super Payload> subscriber) {
        List<Long> liveIds = new ArrayList<>();
        for (Object id : ids) {
            // Each element is cast to Long; any other type throws ClassCastException here, before
            // send runs, so no request goes out.
            liveIds.add((Long) id);
        }
        send(PBCmd.CmdLiving_DeleteLiveHistory, new PBReqDeleteLiveHistory.Builder().ids(liveIds).build(), subscriber);
    }

    public void fetchRoomBgImgs(int limit, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_FetchRoomBgImgs, new PBReqFetchRoomBgImgs.Builder().limit(limit).build(), subscriber);
    }

    public void addRoomBgImg(String url, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_AddRoomBgImg, new PBReqAddRoomBgImg.Builder().url(url).build(), subscriber);
    }

    /**
     * Unlike deleteLiveHistory, the ids already arrive as Longs and go into the request unchanged.
     */
    public void deleteRoomBgImgs(List<Long> ids, Subscriber<? super Payload> subscriber) {
        send(PBCmd.CmdLiving_DelRoomBgImg, new PBReqDelRoomBgImg.Builder().ids(ids).build(), subscriber);
    }

    private static String base64(String password) {
        // getBytes uses the platform default charset, UTF-8 on Android; NO_WRAP keeps the result
        // on one line, so "abc" becomes "YWJj" with no trailing newline.
        return Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
    }

    private void send(PBCmd cmd, Message request, Subscriber<? super Payload> subscriber) {
        // Built before the user check, so the command is present even when the user fields stay
        // unset.
        PayloadHead.Builder head = new PayloadHead.Builder().cmd(cmd);
        // Read on every call, so a sign-in or sign-out takes effect on the next request without
        // rebuilding this client.
        HostUserInfo user = DataModel.getInstance().getCurrentHostUserInfo();
        if (user != null) {
            head.passport_id(user.getId());
            head.access_token(user.getAccess_token());
        }
        // extention_data carries the request message already encoded to bytes, so every command
        // travels in the same Payload type, with cmd naming the request inside.
        final Payload payload = new Payload.Builder()
                .head(head.build())
                .extention_data(ByteString.of(request.encode()))
                .build();
        // fromCallable defers the work until the subscribe call below; any exception thrown by
        // post reaches the subscriber's onError on the main thread instead of the caller.
        Observable.fromCallable(new Callable<Payload>() {
            @Override
            public Payload call() throws Exception {
                return post(payload);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static Payload post(Payload payload) throws Exception {
        // The endpoint comes from the dong.api.url system property on every call, falling back to
        // the default given when the property is not set.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dong.api.url", "http://app.example")).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The body is the raw protobuf bytes of the encoded Payload, not form or JSON data.
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream out = connection.getOutputStream();
            out.write(payload.encode());
            // Closing the output stream finishes the request body before the response is read.
            out.close();
            // For a status of 400 or above, HttpURLConnection throws IOException here, which post
            // passes up and send turns into onError.
            InputStream in = connection.getInputStream();
            try {
                // Reads the stream to its end and parses it as a single Payload; a malformed body
                // throws and also ends in onError.
                return Payload.ADAPTER.decode(in);
            } finally {
                in.close();
            }
        } finally {
            // Runs even when writing or reading fails, so no connection is left open.
            connection.disconnect();
        }
    }
}
