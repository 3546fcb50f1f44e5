/*
 * Single-method contract that turns a list of objects into one result object.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ResultConverter {

    Object convert(List<Object> sourceResult);
}
