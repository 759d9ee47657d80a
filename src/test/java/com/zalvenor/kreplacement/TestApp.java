/*
 * Resets process-wide state at each Application start so every Robolectric test begins like a new
 * process. It starts the ad server and the startup provider in the order a device would, then runs
 * App's own onCreate.
 */
package com.zalvenor.kreplacement;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import standin.AdServerStandIn;

/**
 * The app's Application under Robolectric (named in robolectric.properties): each test gets a new
 * Application while Koin's global context lives on, so Koin is stopped after every test. The ad
 * server stand-in (one per process) is started first. Android starts the manifest's content providers
 * before the Application; Robolectric does not, so the start does it here for androidx.startup's
 * InitializationProvider (its manifest entries, the process lifecycle). Each test being a new
 * process start, the process-wide singletons it fills (AppInitializer, ProcessLifecycleOwner's
 * counts) start anew first.
 */
public class TestApp extends App implements TestLifecycleApplication {
    /** The ad server stand-in runs before the app starts, so every ad call of every test reaches it. */
    @Override
    public void onCreate() {
        // AdServerStandIn.start throws a checked IOException, which onCreate cannot declare, so it
        // is rethrown unchecked and the start stops there.
        try {
            AdServerStandIn.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A null static sInstance makes AppInitializer build a new instance on its next use
        // instead of keeping the last test's.
        try {
            set(AppInitializer.class, null, "sInstance", null);
            // The owner singleton outlives the Application, so its counters and sent flags go back
            // to the values for no started activity.
            Object owner = ProcessLifecycleOwner.get();
            set(owner.getClass(), owner, "startedCounter", 0);
            set(owner.getClass(), owner, "resumedCounter", 0);
            set(owner.getClass(), owner, "pauseSent", true);
            set(owner.getClass(), owner, "stopSent", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs before super.onCreate so the manifest's initializers are done before the app's own
        // start code. The authority is the package name plus .androidx-startup.
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        super.onCreate();
    }

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones; target is
     * null for a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Leaves no Koin context behind, so the next test's App start can start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }
}
