/*
 * Marks a class whose name must survive code shrinking.
 */
package com.welrenex;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Preserved {
}
