// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb): a web link to share, with a
// thumbnail image.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return url + " (thumb " + thumb + ")";
    }
}
