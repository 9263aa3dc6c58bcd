/*
 * Plain holder for a sender's avatar, name, room id and user id, all kept as strings.
 */
package cn.rentelio.dong.data.bean;

/**
 * 信息
 */

public class InfoEntity {

    public String avatar;
    public String name;
    public String roomid;
    public String uid;
}
