// Stand-in for the app's server (part of appserver.AppServer): the state the server keeps in memory
// (accounts, verify codes, lives, live history, room backgrounds, system messages, feedback, push
// settings, kept uploads) and the answer to each command that cn.rentelio.dong.network.RentelioApi
// sends.
package appserver;

import com.squareup.wire.Message;
import com.td.pb.global.PBCmd;
import com.td.pb.global.PBErr;
import com.td.pb.global.PBReqFetchAccountByVerifyCode;
import com.td.pb.global.PBReqSendVerifyCode;
import com.td.pb.global.PBRespFetchAccountByVerifyCode;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.global.PayloadHead;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBLiveHistory;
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
import com.td.pb.live.PBRespAddRoomBgImg;
import com.td.pb.live.PBRespCloseLive;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespFetchLiveHistory;
import com.td.pb.live.PBRespFetchQNUploadToken;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRespStartLiveFromPreview;
import com.td.pb.live.PBRespUpdateLive;
import com.td.pb.live.PBRoomBgImg;
import com.td.pb.live.PiliUrls;
import com.td.pb.user.PBAppCommonConfig;
import com.td.pb.user.PBPassport;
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
import com.td.pb.user.PBRespFetchSysMessage;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBRespFetchVersion;
import com.td.pb.user.PBRespResetPassword;
import com.td.pb.user.PBRespSignIn;
import com.td.pb.user.PBRespSignUp;
import com.td.pb.user.PBRespUpdatePassword;
import com.td.pb.user.PBSysMessage;
import com.td.pb.user.PBUserProfile;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okio.ByteString;

class Commands {

    private static final Logger LOG = Logger.getLogger("appserver");

    /** Commands answered without a signed-in user. */
    private static final Set<PBCmd> OPEN = EnumSet.of(PBCmd.Cmd_SendVerifyCode, PBCmd.Cmd_FetchQNUploadToken,
            PBCmd.CmdPassport_CheckAccountExist, PBCmd.CmdPassport_FetchAccountByVerifyCode, PBCmd.CmdPassport_SignUp,
            PBCmd.CmdPassport_SignIn, PBCmd.CmdPassport_ResetPassword, PBCmd.CmdPassport_FetchVersion);

    private static final String BUCKET = "dong";

    private static final int UPLOAD_TOKEN_SECONDS = 3600;

    /** A refused command: its error code and the message the app shows. */
    static class Fail extends Exception {
        final PBErr err;

        Fail(PBErr err, String message) {
            super(message);
            this.err = err;
        }
    }

    private static class Account {
        PBPassport passport;
        String base64Pwd;
        String token;
        String unionId;
        PBUserProfile profile;
        final List<PBSysMessage> messages = new ArrayList<>();
        final List<PBLiveHistory> histories = new ArrayList<>();
    }

    private static class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static class Live {
        PBLive live;
        long passportId;
        long startedAt;
        boolean closed;
    }

    /** Uploaded files and the system backgrounds, by Qiniu key. */
    final Map<String, byte[]> files = new HashMap<>();

    private final RoomSocketServer rooms;
    private final SecureRandom random = new SecureRandom();
    private final String accessKey = randomHex(10);
    private final String secretKey = randomHex(20);
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> unionIds = new HashMap<>();
    private final Map<String, PBPushBinder> binders = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<Long, Live> lives = new LinkedHashMap<>();
    private final List<PBRoomBgImg> bgs = new ArrayList<>();
    private long lastId = 10000;
    private long lastStamp;

    Commands(RoomSocketServer rooms) throws IOException {
        this.rooms = rooms;
        Color[] colors = {new Color(0x2b2d42), new Color(0x8d99ae), new Color(0xef233c)};
        for (int i = 0; i < colors.length; i++) {
            PBRoomBgImg bg = new PBRoomBgImg.Builder().id(++lastId).title("系统背景" + (i + 1)).created_at(stamp()).updated_at(stamp()).build();
            files.put(systemBgKey(bg), png(colors[i]));
            bgs.add(bg);
        }
    }

