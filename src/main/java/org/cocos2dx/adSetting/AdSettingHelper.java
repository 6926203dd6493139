/*
 * Reads the bundled ad_setting.json asset once into a JSON object, held by a lazily created
 * process-wide instance that answers boolean lookups. The constructor reads through AppActivity's
 * context, so getInstance must come after that activity's onCreate. If the file is missing or
 * malformed, the error is logged, the object stays empty, and every lookup returns the caller's
 * default.
 */
package org.cocos2dx.adSetting;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Ad settings from the file ad_setting.json that ships in the app's assets.
 */
public class AdSettingHelper {
    private static final String TAG = "AdSettingHelper";
    private static final String SETTING_FILE = "ad_setting.json";
    private static AdSettingHelper instance = null;
    private JSONObject setting = new JSONObject();

    private AdSettingHelper() {
        try (InputStream in = AppActivity.getContext().getAssets().open(SETTING_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Reads 1024-byte chunks until read returns -1 at the end of the stream, and decodes
            // the bytes as UTF-8 only once the whole file is in.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            setting = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "==java==" + SETTING_FILE + " not read: " + e);
        }
    }

    public static synchronized AdSettingHelper getInstance() {
        if (instance == null) {
            instance = new AdSettingHelper();
        }
        return instance;
    }

    /**
     * The file's value for key, or defaultValue when the file lacks it.
     */
    public boolean getValueFromSetting(String key, boolean defaultValue) {
        return setting.optBoolean(key, defaultValue);
    }
}
