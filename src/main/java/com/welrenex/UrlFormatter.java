/*
 * Fills the macros of a URL template.
 */
package com.welrenex;

public interface UrlFormatter {
  String format(String template);
}
