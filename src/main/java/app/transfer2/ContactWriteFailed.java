/*
 * A shared do-nothing callback: invoking INSTANCE has no effect and just returns Unit.
 */
package app.transfer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called when received contacts could not be written: they stay out of the received list, so the
 * result pages count them as failed.
 */
public final class ContactWriteFailed implements Function0<Unit> {
    public static final ContactWriteFailed INSTANCE = new ContactWriteFailed();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
