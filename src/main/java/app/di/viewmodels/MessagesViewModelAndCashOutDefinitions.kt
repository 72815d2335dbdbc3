/*
 * Supplies the definitions for the shared messages view model and the Android cash-out methods
 * wrapper. The messages view model combines a list view model and an ads view model with a
 * dispatcher and common dependencies. MessagesViewModelAndCashOutDefinitions chooses between the
 * two by caseId.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.inbox.presentation.messages.DefaultMessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.cashback.AndroidCashOutMethodsViewModel
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The dispatcher and dependencies are resolved first and then passed as the third and fourth
 * arguments. The list view model comes from its factory, so each messages view model gets its own
 * list instance.
 */
internal val messagesViewModelDefinition: Scope.(ParametersHolder) -> DefaultMessagesViewModel = {
    val dispatcher = get<CoroutineDispatcher>(viewModelDispatcherQualifier)
    val dependencies = get<ViewModelDependencies>()
    DefaultMessagesViewModel(
        get<MessagesListViewModel>(),
        get<AdsViewModel>(),
        dispatcher,
        dependencies,
    )
}

/**
 * Wraps the CashOutMethodsViewModel that the scope resolves and ignores the parameters.
 */
val androidCashOutMethodsViewModelDefinition: Scope.(ParametersHolder) -> AndroidCashOutMethodsViewModel = {
    AndroidCashOutMethodsViewModel(get<CashOutMethodsViewModel>())
}

// caseId selects which of the definitions above this instance creates
class MessagesViewModelAndCashOutDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any; the caller must cast it back.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseId) {
        // caseId 0 builds the messages view model; any other value builds the cash-out wrapper.
        0 -> messagesViewModelDefinition(scope, holder)
        else -> androidCashOutMethodsViewModelDefinition(scope, holder)
    }
}
