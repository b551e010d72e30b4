/*
 * Keeps the Application and a list of live activities, which lifecycle callbacks registered in
 * init keep up to date. init must run first: until then getApp returns null and getContext throws.
 */
package com.quatato.libcom.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局上下文与Activity栈
 */
public class Utils {
    private static Application app;
    /**
     * Ordered from least to most recently resumed; the last element is the top activity.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create, so a new activity counts as top even before it resumes.
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                activityList.remove(activity);
                // Removing first keeps each activity in the list once; e.g. [A, B] becomes [B, A]
                // when A resumes.
                activityList.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Once destroyed, the activity leaves the list and the one below becomes top.
                activityList.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static Activity getTopActivity() {
        // Null when no activity is alive.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public static List<Activity> getActivityList() {
        // Returns the live list itself, so callers see later changes.
        return activityList;
    }
}
