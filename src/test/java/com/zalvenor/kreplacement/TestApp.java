package com.zalvenor.kreplacement;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's Application under Robolectric (named in robolectric.properties): each test gets a new
 * Application while Koin's global context lives on, so Koin is stopped after every test.
 */
public class TestApp extends App implements TestLifecycleApplication {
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
