// rootScopeQualifier is internal to Koin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.material3.SheetValue
import app.di.viewmodels.MessageDetailsAndCashbackDefinitions
import app.di.viewmodels.MessagesViewModelAndCashOutDefinitions
import app.di.viewmodels.NavigationRouterAndCashbackEmailDefinitions
import app.koin.modules2.SearchHistoryFactory
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.cashback.AndroidCashOutMethodsViewModel
import com.caltano.platform.ui.cashback.AndroidCashbackEmailViewModel
import com.caltano.platform.ui.cashback.balance.AndroidCashbackBalanceV2ViewModel
import com.caltano.platform.ui.cashback.balance.AndroidCashbackBalanceViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class CashbackLambda(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Selects behaviour by caseIndex. Each branch casts its input first, so a value of the wrong
     * type throws before any work is done.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 returns true for every SheetValue, so it never rejects any sheet state.
                value as SheetValue
                true
            }
            1 -> {
                // Case 1 registers four cashback view models as root-scope factories. Each is
                // created by a separate definitions object, and that object's constructor index
                // selects the branch that creates it.
                val module = value as Module
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidCashbackBalanceViewModel::class, null, MessageDetailsAndCashbackDefinitions(2), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidCashbackBalanceV2ViewModel::class, null, SearchHistoryFactory(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidCashbackEmailViewModel::class, null, NavigationRouterAndCashbackEmailDefinitions(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidCashOutMethodsViewModel::class, null, MessagesViewModelAndCashOutDefinitions(1), Kind.Factory, emptyList())))
                Unit
            }
            2 -> {
                // Case 2 is a no-op that only checks its argument is a String.
                value as String
                Unit
            }
            3 -> {
                // The coupon card's default clip handler: it ignores the id.
                value as String
                Unit
            }
            4 -> {
                // Case 4 is the counterpart of BriveTecLambda case 3: it sets showDatePicker to
                // true, and copy keeps every other field.
                val state = value as CompleteShopperAccountModelState
                state.copy(showDatePicker = true)
            }
            else -> {
                // Every index above 4 treats the input as RewardDetailsModelState. It clears
                // activation loading and moves the nested commonState to a refreshing Loading
                // state, copying commonState's other fields unchanged.
                val state = value as RewardDetailsModelState
                state.copy(
                    isActivateLoading = false,
                    commonState = state.commonState.copy(dataLoadState = LoadState.Loading(isRefreshing = true)),
                )
            }
        }
    }
}
