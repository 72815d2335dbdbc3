/*
 * Acts as a one-argument function whose body is picked by variant. Variants 0, 1 and 2 cast the
 * argument to String and return Unit. Any other variant registers an AppInstallIdDataSource
 * singleton in the Koin module it is given.
 */
package app.lambdas2

import app.config.providers.InboxAndSplashDefinition
import com.caltano.platform.analytics.AppInstallIdDataSource
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Shared lambda class; [variant] selects the body that runs.
class AppInstallIdModuleInstaller(@JvmField val variant: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                Unit
            }
            2 -> {
                p1 as String
                Unit
            }
            else -> {
                val module = p1 as Module
                // The suppression on invoke covers this unchecked cast of the definition. An
                // argument that is not a Module fails the cast before anything is registered.
                module.single<AppInstallIdDataSource>(
                    definition = InboxAndSplashDefinition(2) as Definition<AppInstallIdDataSource>
                )
                Unit
            }
        }
    }
}
