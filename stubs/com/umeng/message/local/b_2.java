// Stand-in for Umeng push (com.umeng.message.local, obfuscated name b_2): a local notification
// with a title, a content text and the date-time it is due (as made by c.a).
package com.umeng.message.local;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    private String title;
    private String content;
    private String dateTime;

    /** Sets the title. */
    public void a(String title) {
        this.title = title;
    }

    /** Sets the content text. */
    public void b(String content) {
        this.content = content;
    }

    /** Sets the date-time it is due, in the form c.a gives. */
    public void d(String dateTime) {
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
