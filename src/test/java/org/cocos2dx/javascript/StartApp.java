package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mmgame.shaoxia1.R;

import org.cocos2dx.rewardvideo.RSplashManagerActivity;
import org.cocos2dx.rewardvideo.RewardVideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in Robolectric, opens one ad screen as the game's script does, lets its clock
 * run, closes it if it is still open, and prints the JS the game was sent. Not part of the test
 * suite: the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        AppActivity app = Robolectric.setupActivity(AppActivity.class);
        String adPlaceId = System.getProperty("adPlaceId", "7");
        String adName = System.getProperty("adName", "box");
        int nextCount = Integer.getInteger("nextCount", 0);
        Activity screen;
        if ("splash".equals(System.getProperty("screen"))) {
            AppActivity.showSplashAd(adPlaceId, adName, nextCount);
            Intent intent = shadowOf(app).getNextStartedActivity();
            screen = Robolectric.buildActivity(RSplashManagerActivity.class, intent).setup().get();
        } else {
            AppActivity.showRewardVideo(System.getProperty("adFrom", "百度"), adPlaceId, adName, nextCount);
            Intent intent = shadowOf(app).getNextStartedActivity();
            screen = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        if (!screen.isFinishing()) {
            screen.findViewById(R.id.btn2).performClick();
        }
        for (String js : AppActivityTest.sentJs()) {
            System.out.println("JS sent to the game: " + js);
        }
    }
}
