/*
 * Serves as the launcher activity on a splash-ad base class. It returns 2 from q and starts
 * MainActivity from s. From t it shows a privacy dialog whose two callbacks wrap the given
 * presenter with codes 0 and 1, passing the inited flag through.
 */
package com.zalvenor.kreplacement.ui.main;

import android.content.Intent;

import app.callbacks.PresenterAction;
import app.dialog.PrivacyDialog;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;

import presenter.Presenter;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

public final class LauncherActivity extends SplashAdLauncherActivity implements KoinComponent {
    public LauncherActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(appconfig.ConfigSource.class), null, null));
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final int q() {
        return 2;
    }

    @Override
    public final void s() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void t(Presenter impl, boolean inited) {
        PrivacyDialog dialog = new PrivacyDialog(
                this, inited,
                new PresenterAction(impl, 0),
                new PresenterAction(impl, 1)
        );
        // The PrivacyDialog wrapper exposes the real dialog through its dialog field, and that is
        // what gets shown.
        dialog.dialog.show();
    }
}
