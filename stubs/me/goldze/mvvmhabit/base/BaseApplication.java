// Stands in for MVVMHabit's BaseApplication (com.github.goldze:MVVMHabit, not served): the app's
// Application base class that hands out the running instance.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * Returns null until onCreate has run, where MVVMHabit's getInstance throws a
     * NullPointerException instead.
     */
    public static Application getInstance() {
        return sInstance;
    }
}
