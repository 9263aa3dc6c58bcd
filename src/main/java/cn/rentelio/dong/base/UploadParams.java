/*
 * Holder with the same four public fields as UploadInfo: key, token, file URI, action type.
 */
package cn.rentelio.dong.base;

import android.net.Uri;

public class UploadParams {

    public String key;

    public String token;

    public Uri fileUri;

    public ActionType type;

}
