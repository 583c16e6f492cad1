/*
 * Creates the AppComponent in onCreate and keeps it in a static field; getComponent returns null
 * until then, so nothing may use it earlier.
 */
package com.yumapos.customer.core.common.application;

/**
 * The app's Application: it keeps the one component that creates and hands on the shared objects.
 */
public class Application extends android.app.Application {
    private static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
    }

    public static AppComponent getComponent() {
        return component;
    }

    public AppComponent getAppComponent() {
        return component;
    }
}
