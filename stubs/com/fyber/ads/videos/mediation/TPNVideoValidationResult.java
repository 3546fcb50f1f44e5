// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    AdapterNotIntegrated, DiskError, Error, NetworkError, NoVideoAvailable, Success, Timeout
}
