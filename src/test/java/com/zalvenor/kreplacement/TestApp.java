package com.zalvenor.kreplacement;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.lang.reflect.Method;

import standin.AdServerStandIn;

/**
 * The app's Application under Robolectric (named in robolectric.properties): each test gets a new
 * Application while Koin's global context lives on, so Koin is stopped after every test. The ad
 * server stand-in (one per process) is started first.
 */
public class TestApp extends App implements TestLifecycleApplication {
    /** The ad server stand-in runs before the app starts, so every ad call of every test reaches it. */
    @Override
    public void onCreate() {
        try {
            AdServerStandIn.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
    }
}
