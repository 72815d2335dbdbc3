/*
 * Defines how to build the Android messages list wrapper and the search route API, both from the
 * calling Koin scope. MessagesListDefinitions puts the two behind one Function2 chosen by caseId.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.inbox.presentation.messageslist.AndroidMessagesListViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves MessagesListViewModel, which inboxModule binds as a factory, so each wrapper gets a new
 * list view model.
 */
val androidMessagesListViewModelDefinition: Scope.(ParametersHolder) -> AndroidMessagesListViewModel = {
    AndroidMessagesListViewModel(get<MessagesListViewModel>())
}

/**
 * The requester is looked up under shopperAccountAuthorizedRequesterQualifier and needs a binding
 * there. The error handler is passed by name, and the other two arguments are passed by position.
 */
val searchRouteApiDefinition: Scope.(ParametersHolder) -> SearchRouteApi = {
    SearchRouteApi(
        get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        get<SwiftlyHttpClient>(),
        errorHandler = get<ErrorHandler>(),
    )
}

// caseId selects which of the definitions above this instance creates
class MessagesListDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * caseId 0 yields the messages list wrapper; every other value, such as 1 or 5, yields a
     * SearchRouteApi.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseId) {
        0 -> androidMessagesListViewModelDefinition(scope, holder)
        else -> searchRouteApiDefinition(scope, holder)
    }
}
