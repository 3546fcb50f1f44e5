// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): the OpenRTB user object, empty.
package com.adsbynimbus.openrtb.request;

public class User {
}
