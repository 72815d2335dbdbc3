/*
 * Builds, by its fixed index, either the push token repository from the remote push token data
 * source or AndroidLinkLoyaltyIdViewModel from LinkLoyaltyIdViewModel. Each dependency is fetched
 * from the invoking Koin scope.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.AndroidLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdViewModel
import com.caltano.platform.feature.inbox.data.source.PushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.repository.DefaultPushTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 builds the push token repository; any other index builds the Android link-loyalty-id view model.
 */
class PushTokenRepositoryOrViewModelFactory(val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only index 0 gives the repository, which the inbox module registers as a single; every
        // other index builds the view model.
        return when (index) {
            0 -> {
                val source = scope.get<PushTokenRemoteDataSource>()
                DefaultPushTokenRepository(source)
            }
            else -> {
                val model = scope.get<LinkLoyaltyIdViewModel>()
                AndroidLinkLoyaltyIdViewModel(model)
            }
        }
    }
}
