package cn.rentelio.dong.base;

public enum ActionType {

    UPLOAD,

    EDIT,

    LOGOUT,

    REFESH, //刷新

    EXIT, //退出

    OK, //确定操作

    MOMENT, //朋友圈
    WECHAT, //微信


    CLOSELIVE, //关闭直播


    STARTLICE, //开始直播

    SIGNOUT, //签退

}
