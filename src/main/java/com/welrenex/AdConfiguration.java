/*
 * The configuration a mediation module is built with; AdContext2 is the implementation.
 */
package com.welrenex;

public interface AdConfiguration {
}
