package com.caltano.platform.util.koin

import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin throws if no Set is bound under this qualifier.
 */
fun <T> Scope.getSet(qualifier: Qualifier): MutableSet<T> {
    return get<MutableSet<T>>(qualifier = qualifier)
}

/**
 * The same, as the definition lambdas call it: the set takes entries of any type.
 */
@JvmName("getSetIn")
fun getSet(scope: Scope, qualifier: Qualifier): MutableSet<Any?> = scope.getSet(qualifier)

fun Module.set(qualifier: StringQualifier) {
    // The bound set is mutable, so holders can add entries later.
    single<Set<Any>>(qualifier = qualifier) { mutableSetOf() }
}

/**
 * Binds a single T (under [qualifier], if given) that, when it is created, also joins the set
 * bound under [setQualifier] (see [set]); it is created at start, so the set holds it from then on.
 */
inline fun <reified T : Any> Module.intoSetSingle(
    setQualifier: Qualifier,
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>,
): KoinDefinition<T> = single(qualifier, createdAtStart = true) { parameters ->
    definition(parameters).also { getSet<T>(setQualifier).add(it) }
}
