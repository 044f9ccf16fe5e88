// Stand-in for Umeng push (not the real SDK): a push message; read from its JSON body.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    /** What a click does: "go_app", "go_activity", ... */
    public String after_open;
    /** Activity class name opened for "go_activity". */
    public String activity;
    /** Key/value pairs handed to the opened activity as intent extras. */
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) {
        after_open = json.optString("after_open", null);
        activity = json.optString("activity", null);
        JSONObject e = json.optJSONObject("extra");
        if (e != null) for (Iterator<String> it = e.keys(); it.hasNext(); ) {
            String k = it.next();
            extra.put(k, e.optString(k));
        }
    }

    @Override
    public String toString() { return "UMessage{after_open=" + after_open + ", activity=" + activity + ", extra=" + extra + "}"; }
}
