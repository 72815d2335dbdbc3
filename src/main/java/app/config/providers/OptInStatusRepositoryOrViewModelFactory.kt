/*
 * Chooses by its fixed index between building the opt-in status repository and building
 * AndroidNoLoyaltyCardViewModel from NoLoyaltyCardViewModel. Every dependency is resolved from the
 * Koin scope the factory is invoked with.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.noloyaltycard.AndroidNoLoyaltyCardViewModel
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardViewModel
import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 builds the opt-in status repository; any other index builds the Android no-loyalty-card view model.
 */
class OptInStatusRepositoryOrViewModelFactory(val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // With index 0, as the inbox module registers it, the repository branch runs; every other
        // value builds the view model.
        return when (index) {
            0 -> {
                val source = scope.get<DefaultOptInStatusLocalLocalDataSource>()
                val source1 = scope.get<DefaultOptInStatusRemoteDataSource>()
                // Arguments are passed by position, so the local source goes first and the remote
                // source second.
                DefaultOptInStatusRepository(source, source1)
            }
            else -> {
                val model = scope.get<NoLoyaltyCardViewModel>()
                AndroidNoLoyaltyCardViewModel(model)
            }
        }
    }
}
