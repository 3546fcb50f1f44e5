/*
 * A waterfall step that produced no ad.
 */
package com.welrenex;

public class EmptyResult implements AdLoadResult {
}
