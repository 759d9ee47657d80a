package com.zalvenor.kreplacement.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import actions.ActionCallback;
import app.callbacks.InvokeBlock;
import com.bumptech.glide.d_2;
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.whymkj.swapout.R;
import errors.UnknownItemException;
import eventbus.EventBusHolder;
import eventbus.FindState;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import helpers.AdHelper;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import lazyinit.LazyKt;
import lazyvalue.Lazy;
import listeners.BindingClickListener;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import rom.RomVersion;
import app.task.DialogCallback;
import app.util.IconCache;

/**
 * Base screen: keeps font scale at 1, styles the status bar, registers MainSmsClearActivity with
 * EventBus, and owns a lazily created Handler that is cleared in onDestroy.
 */
public class BaseActivity extends QMUIActivity {

    public final boolean darkStatusBar;
    /**
     * The Handler is only built on the first getHandler() call.
     */
    public final Lazy handlerLazy = LazyKt.lazy(new DialogCallback(this, 6));

    public BaseActivity() {
        this(false);
    }

    public BaseActivity(boolean darkStatusBar) {
        this.darkStatusBar = darkStatusBar;
    }

    @Override
    public final void attachBaseContext(Context context) {
        Configuration configuration;
        Resources resources;
        if (context == null || (resources = context.getResources()) == null) {
            configuration = null;
        } else {
            configuration = resources.getConfiguration();
        }
        // Ignore the system font scale
        Configuration overrideConfiguration = new Configuration(configuration);
        // With fontScale pinned at 1.0, sp text sizes stay at their design size whatever the
        // user's system setting is.
        overrideConfiguration.fontScale = 1.0f;
        // This must happen before anything reads this activity's resources. ContextThemeWrapper
        // throws IllegalStateException once getResources or getAssets has been called.
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(context);
    }

