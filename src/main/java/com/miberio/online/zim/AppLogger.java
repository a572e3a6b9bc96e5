/*
 * Writes formatted messages to Android's log under one fixed tag, and asks a debug floating log
 * view to clear itself. Callers get the shared instance through getInstance(), then call e, i, w
 * or d. Each of these formats its arguments and sends the text through log, which picks the
 * matching android.util.Log priority.
 */
package com.miberio.online.zim;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class AppLogger {

    private static final String TAG = "AppLogger";

    private static AppLogger sInstance;

    /**
     * Creates the instance on the first call. The null check is repeated inside the class lock so
     * that a thread which waited on the lock reuses the instance the earlier thread made.
     */
    public static AppLogger getInstance() {
        if (sInstance == null) {
            synchronized (AppLogger.class) {
                if (sInstance == null) {
                    sInstance = new AppLogger();
                }
            }
        }
        return sInstance;
    }

    /**
     * The text always goes through String.format, even when no arguments are given, so a literal
     * percent sign must be written as %%.
     */
    public void e(String msgFormat, Object... args) {
        String msg = String.format(msgFormat, args);
        log(msg, LogLevel.ERROR);
    }

    public void i(String msgFormat, Object... args) {
        String msg = String.format(msgFormat, args);
        log(msg, LogLevel.INFO);
    }

    public void w(String msgFormat, Object... args) {
        String msg = String.format(msgFormat, args);
        log(msg, LogLevel.WARN);
    }

    public void d(String msgFormat, Object... args) {
        String msg = String.format(msgFormat, args);
        log(msg, LogLevel.DEBUG);
    }

    public enum LogLevel {
        DEBUG, INFO, WARN, ERROR
    }

    /**
     * Each LogLevel maps to the android.util.Log call of the same priority, and every message
     * shares TAG.
     */
    private void log(String msg, LogLevel level) {
        switch (level) {
            case ERROR:
                Log.e(TAG, msg);
                break;
            case DEBUG:
                Log.d(TAG, msg);
                break;
            case WARN:
                Log.w(TAG, msg);
                break;
            case INFO:
                Log.i(TAG, msg);
                break;
        }
    }

    /**
     * clear the log box
     */
    public void clearLog() {
        // Looks the view class up by name, calls its static get() to obtain the instance, then
        // calls clearLog() on that instance. Any reflection failure is printed and ignored, so the
        // call does nothing when the class is absent.
        try {
            Class<?> classType = Class.forName("im.zego.zimexample.util.debug.log.FloatingView");
            Object floatingView = classType.getMethod("get").invoke(null);
            floatingView.getClass().getMethod("clearLog").invoke(floatingView);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
