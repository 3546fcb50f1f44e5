// Stand-in for the Leanplum SDK (not rebuilt): called when a defined action is triggered.
package com.leanplum.callbacks;

import com.leanplum.ActionContext;

public abstract class ActionCallback {
    public abstract boolean onResponse(ActionContext context);
}
