// Stand-in for the AerServ SDK (not rebuilt): only the members the code calls.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> list);
}
