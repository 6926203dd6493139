/*
 * Shows a full-screen splash ad in its own activity, with a ten-second countdown and two buttons
 * for leaving. onCreate sets the full-screen flags and reads the placement id, skip-ticket count
 * and ad name from the launching intent. initView then builds the request parameters from
 * AdSettingHelper settings, loads the ad into adsParent and wires the buttons. The shared listener
 * requests the ad again after a failure, up to maxFailCount times. The countdown sets timeOver,
 * and finish reports adName to the Cocos JS side only when timeOver is true.
 */
package org.cocos2dx.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.mmgame.shaoxia1.R;
import com.view.loading.LoadingView;

import org.cocos2dx.adSetting.AdSettingHelper;
import org.cocos2dx.javascript.AppActivity;

public class RSplashManagerActivity extends Activity {
    private RelativeLayout adsParent;
    private static final String TAG = RSplashManagerActivity.class.getSimpleName();
    private SplashAd splashAd;
    /**
     * Set only by the countdown; if the user leaves before it runs out, finish sends no callback
     * to JS.
     */
    private boolean timeOver = false;
    private CountDownTimer Timer = null;
    private String adName = "";

    private int maxFailCount = 3;
    /**
     * Read with a post-increment, so with maxFailCount 3 the failures see 0, 1 and 2 and each
     * requests the ad again, while the fourth sees 3 and stops: at most three retries after the
     * first request.
     */
    private int faileCount = 0;
    /**
     * Skip tickets passed in by the caller, 0 when the extra is absent; btn1 closes the activity
     * only when this is positive.
     */
    private int nextCount = 0;

    private SplashInteractionListener listener = null;
    RequestParameters.Builder parameters;
    private String AD_PLACE_ID = "";

    private Context context = null;

    /**
     * Hides the container, then destroys the ad and drops its views; splashAd is nulled so a later
     * destroy is not repeated.
     */
    private void destorySplash() {
        adsParent.setVisibility(View.INVISIBLE);
        if (null != splashAd) {
            // 终止开屏
            splashAd.destroy();
            splashAd = null;
        }

        adsParent.removeAllViews();
    }

