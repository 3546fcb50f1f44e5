// Stand-in for the Leanplum SDK (not rebuilt): a callback run when variables are ready.
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
