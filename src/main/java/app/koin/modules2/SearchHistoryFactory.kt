/*
 * A Koin definition whose caseId picks what it builds. Case 0 wraps the scope's
 * DefaultSearchHistoryLocalDataSource in a DefaultSearchHistoryRepository. Every other value wraps
 * the scope's CashbackBalanceV2ViewModel in an AndroidCashbackBalanceV2ViewModel. Parameters are
 * ignored, and the result is typed Any, so callers cast it to the type they register.
 */
package app.koin.modules2

import com.caltano.platform.data.search.impl.DefaultSearchHistoryLocalDataSource
import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.ui.cashback.balance.AndroidCashbackBalanceV2ViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which definition this instance creates
class SearchHistoryFactory(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        when (caseId) {
            0 -> {
                val source = scope.get<DefaultSearchHistoryLocalDataSource>()
                return DefaultSearchHistoryRepository(source)
            }
            else -> {
                val model = scope.get<CashbackBalanceV2ViewModel>()
                return AndroidCashbackBalanceV2ViewModel(model)
            }
        }
    }
}
