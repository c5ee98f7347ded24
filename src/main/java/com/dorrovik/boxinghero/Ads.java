/*
 * Runs the game's advertising: an AdMob banner, an AdMob interstitial, and rewarded video from
 * three sources (AdMob, Unity Ads, OneWay). init must run first with the hosting BoxingActivity,
 * because the other methods use that activity to reach the UI thread and to start the SDKs. All
 * state is held in static fields: load-in-progress flags stop duplicate requests, and readiness
 * checks decide which ad to show. Banner visibility goes from setBannerAdsVisible through a
 * Handler message, and reward callbacks from the three SDK listeners are passed back to the
 * activity's rewardVideoAds.
 */
package com.dorrovik.boxinghero;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import mobi.oneway.sdk.OnewaySdk;
import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.OnewaySdkListener;
import mobi.oneway.sdk.OnewayVideoFinishType;

public class Ads
{
    /**
     * Publisher ID handed to OnewaySdk.init together with the OneWay listener.
     */
    static final String OneWayPublishID = "YOUR_ONEWAY_PUBLISH_ID";
    private static final String AdmobVideoAdPUB = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String BannerPUB = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String InterstitialPUB = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    /**
     * Game ID handed to UnityAds.init together with the Unity listener.
     */
    static final String unityAdsAppid = "YOUR_UNITY_ADS_GAME_ID";

    /**
     * Hosting activity, set only by init. Most public methods call it without a null check, so
     * they must not run before init.
     */
    private static BoxingActivity mContext = null;

    private static String TAG = "crazyAds";

    /**
     * True from a banner request until its loaded or failed callback. adHandler checks it so that
     * showing the banner again does not stack a second request.
     */
    private static boolean isLoadingBanner = false;
    private static boolean isInterstitialAdLoaded = false;
    /**
     * Starts true, so the first interstitial that finishes loading is shown at once. onAdLoaded
     * then clears it, so the automatic show happens only that once.
     */
    private static boolean showInterstitialAd = true;
    /**
     * Guard for loadInterstitial: set when a request goes out and cleared by either load callback.
     */
    private static boolean isLoadingInterstitialAd = false;

    private static RewardedVideoAd mAdmobVideoAd;
    private static AdView mBannerAdView;
    private static InterstitialAd mInterstitialAd;
    /**
     * AdMob rewarded-load flag. Every read and write is made under mLock, because SDK callbacks
     * and loadRewardedVideoAd both touch it.
     */
    private static boolean  mIsRewardedVideoLoading;
    private static final Object mLock = new Object();

    /**
     * Set by each readiness check, so it turns false again once no video source is ready.
     */
    private static boolean mCanShowVideoAds = false;

    /**
     * Order of setup: the banner and its container, then the interstitial, which starts loading at
     * once, then the three video SDKs. Each step depends on mContext having been set first.
     */
    public static void init(BoxingActivity mActivity){
        mContext = mActivity;
        initBannerAd();
        initInterstitial();
        initVideoAds();
    }

