/*
 * Builds objects inside a Koin Scope passed as the first argument, choosing what to build by
 * caseIndex. Case 0 wraps a BriveTecPageViewModel in AndroidBriveTecPageScreenViewModel. Every
 * other index builds a CashbackNavigationRouter from four scope dependencies and an initial
 * result. The second argument is never read.
 */
package app.brivetec

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationResult
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecPageScreenViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageViewModel
import com.caltano.platform.ui.cashback.navigation.account.CashbackNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

class BriveTecFactory(
    val caseIndex: Int,
) : kotlin.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a Scope throws ClassCastException before any lookup runs.
        val scope = p1 as Scope
        return when (caseIndex) {
            0 -> {
                val viewModel: BriveTecPageViewModel = scope.get(BriveTecPageViewModel::class, null, null)
                AndroidBriveTecPageScreenViewModel(viewModel)
            }
            else -> {
                // Only this lookup passes a qualifier, so it resolves the UI dispatcher binding
                // rather than an unqualified CoroutineDispatcher.
                val dispatcher: CoroutineDispatcher = scope.get(CoroutineDispatcher::class, uiDispatcherQualifier, null)
                val switcher: DefaultNavigationContextSwitcher = scope.get(DefaultNavigationContextSwitcher::class, null, null)
                val router: DefaultTordaTecNavigationRouter = scope.get(DefaultTordaTecNavigationRouter::class, null, null)
                val tracker: ScreenNavigationTrackerImpl = scope.get(ScreenNavigationTrackerImpl::class, null, null)
                // The router is always built with Dismissed as its starting result, whatever the
                // scope holds.
                val initialResult = CashbackNavigationResult.Dismissed
                CashbackNavigationRouter(dispatcher, switcher, router, tracker, initialResult)
            }
        }
    }
}
