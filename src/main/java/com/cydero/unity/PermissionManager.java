package com.cydero.unity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Runtime permission requests. Each result goes to CyderoPlatform as a granted, denied or
 * show-rationale message, with the permission name as the argument.
 */
public class PermissionManager {

  private static final String TAG = PermissionManager.class.getCanonicalName();

  private static final String CYDERO_PLATFORM = "CyderoPlatform";
  private static final String ON_PERMISSION_DENIED = "OnPermissionDenied";
  private static final String ON_PERMISSION_DENIED_SHOW_RATIONALE = "OnPermissionDeniedShowRationale";
  private static final String ON_PERMISSION_GRANTED = "OnPermissionGranted";
  private static final String PERMISSION_NAME = "permissionName";
  private static final String REQUESTED = "requested";

  @TargetApi(Build.VERSION_CODES.M)
  public static void requestPermission(String permission) {
    // Nothing is sent to Unity when the permission is already held, so callers expecting a
    // callback must check hasPermission first.
    if (!hasPermission(permission)) {
      showPermissionFragment(permission, getUnityActivity());
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  private static void showPermissionFragment(final String permissionName, Activity activity) {
    final FragmentManager fragmentManager = activity.getFragmentManager();
    // The permission name travels in the arguments, so that the system can re-create the fragment
    // when the activity is re-created while the dialog shows.
    Fragment permissionFragment = new PermissionFragment();
    Bundle arguments = new Bundle();
    arguments.putString(PERMISSION_NAME, permissionName);
    permissionFragment.setArguments(arguments);
    // Container id 0 adds the fragment without placing it in any view.
    fragmentManager.beginTransaction().add(0, permissionFragment).commit();
  }

  /**
   * A viewless fragment used only to receive onRequestPermissionsResult. The request is made in
   * onStart, once the fragment is attached.
   */
  public static class PermissionFragment extends Fragment {

    @Override
    public void onStart() {
      super.onStart();
      // Asked once: a fragment that starts again, or is re-created, still waits for that answer.
      if (getArguments().getBoolean(REQUESTED)) {
        return;
      }
      getArguments().putBoolean(REQUESTED, true);

      String[] permissions = new String[]{getArguments().getString(PERMISSION_NAME)};
      // Request code 0 must match the case handled below.
      requestPermissions(permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      switch (requestCode) {
        case 0: {
          // If request is cancelled, the result arrays are empty.
          if (grantResults.length > 0
                  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission was granted, notify Unity.
            getUnityActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                UnitySupport.invokeSendMessage(CYDERO_PLATFORM, ON_PERMISSION_GRANTED, permissions[0]);
              }
            });
          } else {

            // Permission denied, tell Unity whether a rationale should be shown.
            boolean shouldShowRationale = shouldShowRequestPermissionRationale(permissions[0]);;

            // After a denial this is also false when the user has chosen not to be asked again.
            // A later request then shows no dialog, and showAppInfo is the remaining route.
            if (shouldShowRationale) {
              getUnityActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  UnitySupport.invokeSendMessage(CYDERO_PLATFORM, ON_PERMISSION_DENIED_SHOW_RATIONALE, permissions[0]);
                }
              });
            } else {
              getUnityActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  UnitySupport.invokeSendMessage(CYDERO_PLATFORM, ON_PERMISSION_DENIED, permissions[0]);
                }
              });
            }

          }
          break;
        }
      }

      // Remove the permission fragment once the result is handled.
      getFragmentManager().beginTransaction().remove(this).commit();

    }
  }

  /**
   * Opens this app's system settings page, and does nothing when there is no current Unity
   * activity. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
   * and recents.
   */
  public static void showAppInfo() {

    Activity unityActivity = getUnityActivity();
    if (unityActivity != null) {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setData(Uri.parse("package:" + unityActivity.getPackageName()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      unityActivity.startActivity(intent);
    }

  }

  public static boolean hasPermission(String permission) {

    // devices prior to API 23 get permission at install time always.
    if (Build.VERSION.SDK_INT < 23) {
      Log.d(TAG, "Api version lower than 23 permission granted at install time.");
      return true;
    } else {
      // From API 23 on, this requires UnityPlayer.currentActivity to be set.
      Context context = getUnityActivity().getApplicationContext();
      int permissionCheck = context.checkCallingOrSelfPermission(permission);
      return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }
  }

  private static Activity getUnityActivity() {
    return UnityPlayer.currentActivity;
  }

}
