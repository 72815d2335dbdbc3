/*
 * Registers both tracking factories as singletons, so each object is created once per Koin
 * container.
 */
package app.di.module

import org.koin.dsl.module

val trackingModule = module {
    single(definition = screenNavigationTrackerFactory)

    single(definition = sessionContextInteractorFactory)
}
