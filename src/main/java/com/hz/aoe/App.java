/*
 * Sets up process-wide state when the application starts: the single App instance, one
 * AppController initialised with this application, and a list of live activities kept current by
 * lifecycle callbacks. The static getters only read those fields, so before onCreate has run they
 * return null, and isLogined throws a NullPointerException. exitApp calls finish on each tracked
 * activity, and the destroy callbacks then take them out of the list.
 */
package com.hz.aoe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hz.aoe.controller.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the AppController, the device id and the open activities.
 */
public class App extends Application {

    /**
     * Assigned once in onCreate. Both getInstance and getAppContext return it.
     */
    private static App instance;
    private static AppController appController;
    public static String deviceID;

    /**
     * Holds the activities that have been created and not yet destroyed. Only the lifecycle
     * callbacks and exitApp touch it, and they all run on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppController.init runs, so any code that init reaches can already call
        // getInstance or getAppContext.
        instance = this;
        appController = new AppController();
        appController.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                activities.remove(activity);
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns the Application itself as the Context, so it is not tied to any one activity.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static AppController getAppController() {
        return appController;
    }

    public static boolean isLogined() {
        return appController.isLogined();
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Loops over a copy because finish can lead to onActivityDestroyed removing entries from
        // activities. Iterating the live list while that happens could throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
