package cn.rentelio.dong.constant;

public class ParamKeys {

    public static String NEWUSER = "new_user";

    // 验证码key
    public static String VERIFYCODE = "verify_code";
    // 上传Token
    public static String UPLOADTOKEN = "upload_token";

    // 手机号
    public static String PHONE = "phone";
    // 类型
    public static String TYPE = "type";
    // Push Url
    public static String INTROPUSHURL = "intent_push_url";
    // 流JSON
    public static String STREAMJSON = "stream_json";
    // Live Id
    public static String LIVEID = "live_id";
    // 标题
    public static String TITLE = "title";
    // Room Url
    public static String ROOMURL = "room_url";
    public static String PREVIEW = "preview";
    public static String PREVIEW_FILE = "preview";
    // 图片ID
    public static String PICID = "pic_id";
    // 图片名称
    public static String PICNAME = "pic_name";
    // 图片地址
    public static String PICURL = "pic_url";
    // 视频路径
    public static String VIDEOPATH = "videoPath";
    // 观看人数
    public static String WATCHNUM = "watchNum";
    // 收益
    public static String INCOME = "income";
    // 简介
    public static String INTRODUCE = "introduce";
    // 微信号
    public static String WX_ACCOUNT = "wx_account";
    // 真实姓名
    public static String REALNAME = "realname";
    // 身份证号
    public static String CARDID = "CARDID";

    // URL地址
    public static String URL = "url";

    public static int DEFAULTCOUNT = 8;

}