    @Override
    public final void finish() {
        super.finish();
        // This runs after super.finish(), so it replaces the default exit animation.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    /**
     * The annotation makes this public one-argument method a subscriber for Bundle events on the
     * main thread. The reflective scan below can therefore find it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.darkStatusBar) {
            d_2.P(this);
        } else {
            // d_2.e is static and shared by all activities. Values 2, 3 and 4 replay the variant
            // chosen earlier, and 1 triggers probing. Any other value leaves the status bar
            // untouched.
            int statusBarType = d_2.e;
            if (statusBarType == 2) {
                d_2.g(getWindow(), true);
            } else if (statusBarType == 3) {
                d_2.d(getWindow(), true);
            } else if (statusBarType == 4) {
                d_2.b(getWindow(), true);
            } else if (statusBarType == 1) {
                // Type not known yet: try each implementation in turn and remember the first one that succeeds
                RomVersion.load();
                "v9".equals(RomVersion.version);
                RomVersion.load();
                boolean matchesV5ToV8 = "v5".equals(RomVersion.version);
                if (!matchesV5ToV8) {
                    RomVersion.load();
                    matchesV5ToV8 = "v6".equals(RomVersion.version);
                }
                if (!matchesV5ToV8) {
                    RomVersion.load();
                    matchesV5ToV8 = "v7".equals(RomVersion.version);
                }
                if (!matchesV5ToV8) {
                    RomVersion.load();
                    matchesV5ToV8 = "v8".equals(RomVersion.version);
                }
                // g is only tried on versions v5 to v8. If it is skipped or fails, d is tried. b
                // is the last resort and is stored as 4 whatever its outcome.
                if (matchesV5ToV8 && d_2.g(getWindow(), true)) {
                    d_2.e = 2;
                } else if (d_2.d(getWindow(), true)) {
                    d_2.e = 3;
                } else {
                    d_2.b(getWindow(), true);
                    d_2.e = 4;
                }
            }
        }
        // Only MainSmsClearActivity is registered. The isRegistered check prevents a second set of
        // subscriptions for the same instance.
        if (this instanceof MainSmsClearActivity && !EventBusHolder.getDefault().isRegistered(this)) {
            EventBusHolder eventBus = EventBusHolder.getDefault();
            if (IconCache.isMainLooperAvailable()) {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    AndroidComponentsImpl androidComponents = AndroidComponentsImpl.c;
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                }
            }
            Class<?> subscriberClass = getClass();
            // Subscriber methods are cached per class, so the reflection below runs only once per
            // class.
            ConcurrentHashMap methodCache = SubscriberMethodFinder.METHOD_CACHE;
            List subscriberMethods = (List) methodCache.get(subscriberClass);
            if (subscriberMethods == null) {
                // Take a FindState from the pool, or create one if the pool is empty
                FindState[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                FindState pooledState = null;
                synchronized (pool) {
                    int poolIndex = 0;
                    while (true) {
                        if (poolIndex >= 4) {
                            break;
                        }
                        FindState[] poolArray = SubscriberMethodFinder.FIND_STATE_POOL;
                        if (poolArray[poolIndex] != null) {
                            pooledState = poolArray[poolIndex];
                            poolArray[poolIndex] = null;
                            break;
                        }
                        poolIndex++;
                    }
                }
                FindState findState = pooledState;
                if (pooledState == null) {
                    findState = new FindState();
                }
                findState.subscriberClass = subscriberClass;
                findState.skipSuperClasses = false;
                while (findState.subscriberClass != null) {
                    Method[] declaredMethods = null;
                    try {
                        declaredMethods = findState.subscriberClass.getDeclaredMethods();
                    } catch (Throwable t) {
                        try {
                            declaredMethods = findState.subscriberClass.getMethods();
                        } catch (LinkageError linkageError) {
                            String message = "Could not inspect methods of " + findState.subscriberClass.getName();
                            throw new UnknownItemException(androidx.activity.a_2.C(message, ". Please make this class visible to EventBus annotation processor to avoid reflection."), linkageError);
                        }
                        findState.skipSuperClasses = true;
                    }
                    int length = declaredMethods.length;
                    for (int methodIndex = 0; methodIndex < length; methodIndex++) {
                        Method method = declaredMethods[methodIndex];
                        int modifiers = method.getModifiers();
                        // Public, and neither static, abstract, bridge nor synthetic
                        if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            if (parameterTypes.length == 1) {
                                Subscribe subscribe = (Subscribe) method.getAnnotation(Subscribe.class);
                                if (subscribe != null) {
                                    Class<?> eventType = parameterTypes[0];
                                    // The first method for an event type is stored as is. On a
                                    // second one, the map entry is replaced by the FindState as a
                                    // marker, and every later candidate must pass checkAdd.
                                    Object previous = findState.anyMethodByEventType.put(eventType, method);
                                    if (previous != null) {
                                        if (previous instanceof Method) {
                                            if (!findState.checkAdd((Method) previous, eventType)) {
                                                // The earlier method must still pass checkAdd;
                                                // otherwise registration stops.
                                                throw new IllegalStateException();
                                            }
                                            findState.anyMethodByEventType.put(eventType, findState);
                                        }
                                        if (!findState.checkAdd(method, eventType)) {
                                            continue;
                                        }
                                    }
                                    findState.subscriberMethods.add(new SubscriberMethod(method, eventType, subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                                }
                            }
                        }
                    }
                    if (findState.skipSuperClasses) {
                        findState.subscriberClass = null;
                    } else {
                        findState.subscriberClass = findState.subscriberClass.getSuperclass();
                        String name = findState.subscriberClass.getName();
                        // Stop at platform classes
                        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                            findState.subscriberClass = null;
                        }
                    }
                }
                // The list is copied before clearing, because the FindState goes back to the pool
                // for reuse.
                ArrayList foundMethods = new ArrayList(findState.subscriberMethods);
                findState.subscriberMethods.clear();
                findState.anyMethodByEventType.clear();
                findState.subscriberClassByMethodKey.clear();
                findState.methodKeyBuilder.setLength(0);
                findState.subscriberClass = null;
                findState.skipSuperClasses = false;
                // Return the FindState to the first free pool slot
                synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                    int releaseIndex = 0;
                    while (true) {
                        if (releaseIndex >= 4) {
                            break;
                        } else if (SubscriberMethodFinder.FIND_STATE_POOL[releaseIndex] == null) {
                            SubscriberMethodFinder.FIND_STATE_POOL[releaseIndex] = findState;
                            break;
                        } else {
                            releaseIndex++;
                        }
                    }
                }
                if (foundMethods.isEmpty()) {
                    // Nothing is cached on this path, so a later registration scans the class
                    // again.
                    throw new UnknownItemException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");
                }
                subscriberMethods = foundMethods;
                methodCache.put(subscriberClass, subscriberMethods);
            }
            // Holding the bus lock adds all of this class's subscriptions as one step with respect
            // to other code locking the bus.
            synchronized (eventBus) {
                Iterator iterator = subscriberMethods.iterator();
                while (iterator.hasNext()) {
                    eventBus.subscribe(this, (SubscriberMethod) iterator.next());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBusHolder.getDefault().isRegistered(this)) {
            EventBusHolder.getDefault().unregister(this);
        }
        // Drops pending messages and callbacks so none run against a destroyed activity. This
        // creates the Handler if it was never used.
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public void handleMessage(Message message) {
        // Hook for subclasses; does nothing by default
    }

    public final void requestPermission(ActionCallback actionCallback) {
        AdHelper.show(2, this, new InvokeBlock(actionCallback, 0), new BindingClickListener(actionCallback, 19));
    }

}
