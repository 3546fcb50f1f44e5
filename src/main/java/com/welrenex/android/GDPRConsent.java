/*
 * The user's GDPR consent; passed with each ad request as GDPR_CONSENT.
 */
package com.welrenex.android;

public enum GDPRConsent {
  UNKNOWN,
  GRANTED,
  DENIED
}
