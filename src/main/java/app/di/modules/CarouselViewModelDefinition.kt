/*
 * Builds one of two objects from the Koin scope it is given: variant 0 wraps the age verification
 * carousel view model resolved from the scope in its Android view model, and any other variant
 * builds the default OpenID config repository on the resolved remote data source. The parameters
 * holder is never read.
 */
package app.di.modules

import com.caltano.platform.data.auth.DefaultOpenIdConfigRemoteDatasource
import com.caltano.platform.data.auth.DefaultOpenIdConfigRepository
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationCarouselViewModel
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CarouselViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (variant) {
        0 -> AndroidAgeVerificationCarouselViewModel(p1.get<AgeVerificationCarouselViewModel>(null, null))
        else -> DefaultOpenIdConfigRepository(p1.get<DefaultOpenIdConfigRemoteDatasource>(null, null))
    }
}
