package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.rewardvideo.RSplashManagerActivity;
import org.cocos2dx.rewardvideo.RewardVideoActivity;

/**
 * The game's launcher. The game's script opens the ad screens through the static launchers, and
 * the screens answer the script through RunCocosJS.
 */
public class AppActivity extends Cocos2dxActivity {

    private static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * Runs fn('arg') in the game's JS on the GL thread.
     */
    public static void RunCocosJS(String fn, String arg) {
        final String js = fn + "('" + arg + "')";
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /**
     * 激励视频, adFrom: 百度 or 穿山甲
     */
    public static void showRewardVideo(String adFrom, String adPlaceId, String adName, int nextCount) {
        Intent intent = new Intent(app, RewardVideoActivity.class);
        intent.putExtra("adFrom", adFrom);
        intent.putExtra("ad_place_id", adPlaceId);
        intent.putExtra("adName", adName);
        intent.putExtra("nextCount", nextCount);
        app.startActivity(intent);
    }

    /**
     * 开屏广告
     */
    public static void showSplashAd(String adPlaceId, String adName, int nextCount) {
        Intent intent = new Intent(app, RSplashManagerActivity.class);
        intent.putExtra("ad_place_id", adPlaceId);
        intent.putExtra("adName", adName);
        intent.putExtra("nextCount", nextCount);
        app.startActivity(intent);
    }
}
