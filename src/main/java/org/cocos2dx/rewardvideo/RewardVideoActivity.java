/*
 * Shows a rewarded video ad from the Baidu ad SDK or the ByteDance ad SDK, chosen by the intent's
 * "adFrom" extra, and reports the outcome to the Cocos JavaScript side through
 * AppActivity.RunCocosJS. onCreate reads the caller's extras, builds the skip, close and play
 * views, starts a 10-second countdown and then starts the load. SDK callbacks, clicks and timer
 * ticks work together through shared flags (loadSucess, IsShowing, timeOver, loadTimeOver,
 * adRewardSucess). While the caller grants skip tickets (nextCount > 0), a loaded ad waits out the
 * first five seconds so the user can skip; otherwise it plays as soon as it loads. Closing goes
 * through the overridden finish(), which sends the reward callback only if a reward was verified
 * and marks the page closed, so late load callbacks neither show nor retry.
 */
package org.cocos2dx.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mmgame.shaoxia1.R;
import com.view.loading.LoadingView;

import org.cocos2dx.adSetting.TTAdManagerHolder;
import org.cocos2dx.javascript.AppActivity;

/**
 * Also serves as the Baidu RewardVideoAd listener, so its onAd..., onVideoDownload... and
 * onRewardVerify methods receive Baidu load, show, close and reward events.
 */
public class RewardVideoActivity extends Activity implements RewardVideoAd.RewardVideoAdListener {

    public static final String TAG = "RewardVideo==java==";
    private String mVerticalCodeId;
    /**
     * 百度广告
     */
    public RewardVideoAd mRewardVideoAd;
    /**
     * Created in initTTReward, so it is only set on 穿山甲 pages.
     */
    private TTAdNative mTTAdNative;
    private RewardVideoActivity rewardVideoActivity; // 定义代表本activity的变量
    private int maxFailCount = 5;                  //请求失败最大尝试次数
    /**
     * Shared by onAdFailed and onVideoDownloadFailed, so both kinds of failure count toward
     * maxFailCount.
     */
    private int faileCount = 0;
    /**
     * Skip tickets from the caller's "nextCount" extra; above zero they enable the skip button and
     * hold back automatic playback until timeOver.
     */
    private int nextCount = 0;
    /**
     * True while a loaded ad waits to be shown; it is cleared when a show starts or fails, so the
     * timer and the load view don't start a second show.
     */
    private boolean loadSucess = false;         //是否加载成功
    /**
     * Also set by every finish() call, so it means the page has closed as well as timed out.
     */
    private boolean loadTimeOver = false;       //是否加载超时，如果超时就不播放
    private boolean IsShowing = false;          //是否正在播放
    private boolean adRewardSucess = false;     //是否看完
    /**
     * Set by the first tick past the five-second mark or by tapping the load view, which ends the
     * skip window.
     */
    private boolean timeOver = false;           //是否时间超过5秒了

    /**
     * Runs 10 seconds in 1-second ticks: the first half drives the countdown label, the second
     * half plays a ready ad or gives up.
     */
    private CountDownTimer Timer = null;
    private String adName = "";                 //广告信息
    /**
     * "百度" or "穿山甲" selects the SDK in onCreate and in the load view click.
     */
    private String adFrom = "";
    private Context context = null;
    /**
     * Set to null right after each show call, so a non-null value means a loaded 穿山甲 ad not yet
     * shown.
     */
    private TTRewardVideoAd mttRewardVideoAd = null; //穿山甲激励参数
    private boolean mIsExpress = false;//是否请求模板广告
    /**
     * Toggled by the download listener: true once a download reports progress, false when it goes
     * idle.
     */
    private boolean mHasShowDownloadActive = false;


