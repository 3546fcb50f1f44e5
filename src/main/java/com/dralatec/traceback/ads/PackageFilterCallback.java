/*
 * Narrows the full installed-app list to the package names that were asked for, then reports those
 * names to the listener.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

final class PackageFilterCallback implements PackageChecker.AppListCallback {

    PackageFilterCallback(List list, PackageChecker.PackageListCallback packageListCallback) {
        this.packageNames = list;
        this.listener = packageListCallback;
    }

    @Override
    public final void onAppsLoaded(List<ApplicationInfo> list) {
        List<String> installedNames = new ArrayList<>();
        for (ApplicationInfo applicationInfo : list) {
            // The output follows the order of the installed list, not of the request. A requested
            // name that is not installed is simply absent, and each installed app adds at most one
            // entry.
            if (!this.packageNames.contains(applicationInfo.packageName)) continue;
            installedNames.add(applicationInfo.packageName);
        }
        this.listener.onPackagesFound(installedNames);
    }

    private List packageNames;
    private PackageChecker.PackageListCallback listener;
}
