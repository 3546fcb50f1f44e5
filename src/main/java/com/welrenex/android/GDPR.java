/*
 * Whether GDPR applies to the user; passed with each ad request as GDPR.
 */
package com.welrenex.android;

public enum GDPR {
  UNKNOWN,
  APPLIES,
  DOES_NOT_APPLY
}
