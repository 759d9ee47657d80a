// Stand-in for the maker's ad SDK: its splash launcher base. Until privacy is agreed it asks the
// subclass for consent through t(presenter, strict); agreed or not it then goes on through s() and
// closes (the app's main screen asks again while privacy is not agreed); once agreed, a later start
// goes straight on. No splash ad is shown, whatever q() (the SDK mode) says. Once privacy is agreed,
// going on first starts the app's ad-config fetch and device report (AdConfigLoader).
package com.ralterix.android.ad.core.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ad.report.AdConfigLoader;
import presenter.Presenter;

public abstract class SplashAdLauncherActivity extends AppCompatActivity {
    public abstract int q();

    public abstract void s();

    public abstract void t(Presenter presenter, boolean inited);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdLocalCache.INSTANCE.isPrivacyAgree()) {
            goOn();
            return;
        }
        t(new Presenter() {
            @Override
            public void accept(Function0<Unit> action) {
                AdLocalCache.INSTANCE.setPrivacyAgree(true);
                action.invoke();
                goOn();
            }

            @Override
            public void reject() {
                goOn();
            }
        }, AdConfigCache.INSTANCE.getPrivacyStrict());
    }

    private void goOn() {
        if (AdLocalCache.INSTANCE.isPrivacyAgree()) {
            AdConfigLoader.load();
        }
        s();
        finish();
    }
}
