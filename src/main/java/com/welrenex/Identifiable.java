/*
 * Contract with a single String-returning method, getId().
 */
package com.welrenex;

public interface Identifiable {

    String getId();
}
