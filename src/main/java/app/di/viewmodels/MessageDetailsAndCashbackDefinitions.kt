/*
 * Holds Koin definition lambdas for the message details wrapper, the search remote data source and
 * the cashback balance wrapper. Each lambda builds its object from dependencies resolved in the
 * calling scope. MessageDetailsAndCashbackDefinitions puts the three behind one Function2 and
 * picks one by caseId when it is invoked.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.feature.inbox.presentation.details.AndroidMessageDetailsViewModel
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.ui.cashback.balance.AndroidCashbackBalanceViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps whatever MessageDetailsViewModel the scope resolves; the ParametersHolder is ignored, so
 * injection parameters never reach the view model.
 */
internal val androidMessageDetailsViewModelDefinition: Scope.(ParametersHolder) -> AndroidMessageDetailsViewModel = {
    AndroidMessageDetailsViewModel(get<MessageDetailsViewModel>())
}

/**
 * The arguments are positional and must follow the constructor's parameter order. The logger is
 * requested as the concrete DefaultSwiftlyLogger, so it must be registered under that type.
 */
val searchRemoteDataSourceDefinition: Scope.(ParametersHolder) -> DefaultSearchRemoteDataSource = {
    DefaultSearchRemoteDataSource(
        get<SearchRouteApi>(),
        get<AppConfigurationProvider>(),
        get<DefaultSwiftlyLogger>(),
    )
}

/**
 * Resolves CashbackBalanceViewModel each time it runs, so that type must be bound in a module
 * loaded with this one.
 */
val androidCashbackBalanceViewModelDefinition: Scope.(ParametersHolder) -> AndroidCashbackBalanceViewModel = {
    AndroidCashbackBalanceViewModel(get<CashbackBalanceViewModel>())
}

// caseId selects which of the definitions above this instance creates
class MessageDetailsAndCashbackDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so callers must cast the result to the type they registered it
     * under.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (caseId) {
        // caseId 0 gives the message details wrapper.
        0 -> androidMessageDetailsViewModelDefinition(scope, holder)
        // caseId 1 gives the search data source; any other value, such as 2 or -1, falls through
        // to the cashback balance wrapper.
        1 -> searchRemoteDataSourceDefinition(scope, holder)
        else -> androidCashbackBalanceViewModelDefinition(scope, holder)
    }
}
