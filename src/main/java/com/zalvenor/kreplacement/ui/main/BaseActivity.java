package com.zalvenor.kreplacement.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import app.callbacks.InvokeBlock;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.whymkj.swapout.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ads.AdHelper;
import kotlin.LazyKt;
import kotlin.Lazy;
import listeners.BindingClickListener;
import org.greenrobot.eventbus.ThreadMode;
import handlers.MessageCallback;

/**
 * Base screen: keeps font scale at 1, styles the status bar, registers MainSmsClearActivity with
 * EventBus, and owns a lazily created Handler that is cleared in onDestroy.
 */
public class BaseActivity extends QMUIActivity {

    // Compared by name: the SMS clean-up screen is the one subclass that subscribes to EventBus.
    private static final String MAIN_SMS_CLEAR_ACTIVITY = "com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity";

    public final boolean darkStatusBar;
    /**
     * The Handler is only built on the first getHandler() call.
     */
    public final Lazy handlerLazy = LazyKt.lazy(() -> new Handler(Looper.getMainLooper(), new MessageCallback(this, 0)));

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
     * main thread, so EventBus.register finds a subscriber method on the registered screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.darkStatusBar) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            // Light mode replays the status bar variant QMUIStatusBarHelper found first.
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Only MainSmsClearActivity is registered. The isRegistered check prevents a second set of
        // subscriptions for the same instance.
        if (MAIN_SMS_CLEAR_ACTIVITY.equals(getClass().getName()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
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

    /**
     * Back press. A transfer screen takes it over in markReady (its view model's isRunning turns
     * true: the send and receive pages ask first, the result pages go back to the main screen).
     */
    @Override
    public void onBackPressed() {
        markReady();
    }

    /** The screen is ready to be left; by default it goes back at once. */
    public void markReady() {
        super.onBackPressed();
    }

    public final void requestPermission(Function0 actionCallback) {
        AdHelper.show(2, this, new InvokeBlock(actionCallback, 0), new BindingClickListener(actionCallback, 19));
    }

}
