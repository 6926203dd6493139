/*
 * Drives RewardVideoActivity through the 百度 and 穿山甲 stubs and checks the JS it sends:
 * kz.Ad_CallBack after a reward, kz.AdNext after a skip, and kz.NoAdFillFun when no ad fills. With
 * nextCount 0 a loaded ad plays at once. With skip tickets the ad is held until the five-second
 * mark, a tap on the loading view, or a skip. Both stubs post their callbacks to the main looper,
 * so open idles it.
 */
package org.cocos2dx.rewardvideo;

import static org.cocos2dx.javascript.AppActivityTest.sentJs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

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
public class RewardVideoActivityTest {
    private AppActivity app;

    @Before
    public void startApp() {
        app = Robolectric.setupActivity(AppActivity.class);
    }

    /** Opens the screen as the game's script does, and lets the posted callbacks run. */
    private RewardVideoActivity open(String adFrom, String adPlaceId, int nextCount) {
        AppActivity.showRewardVideo(adFrom, adPlaceId, "box", nextCount);
        RewardVideoActivity page = Robolectric.buildActivity(RewardVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idleFor(0);
        return page;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void baiduAdPlaysAndRewards() {
        RewardVideoActivity page = open("百度", "123", 0);
        assertTrue(page.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());
    }

    @Test
    public void ttAdPlaysAndRewards() {
        RewardVideoActivity page = open("穿山甲", "945", 0);
        assertTrue(page.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());

        // The ad shown on load is reported cached before its show callback, and the user taps
        // then: posted twice, the tap lands between the load callback and the show callback.
        ShadowLog.reset();
        AppActivity.showRewardVideo("穿山甲", "945", "box", 0);
        ActivityController<RewardVideoActivity> controller = Robolectric.buildActivity(
                RewardVideoActivity.class, shadowOf(app).getNextStartedActivity());
        RewardVideoActivity tapped = controller.get();
        Handler main = new Handler(Looper.getMainLooper());
        // The outer post is queued before setup requests the ad, so it runs first and re-queues
        // the tap behind the load callback; the show callbacks, posted later, then run after the
        // tap.
        main.post(() -> main.post(() -> tapped.findViewById(R.id.loadView).performClick()));
        controller.setup();
        assertTrue(tapped.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());
    }

    @Test
    public void skipWithTicketsClosesWithoutRewardAndWithoutTicketsStays() {
        RewardVideoActivity page = open("百度", "123", 12);
        Button skip = page.findViewById(R.id.btn1);
        Spanned label = (Spanned) skip.getText();
        // With nextCount 12 the skip label carries the count, and the span check shows that only
        // the digits are coloured.
        assertEquals("跳过广告( 12 )", label.toString());
        ForegroundColorSpan count = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
        assertEquals("12", label.subSequence(label.getSpanStart(count), label.getSpanEnd(count)).toString());
        assertFalse("a loaded ad is held while tickets remain", page.isFinishing());
        skip.performClick();
        idleFor(0);
        assertTrue(page.isFinishing());
        // A skip sends kz.AdNext rather than kz.Ad_CallBack, so the script gets no reward.
        assertEquals(List.of("kz.AdNext('box')"), sentJs());

        ShadowLog.reset();
        // 穿山甲 with an empty code id and no tickets: the skip is refused with a toast, and nothing
        // is sent because the five-second no-fill timeout has not passed yet.
        RewardVideoActivity noTickets = open("穿山甲", "", 0);
        noTickets.findViewById(R.id.btn1).performClick();
        assertEquals("广告跳过卷不足", ShadowToast.getTextOfLatestToast());
        assertFalse(noTickets.isFinishing());
        assertEquals(List.of(), sentJs());
    }

    @Test
    public void heldAdShowsAtTheFiveSecondMarkOrWhenTheLoadingViewIsTapped() {
        RewardVideoActivity baidu = open("百度", "123", 1);
        // At 4900 ms the Baidu ad is still held; 200 ms more passes the 5000 ms mark, and it plays
        // and rewards.
        idleFor(4900);
        assertFalse(baidu.isFinishing());
        idleFor(200);
        assertTrue(baidu.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());

        ShadowLog.reset();
        RewardVideoActivity tt = open("穿山甲", "945", 1);
        assertFalse(tt.isFinishing());
        tt.findViewById(R.id.loadView).performClick();
        idleFor(0);
        assertTrue(tt.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());
    }

    @Test
    public void noFillReloadsBaiduUpToTheLimitAndTimesOutAtFiveSeconds() {
        RewardVideoActivity baidu = open("百度", "", 0);
        // Six load logs are the first load and five reloads, each failing on the empty place id;
        // after the last one, kz.NoAdFillFun is sent once and the screen closes.
        assertEquals(6, ShadowLog.getLogsForTag("BaiduRewardVideoAd").size());
        assertTrue(baidu.isFinishing());
        assertEquals(List.of("kz.NoAdFillFun('box')"), sentJs());
        // Failure callbacks that arrive after the screen has closed must not send a second no-fill
        // message.
        baidu.onAdFailed("late");
        baidu.onVideoDownloadFailed();
        assertEquals("a failure after the page closed is not reported again",
                List.of("kz.NoAdFillFun('box')"), sentJs());

        ShadowLog.reset();
        RewardVideoActivity tt = open("穿山甲", "", 0);
        // For 穿山甲 the no-fill report waits for the five-second timeout, checked at 4900 and 5100
        // ms, and carries an extra '5' argument.
        idleFor(4900);
        assertFalse(tt.isFinishing());
        idleFor(200);
        assertTrue(tt.isFinishing());
        assertEquals(List.of("kz.NoAdFillFun('box','5')"), sentJs());
    }

    @Test
    public void closeAndBackLeaveWithCallbackOnlyAfterAVerifiedReward() {
        RewardVideoActivity closed = open("百度", "123", 1);
        // Closing without a verified reward sends no JS, even though the ad was loaded and held.
        closed.findViewById(R.id.btn2).performClick();
        idleFor(0);
        assertTrue(closed.isFinishing());
        assertEquals(List.of(), sentJs());

        RewardVideoActivity back = open("百度", "123", 1);
        // Calling onRewardVerify(true) directly marks the reward as earned, so the back press that
        // follows sends kz.Ad_CallBack.
        back.onRewardVerify(true);
        back.onBackPressed();
        idleFor(0);
        assertTrue(back.isFinishing());
        assertEquals(List.of("kz.Ad_CallBack('box')"), sentJs());
    }
}
