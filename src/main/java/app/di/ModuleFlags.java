/*
 * A Java bridge that calls the Java-visible getter get_createdAtStart. Kotlin code reaches the
 * flag through ModuleFlags.createdAtStart.
 */
package app.di;

import org.koin.core.module.Module;

/**
 * Reads a Koin module's createdAtStart flag, which Koin publishes to Java but keeps internal to
 * Kotlin callers.
 */
final class ModuleFlags {
    private ModuleFlags() {
    }

    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}
