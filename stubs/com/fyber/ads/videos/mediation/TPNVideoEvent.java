// Stand-in for the Fyber SDK (not rebuilt): only the members the code calls.
package com.fyber.ads.videos.mediation;

public enum TPNVideoEvent {
    Aborted, AdapterNotIntegrated, Closed, Finished, NoVideo, Started, Timeout
}
