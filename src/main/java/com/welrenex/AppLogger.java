/*
 * Logger that routes every call, after formatting the message, through a shared active logger that
 * is either silent or writes to the console. The choice comes from the debug.welrenex.enable_logs
 * property and is cached in static fields. currentLogger refreshes it, so a change to the property
 * takes effect within the refresh window for every instance.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;

@Preserved
public class AppLogger implements Logger {


	public static long lastCheckMs = 0L;
    public static final Logger silentLogger = new SilentLogger();
    public static final Logger consoleLogger = new DebugLogger();
    
    public static volatile Logger activeLogger = silentLogger;
    
    public static boolean isLoggingEnabled() {
	
	    String res = PropertyReader
		    .getProperty("debug.welrenex.enable_logs");
	    // An unset property turns logging on only in a dev environment. Otherwise the value is
	    // parsed, and anything except a case-insensitive "true" means off.
	    if (res == null && CoreValues.isDevEnvironment()) {
		return true;
	    } else {
		return Boolean.parseBoolean(res);
	    }
	}
    
    // The logging switch is re-read at most every ten seconds.
    public static synchronized Logger currentLogger() {
    	
    	// Example: a check at 50,000 ms serves the cached logger until 59,999 ms, and a call at
    	// 60,000 ms re-reads the property.
    	if ((System.currentTimeMillis() - lastCheckMs) < 10000) {
    		return activeLogger;
    	
    	} else {
    		
    		lastCheckMs = System.currentTimeMillis();
    		
    		activeLogger = isLoggingEnabled() ? consoleLogger : silentLogger;
    		
    		return activeLogger;
    		
    	}
	}

    public final String tag;

    public AppLogger(Class<?> cls) {
        // A null class gives an empty tag.
        tag = cls == null ? "" : cls.getSimpleName();
    }

	@Override
	public void warn(String message, Throwable chained) {
		currentLogger().warn(format(message), chained);
	}

	@Override
	public void verbose(String message, Throwable chained) {
		currentLogger().verbose(format(message), chained);
	}

	@Override
	public void error(String message) {
		currentLogger().error(format(message));
	}

	@Override
	public void warn(String message) {
		currentLogger().warn(format(message));
	}

	@Override
	public void verbose(String message) {
		currentLogger().verbose(format(message));
	}

	@Override
	public String format(String message) {
		return currentLogger().format(message);
	}

	@Override
	public void info(String message, Object i) {
		currentLogger().info(format(message), i);
	}

	@Override
	public void debug(String message) {
		currentLogger().debug(format(message));
	}

	@Override
	public void info(String message, Throwable chained) {
		currentLogger().info(format(message), chained);
	}

	@Override
	public void debug(String message, Object i) {
		currentLogger().debug(format(message), i);
	}

	@Override
	public void debug(String message, Throwable chained) {
		currentLogger().debug(format(message), chained);
	}

}
