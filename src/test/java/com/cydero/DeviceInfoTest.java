/*
 * One test fakes the device through Robolectric shadows, secure settings and a sticky battery
 * broadcast. It then checks that each AndroidNativeInfo getter returns either the faked value or
 * the sandbox default, including the reading for an empty battery.
 */
package com.cydero;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cydero.unity.AndroidNativeInfo;
import com.cydero.unity.CyderoUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * AndroidNativeInfo answers from the device the app runs on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void gettersAnswerFromTheDevice() {
        CyderoUnityActivity activity = Robolectric.buildActivity(CyderoUnityActivity.class).setup().get();
        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("Phone 7");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier One");
        shadowOf(telephony).setDeviceId("356938035643809");
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower,
        // so 0x30002 should read back as "3.2".
        gl.reqGlEsVersion = 0x30002;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Sent sticky so that a later lookup of the battery state finds this intent without a
        // registered receiver; with scale 100, level 45 should come back as "45.0".
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));

        assertEquals("acme", AndroidNativeInfo.getDeviceBrand());
        assertEquals("Phone 7", AndroidNativeInfo.getDeviceModel());
        // Build.SERIAL reads "unknown" since Android 8.
        assertEquals("unknown", AndroidNativeInfo.getSerialNumber());
        // The sandbox's default locale; the test does not set one.
        assertEquals("en_US", AndroidNativeInfo.getLocale());
        assertEquals("a1b2c3", AndroidNativeInfo.getAndroidId(activity));
        // Version name, version code and package come from the test build's own package info.
        assertEquals("1.0", AndroidNativeInfo.getAppVersionName(activity));
        assertEquals("1", AndroidNativeInfo.getAppVersionCode(activity));
        assertEquals("com.cydero.sdk", AndroidNativeInfo.getPackageName(activity));
        // The shadowed telephony values set above are expected back unchanged.
        assertEquals("Carrier One", AndroidNativeInfo.getDeviceCarrier(activity));
        assertEquals("356938035643809", AndroidNativeInfo.getDeviceId(activity));
        // The fixed address Android reports for Wi-Fi since version 6; no MAC is faked here.
        assertEquals("02:00:00:00:00:00", AndroidNativeInfo.getMacAddress(activity));
        assertEquals("3.2", AndroidNativeInfo.getOpenGLESVersion(activity));
        assertEquals("45.0", AndroidNativeInfo.getBatteryLevel(activity));

        // An empty battery reading gives "-1.0".
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 0).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The zero-level broadcast replaced the earlier sticky one, so the getter now reads level
        // 0.
        assertEquals("-1.0", AndroidNativeInfo.getBatteryLevel(activity));
    }
}
