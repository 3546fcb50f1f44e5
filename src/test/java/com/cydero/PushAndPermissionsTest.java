/*
 * Robolectric tests that drive CyderoUnityActivity and PermissionManager through their static
 * calls: ADM registration, the camera permission round trip, and the app details screen. Each
 * permission step asks PermissionManager for the permission and idles the main looper so the
 * request becomes an activity-for-result started on the current activity. It then hands back a
 * result Intent carrying the permission names and grant codes, as the system dialog does. Outcomes
 * are read from the UnitySendMessage lines that UnityMessages captures from System.out.
 */
package com.cydero;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.cydero.unity.CyderoUnityActivity;
import com.cydero.unity.PermissionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push registration with Amazon Device Messaging, runtime permissions, app info.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndPermissionsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * Built anew for each test instance, so each test's captured text starts empty; its
     * constructor redirects System.out at once.
     */
    private final UnityMessages unity = new UnityMessages();

    @After
    public void tearDown() {
        // Puts back the stream that was System.out when this capture was made, so a later test's
        // capture does not wrap this one.
        unity.close();
    }

    @Test
    public void admRegistersOnceAndKeepsItsId() {
        // The controller is not kept; only the created and resumed activity is needed before the
        // static ADM calls.
        Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        assertTrue(CyderoUnityActivity.isAdmAvailable());
        CyderoUnityActivity.registerWithAdm();
        String id = CyderoUnityActivity.getAdmRegId();
        assertTrue(id.startsWith("amzn1.adm-registration."));
        // A second registration must leave the id as it was; the equality check fails if a new id
        // is issued.
        CyderoUnityActivity.registerWithAdm();
        assertEquals(id, CyderoUnityActivity.getAdmRegId());
    }

    @Test
    public void permissionRequestsReportGrantedRationaleOrDenied() {
        CyderoUnityActivity activity = Robolectric.buildActivity(CyderoUnityActivity.class).setup().get();
        // Starts without the camera permission, so each request below reaches the permission
        // dialog.
        assertFalse(PermissionManager.hasPermission(CAMERA));

        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.OnPermissionGranted(android.permission.CAMERA)"));

        // With the rationale flag true, a denial selects the ShowRationale callback instead of the
        // plain denied one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.OnPermissionDeniedShowRationale(android.permission.CAMERA)"));

        // With the flag cleared, the same denial maps to OnPermissionDenied; all checks search one
        // growing capture, so each looks for a line the earlier steps did not print.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.OnPermissionDenied(android.permission.CAMERA)"));

        // A permission already held is not asked for again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertTrue(PermissionManager.hasPermission(CAMERA));
        PermissionManager.requestPermission(CAMERA);
        // Idling lets any posted request run before the check that none was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void answerGivenAfterTheScreenIsRecreatedReachesTheGame() {
        ActivityController<CyderoUnityActivity> screen = Robolectric.buildActivity(CyderoUnityActivity.class).setup();
        PermissionManager.requestPermission(CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        // The request Intent is kept, because the result is matched against it after recreation.
        ShadowActivity.IntentForResult request = shadowOf(screen.get()).getNextStartedActivityForResult();

        // The device is turned while the dialog shows; the new screen does not ask again.
        screen.recreate();
        // recreate() replaces the activity object, so screen.get() now returns the new one.
        shadowOf(Looper.getMainLooper()).idle();
        // Null shows the pending request was carried over without being issued a second time.
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED});
        // The result arrives at the new activity with the Intent the old one started; the granted
        // line shows PermissionManager still routes it to the game.
        shadowOf(screen.get()).receiveResult(request.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unity.text().contains("UnitySendMessage CyderoPlatform.OnPermissionGranted(android.permission.CAMERA)"));
    }

    @Test
    public void showAppInfoOpensTheAppDetailsPage() {
        CyderoUnityActivity activity = Robolectric.buildActivity(CyderoUnityActivity.class).setup().get();
        // No looper idle is needed here: the settings activity is already started when showAppInfo
        // returns.
        PermissionManager.showAppInfo();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The data is the package: scheme followed by the application's package name.
        assertEquals("package:com.cydero.sdk", opened.getDataString());
    }

    /** The system's permission dialog answers the request the app made. */
    private static void answer(Activity activity, int result) {
        // Each call issues a fresh request and takes the next started activity-for-result, so
        // successive answers pair with their own requests.
        PermissionManager.requestPermission(CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Names and results are parallel arrays: the result at index i is the grant code for the
        // name at index i.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // RESULT_OK with this Intent plays the dialog's reply; receiveResult matches it to the
        // request by the request Intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Idled again so callbacks posted by the result handler have printed before the caller
        // reads the capture.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
