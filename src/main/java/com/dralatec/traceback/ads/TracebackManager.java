package com.dralatec.traceback.ads;

import android.app.Application;

import com.dralatec.traceback.DralatecLogLevel;
import com.dralatec.traceback.SafeRunnable;

/**
 * The library's entry point: start(Application) creates the manager, initialises the activity
 * tracker and device info, and lets the controller scan the network registry. Before start the
 * instance is idle: not started, logging at ERROR.
 */
public final class TracebackManager {

    private static TracebackManager instance;

    private AdController controller;
    private boolean started;
    private boolean paused;
    private boolean loggingEnabled = true;
    private DralatecLogLevel logLevel = DralatecLogLevel.ERROR;

    private TracebackManager() {
    }

    public static synchronized TracebackManager getInstance() {
        if (instance == null) {
            instance = new TracebackManager();
        }
        return instance;
    }

    /**
     * Starts the library for the app; a second call returns the running manager. Each step runs
     * as a SafeRunnable, so a step that fails is logged and the app goes on.
     */
    public static synchronized TracebackManager start(final Application application) {
        final TracebackManager manager = getInstance();
        if (manager.started) {
            return manager;
        }
        manager.started = true;
        new SafeRunnable() {
            @Override
            public void safeRun() {
                ActivityTracker.getInstance().initialize(application, null);
            }
        }.run();
        new SafeRunnable() {
            @Override
            public void safeRun() {
                DeviceInfo.initFromApplication(application);
            }
        }.run();
        new SafeRunnable() {
            @Override
            public void safeRun() {
                manager.controller = new AdController(application);
                manager.controller.start();
            }
        }.run();
        return manager;
    }

    public final boolean isStarted() {
        return started;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final DralatecLogLevel getLogLevel() {
        return logLevel;
    }

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    /** The controller that runs the networks (null before start). */
    public final AdController2 getStringMap() {
        return controller;
    }
}
