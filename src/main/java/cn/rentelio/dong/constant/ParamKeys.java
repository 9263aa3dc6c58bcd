/*
 * Shared key strings and one int code, kept as public static fields; none is final, so any code
 * can reassign them at runtime.
 */
package cn.rentelio.dong.constant;

public class ParamKeys {

    public static String newUserKey = "new_user";

    // 验证码key
    public static String verifyCodeKey = "verify_code";
    // 上传Token
    public static String uploadTokenKey = "upload_token";

    // 手机号
    public static String phoneKey = "phone";
    // 类型
    public static String typeKey = "type";
    // Push Url
    public static String pushUrlKey = "intent_push_url";
    // 流JSON
    public static String streamJsonKey = "stream_json";
    // Live Id
    public static String liveIdKey = "live_id";
    // 标题
    public static String titleKey = "title";
    // Room Url
    public static String roomUrlKey = "room_url";
    /**
     * previewKey and previewFileKey hold the same string, so both name the same entry and a value
     * stored under one is read under the other.
     */
    public static String previewKey = "preview";
    public static String previewFileKey = "preview";
    // 图片ID
    public static String picIdKey = "pic_id";
    // 图片名称
    public static String picNameKey = "pic_name";
    // 图片地址
    public static String picUrlKey = "pic_url";
    // 视频路径
    public static String videoPathKey = "videoPath";
    // 观看人数
    public static String watchNumKey = "watchNum";
    // 收益
    public static String incomeKey = "income";
    // 简介
    public static String introduceKey = "introduce";
    // 微信号
    public static String wxAccountKey = "wx_account";
    // 真实姓名
    public static String realnameKey = "realname";
    // 身份证号
    public static String cardIdKey = "CARDID";

    // URL地址
    public static String urlKey = "url";

    /**
     * The only int here; being non-final, it is not a compile-time constant and cannot serve as a
     * switch case label.
     */
    public static int picRequestCode = 8;

}
