// Stand-in for the Baidu ad SDK's splash ad: no ad service is reached. A request with a place id
// fills with one plain placeholder view; one without fails. Callbacks come later on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private static final String TAG = "BaiduSplashAd";
    private final Context context;
    private final String placeId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, String placeId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        Log.i(TAG, "loadAndShow " + placeId + " " + parameters.width + "x" + parameters.height
                + " " + parameters.extras);
        if (placeId == null || placeId.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed("no place id");
                }
            });
            return;
        }
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded();
                listener.onAdPresent();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    /**
     * This stub only cancels callbacks that have not run yet and logs; the real SDK's destroy also
     * releases the ad it shows.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i(TAG, "destroy " + placeId);
    }
}
