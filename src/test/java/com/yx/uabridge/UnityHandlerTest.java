/*
 * Robolectric tests that each UnityHandler call reaches the game as Method(arg), read back through
 * GameLog.received(), and that a claim with no bytes sends nothing.
 */
package com.yx.uabridge;

import static com.dorrovik.boxinghero.GameLog.received;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityHandlerTest {

    @Test
    public void eachCallReachesGameUnderItsName() {
        UnityHandler handler = UnityHandler.getInstance();
        // The quest bytes are expected to be decoded as UTF-8 into the Claim argument.
        handler.onClaimQuest("第一拳".getBytes(StandardCharsets.UTF_8));
        handler.onGetServerTime(1700000000L);
        handler.onNewQuest("quest7");
        handler.onPurchaseSuccess(4);
        handler.onVideoCompleted();
        handler.onVideoFetchCompleted();
        handler.onVideoFetchFailed();
        handler.onVideoStarted();
        handler.onVideoHide();
        handler.onVideoShow();
        // A Message passed to sendMessage is expected to go to the game as Handle(name).
        handler.sendMessage(UnityHandler.Message.onFullScreenClosed);
        assertEquals(Arrays.asList("Claim(第一拳)", "GetServerTime(1700000000)", "NewQuest(quest7)",
                "PurchaseSuccess(4)", "VideoCompleted()", "VideoFetchCompleted()", "VideoFetchFailed()",
                "VideoStarted()", "VideoHide()", "VideoShow()", "Handle(onFullScreenClosed)"), received());
    }

    @Test
    public void claimWithNoBytesSendsNothing() {
        // Both null and an empty array are expected to send nothing.
        UnityHandler.getInstance().onClaimQuest(null);
        UnityHandler.getInstance().onClaimQuest(new byte[0]);
        assertEquals(0, received().size());
    }
}