    private boolean loadSuccess = false;
    private void initView() {

        listener = new SplashInteractionListener() {
            @Override
            public void onADLoaded() { // 广告已加载，开始展示
                loadSuccess = true;
                // The loading indicator is hidden as soon as the ad has loaded, even before it is
                // presented.
                LoadingView load =  findViewById(R.id.loadView);
                load.setVisibility(View.INVISIBLE);
                // splashAd is the instance now loading, because a retry replaces the field before
                // calling loadAndShow.
                Log.i(TAG, "==java==ECPM level:" + splashAd.getECPMLevel());

            }

            @Override
            public void onAdPresent() { // 广告成功展示

                adsParent.setVisibility(View.VISIBLE);
                Log.i(TAG, "==java==onAdPresent");

            }

            @Override
            public void onAdDismissed() { // 广告消失.
                Log.i(TAG, "==java==onAdDismissed");
            }

            @Override
            public void onAdFailed(String reason) { // 广告失败调用
               Log.i(TAG, "==java==onAdFailed:请求失败");
               // 失败后重新请求，最多 maxFailCount 次
               if (faileCount++ < maxFailCount) {
                   // Reuses the same listener and the builder from initView, so any failure
                   // rebuilds the request with identical settings.
                   splashAd = new SplashAd(getApplicationContext(), AD_PLACE_ID, parameters.build(),
                       listener);
                   // 调用show之后，开屏就开始出现了
                   splashAd.loadAndShow(adsParent);
               }
           }

            @Override
            public void onLpClosed() {
                // 详情页关闭后会回调此方法
                Log.i(TAG, "==java==lp页面关闭");

            }

            @Override
            public void onAdClick() { // 广告点击
                Log.i(TAG, "onAdClick");
            }
        };

        // 广告参数设置
        parameters = new RequestParameters.Builder().setHeight(640).setWidth(360)

                .addExtra("fetchAd", "true")
                // 显示下载详情
                .addExtra("displayDownloadInfo",
                    String.valueOf(AdSettingHelper.getInstance().getValueFromSetting("splash_display_download", true)))
                // 是否使用对话框框架 默认false 不启用
                .addExtra("use_dialog_frame",
                    String.valueOf(AdSettingHelper.getInstance().getValueFromSetting("splash_use_dialog_frame", false)))
                // 跳转提示区域
                .addExtra("display_region",
                    String.valueOf(AdSettingHelper.getInstance().getValueFromSetting("splash_display_region", false)))

                // 点击可跳转
                .addExtra("region_click",
                    String.valueOf(AdSettingHelper.getInstance().getValueFromSetting("splash_region_click", false)));

        // parameters must be built before this line, since a failure callback for this request
        // rebuilds from it.
        splashAd = new SplashAd(getApplicationContext(), AD_PLACE_ID, parameters.build(), listener);
        // 调用show之后，开屏就开始出现了
        splashAd.loadAndShow(adsParent);

        Button btn1  =  findViewById(R.id.btn1);
        // The label puts the count at index 6, after the four characters, the bracket and the
        // space. With nextCount 12 the spans run from 6 to 8 and cover exactly "12".
        SpannableString ss =new SpannableString("跳过广告( "+ nextCount +" )");
        //设置文字的大小为1.2倍
        ss.setSpan(new RelativeSizeSpan(1.2f), 6, (""+nextCount).length()+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.MAGENTA),6, (""+nextCount).length()+6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       btn1.setText(ss);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no skip tickets the activity stays open and only a centred toast is shown.
                if (nextCount >0 )
                {
                    finish();
                }
                else
                {
                    // context is the activity assigned in onCreate before initView runs; it is
                    // null until then.
                    Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                    toast.setText("广告跳过券不足");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        // This button closes the activity with no ticket check.
        Button btn2  =  findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    @Override
    public void finish() {
        try {

            // The JS callback fires only once the countdown has run out, so the result reaches the
            // game only after the full wait.
            if (timeOver)
            {
                AppActivity.RunCocosJS("kz.Ad_CallBack", adName);
            }

            // The timer is stopped here so it cannot set timeOver after the activity has closed.
            if (Timer != null)
            {
                Timer.cancel();
            }
            // Hides the loading indicator in case the ad never loaded.
            LoadingView load =  findViewById(R.id.loadView);
            load.setVisibility(View.INVISIBLE);
            super.finish();
            ((Activity) context).overridePendingTransition(0, 0);

        } catch (Exception e) {

            // If the callback, the cancel or the view lookup throws, the activity is still closed
            // without animation.
            super.finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }



        Log.i(TAG, "==java==finish");

    }

    /** 开屏广告 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("==", "==java==RSplashManagerActivity0");
        // From API 12 to 18 only the status bar is hidden; from API 19 on, the sticky immersive
        // flags also hide the navigation bar and lay content out beneath both bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 设置全面屏
            // for new api versions.
            int mUIVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(mUIVisibility);
        }
        Log.d("==", "==java==RSplashManagerActivity1");
        // Must be set before initView, because the toast and finish both use this field.
        context = this;

         setContentView(R.layout.sp_activity);
         adsParent = findViewById(R.id.adtv);

         Intent intent = getIntent();
         // getStringExtra returns null when the extra is missing, replacing the empty default.
         AD_PLACE_ID = intent.getStringExtra("ad_place_id");
         nextCount = intent.getIntExtra("nextCount",0);
         adName = intent.getStringExtra("adName");

         initView();


        // Runs for 10 s with a tick every second; the ad itself is not tied to this timer.
        Timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onFinish() {

                timeOver = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division rounds down, so 9400 ms left shows 9. A tick with under a
                // second left gives 0, which sets timeOver early and clears the label.
                long second = millisUntilFinished / 1000;
                TextView text =  findViewById(R.id.timer);
                if (second > 0 )
                {
                    text.setText("" + second);
                }
                else
                {
                    timeOver = true;
                    text.setText("");
                }

            }
        };

        Timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the ad are released here as well, so leaving by any path frees them.
        if (Timer != null)
        {
            Timer.cancel();
        }
        // Views are detached before the ad is destroyed, matching the order used when the activity
        // is closed through any path.
        adsParent.removeAllViews();
        if (null != splashAd) {
            // 终止开屏
            splashAd.destroy();
            splashAd = null;
        }
        Log.i(TAG, "==java==onDestroy");
    }

}