    /**
     * Builds the banner on the UI thread, requests its first ad, and places it in its own
     * container. It starts hidden, so it stays out of sight until setBannerAdsVisible(1) arrives.
     */
    private static void initBannerAd(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "initAdPopupWindow");
                mBannerAdView = new AdView(mContext);
                mBannerAdView.setAdSize(AdSize.BANNER);
                mBannerAdView.setAdUnitId(BannerPUB);
                mBannerAdView.setAdListener(mAdListener);
                loadBanner();
                RelativeLayout bannerShowArea = new RelativeLayout(mContext.getApplicationContext());
                // addContentView layers the container over the existing game view instead of
                // replacing it.
                mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Default placement is full width along the bottom, matching the LAND_BOTTOM case
                // in setBannerAdsVisible.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                bannerShowArea.addView(mBannerAdView,lp);
                mBannerAdView.setVisibility(View.GONE);
            }
        });
    }

    private static void loadBanner(){
        // Set before loadAd, so a show request that arrives while this load is pending does not
        // start another one.
        isLoadingBanner = true;
        AdRequest request = new AdRequest.Builder().build();
        mBannerAdView.loadAd(request);
    }

    /**
     * Banner callbacks. Both load outcomes clear isLoadingBanner, so the next show can request a
     * fresh banner. The other callbacks only log.
     */
    private static final AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "BannerAds::onAdLoaded");
            isLoadingBanner = false;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.d(TAG, "BannerAds::onAdFailedToLoad: " + errorCode);
            isLoadingBanner = false;
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "BannerAds::onAdOpened");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "BannerAds::onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "BannerAds::onAdLeftApplication");
        }
    };


    public static void setBannerAdsVisible(int visibility){
        Log.d(TAG, "setBannerAdsVisible " + visibility );
        // Single-argument form always places the banner at LAND_BOTTOM.
        setBannerAdsVisible(visibility,BoxingActivity.LAND_BOTTOM);
    }
    /**
     * Repositions the banner on the UI thread, then passes flag to adHandler. Example: flag 1 with
     * pos LAND_TOP_RIGHT (3) aligns a wrap-content banner to the top right and shows it. A pos
     * matching none of the three constants keeps the current layout.
     */
    public static void setBannerAdsVisible(final int flag , final int pos){
        Log.d(TAG, "setBannerAdsVisible() " + flag + ", " + pos);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mBannerAdView != null){
                    if(pos == BoxingActivity.LAND_TOP_RIGHT){
                        //top_right
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        mBannerAdView.setLayoutParams(lp);
                    }else if(pos == BoxingActivity.LAND_BOTTOM_LEFT){
                        //bottom_left
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        mBannerAdView.setLayoutParams(lp);
                    }else if (pos == BoxingActivity.LAND_BOTTOM){
                        //bottom
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        mBannerAdView.setLayoutParams(lp);
                    }
                }

                Message msg= new Message();
                msg.what = flag;
                // Visibility is applied through adHandler as msg.what, after any layout change
                // made above.
                adHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Acts on msg.what: 0 hides the banner; 1 shows it and requests a new ad unless one is already
     * loading. Other values fall through the switch and are ignored.
     */
    private static Handler adHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "setBannerAdsVisible handleMessage");
            switch (msg.what) {
                case 0: {
                    Log.d(TAG, "setBannerAdsVisible false");
                    mBannerAdView.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    Log.d(TAG, "setBannerAdsVisible true");
                    mBannerAdView.setVisibility(View.VISIBLE);
                    if(!isLoadingBanner)loadBanner();
                    break;
                }
            }
        }
    };

    /**
     * Creates the interstitial, attaches its listener and starts the first load straight away.
     * With showInterstitialAd still true, that load is shown as soon as it completes.
     */
    private static void initInterstitial(){
        Log.d(TAG, "initInterstitial()");
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(InterstitialPUB);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Interstitial::onAdLoaded");
                isInterstitialAdLoaded = true;
                isLoadingInterstitialAd = false;
                if(showInterstitialAd) {
                    mInterstitialAd.show();
                    showInterstitialAd = false;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "Interstitial::onAdFailedToLoad, " + errorCode);
                isInterstitialAdLoaded = false;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "Interstitial::onAdOpened");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "Interstitial::onAdClosed");
                // Starts the next load as soon as one is closed, so a later displayInterstitial
                // finds an ad ready.
                loadInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "Interstitial::onAdLeftApplication");
            }
        });
        loadInterstitial();
    }

    private static void loadInterstitial(){
        // Skips the request while one is in flight, so repeated calls from displayInterstitial or
        // onAdClosed send one request at a time.
        if(!isLoadingInterstitialAd) {
            isLoadingInterstitialAd = true;
            AdRequest request = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(request);
        }
    }

    /**
     * Shows a loaded interstitial. Otherwise it only starts a load and does not wait for it; that
     * load is shown later only if showInterstitialAd is still true.
     */
    public static void displayInterstitial(){
        Log.d(TAG, "displayInterstitial()");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isInterstitialAdLoaded){
                    mInterstitialAd.show();
                }else{
                    loadInterstitial();
                }
            }
        });
    }

    /**
     * Starts the AdMob, Unity and OneWay video SDKs on the UI thread. canShowVideoAds calls it
     * again whenever no source reports a ready video.
     */
    private static void initVideoAds(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAdmobVideoAds();
                initUnityAds();
                initOneWayAds();
            }
        });
    }

    public static boolean canShowVideoAds(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // True when any one of the three sources has a video ready. This uses the same
                // checks that showReadyVideoAds uses to pick a source.
                mCanShowVideoAds = OnewaySdk.isPlacementAdPlayable()
                        || mAdmobVideoAd.isLoaded()
                        || UnityAds.canShow();
            }
        });
        // When nothing is ready, the SDKs are started again so a later check may succeed.
        if(!mCanShowVideoAds)initVideoAds();
        return mCanShowVideoAds;
    }

    public static void showVideoAds(){
        Log.d(TAG, "showVideoAds");
        showReadyVideoAds();
    }
    /**
     * Picks the first ready source in a fixed order: OneWay, then AdMob, then Unity. Example:
     * OneWay not ready and AdMob loaded means AdMob plays even if Unity is also ready. If none is
     * ready, nothing is shown.
     */
    private static void showReadyVideoAds(){
        if (OnewaySdk.isPlacementAdPlayable()){
            showOneWayAds();
        }else if (mAdmobVideoAd.isLoaded()){
            showAdmobVideoAds();
        }else if (UnityAds.canShow()){
            showUnityAds();
        }
    }

    private static void loadRewardedVideoAd() {
        synchronized (mLock) {
            if (!mIsRewardedVideoLoading) {
                mIsRewardedVideoLoading = true;
            }

            // Runs inside the lock, so the flag update and the load request are made together.
            mAdmobVideoAd.loadAd(AdmobVideoAdPUB,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * AdMob rewarded callbacks. onRewarded passes the reward to the activity, both load outcomes
     * clear the loading flag, and closing a video starts the next load.
     */
    private static final RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem reward) {
            Log.d(TAG, "AdmobVideo: onRewarded, currency: " + reward.getType() + "  amount: " + reward.getAmount());
            mContext.rewardVideoAds();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d(TAG, "onRewardedVideoAdLoaded");
            synchronized (mLock){
                mIsRewardedVideoLoading = false;
            }
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d(TAG, "AdmobVideo: onRewardedVideoAdFailedToLoad, " + errorCode);
            synchronized (mLock){
                mIsRewardedVideoLoading = false;
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.d(TAG, "onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "AdmobVideo: onRewardedVideoAdClosed");
            loadRewardedVideoAd();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.d(TAG, "onRewardedVideoAdLeftApplication");
        }
    };


//  Admob Video Ad Part
    private static void initAdmobVideoAds(){
        // MobileAds is initialized with the app ID before the rewarded instance is fetched, given
        // its listener and asked for the first ad.
        MobileAds.initialize(mContext,ADMOB_APP_ID);
        mAdmobVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mAdmobVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        loadRewardedVideoAd();
    }
    private static void showAdmobVideoAds(){
        Log.d(TAG, "showAdmobVideoAds");
        mAdmobVideoAd.show();
    }

//  Unity Ads Part
    private static final IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener(){

        @Override
        public void onFetchCompleted() {
            Log.d(TAG, "unityads: onFetchCompleted");
        }

        @Override
        public void onFetchFailed() {
            Log.d(TAG, "unityads: onFetchFailed");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "unityads: onHide");

        }

        @Override
        public void onShow() {
            Log.d(TAG, "unityads: onShow");
        }

        @Override
        public void onVideoCompleted(String itemKey, boolean skipped) {
            Log.d(TAG, "unityads: onVideoCompleted skipped:" + skipped);
            // Passes the reward to the activity whether or not the video was skipped; the skipped
            // value is only logged.
            mContext.rewardVideoAds();
        }

        @Override
        public void onVideoStarted() {
            Log.d(TAG, "unityads: onVideoStarted");
        }
    };

    private static void initUnityAds(){
        UnityAds.init(mContext, unityAdsAppid, mIUnityAdsListener);
    }
    private static void showUnityAds(){
        Log.d(TAG, "showUnityAds");
        UnityAds.show();
    }

//  OneWay Ads Part
    private static OnewaySdkListener mOnewaySdkListener = new OnewaySdkListener() {
        @Override
        public void onAdFinish(String placementId, OnewayVideoFinishType result) {
            Log.d(TAG, "OneWay video ads: onAdFinish, " + placementId + ", " + result);
            // SKIPPED and COMPLETED both grant the reward. ERROR grants nothing.
            if (result == OnewayVideoFinishType.SKIPPED) {
                mContext.rewardVideoAds();
            } else if (result == OnewayVideoFinishType.COMPLETED) {
                mContext.rewardVideoAds();
            } else if (result == OnewayVideoFinishType.ERROR) {
                // 视频播放发生错误
            }
        }

        @Override
        public void onAdReady(String placementId) {
            Log.d(TAG, "OneWay video ads: onAdReady, " + placementId);
        }

        @Override
        public void onAdStart(String placementId) {
            Log.d(TAG, "OneWay video ads: onAdStart, " + placementId);
        }

        @Override
        public void onSdkError(OnewaySdkError error, String message) {
            Log.d(TAG, "OneWay video ads: onSdkError, " + message);
        }
    };
    private static void initOneWayAds(){
        OnewaySdk.init(mContext, OneWayPublishID , mOnewaySdkListener);
    }
    private static void showOneWayAds(){
        Log.d(TAG, "showOneWayAds");
        OnewaySdk.showAdVideo(mContext);
    }

    /**
     * Each SDK object is checked for null, so this is harmless before init or after onDestroy has
     * dropped the banner.
     */
    public static void onPause(){
        if (mBannerAdView != null) {
            mBannerAdView.pause();
        }
        if (mAdmobVideoAd != null){
            mAdmobVideoAd.pause(mContext);
        }
    }
    public static void onResume(){
        if (mBannerAdView != null) {
            mBannerAdView.resume();
        }
        if (mAdmobVideoAd != null){
            mAdmobVideoAd.resume(mContext);
        }
        // Unity Ads is given the current activity on each resume.
        UnityAds.changeActivity(mContext);
    }
    /**
     * The banner and the rewarded video SDK are released explicitly with the activity. The
     * interstitial is only dropped.
     */
    public static void onDestroy(){
        if (mBannerAdView != null){
            mBannerAdView.destroy();
            // Nulled so that later onPause, onResume and show requests skip the destroyed banner.
            mBannerAdView = null;
        }
        if (mInterstitialAd != null){
            mInterstitialAd = null;
        }
        if (mAdmobVideoAd != null){
            mAdmobVideoAd.destroy(mContext);
        }
    }
}
