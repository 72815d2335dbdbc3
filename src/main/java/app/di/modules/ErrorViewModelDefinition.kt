/*
 * For variant 0, wraps the age verification error view model resolved from the Koin scope in its
 * Android view model. Any other variant builds the default OpenID config remote data source on the
 * resolved HTTP client. The parameters holder is ignored.
 */
package app.di.modules

import com.caltano.platform.data.auth.DefaultOpenIdConfigRemoteDatasource
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationErrorViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationErrorViewModel
import com.caltano.platform.net.client.SwiftlyHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ErrorViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (variant) {
        0 -> AndroidAgeVerificationErrorViewModel(p1.get<AgeVerificationErrorViewModel>(null, null))
        else -> DefaultOpenIdConfigRemoteDatasource(p1.get<SwiftlyHttpClient>(null, null))
    }
}
