/*
 * Builds either the inbox repository or AndroidCompleteShopperAccountViewModel from
 * CompleteShopperAccountViewModel, choosing by the index fixed at construction.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewModel
import com.caltano.platform.feature.inbox.data.source.InboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.repository.DefaultInboxRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 builds the inbox repository; any other index builds the Android complete-shopper-account view model.
 */
class InboxRepositoryOrViewModelFactory(val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The inbox module passes 0. Any other value, such as 1 or -1, takes the else branch, so
        // only 0 yields the repository.
        return when (index) {
            0 -> {
                // This is looked up from the caller's scope on every invocation, so the repository
                // receives whatever instance that binding provides.
                val source = scope.get<InboxMessagesRemoteDataSource>()
                DefaultInboxRepository(source)
            }
            else -> {
                val model = scope.get<CompleteShopperAccountViewModel>()
                AndroidCompleteShopperAccountViewModel(model)
            }
        }
    }
}
