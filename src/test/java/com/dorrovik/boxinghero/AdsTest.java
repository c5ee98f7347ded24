/*
 * Robolectric tests of how BoxingActivity drives its ads against the stub ad SDKs: the banner's
 * visibility and placement, when an interstitial is shown or reloaded, the order in which rewarded
 * video sources are tried, and when video counts as available. Results are read back through
 * GameLog from the stubs' log tags and from the messages UnityHandler sent to the game. The stubs
 * deliver load and show callbacks by posting to the main looper, so each test calls idle() before
 * asserting on anything those callbacks cause. Some tests first write Ads' static fields by
 * reflection to fix the state that creating the activity starts from.
 */
package com.dorrovik.boxinghero;

import static com.dorrovik.boxinghero.GameLog.getStatic;
import static com.dorrovik.boxinghero.GameLog.logged;
import static com.dorrovik.boxinghero.GameLog.received;
import static com.dorrovik.boxinghero.GameLog.setStatic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.oneway.sdk.OnewaySdk;
import mobi.oneway.sdk.OnewaySdkListener;
import mobi.oneway.sdk.OnewayVideoFinishType;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Depth-first search of the view tree that returns the first AdView it meets, or null if there
     * is none. A view that is not a ViewGroup fails the loop test at once, so leaves end the
     * recursion.
     */
    private static AdView banner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdView found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs every task queued on the main looper. This includes the onAdLoaded and show callbacks
     * the stub ads post, which have not run until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsHidesAndIsPlaced() {
        // setup() takes the activity through create, start and resume, so the banner is already in
        // the decor view and is expected to start hidden.
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        AdView banner = banner(activity.getWindow().getDecorView());
        assertEquals(View.GONE, banner.getVisibility());

        activity.showFeatureview();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // By the time the banner is visible, exactly two banner loads are expected, counted from
        // the AdView log tag.
        assertEquals(2, Collections.frequency(logged("AdView"), "loadAd"));
        activity.hideFeatureview();
        idle();
        assertEquals(View.GONE, banner.getVisibility());

        // Each row holds the position passed to showFeatureviewRect and the two RelativeLayout
        // rules expected for it: 1 and 2 mean bottom-left and 3 means top-right.
        int[][] rules = { { 1, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT },
                { 2, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT },
                { 3, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT } };
        for (int[] r : rules) {
            activity.showFeatureviewRect(r[0]);
            idle();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(RelativeLayout.TRUE, lp.getRules()[r[1]]);
            assertEquals(RelativeLayout.TRUE, lp.getRules()[r[2]]);
            // Only position 1 is expected to stretch to the parent's width; 2 and 3 wrap their
            // content.
            assertEquals(r[0] == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, lp.width);
        }
        // Position 4 is expected to leave the banner's layout params as position 3 set them. The
        // check compares with equals, which LayoutParams does not override, so it needs the same
        // object.
        ViewGroup.LayoutParams topRight = banner.getLayoutParams();
        activity.showFeatureviewRect(4);
        idle();
        assertEquals(topRight, banner.getLayoutParams());
    }

    @Test
    public void firstInterstitialShowsOnceThenOnlyOnRequest() {
        // Set before create so that the first completed load is shown once.
        setStatic(Ads.class, "showInterstitialAd", true);
        setStatic(Ads.class, "isInterstitialAdLoaded", false);
        setStatic(Ads.class, "isLoadingInterstitialAd", false);
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).create().get();
        idle();
        // After start-up the first load is expected to have been shown once and a second load to
        // have completed.
        assertEquals(1, Collections.frequency(logged("crazyAds"), "Interstitial::onAdOpened"));
        assertEquals(2, Collections.frequency(logged("crazyAds"), "Interstitial::onAdLoaded"));

        // A request shows the loaded ad again, and a third load follows.
        activity.showAds();
        idle();
        assertEquals(2, Collections.frequency(logged("crazyAds"), "Interstitial::onAdOpened"));
        assertEquals(3, Collections.frequency(logged("InterstitialAd"), "loadAd"));

        // As after a failed load: nothing to show, so a new load starts.
        setStatic(Ads.class, "isInterstitialAdLoaded", false);
        // No idle() here, so nothing posted runs: the fourth load has only been started, and the
        // open count stays at 2.
        activity.showExitAds();
        assertEquals(4, Collections.frequency(logged("InterstitialAd"), "loadAd"));
        assertEquals(2, Collections.frequency(logged("crazyAds"), "Interstitial::onAdOpened"));
    }

    @Test
    public void videoPlaysOneWayThenAdmobThenUnityAdsEachRewarding() {
        // Three ShowVideo calls in a row are expected to go to OneWay, then AdMob, then Unity Ads,
        // each logged after a "showVideoAds" line.
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        assertTrue(activity.CanShowVideo());
        activity.ShowVideo();
        activity.ShowVideo();
        activity.ShowVideo();
        idle();
        // Keeping only the "show" messages leaves the order of the sources tried, without the
        // other callback lines.
        List<String> shows = new ArrayList<>();
        for (String msg : logged("crazyAds")) {
            if (msg.startsWith("show")) {
                shows.add(msg);
            }
        }
        assertEquals(Arrays.asList("showVideoAds", "showOneWayAds", "showVideoAds", "showAdmobVideoAds",
                "showVideoAds", "showUnityAds"), shows);
        // Each of the three sources is expected to reward once, giving three VideoCompleted
        // messages.
        assertEquals(3, Collections.frequency(received(), "VideoCompleted()"));

        // The OneWay listener is fetched by reflection so that finish types the flow above does
        // not produce can be fed to it directly. SKIPPED is expected to still reward (4), while
        // ERROR adds nothing.
        OnewaySdkListener oneWay = (OnewaySdkListener) getStatic(Ads.class, "mOnewaySdkListener");
        oneWay.onAdFinish("rewardedVideo", OnewayVideoFinishType.SKIPPED);
        assertEquals(4, Collections.frequency(received(), "VideoCompleted()"));
        oneWay.onAdFinish("rewardedVideo", OnewayVideoFinishType.ERROR);
        assertEquals(4, Collections.frequency(received(), "VideoCompleted()"));

        // The text of the latest toast is read back through Robolectric's ShadowToast.
        activity.ToastVideo();
        assertEquals("No video clips available! Please try it later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canShowVideoIsFalseUntilASourceIsReady() {
        // Every video source is made not ready before create. With the AdMob instance set to null,
        // the MobileAds stub builds a new, unloaded rewarded ad.
        setStatic(Ads.class, "mCanShowVideoAds", false);
        setStatic(OnewaySdk.class, "playable", false);
        setStatic(UnityAds.class, "ready", false);
        setStatic(MobileAds.class, "rewardedVideoAd", null);
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).create().get();
        // Right after create no load has completed yet. Once idle() runs the stubs' posted loads,
        // at least one source is expected to be ready.
        assertFalse(activity.CanShowVideo());
        assertEquals(2, Collections.frequency(logged("OnewaySdk"), "init, YOUR_ONEWAY_PUBLISH_ID"));
        idle();
        assertTrue(activity.CanShowVideo());
    }
}