    /**
     * Requests a 穿山甲 rewarded video for the given code id and, when it arrives, attaches the play,
     * replay and download listeners; whether it plays at once is decided at the end of
     * onRewardVideoAdLoad.
     */
    private void TTloadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = null;
        // With mIsExpress the slot also asks for a 500 by 500 express view; otherwise only the
        // code id is sent.
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高
            adSlot =
                    new AdSlot.Builder()
                            .setCodeId(codeId)
                            .setExpressViewAcceptedSize(500, 500)
                            .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        //加载广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Only logs: there is no retry and loadSucess stays false, so the timer's second
                // half ends the page with kz.NoAdFillFun.
                Log.e(TAG, "Callback --> " + "onError: " + code + ", " + msg);

            }

            //视频资源缓存完毕回调
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> " + "onRewardVideoCached0");
                // Marks the ad ready for the timer or the load view to show.
                loadSucess = true;
            }

            //视频广告加载完毕回调，加载完成且未超时则直接播放
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> " + "onRewardVideoAdLoad2");

                // Set before the listeners are attached, so the ad counts as ready even when
                // playback is held back for the skip window.
                loadSucess = true;

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // IsShowing stops the timer from timing the page out, and with loadSucess
                        // cleared neither the timer nor the load view starts another show.
                        IsShowing = true;
                        loadSucess = false;
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // Goes through the instance set in onCreate, so finish() runs the
                        // reward report and timer cleanup.
                        rewardVideoActivity.finish();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                        Log.d(TAG, "Callback --> rewardVideoAd complete");


                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        // Clearing both flags lets a later tick past the five-second mark end the
                        // page through the timeout branch.
                        IsShowing = false;
                        loadSucess = false;
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + code + " errorMsg:" + msg;
                        Log.e(TAG, "Callback --> " + logString);
                        // Only a verified reward is recorded; finish() then reports it with
                        // kz.Ad_CallBack.
                        if (rewardVerify) {
                            adRewardSucess = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });

                // The replay listener mirrors the first play, so a reward verified during a replay
                // is reported the same way.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        IsShowing = true;
                        loadSucess = false;
                        Log.d(TAG, "Callback --> rewardPlayAgain show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardPlayAgain close");
                        rewardVideoActivity.finish();

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardPlayAgain error");
                        IsShowing = false;
                        loadSucess = false;
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + code + " errorMsg:" + msg;
                        Log.e(TAG, "Callback --> " + logString);
                        if (rewardVerify) {
                            adRewardSucess = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
                    }

                });

                // Download events only log and track mHasShowDownloadActive; they do not change
                // the ad flow.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }


                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }


                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }


                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }


                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });

                // Plays at once unless the page has closed, or tickets remain and five seconds
                // have not passed; e.g. nextCount 2 before timeOver leaves the ad stored for the
                // timer or load view.
                if (!loadTimeOver && (nextCount <= 0 || timeOver)) {
                    mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Cleared so neither the timer nor the load view can show this ad object
                    // again; IsShowing is set later by onAdShow.
                    mttRewardVideoAd = null;
                }

            }

            /**
             * 视频广告资源缓存完毕回调
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> " + "onRewardVideoCached1");
                loadSucess = true;
            }
        });
    }

    /**
     * Maps a 穿山甲 ad type code to a label with the number appended, e.g. 1 gives
     * "Playable激励视频，type=1" and 7 falls to the unknown label.
     */
    private String getTTAdType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "普通激励视频，type=" + type;
                break;
            case 1:
                result = "Playable激励视频，type=" + type;
                break;
            case 2:
                result = "纯Playable，type=" + type;
                break;
            default:
                result = "未知类型+type=" + type;
                break;
        }
        return result;
    }

    /**
     * 百度广告
     */
    private void initBDReward(Intent intent) {
        String AdPlaceId = intent.getStringExtra("ad_place_id");
        // Built with AppActivity's context but with this page as listener, so all Baidu events
        // arrive in the methods below.
        mRewardVideoAd = new RewardVideoAd(AppActivity.getContext(), AdPlaceId, this);
        mRewardVideoAd.setDownloadAppConfirmPolicy(3);
        mRewardVideoAd.setShowDialogOnSkip(true);
        mRewardVideoAd.setUseRewardCountdown(true);
        // The result comes back through onVideoDownloadSuccess, onAdFailed or
        // onVideoDownloadFailed.
        mRewardVideoAd.load();
    }

    /**
     * 穿山甲广告
     */
    private void initTTReward(Intent intent) {
        String AdPlaceId = intent.getStringExtra("ad_place_id");

        // Permissions are requested through the shared manager before the ad native object is
        // built from it.
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(this);
        TTloadAd(AdPlaceId, 1);


    }


    /**
     * 设置样式
     */
    private void initView() {
        Button btn1 = findViewById(R.id.btn1);
        // The prefix "跳过广告( " is six characters, so the count starts at index 6; e.g. nextCount 12
        // gives spans over indices 6 to 8, enlarging and coloring "12".
        SpannableString nextString = new SpannableString("跳过广告( " + nextCount + " )");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
        nextString.setSpan(sizeSpan, 6, ("" + nextCount).length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.MAGENTA);
        nextString.setSpan(colorSpan, 6, ("" + nextCount).length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btn1.setText(nextString);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With tickets the skip drops any reward, tells the game through kz.AdNext and
                // closes; finish() then sends no reward callback.
                if (nextCount > 0) {
                    adRewardSucess = false;
                    AppActivity.RunCocosJS("kz.AdNext", adName);
                    finish();
                } else {
                    // Without tickets a centered toast says the skip tickets are insufficient and
                    // the page stays open.
                    Toast tstView = Toast.makeText(context, "", Toast.LENGTH_SHORT);

                    tstView.setText("广告跳过卷不足");

                    tstView.setGravity(Gravity.CENTER, 0, 0);

                    tstView.show();
                }

            }
        });

        Button btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without skipping; finish() still reports a reward if one was already
                // verified.
                finish();
            }
        });
        final LoadingView loadView = findViewById(R.id.loadView);
        loadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "==java==click--Loadview");
                // Tapping ends the skip window at once, so later load callbacks of either SDK play
                // immediately.
                timeOver = true;
                // Plays only an ad that is loaded and not already playing; the flags are flipped
                // first so a tick or another tap can't start it twice.
                if (loadSucess && !IsShowing) {
                    loadSucess = false;
                    IsShowing = true;
                    switch (adFrom) {
                        case "百度":
                            mRewardVideoAd.show();
                            break;
                        case "穿山甲":
                            // The ad may already have been shown on load, which clears the field.
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                                mttRewardVideoAd = null;
                            }
                            break;
                    }

                }
            }
        });
    }


    /**
     * 结束本页
     */
    @Override
    public void finish() {

        // Sent only if an SDK verified the reward; the skip button clears the flag first.
        if (adRewardSucess) {
            AppActivity.RunCocosJS("kz.Ad_CallBack", adName);
        }
        // Marks the page closed, so later load callbacks don't show and Baidu failure callbacks
        // don't reload.
        loadTimeOver = true;
        // Cancelling stops ticks that could otherwise reach the timeout branch and call finish()
        // again.
        if (Timer != null) {
            Timer.cancel();
        }
        LoadingView loadView = findViewById(R.id.loadView);
        loadView.setVisibility(View.INVISIBLE);
        super.finish();

        ((Activity) (context)).overridePendingTransition(0, 0);
        Log.i(TAG, "==java==finish");
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "==java==onAdClick");
    }

    @Override
    public void onAdClose(float playScale) {
        Log.i(TAG, "==java==onAdClose" + playScale);

        // Closing the Baidu ad ends the page; a verified reward was already recorded by
        // onRewardVerify.
        finish();
    }

    @Override
    public void onAdFailed(String reason) {

        Log.i(TAG, "==java==onAdFailed" + reason);
        loadSucess = false;
        // A failure after the page has closed (timeout, skip or close) neither reloads nor
        // reports again.
        if (loadTimeOver) {
            return;
        }
        // Post-increment compares the old count: failures one to five reload, and the sixth (old
        // value 5) reports kz.NoAdFillFun and closes.
        if (faileCount++ >= maxFailCount) {
            Log.i(TAG, "==java==onAdFailed" + faileCount);
            AppActivity.RunCocosJS("kz.NoAdFillFun", adName);
            finish();
        } else {
            mRewardVideoAd.load();
        }
    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "==java==onAdLoaded");
    }

    @Override
    public void onAdShow() {
        Log.i(TAG, "==java==onAdShow");
    }

    @Override
    public void onAdSkip(float playScale) {
        // Skipping only logs; the page stays until onAdClose.
        Log.i(TAG, "==java==onSkip: " + playScale);
    }

    /**
     * 安卓返回按键被按下
     */
    @Override
    public void onBackPressed() {
        // Back closes through the overridden finish(), so a verified reward is still reported and
        // the timer is cancelled.
        finish();
        Log.i(TAG, "==java==onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 12 to 18 only the status bar is hidden; from API 19 immersive sticky mode also
        // hides navigation; at API 11 and below no flags are set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Every version check below passes inside this branch, so the flag always combines
            // hide-navigation, layout-stable, fullscreen, both layout flags and immersive sticky.
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                flag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            getWindow().getDecorView().setSystemUiVisibility(
                    flag
            );
        }
        // Stored so the 穿山甲 close callbacks can call finish() on this page.
        rewardVideoActivity = this;
        // Set before initView, whose toast uses it, and before finish() can cast it.
        context = this;
        Intent intent = getIntent();
        // A missing extra means no tickets: the skip button refuses and the ad plays as soon as it
        // loads.
        nextCount = intent.getIntExtra("nextCount", 0);
        adName = intent.getStringExtra("adName");
        setContentView(R.layout.reward_activity);

        // The views exist before the timer's first tick looks up the countdown label.
        initView();


        // Started before the load, so the five-second limit counts from page creation rather than
        // from the ad request.
        Timer = new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                // In the second five seconds each tick either starts a ready ad or, when nothing
                // is loaded or playing, gives up.
                if (millisUntilFinished < 5000) {
                    timeOver = true;
                    if (loadSucess && !IsShowing) {
                        loadSucess = false;
                        IsShowing = true;
                        // mRewardVideoAd is only created on 百度 pages, so the fallback branch
                        // applies there.
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            mttRewardVideoAd = null;
                        } else if (mRewardVideoAd != null) {
                            mRewardVideoAd.show();
                        }
                    } else if (!IsShowing) {
                        loadTimeOver = true;
                        Log.d(TAG, "loadTimeOver====");
                        // Unlike the failure-limit path, which passes adName alone, this call
                        // appends a "','5" suffix to the argument.
                        AppActivity.RunCocosJS("kz.NoAdFillFun", adName + "','5");
                        finish();
                    }
                } else {
                    TextView tv = findViewById(R.id.timer);
                    // E.g. 7400 ms left gives hasSec 3 and shows 2; 5200 ms gives sec 0 and a
                    // blank label.
                    long hasSec = 10 - millisUntilFinished / 1000;
                    long sec = 5 - hasSec;
                    if (sec > 0) {
                        tv.setText(sec + "");
                    } else {
                        tv.setText("");
                    }
                }

            }

            public void onFinish() {
                Log.d("==java==", "onFinish");
            }

        };
        Timer.start();

        adFrom = intent.getStringExtra("adFrom");

        // Any other value loads nothing, so the timer ends the page after five seconds.
        switch (adFrom) {
            case "百度":
                Log.d("==java==", "百度广告");
                initBDReward(intent);
                break;
            case "穿山甲":
                Log.d("==java==", "穿山甲广告");
                initTTReward(intent);
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the page is destroyed without finish(), as on a configuration
        // change.
        if (Timer != null) {
            Timer.cancel();
        }
    }


    @Override
    public void onRewardVerify(boolean verify) {
        Log.i(TAG, "==java==onRewardVerify: " + verify);

        // Recorded here and reported by finish() when the ad closes.
        if (verify) {
            adRewardSucess = true;
        }
    }


    @Override
    public void onVideoDownloadFailed() {
        Log.i(TAG, "==java==onVideoDownloadFailed");
        loadSucess = false;
        if (loadTimeOver) {
            return;
        }
        // Same limit as onAdFailed on the shared counter: five reloads, then kz.NoAdFillFun and
        // close.
        if (faileCount++ >= maxFailCount) {
            Log.i(TAG, "==java==onVideoDownloadFailed" + faileCount);
            AppActivity.RunCocosJS("kz.NoAdFillFun", adName);
            finish();
        } else {
            mRewardVideoAd.load();
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // Holds the ad while the page is closed or the skip window is open, setting loadSucess so
        // the timer or load view plays it later; e.g. nextCount 0 plays it immediately.
        if (loadTimeOver || (nextCount > 0 && !timeOver)) {
            loadSucess = true;
        } else {
            mRewardVideoAd.show();
            IsShowing = true;
        }
        Log.i(TAG, "==java==onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
    }
    

    /**
     * 播放完成
     */
    @Override
    public void playCompletion() {
        // Only logs; the reward itself comes from onRewardVerify.
        Log.i(TAG, "==java==" + "playCompletion");
    }
}
