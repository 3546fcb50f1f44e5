// Stand-in for the MediaBrix SDK (not rebuilt): only the members the code calls.
package com.mediabrix.android.service;

public class MediaBrixService {
}
