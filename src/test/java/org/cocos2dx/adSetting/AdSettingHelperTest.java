/*
 * Checks AdSettingHelper against the bundled settings file. A key in the file gives the file's
 * boolean whatever the default, and an absent key gives the caller's default either way. The
 * activity is set up first because the helper reads assets through AppActivity's context.
 */
package org.cocos2dx.adSetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSettingHelperTest {

    @Test
    public void givesTheFilesValueOrTheCallersDefault() {
        Robolectric.setupActivity(AppActivity.class);
        AdSettingHelper setting = AdSettingHelper.getInstance();
        assertTrue(setting.getValueFromSetting("splash_display_download", false));
        assertFalse(setting.getValueFromSetting("splash_region_click", true));
        assertTrue(setting.getValueFromSetting("no_such_key", true));
        assertFalse(setting.getValueFromSetting("no_such_key", false));
    }
}
