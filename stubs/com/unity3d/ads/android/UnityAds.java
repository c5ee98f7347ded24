// Stand-in for the Unity Ads SDK: no ad network is reached; init fetches a video on the main looper,
// a show plays it (show, started, completed, hide) and the next video is fetched by itself.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "UnityAds";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        Log.d(TAG, "init, " + gameId);
        listener = adsListener;
        fetch();
    }

    private static void fetch() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onFetchCompleted();
            }
        });
    }

    public static boolean canShow() {
        return ready;
    }

    public static void show() {
        Log.d(TAG, "show, ready " + ready);
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onVideoStarted();
                listener.onVideoCompleted("rewardedVideo", false);
                listener.onHide();
                fetch();
            }
        });
    }

    public static void changeActivity(Activity activity) {
        Log.d(TAG, "changeActivity");
    }
}
