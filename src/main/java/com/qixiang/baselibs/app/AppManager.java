/*
 * Tracks live activities in one list so they can be finished by class or all at once. Each
 * activity must register through addActivity and unregister through removeActivity.
 */
package com.qixiang.baselibs.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so that removing from the list does not break the loop. The class must
        // match exactly, so subclasses are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        // The list is emptied before finishing the copy, so later removeActivity calls for these
        // activities find nothing.
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
