/*
 * Stand-in for AdMixer's Logger (AdMixer SDK, an ad service that is not served): keeps the level.
 */
package com.admixer.common;

public final class Logger {

    public enum LogLevel { Verbose, Debug, Info, Warn, Error }

    public static LogLevel logLevel = LogLevel.Error;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
