/*
 * Checks both directions of AppActivity's bridge under Robolectric. A script call reaches the
 * engine's bridge as fn('arg'), and each static launcher starts the matching ad screen with its
 * arguments as intent extras. The stub bridge logs every script under its tag, so sentJs reads the
 * JS back from ShadowLog, and the other test classes reuse it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.rewardvideo.RSplashManagerActivity;
import org.cocos2dx.rewardvideo.RewardVideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The JS that the game's engine was sent, in order. */
    public static List<String> sentJs() {
        List<String> js = new ArrayList<>();
        // Log items collect for the whole test, so a test that checks a later run calls
        // ShadowLog.reset first, as RewardVideoActivityTest does.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            js.add(item.msg);
        }
        return js;
    }

    @Test
    public void startsAndHandsTheGamesCallsOn() {
        AppActivity app = Robolectric.setupActivity(AppActivity.class);

        // runOnUiThread runs the work at once when called on the UI thread, as the test is, so the
        // script is already logged by the next line.
        AppActivity.RunCocosJS("kz.f", "a");
        assertEquals(List.of("kz.f('a')"), sentJs());

        AppActivity.showRewardVideo("穿山甲", "945", "box", 2);
        // getNextStartedActivity pops the oldest recorded intent, so the intents are read in the
        // order the launchers were called.
        Intent reward = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("穿山甲", reward.getStringExtra("adFrom"));
        assertEquals("945", reward.getStringExtra("ad_place_id"));
        assertEquals("box", reward.getStringExtra("adName"));
        assertEquals(2, reward.getIntExtra("nextCount", 0));

        AppActivity.showSplashAd("7", "gift", 1);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(RSplashManagerActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("7", splash.getStringExtra("ad_place_id"));
        assertEquals("gift", splash.getStringExtra("adName"));
        assertEquals(1, splash.getIntExtra("nextCount", 0));
    }
}
