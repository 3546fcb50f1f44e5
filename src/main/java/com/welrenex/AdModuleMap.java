/*
 * The module factory of each ad source slot.
 */
package com.welrenex;

import java.util.HashMap;

public class AdModuleMap extends HashMap<AdFormat2, AdModuleFactory> {
}
