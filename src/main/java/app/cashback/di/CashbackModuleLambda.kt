// Koin's root scope qualifier and primary type indexing are internal API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cashback.di

import app.brivetec.BriveTecFactory
import app.brivetec.factories.FlyerAndCashbackDefinitions
import app.di.viewmodels.MessageAndCashbackViewModelFactory
import com.caltano.platform.di.cashbackNavigationRouterQualifier
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceViewModel
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewModel
import com.caltano.platform.ui.cashback.claim.FileAClaimViewModel
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsViewModel
import com.caltano.platform.ui.home.HomePageModelState
import java.net.URLEncoder
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * One function object whose behaviour is chosen by selector: 0 registers the cashback bindings
 * into a Koin module, 1 and 2 accept a String and return Unit, 3 clears the visibility trackers of
 * a home page state, 4 URL-encodes a string, and any other value clears the signing-up flag of a
 * shopper account state. Each branch casts p0 to the type it expects, so a mismatched argument
 * throws ClassCastException.
 */
class CashbackModuleLambda(
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (selector) {
            0 -> {
                val module = p0 as Module
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Every binding below shares this factory kind and the empty secondary type list.
                // As a result, each resolution runs its definition again and yields a new
                // instance, and each binding answers only to the class it is declared under.
                val kind = Kind.Factory
                val secondaryTypes: List<KClass<*>> = emptyList()
                // View models are keyed by their interface type, so callers ask for
                // CashbackBalanceViewModel and receive whatever the supplied definition builds.
                val balanceDefinition = BeanDefinition(rootQualifier, CashbackBalanceViewModel::class, null, MessageAndCashbackViewModelFactory(1), kind, secondaryTypes)
                val balanceFactory = FactoryInstanceFactory(balanceDefinition)
                // Indexing records the factory in the module under a key made from the class, the
                // qualifier and the root scope qualifier; without this call the definition would
                // never be found.
                module.indexPrimaryType(balanceFactory)
                val balanceV2Definition = BeanDefinition(rootQualifier, CashbackBalanceV2ViewModel::class, null, CashbackBalanceViewModelFactory(), kind, secondaryTypes)
                val balanceV2Factory = FactoryInstanceFactory(balanceV2Definition)
                module.indexPrimaryType(balanceV2Factory)
                val emailDefinition = BeanDefinition(rootQualifier, CashbackEmailViewModel::class, null, FlyerAndCashbackDefinitions(1), kind, secondaryTypes)
                val emailFactory = FactoryInstanceFactory(emailDefinition)
                module.indexPrimaryType(emailFactory)
                // Selector 0 of these definition classes is the branch that yields the view model;
                // the same classes given other selectors build data-layer objects instead.
                val cashOutMethodsDefinition = BeanDefinition(rootQualifier, CashOutMethodsViewModel::class, null, CashOutMethodsDefinition(0), kind, secondaryTypes)
                val cashOutMethodsFactory = FactoryInstanceFactory(cashOutMethodsDefinition)
                module.indexPrimaryType(cashOutMethodsFactory)
                val balanceStatusDefinition = BeanDefinition(rootQualifier, CashbackBalanceStatusViewModel::class, null, BalanceStatusDefinition(0), kind, secondaryTypes)
                val balanceStatusFactory = FactoryInstanceFactory(balanceStatusDefinition)
                module.indexPrimaryType(balanceStatusFactory)
                val transactionDetailsDefinition = BeanDefinition(rootQualifier, TransactionDetailsViewModel::class, null, TransactionDetailsDefinition(), kind, secondaryTypes)
                val transactionDetailsFactory = FactoryInstanceFactory(transactionDetailsDefinition)
                module.indexPrimaryType(transactionDetailsFactory)
                val fileAClaimDefinition = BeanDefinition(rootQualifier, FileAClaimViewModel::class, null, FileAClaimDefinition(), kind, secondaryTypes)
                val fileAClaimFactory = FactoryInstanceFactory(fileAClaimDefinition)
                module.indexPrimaryType(fileAClaimFactory)
                // This is the only qualified binding here: the navigation router is found only
                // when cashbackNavigationRouterQualifier is requested.
                val routerDefinition = BeanDefinition(rootQualifier, BaseNavigationRouter::class, cashbackNavigationRouterQualifier, BriveTecFactory(1), kind, secondaryTypes)
                val routerFactory = FactoryInstanceFactory(routerDefinition)
                module.indexPrimaryType(routerFactory)
                Unit
            }
            // Only the cast runs: a non-String argument throws, and any String is dropped.
            1 -> {
                p0 as String
                Unit
            }
            // Selector 2 is the failed coupon card's default tap action: it takes the id and does nothing.
            2 -> {
                p0 as String
                Unit
            }
            3 -> (p0 as HomePageModelState).copy(visibilityTrackerViewStateList = emptyList())
            // Form encoding in UTF-8 turns spaces into plus signs and escapes reserved characters,
            // so "a b&c" becomes "a+b%26c".
            4 -> URLEncoder.encode(p0 as String, "UTF-8")
            else -> (p0 as CompleteShopperAccountModelState).copy(isSigningUp = false)
        }
    }
}
