/*
 * Builds the shared messages list view model from the inbox interactor, the dispatcher bound under
 * viewModelDispatcherQualifier, and common view model dependencies; inboxModule registers it as
 * the factory for MessagesListViewModel.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.presentation.messageslist.DefaultMessagesListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interactor is requested as the concrete DefaultInboxInteractor, so it must be resolvable
 * under that class.
 */
val messagesListViewModelDefinition: Scope.(ParametersHolder) -> DefaultMessagesListViewModel = {
    DefaultMessagesListViewModel(
        get<DefaultInboxInteractor>(),
        get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        get<ViewModelDependencies>(),
    )
}
