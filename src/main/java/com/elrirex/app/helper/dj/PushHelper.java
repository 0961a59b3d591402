/*
 * Wraps Umeng common SDK setup in two static steps: preInitUmeng registers the app key and
 * channel, and initUmeng then runs full initialization as a phone device and asks the SDK for the
 * device OAID.
 */
package com.elrirex.app.helper.dj;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class PushHelper {

    private static final String TAG = "PushHelper";

    public static void preInitUmeng(Context context){
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    public static void initUmeng(Context context){
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        // The OAID arrives later through this listener and is only written to the log, never
        // stored or returned.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.i(TAG, "oaid = " + oaid);
            }
        });
    }
}
