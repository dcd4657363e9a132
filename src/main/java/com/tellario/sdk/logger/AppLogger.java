/*
 * Provides one shared instance whose getLog returns an SLF4J logger for the class that called it,
 * found from the current stack trace.
 */
package com.tellario.sdk.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLogger {

    private static AppLogger appLoggerInstance = new AppLogger();

    public static AppLogger getInstance() {
        return appLoggerInstance;
    }

    public Logger getLog() {
        try {
            // Stack frame 0 is getLog itself, so frame 1 is its direct caller. Any lookup failure
            // is rethrown unchecked.
            String className = new Throwable().getStackTrace()[1].getClassName();
            Class<?> clazz = Class.forName(className);
            return LoggerFactory.getLogger(clazz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
