/*
 * Robolectric tests that check what application startup leaves behind: Utils settings, the
 * crash-report mail target and beacon background mode. They also check that a debuggable app logs
 * its host, and that a missing URL entry or a null meta-data bundle does not stop onCreate.
 */
package com.example.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.acra.ACRA;
import org.altbeacon.beacon.BeaconManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenpoApplicationTest {
    @Test
    public void start() {
        assertEquals("net.beltevo.cnkeic", Utils.PACKAGE_NAME);
        assertEquals("842", Utils.SHOP_ID);
        assertEquals("api.example.com", Utils.HOST);
        assertEquals("crash-reports@example.com", ACRA.getConfig().mailTo());
        // Setting up and pausing an activity should leave beacon background mode initialized.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertFalse(BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication()).isBackgroundModeUninitialized());
    }

    @Test
    public void debugLogAndEmptyHost() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ShadowLog.getLogsForTag("TenpoApplication").isEmpty());
        // The debuggable flag must be set before onCreate runs again, so that the host line
        // reaches the log.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(Utils.PACKAGE_NAME).applicationInfo;
        // With the URL entry gone, the host should fall back to an empty string and be logged as
        // "HOST: ".
        info.metaData.remove("URL");
        app.onCreate();
        assertEquals("HOST: ", ShadowLog.getLogsForTag("TenpoApplication").get(0).msg);
        assertEquals("", Utils.HOST);
        // The second onCreate only has to finish without throwing; nothing is asserted after it.
        info.metaData = null;
        app.onCreate();
    }
}
