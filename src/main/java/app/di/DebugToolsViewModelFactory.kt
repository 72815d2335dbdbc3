/*
 * Builds, for a Koin definition, the object that the constructor id selects. Id 0 yields a
 * DefaultDebugToolsViewModel, id 1 a DefaultTaxonomyInteractor over the scope's
 * DefaultTaxonomyRepository, and every other id a ShopperAccountAuthorizedRequester.
 * DefaultSessionInteractor is looked up in both the view model branch and the requester branch, so
 * they share one instance only if Koin defines it as a single.
 */
package app.di

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.data.shopperaccount.ShopperAccountAuthorizedRequester
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRepository
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugToolsViewModel
import com.caltano.platform.feature.inbox.debug.DebugAirshipChannelProvider
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition; id selects which dependency is built.
class DebugToolsViewModelFactory(
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Only 0 and 1 are matched, so any other value, negatives included, builds the requester,
        // which is given the dispatcher selected by ioDispatcherQualifier rather than the view
        // model one.
        when (id) {
            // Only the first argument is qualified, by viewModelDispatcherQualifier; the remaining
            // five are resolved from the scope by type alone.
            0 ->
                return DefaultDebugToolsViewModel(
                    scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    scope.get<ViewModelDependencies>(),
                    scope.get<DefaultSessionInteractor>(),
                    scope.get<AndroidEnvironmentSwitcher>(),
                    scope.get<DebugAirshipChannelProvider>(),
                    scope.get<InternalConfigurationProviderImpl>(),
                )
            1 -> return DefaultTaxonomyInteractor(scope.get<DefaultTaxonomyRepository>())
            else ->
                return ShopperAccountAuthorizedRequester(
                    scope.get<CoroutineDispatcher>(ioDispatcherQualifier),
                    scope.get<DefaultSessionInteractor>(),
                    scope.get<AppConfigurationProvider>(),
                    scope.get<ErrorHandler>(),
                )
        }
    }
}
