/*
 * Resolves from the Koin scope the Android details view model for variant 0, built around the age
 * verification details view model, and the settings local data source for any other variant. The
 * cast in the second branch throws ClassCastException if the resolved instance does not implement
 * TokenOverrideDataSource. The parameters holder is never read.
 */
package app.di.modules

import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.TokenOverrideDataSource
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DetailsViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (variant) {
        0 -> AndroidAgeVerificationDetailsViewModel(p1.get<AgeVerificationDetailsViewModel>(null, null))
        // The settings data source is also provided as the token override data source.
        else -> p1.get<SettingsLocalDataSource>(null, null) as TokenOverrideDataSource
    }
}
