/*
 * Robolectric tests of BoxingActivity's start-up wiring, lifecycle forwarding, mapping of SIM
 * operator to account type, purchases through the billing handler, the stored ad-free flag and its
 * small hooks. Each test builds the activity with Robolectric's ActivityController. It then checks
 * the stub SDKs' log tags and UnityHandler's messages through GameLog, and the scheduled alarm
 * through ShadowAlarmManager.
 */
package com.dorrovik.boxinghero;

import static com.dorrovik.boxinghero.GameLog.logged;
import static com.dorrovik.boxinghero.GameLog.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.yx.general.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BoxingActivityTest {

    @Test
    public void appStartPassesManifestIdsToAnalytics() {
        // No activity is built here: the analytics init line is expected from the application that
        // Robolectric creates from the manifest before the test runs.
        assertTrue(logged("TalkingDataGA").contains("init, YOUR_TALKINGDATA_APP_ID, YOUR_TALKINGDATA_CHANNEL"));
    }

    @Test
    public void gameScreenStartSetsUpBillingAlarmGameAndPay() {
        Robolectric.buildActivity(BoxingActivity.class).setup();

        // UnityHandler is expected to have received exactly these three lifecycle messages, in
        // this order.
        assertEquals(Arrays.asList("Handle(onCreate)", "Handle(onStart)", "Handle(onResume)"), received());
        assertTrue(logged("Store").contains("Store, 12 goods"));
        assertTrue(logged("crazyUCPay").contains("LISTENER_TYPE_INIT"));
        // The activity is expected to schedule a repeating wakeup alarm every minute on elapsed
        // time, whose PendingIntent carries AppHelper.ACTION_ALARM.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(60 * 1000, alarm.interval);
        assertEquals(AppHelper.ACTION_ALARM, shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void simOperatorSetsAccountType() {
        // Each row holds a SIM operator code and the account type expected at the end of the last
        // analytics line. For example, "46000" and "46002" both give TYPE1, while an unknown code,
        // an empty code and null all give ANONYMOUS.
        String[][] cases = { { "46000", "TYPE1" }, { "46002", "TYPE1" }, { "46001", "TYPE2" },
                { "46003", "TYPE3" }, { "31026", "ANONYMOUS" }, { "", "ANONYMOUS" }, { null, "ANONYMOUS" } };
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        for (String[] c : cases) {
            shadowOf(tm).setSimOperator(c[0]);
            // A new activity is built for each case, since the account type is expected to be set
            // during create.
            Robolectric.buildActivity(BoxingActivity.class).create();
            // Only the last analytics line is read, so lines logged in earlier cases do not count.
            String account = logged("TalkingDataGA").get(logged("TalkingDataGA").size() - 1);
            assertTrue(c[0] + " gave " + account, account.endsWith(", " + c[1]));
        }
    }

    @Test
    public void lifecycleReachesGameAnalyticsAdsAndPay() {
        ActivityController<BoxingActivity> controller = Robolectric.buildActivity(BoxingActivity.class).setup();
        // The controller continues the same activity through pause, stop and destroy.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("Handle(onCreate)", "Handle(onStart)", "Handle(onResume)", "Handle(onPause)",
                "Handle(onStop)", "Handle(onDestroy)"), received());
        assertTrue(logged("TalkingDataGA").containsAll(Arrays.asList("onResume", "onPause")));
        assertTrue(logged("AdView").containsAll(Arrays.asList("resume", "pause")));
        assertTrue(logged("RewardedVideoAd").containsAll(Arrays.asList("resume", "pause", "destroy")));
        assertTrue(logged("SDKCore").contains("exitSDK"));
    }

    @Test
    public void unpaidPurchaseGrantsNothing() {
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        // SDKCore is not shadowed in this test, so the payment is asked for but never reported as
        // paid. idle() lets the queued message reach the billing handler.
        activity.purchase(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("SDKCore").contains("pay, King Of Boxing, product_id ff4e4e23c4f54a099defc2ab525e4202"));
        assertTrue(logged("TalkingDataGA").contains("onEvent, pay_touch_coins19_99"));
        // Without a paid result there is no success event, no PurchaseSuccess message and no
        // ad-free.
        assertFalse(logged("TalkingDataGA").contains("onEvent, pay_success_coins19_99"));
        assertFalse(received().contains("PurchaseSuccess(3)"));
        assertFalse(activity.adFree());
    }

    @Test
    public void adFreeIsTrueOnlyForStoredOne() {
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        activity.setAdFree(true);
        assertTrue(activity.adFree());
        // The flag is kept as the int 1 under "adFree" in the "com.yx.boxinghero" preferences.
        assertEquals(1, activity.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE).getInt("adFree", 0));
        activity.setAdFree(false);
        assertFalse(activity.adFree());
        // A stored 2 reads as false as well, so only the value 1 counts as ad-free.
        activity.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE).edit().putInt("adFree", 2).commit();
        assertFalse(activity.adFree());
    }

    @Test
    public void eventReachesAnalytics() {
        // Static, so no activity is needed.
        BoxingActivity.startEventByStr("level_up");
        assertTrue(logged("TalkingDataGA").contains("onEvent, level_up"));
    }

    @Test
    public void versionIsSdkInt() {
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        // 35 is the SDK level this Robolectric run simulates.
        assertEquals(35, activity.getAndroidVersion());
        assertTrue(com.yx.hardware.AndroidVersion.IsHigherThan23());
    }

    @Test
    public void hooksAreLoggedAndSmallFullScreenIsNever() {
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        activity.logEvent("boss");
        activity.moreGames();
        activity.rate("five");
        activity.hideAds();
        activity.hideExitAds();
        // These hooks are expected only to log their name and argument under the
        // crazyBoxingActivity tag.
        assertTrue(logged("crazyBoxingActivity").containsAll(Arrays.asList("logEvent, boss", "moreGames",
                "rate, five", "hideAds", "hideExitAds")));
        assertFalse(activity.isFullScreenSmallIsReady());
        assertFalse(activity.isFullScreenSmallIsShowing());
    }
}
