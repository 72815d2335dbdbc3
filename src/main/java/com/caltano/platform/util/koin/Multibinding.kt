package com.caltano.platform.util.koin

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin throws if no Set is bound under this qualifier.
 */
fun <T> Scope.getSet(qualifier: Qualifier): Set<T> {
    return get<Set<T>>(qualifier = qualifier)
}

fun Module.set(qualifier: StringQualifier) {
    // The bound set is mutable, so holders can add entries later.
    single<Set<Any>>(qualifier = qualifier) { mutableSetOf() }
}
