// Stand-in for Umeng push (not the real SDK): the activity a vendor-channel notification opens; hands the message in the intent's "body" extra (JSON) to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent().getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.e("UmengNotifyClick", "bad message body", e);
        }
    }

    public void onMessage(UMessage msg) { }
}
