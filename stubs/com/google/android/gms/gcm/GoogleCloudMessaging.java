// Stand-in for Google Play services' cloud messaging (not rebuilt): the code uses it only as a type.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
}
