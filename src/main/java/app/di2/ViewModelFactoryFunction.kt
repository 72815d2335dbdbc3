/*
 * Builds one of two view models from a Koin scope, chosen by a variant fixed at construction: 0
 * gives the Android force-update wrapper and any other value the age-verification carousel view
 * model. The parameters holder is not read.
 */
package app.di2

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.forceupdate.presentation.AndroidForceUpdateViewModel
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateViewModel
import com.caltano.platform.feature.presentation.age_verification.help_carousel.DefaultAgeVerificationCarouselViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryFunction(
    val variant: Int,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any? =
        when (variant) {
            0 -> {
                // Resolves ForceUpdateViewModel with no qualifier, which matches the definition
                // from ForceUpdateKoinModule variant 0 and so wraps a new
                // DefaultForceUpdateViewModel on each call.
                AndroidForceUpdateViewModel(viewModel = scope.get<ForceUpdateViewModel>())
            }

            else -> {
                // Uses the view-model dispatcher qualifier, not the UI one taken by the
                // force-update view model.
                DefaultAgeVerificationCarouselViewModel(
                    scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    scope.get<ViewModelDependencies>(),
                )
            }
        }
}
