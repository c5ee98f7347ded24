package com.dorrovik.boxinghero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host: the application from the manifest, then the game
 * screen through create, start and resume. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void start() {
        Robolectric.buildActivity(BoxingActivity.class).setup();
    }
}
