/*
 * Maps one argument to one result by branching on a selector fixed at construction, so one class
 * can serve as several unrelated one-argument callbacks. Its branches clear the store-setting flag
 * on a store-search state, write a debug log line, return a fixed error value, or register Koin
 * singleton definitions into a given module. Some branches ignore or only type-check their
 * argument. Each instance always takes the same branch, and an argument of the wrong type for that
 * branch fails with a ClassCastException at the cast.
 */
package app.fulfillment.lambdas

import app.di6.AuthNavigationFactoryDefinitions
import app.di6.FederatedContentDefinitionFactory
import app.di6.NavigationDefinitionFactory
import app.koin.factories.ServiceDefinitions
import co.touchlab.kermit.Severity
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.domain.auth.SettingsInteractor.SettingsError.UnknownError
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.ui.componentCore.DateValue
import com.caltano.platform.util.logger
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class FederatedContentKoinFunction(
    @JvmField val selector: Int,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        when (selector) {
            0 -> {
                val prev = value as FulfillmentStoreSearchScreenModelState
                // This branch clears the setting-store flag and leaves every other state field as
                // it was.
                return prev.copy(isSettingStore = false)
            }

            1 -> {
                val tag = logger.tag
                val severity = Severity.Debug
                // Kermit orders severities Verbose, Debug, Info, Warn, Error, Assert. With a
                // configured minimum of Info the comparison is positive and the message is
                // skipped, while a minimum of Verbose or Debug lets it through.
                if (logger.config.minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(
                        severity,
                        tag,
                        null,
                        "SwiftlyCircularCore 'Maximal Add' Add To List Button Action",
                    )
                }
                return Unit
            }

            2 -> {
                // The cast is this branch's only effect: a non-String argument throws, and any
                // String yields Unit.
                value as String
                return Unit
            }

            3 -> {
                val module = value as Module
                module.single<DefaultScanInteractor>(
                    definition = ServiceDefinitions(0) as Definition<DefaultScanInteractor>,
                )
                return Unit
            }

            4 -> {
                // The argument is ignored, and every call returns the same error object.
                return UnknownError
            }

            5 -> {
                value as DateValue
                return Unit
            }

            else -> {
                // This branch is reached by every selector outside 0 to 5, negatives included.
                // None of the four singletons sets createdAtStart, so Koin builds each one only
                // when it is first requested.
                val module = value as Module
                module.single<RetailerManagedLandingPagesApi>(
                    definition = ServiceDefinitions(3) as Definition<RetailerManagedLandingPagesApi>,
                )
                module.single<ComponentsApi>(
                    definition = AuthNavigationFactoryDefinitions(2) as Definition<ComponentsApi>,
                )
                module.single<DefaultFederatedContentRemoteDataSource>(
                    definition = NavigationDefinitionFactory(2) as Definition<DefaultFederatedContentRemoteDataSource>,
                )
                module.single<DefaultFederatedContentApi>(
                    definition = FederatedContentDefinitionFactory(1) as Definition<DefaultFederatedContentApi>,
                )
                return Unit
            }
        }
    }
}
