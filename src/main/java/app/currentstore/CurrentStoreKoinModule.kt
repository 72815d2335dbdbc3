/*
 * Registers AndroidUsersCurrentStoreViewModel as a Koin factory, so each get creates a new
 * instance.
 */
package app.currentstore

import app.di4.LoggingEnabledCheckerDefinition
import com.caltano.platform.feature.currentstore.presentation.AndroidUsersCurrentStoreViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class CurrentStoreKoinModule : Function1<Module, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        // The definition is LoggingEnabledCheckerDefinition built with 1, cast unchecked to this
        // view model's Definition type.
        module.factory<AndroidUsersCurrentStoreViewModel>(
            definition = LoggingEnabledCheckerDefinition(1) as Definition<AndroidUsersCurrentStoreViewModel>,
        )
    }
}