    /** Answers one request Payload; host is where the client reached this server (its Host header). */
    synchronized Payload answer(Payload request, String host) {
        PBCmd cmd = request.head.cmd;
        PayloadHead.Builder head = new PayloadHead.Builder().cmd(cmd).error_code(PBErr.Err_Nil);
        ByteString data = ByteString.EMPTY;
        try {
            Account me = OPEN.contains(cmd) ? null : signedIn(request.head);
            Message body = run(cmd, me, request.extention_data.toByteArray(), host);
            if (body != null) {
                data = ByteString.of(body.encode());
            }
        } catch (Fail fail) {
            head.error_code(fail.err).error_msg(fail.getMessage());
        } catch (IOException e) {
            head.error_code(PBErr.Err_ExtentionDataInvalid).error_msg("请求数据无法解析");
        } catch (RuntimeException e) {
            head.error_code(PBErr.Err_System).error_msg("服务器错误: " + e);
        }
        PayloadHead replyHead = head.build();
        LOG.info(cmd + " -> " + replyHead.error_code);
        return new Payload.Builder().head(replyHead).extention_data(data).build();
    }

    private Account signedIn(PayloadHead head) throws Fail {
        Account me = byToken.get(head.access_token);
        if (me == null && replacedTokens.contains(head.access_token)) {
            throw new Fail(PBErr.Err_AccessTokenWasOfflined, "该账号已在其他设备登录");
        }
        if (me == null || (head.passport_id != null && head.passport_id != me.passport.id.longValue())) {
            throw new Fail(PBErr.Err_AccessTokenInvalid, "请先登录");
        }
        return me;
    }

    private Message run(PBCmd cmd, Account me, byte[] data, String host) throws Fail, IOException {
        if (cmd == null) {
            throw new Fail(PBErr.Err_CmdNotFound, "未知的命令");
        }
        switch (cmd) {
            case Cmd_SendVerifyCode:
                return sendVerifyCode(PBReqSendVerifyCode.ADAPTER.decode(data));
            case Cmd_FetchQNUploadToken:
                return fetchUploadToken(PBReqFetchQNUploadToken.ADAPTER.decode(data));
            case CmdPassport_CheckAccountExist:
                return checkAccountExist(PBReqCheckAccountExist.ADAPTER.decode(data));
            case CmdPassport_FetchAccountByVerifyCode:
                return fetchAccountByVerifyCode(PBReqFetchAccountByVerifyCode.ADAPTER.decode(data));
            case CmdPassport_SignUp:
                return signUp(PBReqSignUp.ADAPTER.decode(data), host);
            case CmdPassport_SignIn:
                return signIn(PBReqSignIn.ADAPTER.decode(data), host);
            case CmdPassport_ResetPassword:
                return resetPassword(PBReqResetPassword.ADAPTER.decode(data), host);
            case CmdPassport_UpdatePassword:
                return updatePassword(me, PBReqResetPassword.ADAPTER.decode(data));
            case CmdPassport_FetchUserProfile:
                return fetchUserProfile(me, PBReqFetchUserProfile.ADAPTER.decode(data));
            case CmdPassport_UpdateInfo:
                return updateInfo(me, PBReqUpdateInfo.ADAPTER.decode(data));
            case CmdPassport_SendFeedback:
                return sendFeedback(me, PBReqSendFeedBack.ADAPTER.decode(data));
            case CmdPassport_FetchVersion:
                return fetchVersion(PBReqFetchVersion.ADAPTER.decode(data), host);
            case CmdPassport_PushInit:
                return pushInit(me, PBReqPushInit.ADAPTER.decode(data));
            case CmdPassport_BindWxUnionId:
                return bindWxUnionId(me, PBReqBindWxUnionId.ADAPTER.decode(data));
            case CmdPassport_FetchSysMessage:
                return fetchSysMessage(me, PBReqFetchSysMessage.ADAPTER.decode(data));
            case CmdPassport_ChangeSysMsgStatus:
                return changeSysMsgStatus(me, PBReqChangeSysMsgStatus.ADAPTER.decode(data));
            case CmdLiving_CreateLive:
                return createLive(me, PBReqUpdateLive.ADAPTER.decode(data), host);
            case CmdLiving_FetchLive:
                return fetchLive(me, PBReqFetchLive.ADAPTER.decode(data));
            case CmdLiving_StartLive:
                return startLive(me, PBReqStartLiveFromPreview.ADAPTER.decode(data));
            case CmdLiving_UpdateLive:
                return updateLive(me, PBReqUpdateLive.ADAPTER.decode(data), host);
            case CmdLiving_CloseLive:
                return closeLive(me, PBReqCloseLive.ADAPTER.decode(data));
            case CmdLiving_FetchLiveHistory:
                return fetchLiveHistory(me, PBReqFetchLiveHistory.ADAPTER.decode(data));
            case CmdLiving_DeleteLiveHistory:
                return deleteLiveHistory(me, PBReqDeleteLiveHistory.ADAPTER.decode(data));
            case CmdLiving_FetchRoomBgImgs:
                return fetchRoomBgImgs(me, PBReqFetchRoomBgImgs.ADAPTER.decode(data), host);
            case CmdLiving_AddRoomBgImg:
                return addRoomBgImg(me, PBReqAddRoomBgImg.ADAPTER.decode(data));
            case CmdLiving_DelRoomBgImg:
                return deleteRoomBgImgs(me, PBReqDelRoomBgImg.ADAPTER.decode(data));
            default:
                throw new Fail(PBErr.Err_CmdNotFound, "未知的命令");
        }
    }

