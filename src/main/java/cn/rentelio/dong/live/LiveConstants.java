/*
 * Holds constants shared by the live package: two flags, an SDK version string, mode values,
 * prefix and key strings, and a notice about changing the encoding orientation.
 */
package cn.rentelio.dong.live;

public class LiveConstants {

    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;
    public static final String SDK_VERSION = "v2.0.1";
    public static final int MODE_PREVIEW = 1;
    /**
     * MODE_DEFAULT is defined as MODE_PREVIEW, so both equal 1, and changing MODE_PREVIEW changes
     * the default too.
     */
    public static final int MODE_DEFAULT = MODE_PREVIEW;

    public static final String URL_PREFIX = "URL:";
    public static final String JSON_PREFIX = "JSON:";
    public static final String PUB_URL_KEY = "pub_url";
    public static final String STREAM_JSON_STR_KEY = "stream_json_str";

    public static final String ORIENTATION_CHANGED_MESSAGE
            = "Encoding orientation had been changed. "
            + "Stop streaming first and restart streaming will take effect";
}
