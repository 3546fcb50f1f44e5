/*
 * Contract with a single String-returning method, a().
 */
package com.welrenex;

public interface Identifiable {

    String a();
}
