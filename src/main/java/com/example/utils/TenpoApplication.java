/*
 * Runs once per process start: sets up crash reporting, then fills static settings shared through
 * DLog and Utils (debug logging, package name, shop ID, and a host from the manifest's URL
 * meta-data), and finally enables beacon background power saving.
 */
package com.example.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import net.beltevo.BuildConfig;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

@ReportsCrashes(formKey = "", mailTo="crash-reports@example.com")
public class TenpoApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is initialized first so that failures in the rest of setup can be
        // reported.
        ACRA.init(this);

        // Set DLog
        if((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            DLog.isDebuggable = true;
        } else {
            DLog.isDebuggable = false;
        }

        // Set PACKAGE_NAME
        Utils.PACKAGE_NAME = getApplicationContext().getPackageName();

        // Set SHOP_ID
        try {
            Utils.SHOP_ID = BuildConfig.ID_SHOP;
        } catch (Exception e) {
            e.printStackTrace();
        }

        PackageManager packageManager = getPackageManager();

        try {
            // Uses the Utils.PACKAGE_NAME assigned above; if the lookup throws, reLoadURL is never
            // called.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Utils.PACKAGE_NAME, PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // A missing meta-data bundle or URL key gives an empty host, which is still passed to
            // reLoadURL.
            String host = (bundle != null && bundle.containsKey("URL")) ? bundle.getString("URL") : "";
            DLog.e("TenpoApplication", "HOST: " + host);
            Utils.reLoadURL(host);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // On SDK version >= 18, enable background power saving for beacon scanning
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            new BackgroundPowerSaver(this);
        }

    }



}
