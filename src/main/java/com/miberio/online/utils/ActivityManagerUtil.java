/*
 * Keeps a static list of live Activity objects that callers add and remove, and finishes all of
 * them, one, or every instance of a class. The finishing methods take entries out of the list
 * themselves, so a later removeActivity for the same screen finds nothing and does nothing.
 */
package com.miberio.online.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: BaseActivity adds each one on create and removes it on destroy.
 */
public class ActivityManagerUtil {
    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void finishActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    public static void finishSingleActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every open screen of this class.
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // Iterates a copy because finishSingleActivity removes from activityStack inside the loop,
        // which would break an iterator over the list itself.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: an instance of a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                finishSingleActivity(activity);
            }
        }
    }

    public static boolean isExistenceAM(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
