/*
 * Robolectric test of purchases that the payment SDK reports as paid. A shadow replaces
 * SDKCore.pay so that each call succeeds at once, and the test then checks which product indexes
 * reach the game and which turn ad-free on.
 */
package com.dorrovik.boxinghero;

import static com.dorrovik.boxinghero.GameLog.logged;
import static com.dorrovik.boxinghero.GameLog.received;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric only shadows classes that it instruments, so the payment SDK's package has to be
 * listed here for PaidSDKCore to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPurchaseTest.PaidSDKCore.class, instrumentedPackages = "com.ninegame.payment.sdk")
public class PaidPurchaseTest {

    /** Answers every payment as paid. */
    @Implements(SDKCore.class)
    public static class PaidSDKCore {
        /**
         * Calls back synchronously, with 101 as both the code and the response's value.
         */
        @Implementation
        protected static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
            listener.onSuccessful(101, new Response(101));
        }
    }

    @Test
    public void paidPurchaseReachesGameAndTurnsAdFreeOnExceptForZeroAndSix() {
        BoxingActivity activity = Robolectric.buildActivity(BoxingActivity.class).setup().get();
        activity.setAdFree(false);
        // Indexes 0 and 6 are expected to reach the game as PurchaseSuccess while leaving ad-free
        // off. Index 11 reaches the game, logs its pay_success event and turns ad-free on.
        for (int i : new int[] { 0, 6 }) {
            activity.purchase(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(received().contains("PurchaseSuccess(" + i + ")"));
            assertFalse(activity.adFree());
        }
        activity.purchase(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received().contains("PurchaseSuccess(11)"));
        assertTrue(logged("TalkingDataGA").contains("onEvent, pay_success_cash99_99"));
        assertTrue(activity.adFree());
    }
}
