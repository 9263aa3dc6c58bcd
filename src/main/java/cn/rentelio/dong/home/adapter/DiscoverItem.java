/*
 * Plain data holder for one discovery or anchor entry, with public string fields preset to sample
 * values so a new instance can be shown without setting anything.
 */
package cn.rentelio.dong.home.adapter;

import java.util.ArrayList;

/**
 * 发现列表的Item项
 */

public class DiscoverItem {
    //获取到的昵称或者用户名
    public String username = "Sample User";
    //头像URL
    public String headingUrl = "http://img5q.duitang.com/uploads/item/201502/28/20150228100624_Z8u5X.thumb.224_0.jpeg";
    //备注信息
    public String remark = "";
    //主播描述，比如：数码，游戏,男装等
    public String property = "数码达人" ;
    //观看人数
    public String watchNum = "3521";
    //发现列表说描述
    public String title = "情怀城更高\n钱包价更高";

    /**
     * 产生假数据
     */
    public static ArrayList<DiscoverItem> createSamples() {

        // Returns a new list of ten separate default instances; each call builds fresh objects.
        ArrayList<DiscoverItem> mList = new ArrayList<DiscoverItem>();

        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());
        mList.add(new DiscoverItem());

        return mList;
    }

}
