// Stand-in for the TalkingData game analytics SDK: nothing is sent; each call is logged.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

/**
 * Device id comes from ANDROID_ID; the account class logs under this tag too.
 */
public class TalkingDataGA {
    static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channel) {
        Log.d(TAG, "init, " + appId + ", " + channel);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onEvent(String event, Map<String, Object> params) {
        Log.d(TAG, "onEvent, " + event);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
