// Stand-in for the OneWay ad SDK: no ad network is reached; init readies a video on the main looper,
// a show plays it (start, then finish COMPLETED) and the next video is readied by itself.
package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OnewaySdk {
    private static final String TAG = "OnewaySdk";
    private static final String PLACEMENT_ID = "rewardedVideo";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OnewaySdkListener listener;
    private static boolean playable;

    public static void init(Activity activity, String publishId, OnewaySdkListener sdkListener) {
        Log.d(TAG, "init, " + publishId);
        listener = sdkListener;
        ready();
    }

    private static void ready() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                playable = true;
                listener.onAdReady(PLACEMENT_ID);
            }
        });
    }

    public static boolean isPlacementAdPlayable() {
        return playable;
    }

    public static void showAdVideo(Activity activity) {
        Log.d(TAG, "showAdVideo, playable " + playable);
        if (!playable) {
            return;
        }
        playable = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdStart(PLACEMENT_ID);
                listener.onAdFinish(PLACEMENT_ID, OnewayVideoFinishType.COMPLETED);
                ready();
            }
        });
    }
}
