/*
 * Static helpers that read device and app facts from Build constants, the default Locale, system
 * services and the package manager, and hand each back as a String. Methods that need a context
 * take the current Activity, and no state is kept between calls. The two version getters share
 * getPackageInfo, and a failure there comes back as the exception's message instead of being
 * thrown.
 */
package com.cydero.unity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class AndroidNativeInfo {

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getLocale() {
		Locale locale = Locale.getDefault();
		return locale.toString();
	}

	public static String getAndroidId(Activity currentActivity) {
		return Settings.Secure.getString(currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Looks up this app's own package with flags 0; on NameNotFoundException it logs and returns
	 * null, so a caller that reads a field from the result gets a NullPointerException, which both
	 * version getters catch.
	 */
	private static PackageInfo getPackageInfo(Activity currentActivity){
		PackageInfo packageInfo = null;
		try {
			packageInfo = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	public static String getAppVersionName(Activity currentActivity) {
		String version;
		try {
			version = getPackageInfo(currentActivity).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// When getPackageInfo returned null, the NullPointerException lands here and its
			// message, which may itself be null, is returned in place of a version name.
			version = e.getMessage();
		}

		return version;
	}

	public static String getAppVersionCode(Activity currentActivity) {
		String versionCode = null;
		try {
			// versionCode is an int, turned into text so every getter returns a String; for
			// example 42 becomes "42".
			versionCode = Integer.toString(getPackageInfo(currentActivity).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
			versionCode = e.getMessage();
		}
		return versionCode;
	}
	
	public static String getDeviceCarrier(Activity currentActivity) {
		TelephonyManager manager = (TelephonyManager) currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getNetworkOperatorName();
	}

	public static String getPackageName(Activity currentActivity) {
		return currentActivity.getPackageName();
	}

	public static String getMacAddress(Activity currentActivity) {
		WifiManager wifiMan = (WifiManager) currentActivity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInf = wifiMan.getConnectionInfo();
		return wifiInf.getMacAddress();
	}

	public static String getDeviceId(Activity currentActivity) {
		TelephonyManager manager = (TelephonyManager) currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getDeviceId();
	}

	public static String getOpenGLESVersion(Activity currentActivity) {
		ActivityManager am = (ActivityManager) currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
		return am.getDeviceConfigurationInfo().getGlEsVersion();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static String getSerialNumber (){
		return Build.SERIAL;
	}

	public static String getBatteryLevel(Activity currentActivity) {
		// Registering a null receiver for the sticky battery broadcast only returns its last
		// Intent without subscribing, so nothing needs unregistering afterwards.
		Intent batteryIntent = currentActivity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		// "-1.0" is kept when either extra is missing (default -1) or zero, which also rules out
		// dividing by zero; a level of exactly 0 gives "-1.0" too. Example: level 45 of scale 50
		// gives 90.0.
		String batteryLevelText = "-1.0";
		if (level > 0 && scale > 0) {
			float batteryLevel = ((float) level / (float) scale) * 100.0f;
			batteryLevelText = Float.toString(batteryLevel);
		}
		return batteryLevelText;
	}

}
