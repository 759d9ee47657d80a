/*
 * A ViewModel whose creation extras are whatever f.m() returns. Its constructor resolves a
 * StateHolder through a Lazy that is read straight away, so the InstanceProvider runs once during
 * construction. The holder's current state value is then passed to a_2.t.
 */
package com.zalvenor.kreplacement.ui.user;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.a_2;

import com.bumptech.glide.f;

import components.RequestManagerProvider;

import extras.CreationExtras2;

import app.util2.LazyThreadSafetyMode;

import lazyutils.LazyKt;

import providers.InstanceProvider;

import stateholder.StateHolder;

public final class UserViewModel extends ViewModel implements RequestManagerProvider {
    @Override
    public final CreationExtras2 getCreationExtras() {
        return f.m();
    }

    public UserViewModel() {
        a_2.t(((StateHolder) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InstanceProvider(this, 24)).getValue())
                .state.getValue());
    }
}
