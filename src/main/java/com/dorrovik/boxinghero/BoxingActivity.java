/*
 * Hosts the Unity game and exposes public methods that the game calls for video ads, banners,
 * interstitials, purchases and an ad-free setting. onCreate sets up analytics, builds the billing
 * Store with one Goods per SKU_ID entry, reads the stored ad-free flag, registers alarms, clears
 * notifications, then starts UCPay and Ads. Purchases go out as billing-handler messages and come
 * back through Goods callbacks to onPurchaseSuccess. Lifecycle events are forwarded to
 * UnityHandler, Ads and the analytics SDK, and rewarded-video completions return to the game
 * through UnitySendMessage.
 */
package com.dorrovik.boxinghero;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yx.general.AlarmReceiver;
import com.yx.general.NotificationHelper;
import com.yx.hardware.AndroidVersion;
import com.yx.uabridge.UnityHandler;

import java.util.Map;

public class BoxingActivity extends UnityPlayerActivity {
    private static String TAG = "crazyBoxingActivity";

    String base64EncodedPublicKey = "";

    /**
     * Cached copy of the stored ad-free flag. onCreate reads it from preferences, and setAdFree
     * keeps it in step.
     */
    private boolean af;

    private Store store;
    private UnityHandler unityHandler;
    public Handler billHandler;

    /**
     * Banner positions passed on to Ads.setBannerAdsVisible. LAND_BOTTOM is also the position used
     * by showFeatureview.
     */
    public final static int LAND_BOTTOM = 1;
    public final static int LAND_BOTTOM_LEFT = 2;
    public final static int LAND_TOP_RIGHT = 3;

    /**
     * Position in this array is the purchase index. purchase(i) and onPurchaseSuccess(i) both
     * refer to SKU_ID[i], so reordering entries changes which item an index buys.
     */
    public static final String[] SKU_ID = { "coins1_99", "coins4_99",
            "coins9_99", "coins19_99", "coins49_99", "coins99_99", "cash1_99",
            "cash4_99", "cash9_99", "cash19_99", "cash49_99", "cash99_99" };


