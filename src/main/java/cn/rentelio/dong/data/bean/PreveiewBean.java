/*
 * Passes a preview's title, start time, background URL and link between Android components as a
 * Parcelable. writeToParcel and CREATOR must use the same order: three strings, then a long.
 * Adding a field means changing both places in step.
 */
package cn.rentelio.dong.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览界面实体
 */

public class PreveiewBean implements Parcelable{

    public String title;
    public Long start_at;
    public String room_bg_url;
    public String url;

    /**
     * Reads nothing from the parcel; CREATOR ignores this constructor and fills a no-arg instance
     * itself.
     */
    protected PreveiewBean(Parcel in) {
    }

    public PreveiewBean(){

    }

    public PreveiewBean(String title, Long start_at, String room_bg_url, String url) {
        this.title = title;
        this.start_at = start_at;
        this.room_bg_url = room_bg_url;
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(room_bg_url);
        dest.writeString(url);
        // start_at is a Long unboxed by writeLong, so it must be non-null before parcelling.
        dest.writeLong(start_at);

    }

    public static final Creator<PreveiewBean> CREATOR = new Creator<PreveiewBean>() {
        @Override
        public PreveiewBean createFromParcel(Parcel in) {
            PreveiewBean preveiewBean = new PreveiewBean();
            preveiewBean.title = in.readString();
            preveiewBean.room_bg_url = in.readString();
            preveiewBean.url = in.readString();
            // The long read here is boxed back into start_at, so the field is never null after
            // unparcelling.
            preveiewBean.start_at = in.readLong();
            return preveiewBean;
        }

        @Override
        public PreveiewBean[] newArray(int size) {
            return new PreveiewBean[size];
        }
    };
}
