/*
 * Exposes the application context statically and starts analytics setup off the main thread.
 * onCreate stores a weak reference to the context for getAppContext, then starts a daemon thread
 * that runs the analytics init. An IllegalArgumentException from that init is logged instead of
 * stopping startup. The other lifecycle callbacks only log and then defer to the framework.
 */
package com.samsung.android.watch.pptcontroller;

import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Main {@link Application} component of this app.
 */
public class Application extends android.app.Application {

    /** Application context holder. */
    public static WeakReference<Context> appContext;

    /**
     * Return {@link Context} instance of {@link Application}.
     *
     * <p>Be aware of context leaking when using this method.
     *
     * @return application context.
     */
    public static Context getAppContext() {
        // Valid only after onCreate has assigned appContext; before that the field itself is null.
        return appContext.get();
    }

    private void initAnalytics() {
        try {
            SamsungAnalyticsLogUtil.init(this);
        } catch (IllegalArgumentException e) {
            Logger.e("SamsungAnalyticsLogUtil init is failed : " + e);
        }
    }

    public final void startAnalyticsThread() {
        Runnable initAnalyticsTask = () -> initAnalytics();
        Thread initAnalyticsThread = new Thread(initAnalyticsTask);
        // As a daemon, the init thread never keeps the process from exiting.
        initAnalyticsThread.setDaemon(true);
        initAnalyticsThread.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Logger.i("onCreate()");
        super.onCreate();
        // Assigned before the analytics thread starts, so code on that thread can already call
        // getAppContext.
        appContext = new WeakReference<>(getApplicationContext());
        startAnalyticsThread();
    }

    @Override
    public void onLowMemory() {
        Logger.d("onLowMemory()");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Logger.d("onTerminate()");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.d("onTrimMemory() : level=" + level);
        super.onTrimMemory(level);
    }
}
