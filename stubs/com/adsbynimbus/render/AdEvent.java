// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): a rendered ad's events.
package com.adsbynimbus.render;

public enum AdEvent { LOADED, CLICKED, DESTROYED }
