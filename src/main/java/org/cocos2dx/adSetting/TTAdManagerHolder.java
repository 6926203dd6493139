/*
 * Hands back TTAdSdk's ad manager unchanged, in one static call.
 */
package org.cocos2dx.adSetting;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 ad manager
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
