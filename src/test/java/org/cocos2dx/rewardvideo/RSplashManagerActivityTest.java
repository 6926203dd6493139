/*
 * Drives RSplashManagerActivity through the Baidu splash stub, opened as the script opens it. It
 * covers the load request, the shown ad, the countdown, the reward from the close button, release
 * on destroy, retries after a failed load, and the exits that send nothing. Each test sets up
 * AppActivity first, then builds the screen from the intent that showSplashAd recorded. The stub
 * logs each loadAndShow and destroy under BaiduSplashAd, and splashRequests reads those logs.
 */
package org.cocos2dx.rewardvideo;

import static org.cocos2dx.javascript.AppActivityTest.sentJs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmgame.shaoxia1.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RSplashManagerActivityTest {
    private AppActivity app;

    @Before
    public void startApp() {
        app = Robolectric.setupActivity(AppActivity.class);
    }

    /** Opens the screen as the game's script does, and lets the posted callbacks run. */
    private ActivityController<RSplashManagerActivity> open(String adPlaceId, int nextCount) {
        AppActivity.showSplashAd(adPlaceId, "gift", nextCount);
        ActivityController<RSplashManagerActivity> page = Robolectric.buildActivity(
                RSplashManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The stub posts its load and present callbacks to the main looper, and Robolectric runs
        // posted work only when the looper is idled, so idling for zero time runs what is due now.
        idleFor(0);
        return page;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<ShadowLog.LogItem> splashRequests() {
        return ShadowLog.getLogsForTag("BaiduSplashAd");
    }

    @Test
    public void splashShowsCountsDownRewardsAndIsReleased() {
        ActivityController<RSplashManagerActivity> controller = open("7", 0);
        RSplashManagerActivity page = controller.get();
        ViewGroup adtv = page.findViewById(R.id.adtv);
        // The request should be 360x640 with the extras in insertion order; displayDownloadInfo
        // and region_click match the file values that AdSettingHelperTest reads.
        assertEquals("loadAndShow 7 360x640 {fetchAd=true, displayDownloadInfo=true, use_dialog_frame=false,"
                + " display_region=false, region_click=false}", splashRequests().get(0).msg);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.loadView).getVisibility());
        assertEquals(View.VISIBLE, adtv.getVisibility());
        assertEquals(1, adtv.getChildCount());

        TextView timer = page.findViewById(R.id.timer);
        // The timer reads 9 after load and 4 five seconds later, one less per second; after five
        // more seconds the countdown has run out and the close button rewards.
        assertEquals("9", timer.getText().toString());
        idleFor(5000);
        assertEquals("4", timer.getText().toString());
        idleFor(5000);
        page.findViewById(R.id.btn2).performClick();
        assertTrue(page.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('gift')"), sentJs());

        controller.pause().stop().destroy();
        // Destroy must leave the ad container empty and call the SDK's destroy, which the second
        // log line records.
        assertEquals(0, adtv.getChildCount());
        assertEquals("destroy 7", splashRequests().get(1).msg);
    }

    @Test
    public void failedLoadRetriesThreeTimes() {
        RSplashManagerActivity page = open("", 0).get();
        // An empty place id makes every load fail; four requests are the first try plus three
        // retries, and the loading view stays up.
        assertEquals(4, splashRequests().size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.loadView).getVisibility());
        assertFalse(page.isFinishing());
    }

    @Test
    public void leavingBeforeTheCountdownEndsSendsNothing() {
        RSplashManagerActivity closed = open("7", 0).get();
        idleFor(5000);
        closed.findViewById(R.id.btn2).performClick();
        assertTrue(closed.isFinishing());

        // With nextCount 1 the skip button closes the screen at once; with 0 it only shows the
        // toast and keeps the screen open.
        RSplashManagerActivity skipped = open("7", 1).get();
        skipped.findViewById(R.id.btn1).performClick();
        assertTrue(skipped.isFinishing());

        RSplashManagerActivity noTickets = open("7", 0).get();
        noTickets.findViewById(R.id.btn1).performClick();
        assertEquals("广告跳过券不足", ShadowToast.getTextOfLatestToast());
        assertFalse(noTickets.isFinishing());
        // None of the three exits sends JS: closing before the countdown ends, skipping, or a
        // refused skip.
        assertEquals(List.of(), sentJs());
    }
}