    /**
     * Returns the ad layer's readiness result. When nothing is ready, that call also restarts the
     * video SDKs.
     */
    public boolean CanShowVideo(){
        Log.d(TAG, "CanShowVideo");
        return Ads.canShowVideoAds();
    }
    public void ShowVideo(){
        Log.d(TAG, "ShowVideo");
        // Ad selection and playback run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.showVideoAds();
            }
        });
    }
    public void ToastVideo(){
        Log.d(TAG, "ToastVideo");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(BoxingActivity.this, "No video clips available! Please try it later.", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Ad-free means the stored int "adFree" equals 1. A missing key reads as 0, and any exception
     * reading preferences also gives false.
     */
    public boolean adFree() {
        try {
            return getSharedPreferences("com.yx.boxinghero", Context.MODE_WORLD_WRITEABLE).getInt(
                    "adFree", 0) == 1;
        } catch (Exception e) {
        }
        return false;
    }

    public int getAndroidVersion() {
        return AndroidVersion.getVersion();
    }

    /**
     * Only logs; the banner is actually hidden through hideFeatureview.
     */
    public void hideAds() {
        Log.d(TAG, "hideAds");
    }

    public void hideExitAds() {
        Log.d(TAG, "hideExitAds");
    }

    public void hideFeatureview() {
        Log.d(TAG, "hideFeatureview");
        Ads.setBannerAdsVisible(0);
    }

    /**
     * Always false here, with no ad-layer check.
     */
    public boolean isFullScreenSmallIsReady() {
        return false;
    }

    public boolean isFullScreenSmallIsShowing() {
        return false;
    }

    public void logEvent(String event) {
        Log.d(TAG, "logEvent, " + event);
    }

    public void logEvent(String event, Map<String, String> params) {
        Log.d(TAG, "logEvent, " + event + ", " + params);
    }

    public void moreGames() {
        Log.d(TAG, "moreGames");
    }

    /**
     * Order matters: the Store must exist before its billing handler is taken, and Ads.init comes
     * last because it reads this activity for every SDK.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        setTGUserData();

        // Each Goods reports its own position, so Goods i always reports index i for SKU_ID[i].
        store = new Store(base64EncodedPublicKey, new Goods[] {
                new Goods(SKU_ID[0]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(0);
                    }
                },
                new Goods(SKU_ID[1]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(1);
                    }
                },
                new Goods(SKU_ID[2]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(2);
                    }
                },
                new Goods(SKU_ID[3]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(3);
                    }
                },
                new Goods(SKU_ID[4]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(4);
                    }
                },
                new Goods(SKU_ID[5]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(5);
                    }
                },
                new Goods(SKU_ID[6]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(6);
                    }
                },
                new Goods(SKU_ID[7]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(7);
                    }
                },
                new Goods(SKU_ID[8]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(8);
                    }
                },
                new Goods(SKU_ID[9]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(9);
                    }
                },
                new Goods(SKU_ID[10]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(10);
                    }
                },
                new Goods(SKU_ID[11]) {
                    @Override
                    public void onPurchaseSuccess() {
                        BoxingActivity.this.onPurchaseSuccess(11);
                    }
                } });
        billHandler = store.getBillingHandler();

        unityHandler = UnityHandler.getInstance();

        // Loads the persisted ad-free state into af once at creation.
        af = adFree();

        AlarmReceiver.Register(this);
        NotificationHelper.clearNotification(this);
        unityHandler.sendMessage(UnityHandler.Message.onCreate);

        UCPay.initUCPay(this);
        Ads.init(this);
    }

    /**
     * Ads and UCPay are released before super.onDestroy. The game is told through UnityHandler
     * after that.
     */
    protected void onDestroy() {
        Ads.onDestroy();
        UCPay.onDestroy();
        super.onDestroy();

        unityHandler.sendMessage(UnityHandler.Message.onDestroy);
    }

    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle, and the ad SDKs are
        // paused or resumed as well.
        TalkingDataGA.onPause(this);

        unityHandler.sendMessage(UnityHandler.Message.onPause);
        Ads.onPause();

    }

    protected void onResume() {
        super.onResume();
        TalkingDataGA.onResume(this);
        unityHandler.sendMessage(UnityHandler.Message.onResume);
        Ads.onResume();
    }

    protected void onStart() {
        super.onStart();
        unityHandler.sendMessage(UnityHandler.Message.onStart);

    }

    protected void onStop() {
        super.onStop();
        unityHandler.sendMessage(UnityHandler.Message.onStop);
    }

    /**
     * Forwards the index to the game. Every item except index 0 (coins1_99) and index 6 (cash1_99)
     * also turns ad-free on. Example: index 3 (coins19_99) reaches the game and stores adFree = 1.
     */
    public void onPurchaseSuccess(int index) {
        UnityHandler.getInstance().onPurchaseSuccess(index);
        if (index != 0 && index != 6)
            setAdFree(true);
    }

    public void purchase(int index) {
        Log.d(TAG, "purchase, " + index);
        // The purchase index travels as the message's what value to the Store's billing handler.
        billHandler.sendEmptyMessage(index);
    }

    public void rate(String paramString) {
        Log.d(TAG, "rate, " + paramString);
    }

    /**
     * Writes 1 or 0 with commit, which saves before returning, then updates af so the cached and
     * stored values agree.
     */
    public void setAdFree(boolean adFree) {
        SharedPreferences.Editor editor = getSharedPreferences(
                "com.yx.boxinghero", Context.MODE_WORLD_WRITEABLE).edit();
        editor.putInt("adFree", adFree ? 1 : 0).commit();
        af = adFree;
    }

    public void showAds() {
        Log.d(TAG, "showAds");
        // showAds and showExitAds both show the same interstitial, or start loading one if none is
        // ready.
        Ads.displayInterstitial();
    }

    public void showExitAds() {
        Log.d(TAG, "showExitAds");
        Ads.displayInterstitial();
    }

    public void showFeatureview() {
        Log.d(TAG, "showFeatureview");
        // Shows the banner at the default bottom position. showFeatureviewRect lets the caller
        // choose the position.
        Ads.setBannerAdsVisible(1);
    }

    public void showFeatureviewRect(int pos) {
        Log.d(TAG, "showFeatureviewRect, " + pos);
        Ads.setBannerAdsVisible(1,pos);
    }
    /**
     * Called by the ad listeners when a reward is due. Tells the game through UnitySendMessage, on
     * the UI thread, sending an empty payload.
     */
    public void rewardVideoAds(){
        Log.d(TAG, "rewardVideoAds");
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                UnityPlayer.UnitySendMessage(UnityHandler.GAMEOBJECT_NAME, UnityHandler.VIDEOCOMPLETED, "");
            }
        });
    }
    /**
     * Static, so it can be called without an activity instance; it sends the event name to the
     * analytics SDK with no parameters.
     */
    public static void startEventByStr(String _event)
    {
        Log.d(TAG, "TCAgent: onEvent , _event :" + _event);

        TalkingDataGA.onEvent(_event, null);
    }

    /**
     * Registers the analytics account under the device ID, then sets its type from the start of
     * the SIM operator code. Example: a code starting "46001" gives TYPE2.
     */
    private void setTGUserData() {
        TDGAAccount _account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));

        TelephonyManager _tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String _operatorStr = _tm.getSimOperator();
        // A null operator code and any prefix not listed below both end in ANONYMOUS.
        if (_operatorStr == null) {
            _account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        } else if (_operatorStr.startsWith("46000") || _operatorStr.startsWith("46002")) {
            _account.setAccountType(TDGAAccount.AccountType.TYPE1);
        } else if (_operatorStr.startsWith("46001")) {
            _account.setAccountType(TDGAAccount.AccountType.TYPE2);
        } else if (_operatorStr.startsWith("46003")) {
            _account.setAccountType(TDGAAccount.AccountType.TYPE3);
        } else {
            _account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        }
} }
