/*
 * Opts the whole file into Koin's internal API, because these adapters call members marked
 * KoinInternalApi. The helpers reorder or fill in arguments so that calls written in the app's own
 * form reach Koin's real signatures. BeanDefinition passes null as the definition's own qualifier,
 * Scope.get moves the qualifier ahead of the class, and defaultQualifier names the root scope.
 */
@file:OptIn(KoinInternalApi::class)

package app.di

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/*
 * The forms in which the app's Koin definitions (ModuleDefinition, DefinitionFactory,
 * LazyInitializer) call Koin, each mapped onto Koin's own classes.
 */

/** A definition of [type] in the scope [scopeQualifier], built by [definition]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun BeanDefinition(scopeQualifier: Qualifier, type: KClass<*>, definition: Definition<*>, kind: Kind) =
    org.koin.core.definition.BeanDefinition(scopeQualifier, type, null, definition as Definition<Any?>, kind)

/** Lookup by type with the qualifier first. */
fun <T> Scope.get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

/** The root scope's qualifier, where every app definition lives. */
val ScopeRegistry.Companion.defaultQualifier: Qualifier
    get() = StringQualifier("_root_")

/**
 * Returns the same Koin, so koin.koin and koin are interchangeable.
 */
val Koin.koin: Koin
    get() = this

/**
 * Reaches the root scope through the scope registry; the root-scope definitions resolve there.
 */
val Koin.rootScope: Scope
    get() = scopeRegistry.rootScope

/**
 * Delegates to the Java class ModuleFlags, because Kotlin callers cannot read this flag directly.
 */
val Module.createdAtStart: Boolean
    get() = ModuleFlags.createdAtStart(this)

/**
 * Registers the factory through indexPrimaryType, keyed by the primary type of its definition.
 */
fun Module.addFactory(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/**
 * createSingle builds the factory and registers it in one step, using the same indexing as
 * addFactory.
 */
object DefinitionHelper {
    /** Registers a single under its type and hands back its factory (for eager creation). */
    fun createSingle(definition: org.koin.core.definition.BeanDefinition<*>, module: Module): SingleInstanceFactory<*> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
