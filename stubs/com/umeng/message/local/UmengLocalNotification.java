// Stand-in for Umeng push (com.umeng.message.local.UmengLocalNotification): a local notification
// with a title, a content text and the date-time it is due (as made by
// UmengLocalNotificationHelper.formatDateTime).
package com.umeng.message.local;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengLocalNotification {

    private String title;
    private String content;
    private String dateTime;

    /** Sets the title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Sets the content text. */
    public void setContent(String content) {
        this.content = content;
    }

    /** Sets the date-time it is due, as UmengLocalNotificationHelper.formatDateTime gives it. */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /** The notification as a JSON object, as PushAgent keeps it. */
    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("title", title)
                    .put("content", content)
                    .put("dateTime", dateTime)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
