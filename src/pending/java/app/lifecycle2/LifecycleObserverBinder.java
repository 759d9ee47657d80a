/*
 * Observer that attaches itself to a Lifecycle when it is built and removes itself on ON_DESTROY,
 * so a lifecycle that has ended no longer holds it.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import x5.BaseFragment2;

public final class LifecycleObserverBinder implements LifecycleEventObserver {
    public final Lifecycle lifecycle;

    public LifecycleObserverBinder(BaseFragment2 manager, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Registration comes first, so the observer is attached even when the reflection below
        // fails, because that failure is caught.
        lifecycle.addObserver(this);
        Type annotation = null;
        Type type = null;
        try {
            // find the class that directly extends c and read its first type argument
            Class<?> clazz = BaseFragment2.class;
            // If no class in the chain has c as its direct superclass, clazz ends as null and
            // annotation stays null.
            while (clazz != null && clazz.getSuperclass() != c.class) {
                clazz = clazz.getSuperclass();
            }
            if (clazz != null) {
                annotation = clazz.getGenericSuperclass();
            }


            if (annotation instanceof ParameterizedType) {
                Type[] actualType =  ((ParameterizedType) annotation).getActualTypeArguments();
                if (actualType.length > 0) {
                    type = (Class<?>) actualType[0];
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {

        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            lifecycle.removeObserver(this);
        }
    }
}
