/*
 * Handles a tap on a push notification. The Umeng click activity shows a layout and receives the
 * message in onMessage, which logs it and reads its after_open value. That value picks between
 * opening an activity and launching the app through MyUNPushOnClickHandler, and the screen then
 * finishes.
 */
package com.valvoza.bbsc.help;

import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.valvoza.bbsc.R;

import tools.shenle.slbaseandroid.tool.LogUtils;
import tools.shenle.slbaseandroid.tool.UIUtilsSl;

public class MipushActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(UMessage msg) {
        super.onMessage(msg);
        try {
            LogUtils.i(TAG + ":" + msg);
            String after_open = msg.after_open;
            MyUNPushOnClickHandler handler = new MyUNPushOnClickHandler();
            // Values other than these two perform no action; a null after_open throws here and
            // lands in the catch, which still finishes.
            if(after_open.equals("go_activity")) {
                handler.openActivity(UIUtilsSl.Companion.getContext(), msg);
            }else if(after_open.equals("go_app")){
                handler.launchApp(UIUtilsSl.Companion.getContext(), msg);
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }
}
