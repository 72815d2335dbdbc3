/*
 * For variant 0, wraps the age verification OTP view model resolved from the Koin scope in its
 * Android view model. Any other variant builds the default settings repository from the settings
 * local data source and the token override data source, both resolved from the same scope in that
 * order. The parameters holder is ignored.
 */
package app.di.modules

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.TokenOverrideDataSource
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationOTPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OtpViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (variant) {
        0 -> AndroidAgeVerificationOTPViewModel(p1.get<AgeVerificationOTPViewModel>(null, null))
        else -> DefaultSettingsRepository(
            p1.get<SettingsLocalDataSource>(null, null),
            p1.get<TokenOverrideDataSource>(null, null)
        )
    }
}