    // ---- verify codes and accounts

    private Message sendVerifyCode(PBReqSendVerifyCode request) throws Fail {
        if (request.account == null || request.account.isEmpty()) {
            throw new Fail(PBErr.Err_InvalidAccount, "请输入手机号");
        }
        boolean exists = byMobile.containsKey(request.account);
        if (request.type == PBVerifyCodeType.VCT_SignUp && exists) {
            throw new Fail(PBErr.Err_AccountExisted, "该手机号已注册");
        }
        if (request.type != PBVerifyCodeType.VCT_SignUp && !exists) {
            throw new Fail(PBErr.Err_AccountNotExist, "该手机号未注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        long ttl = Long.getLong("appserver.code.ttl", 300);
        codes.put(request.account + "/" + request.type, new Code(code, System.currentTimeMillis() + ttl * 1000));
        LOG.info("SMS to " + request.account + ": verify code " + code + " (" + request.type + ", valid " + ttl + " s)");
        return null;
    }

    private void checkCode(String account, PBVerifyCodeType type, String code) throws Fail {
        Code sent = codes.get(account + "/" + type);
        if (sent == null || !sent.code.equals(code)) {
            throw new Fail(PBErr.Err_VerifyCodeNotMatch, "验证码错误");
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            throw new Fail(PBErr.Err_VerifyCodeExpired, "验证码已过期");
        }
    }

    private Message checkAccountExist(PBReqCheckAccountExist request) throws Fail {
        if (request.account == null || !request.account.matches("\\d{11}")) {
            throw new Fail(PBErr.Err_InvalidAccount, "手机号格式不正确");
        }
        boolean exists = byMobile.containsKey(request.account);
        if (exists && Boolean.TRUE.equals(request.err_if_exist)) {
            throw new Fail(PBErr.Err_AccountExisted, "该手机号已注册");
        }
        if (!exists && Boolean.FALSE.equals(request.err_if_exist)) {
            throw new Fail(PBErr.Err_AccountNotExist, "该手机号未注册");
        }
        if (!exists) {
            // a new number is sent its sign-up code: LoginActivity opens the code entry at once
            sendVerifyCode(new PBReqSendVerifyCode.Builder().account(request.account).type(PBVerifyCodeType.VCT_SignUp).build());
        }
        return null;
    }

    private Message fetchAccountByVerifyCode(PBReqFetchAccountByVerifyCode request) throws Fail {
        checkCode(request.account, request.type, request.code);
        PBRespFetchAccountByVerifyCode.Builder response = new PBRespFetchAccountByVerifyCode.Builder();
        if (Boolean.TRUE.equals(request.with_token)) {
            response.upload_token(uploadToken(BUCKET, now() + UPLOAD_TOKEN_SECONDS)).scope(BUCKET).expired(UPLOAD_TOKEN_SECONDS);
        }
        return response.build();
    }

    private Message signUp(PBReqSignUp request, String host) throws Fail {
        if (byMobile.containsKey(request.account)) {
            throw new Fail(PBErr.Err_AccountExisted, "该手机号已注册");
        }
        checkCode(request.account, PBVerifyCodeType.VCT_SignUp, request.verify_code);
        codes.remove(request.account + "/" + PBVerifyCodeType.VCT_SignUp);
        Account account = new Account();
        account.passport = new PBPassport.Builder().id(++lastId).username(request.account).mobile(request.account).created_at(stamp()).build();
        account.base64Pwd = request.base64_pwd;
        account.profile = new PBUserProfile.Builder()
                .nickname(request.nickname)
                .avatar(request.avatar)
                .wx_id(request.wx_id)
                .balance("0.00")
                .has_wx_bind(false)
                .verified(PBUserProfile.VerifyStatus.Status_Nil)
                .build();
        account.messages.add(new PBSysMessage.Builder().id(++lastId).title("欢迎").content("欢迎来到咚咚直播, " + request.nickname).created_at(stamp()).is_read(false).build());
        byMobile.put(request.account, account);
        newToken(account);
        return new PBRespSignUp.Builder().passport(account.passport).access_token(account.token).config(config(account, host)).build();
    }

    private Message signIn(PBReqSignIn request, String host) throws Fail {
        Account account = existing(request.account);
        if (!account.base64Pwd.equals(request.base64_pwd)) {
            throw new Fail(PBErr.Err_PasswordIncorrect, "密码错误");
        }
        newToken(account);
        return new PBRespSignIn.Builder().passport(account.passport).access_token(account.token).config(config(account, host)).build();
    }

    private Message resetPassword(PBReqResetPassword request, String host) throws Fail {
        Account account = existing(request.account);
        checkCode(request.account, PBVerifyCodeType.VCT_ForgotPassword, request.verify_code);
        codes.remove(request.account + "/" + PBVerifyCodeType.VCT_ForgotPassword);
        account.base64Pwd = request.base64_new_pwd;
        newToken(account);
        return new PBRespResetPassword.Builder().passport(account.passport).access_token(account.token).config(config(account, host)).build();
    }

    private Message updatePassword(Account me, PBReqResetPassword request) throws Fail {
        if (!me.passport.mobile.equals(request.account)) {
            throw new Fail(PBErr.Err_InvalidAccount, "手机号与登录账号不符");
        }
        checkCode(request.account, PBVerifyCodeType.VCT_ChangePassword, request.verify_code);
        codes.remove(request.account + "/" + PBVerifyCodeType.VCT_ChangePassword);
        me.base64Pwd = request.base64_new_pwd;
        return new PBRespUpdatePassword.Builder().access_token(me.token).build();
    }

    private Account existing(String mobile) throws Fail {
        Account account = byMobile.get(mobile);
        if (account == null) {
            throw new Fail(PBErr.Err_AccountNotExist, "该手机号未注册");
        }
        return account;
    }

    /** A sign-in replaces the account's token; the replaced one is answered as signed in elsewhere. */
    private void newToken(Account account) {
        if (account.token != null) {
            byToken.remove(account.token);
            replacedTokens.add(account.token);
        }
        account.token = randomHex(16);
        byToken.put(account.token, account);
    }

    private PBAppCommonConfig config(Account account, String host) {
        int unread = 0;
        for (PBSysMessage message : account.messages) {
            if (!message.is_read) {
                unread++;
            }
        }
        PBUserProfile profile = account.profile;
        return new PBAppCommonConfig.Builder()
                .nickname(profile.nickname)
                .avatar(profile.avatar)
                .wx_id(profile.wx_id)
                .has_wx_bind(profile.has_wx_bind)
                .balance(profile.balance)
                .certified(profile.verified == PBUserProfile.VerifyStatus.Status_Passed)
                .sys_msg_count(unread)
                .qn_url_snapshot(host + "/files")
                .build();
    }

    // ---- profile, feedback, version, push, WeChat, system messages

    private Message fetchUserProfile(Account me, PBReqFetchUserProfile request) {
        PBRespFetchUserProfile.Builder response = new PBRespFetchUserProfile.Builder().profile(me.profile);
        if (Boolean.TRUE.equals(request.with_upload_token)) {
            response.upload_token(uploadToken(BUCKET, now() + UPLOAD_TOKEN_SECONDS)).scope(BUCKET).expired(UPLOAD_TOKEN_SECONDS);
        }
        return response.build();
    }

    /**
     * Only the fields the request sets change; sending the ID card puts the account under review.
     * A real-name submission needs both the name and the ID number.
     */
    private Message updateInfo(Account me, PBReqUpdateInfo request) throws Fail {
        PBUserProfile update = request.profile;
        if ((update.realname != null || update.cn_id != null)
                && (update.realname == null || update.realname.isEmpty() || update.cn_id == null || update.cn_id.isEmpty())) {
            throw new Fail(PBErr.Err_ParamInvalid, "请填写真实姓名和身份证号");
        }
        PBUserProfile.Builder profile = me.profile.newBuilder();
        if (update.nickname != null) profile.nickname(update.nickname);
        if (update.realname != null) profile.realname(update.realname);
        if (update.cn_id != null) profile.cn_id(update.cn_id).verified(PBUserProfile.VerifyStatus.Status_Reviewing);
        if (update.avatar != null) profile.avatar(update.avatar);
        if (update.introduce != null) profile.introduce(update.introduce);
        if (update.room_url != null) profile.room_url(update.room_url);
        if (update.wx_id != null) profile.wx_id(update.wx_id);
        if (update.room_bg_id != null) profile.room_bg_id(update.room_bg_id);
        if (update.cn_id_front != null) profile.cn_id_front(update.cn_id_front);
        if (update.cn_id_back != null) profile.cn_id_back(update.cn_id_back);
        me.profile = profile.build();
        return null;
    }

    private Message sendFeedback(Account me, PBReqSendFeedBack request) {
        feedback.add(me.passport.id + ": " + request.feedback.content);
        LOG.info("feedback from " + me.passport.mobile + ": " + request.feedback.content);
        return null;
    }

    /** has_new and the APK come from the settings appserver.apk (a file) and appserver.version. */
    private Message fetchVersion(PBReqFetchVersion request, String host) {
        PBPushBinder binder = request.binder == null ? null : binders.get(request.binder.binder_id);
        String apk = System.getProperty("appserver.apk");
        PBRespFetchVersion.Builder response = new PBRespFetchVersion.Builder()
                .enable_push(binder != null && Boolean.TRUE.equals(binder.enable_push))
                .version(System.getProperty("appserver.version", "1.0.0"))
                .has_new(apk != null);
        if (apk != null) {
            response.download_url("http://" + host + "/download/" + new File(apk).getName());
        }
        return response.build();
    }

    private Message pushInit(Account me, PBReqPushInit request) {
        PBPushBinder old = binders.get(request.binder.binder_id);
        PBPushBinder.Builder binder = request.binder.newBuilder().passport_id(me.passport.id);
        if (request.binder.enable_push == null) {
            binder.enable_push(old != null && Boolean.TRUE.equals(old.enable_push));
        }
        binders.put(request.binder.binder_id, binder.build());
        return null;
    }

    private Message bindWxUnionId(Account me, PBReqBindWxUnionId request) throws Fail {
        if (me.unionId != null) {
            throw new Fail(PBErr.Err_HasBindWxUnionId, "已绑定过微信");
        }
        if (unionIds.containsKey(request.unionid)) {
            throw new Fail(PBErr.Err_HasBindOtherWxUnionId, "该微信已绑定其他账号");
        }
        me.unionId = request.unionid;
        unionIds.put(request.unionid, me.passport.id);
        me.profile = me.profile.newBuilder().has_wx_bind(true).build();
        return null;
    }

    /** Newest first; a start_at above 0 continues after the message with that created_at. */
    private Message fetchSysMessage(Account me, PBReqFetchSysMessage request) {
        List<PBSysMessage> page = new ArrayList<>();
        for (int i = me.messages.size() - 1; i >= 0; i--) {
            PBSysMessage message = me.messages.get(i);
            if (inPage(message.created_at, request.start_at, page.size(), request.limit)) {
                page.add(message);
            }
        }
        return new PBRespFetchSysMessage.Builder().messages(page).build();
    }

    private Message changeSysMsgStatus(Account me, PBReqChangeSysMsgStatus request) {
        for (int i = 0; i < me.messages.size(); i++) {
            if (request.ids.contains(me.messages.get(i).id)) {
                me.messages.set(i, me.messages.get(i).newBuilder().is_read(true).build());
            }
        }
        return null;
    }

    private static boolean inPage(Long createdAt, Long startAt, int taken, Integer limit) {
        return (startAt == null || startAt <= 0 || createdAt < startAt) && (limit == null || taken < limit);
    }

    // ---- lives and their history

    private Message createLive(Account me, PBReqUpdateLive request, String host) {
        PBLive asked = request.live;
        long id = ++lastId;
        Long bgId = asked.room_bg_id != null ? asked.room_bg_id : me.profile.room_bg_id;
        PBRoomBgImg bg = bg(bgId, host);
        Live live = new Live();
        live.passportId = me.passport.id;
        live.startedAt = asked.type == LiveType.Type_Live ? now() : 0;
        live.live = new PBLive.Builder()
                .id(id)
                .created_at(stamp())
                .title(asked.title)
                .is_free(asked.is_free == null || asked.is_free)
                .money(asked.money)
                .subscribe(0)
                .type(asked.type)
                .start_at(asked.type == LiveType.Type_Live || asked.start_at == null ? now() : asked.start_at)
                .room_bg_id(bg == null ? null : bg.id)
                .room_bg_title(bg == null ? null : bg.title)
                .room_bg_url(bg == null ? null : bg.url)
                .url("http://" + host + "/live/" + id)
                .urls(piliUrls(host, id))
                .build();
        lives.put(id, live);
        return new PBRespCreateLive.Builder().live(live.live).build();
    }

    private static PiliUrls piliUrls(String host, long id) {
        String hostName = host.replaceFirst(":\\d+$", "");
        String stream = "live-" + id;
        String publish = "rtmp://" + hostName + "/" + BUCKET + "/" + stream;
        String streamJson = "{\"id\":\"" + BUCKET + "/" + stream + "\",\"hub\":\"" + BUCKET + "\",\"publishUrl\":\"" + publish + "\"}";
        return new PiliUrls.Builder()
                .publish(publish)
                .live_rtmp(publish)
                .live_hls("http://" + host + "/hls/" + stream + ".m3u8")
                .live_hdl("http://" + host + "/hdl/" + stream + ".flv")
                .snapshot("http://" + host + "/files/" + stream + ".jpg")
                .play_back_hls("http://" + host + "/files/" + stream + ".m3u8")
                .stream_json(streamJson)
                .build();
    }

    /** The open live of the asked type; asked for a preview, a live already going comes first. */
    private Message fetchLive(Account me, PBReqFetchLive request) {
        Live asked = null;
        Live going = null;
        for (Live live : lives.values()) {
            if (!live.closed && live.passportId == me.passport.id) {
                if (live.live.type == request.type) {
                    asked = live;
                }
                if (live.live.type == LiveType.Type_Live) {
                    going = live;
                }
            }
        }
        Live found = request.type == LiveType.Type_Preview && going != null ? going : asked;
        return new PBRespFetchLive.Builder().live(found == null ? null : found.live).build();
    }

    private Live ownLive(Account me, Long id) throws Fail {
        Live live = lives.get(id);
        if (live == null || live.closed || live.passportId != me.passport.id) {
            throw new Fail(PBErr.Err_ParamInvalid, "直播不存在或已结束");
        }
        return live;
    }

    private Message startLive(Account me, PBReqStartLiveFromPreview request) throws Fail {
        Live live = ownLive(me, request.preview_id);
        if (live.live.type != LiveType.Type_Preview) {
            throw new Fail(PBErr.Err_ParamInvalid, "直播已开始");
        }
        live.startedAt = now();
        live.live = live.live.newBuilder().type(LiveType.Type_Live).start_at(live.startedAt).build();
        return new PBRespStartLiveFromPreview.Builder().url(live.live.urls.publish).urls(live.live.urls).live(live.live).build();
    }

    private Message updateLive(Account me, PBReqUpdateLive request, String host) throws Fail {
        PBLive update = request.live;
        Live live = ownLive(me, update.id);
        PBLive.Builder changed = live.live.newBuilder();
        if (update.title != null) changed.title(update.title);
        if (update.start_at != null) changed.start_at(update.start_at);
        if (update.is_free != null) changed.is_free(update.is_free);
        if (update.money != null) changed.money(update.money);
        if (update.room_bg_id != null) {
            PBRoomBgImg bg = bg(update.room_bg_id, host);
            changed.room_bg_id(bg == null ? null : bg.id).room_bg_title(bg == null ? null : bg.title).room_bg_url(bg == null ? null : bg.url);
        }
        live.live = changed.build();
        return new PBRespUpdateLive.Builder().live(live.live).build();
    }

    /** Duration in seconds since the live started; the watch count is the room's distinct visitors but the host. */
    private Message closeLive(Account me, PBReqCloseLive request) throws Fail {
        Live live = ownLive(me, request.live_id);
        live.closed = true;
        long duration = live.startedAt > 0 ? now() - live.startedAt : 0;
        int watched = rooms.visitors(String.valueOf(live.live.id), me.token);
        if (live.startedAt > 0) {
            me.histories.add(new PBLiveHistory.Builder()
                    .id(live.live.id)
                    .title(live.live.title)
                    .snapshot(live.live.urls.snapshot)
                    .income("0.00")
                    .watch(watched)
                    .file_url(live.live.urls.play_back_hls)
                    .web_url(live.live.url)
                    .created_at(stamp())
                    .build());
        }
        return new PBRespCloseLive.Builder().duration(duration).wcount(watched).build();
    }

    /** Newest first; a start_at above 0 continues after the entry with that created_at. */
    private Message fetchLiveHistory(Account me, PBReqFetchLiveHistory request) {
        List<PBLiveHistory> page = new ArrayList<>();
        for (int i = me.histories.size() - 1; i >= 0; i--) {
            PBLiveHistory history = me.histories.get(i);
            if (inPage(history.created_at, request.start_at, page.size(), request.limit)) {
                page.add(history);
            }
        }
        return new PBRespFetchLiveHistory.Builder().histories(page).build();
    }

    private Message deleteLiveHistory(Account me, PBReqDeleteLiveHistory request) {
        for (int i = me.histories.size() - 1; i >= 0; i--) {
            if (request.ids.contains(me.histories.get(i).id)) {
                me.histories.remove(i);
            }
        }
        return null;
    }

    // ---- room backgrounds

    /** The system backgrounds, then the user's own, newest first. */
    private Message fetchRoomBgImgs(Account me, PBReqFetchRoomBgImgs request, String host) {
        List<PBRoomBgImg> page = new ArrayList<>();
        for (PBRoomBgImg bg : bgs) {
            if (bg.passport_id == null && (request.limit == null || page.size() < request.limit)) {
                page.add(withUrl(bg, host));
            }
        }
        for (int i = bgs.size() - 1; i >= 0; i--) {
            PBRoomBgImg bg = bgs.get(i);
            if (bg.passport_id != null && bg.passport_id == me.passport.id.longValue() && (request.limit == null || page.size() < request.limit)) {
                page.add(bg);
            }
        }
        return new PBRespFetchRoomBgImgs.Builder().bgs(page).upload_token(uploadToken(BUCKET, now() + UPLOAD_TOKEN_SECONDS)).build();
    }

    private Message addRoomBgImg(Account me, PBReqAddRoomBgImg request) {
        long stamp = stamp();
        PBRoomBgImg bg = new PBRoomBgImg.Builder()
                .id(++lastId)
                .title(request.url.substring(request.url.lastIndexOf('/') + 1))
                .url(request.url)
                .passport_id(me.passport.id)
                .created_at(stamp)
                .updated_at(stamp)
                .build();
        bgs.add(bg);
        return new PBRespAddRoomBgImg.Builder().bg(bg).upload_token(uploadToken(BUCKET, now() + UPLOAD_TOKEN_SECONDS)).build();
    }

    private Message deleteRoomBgImgs(Account me, PBReqDelRoomBgImg request) throws Fail {
        for (PBRoomBgImg bg : bgs) {
            if (request.ids.contains(bg.id) && (bg.passport_id == null || bg.passport_id != me.passport.id.longValue())) {
                throw new Fail(PBErr.Err_NoPermission, "只能删除自己的背景");
            }
        }
        for (int i = bgs.size() - 1; i >= 0; i--) {
            if (request.ids.contains(bgs.get(i).id)) {
                bgs.remove(i);
            }
        }
        return null;
    }

    private PBRoomBgImg bg(Long id, String host) {
        for (PBRoomBgImg bg : bgs) {
            if (bg.id.equals(id)) {
                return withUrl(bg, host);
            }
        }
        return null;
    }

    /** System backgrounds are kept files of this server, so their URL follows the host asked; the app reads their owner as 0. */
    private static PBRoomBgImg withUrl(PBRoomBgImg bg, String host) {
        return bg.passport_id != null ? bg : bg.newBuilder().url("http://" + host + "/files/" + systemBgKey(bg)).passport_id(0L).build();
    }

    private static String systemBgKey(PBRoomBgImg bg) {
        return "bg-" + bg.id + ".png";
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- Qiniu upload tokens: access key, signature and the encoded put policy (scope, deadline)

    private Message fetchUploadToken(PBReqFetchQNUploadToken request) {
        String scope = request.bucket != null ? request.bucket : BUCKET;
        long deadline = request.deadline != null ? request.deadline : now() + UPLOAD_TOKEN_SECONDS;
        return new PBRespFetchQNUploadToken.Builder().token(uploadToken(scope, deadline)).scope(scope).expired((int) (deadline - now())).build();
    }

    private String uploadToken(String scope, long deadline) {
        String policy = "{\"scope\":\"" + scope + "\",\"deadline\":" + deadline + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + sign(encoded) + ":" + encoded;
    }

    /** True for a token this server signed whose deadline has not passed. */
    synchronized boolean validUploadToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(accessKey) || !parts[1].equals(sign(parts[2]))) {
            return false;
        }
        String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(policy).getAsJsonObject().get("deadline").getAsLong() >= now();
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void keep(String key, byte[] file) {
        files.put(key, file);
    }

    synchronized byte[] file(String key) {
        return files.get(key);
    }

    // ---- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds, strictly increasing, so that pages by created_at never skip an entry. */
    private long stamp() {
        lastStamp = Math.max(now(), lastStamp + 1);
        return lastStamp;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
