/*
 * Plain holder for one message: type, content, a boxed time, an online value and sender info.
 */
package cn.rentelio.dong.data.bean;

/**
 * 消息
 */

public class MessageEntity {

    public String type;
    public String content;
    public Long time;
    public int online;
    public InfoEntity info;
}
