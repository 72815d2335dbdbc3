// rootScopeQualifier is internal to Koin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brivetec

import app.brivetec.factories.FlyerFullscreenRouterFactory
import app.brivetec.factories.FlyersListViewModelFactory
import app.brivetec.factories.FlyersRouterAndCouponViewModelFactory
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecPageScreenViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidVideoPlayerViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class BriveTecLambda(
    val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Dispatches on caseIndex, and each branch expects its own input type. A mismatched value
     * throws ClassCastException at the cast, before the branch does any work.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 is a module-declaration body that registers four factory definitions in
                // the root scope, each with no qualifier and no secondary types.
                val module = value as Module
                // Root-scope factories give a new view model per request. BriveTecFactory case
                // 0 builds this one around a BriveTecPageViewModel taken from the scope.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidBriveTecPageScreenViewModel::class, null, BriveTecFactory(0), Kind.Factory, emptyList())))
                // Each entry pairs a view model class with a factory object whose constructor
                // index picks the branch that builds it. The index 1 used here has no link to
                // BriveTecFactory's numbering.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidBriveTecCouponSubpageViewModel::class, null, FlyersRouterAndCouponViewModelFactory(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidBriveTecProductSubpageViewModel::class, null, FlyersListViewModelFactory(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidVideoPlayerViewModel::class, null, FlyerFullscreenRouterFactory(1), Kind.Factory, emptyList())))
                Unit
            }
            1 -> {
                // Cases 1 and 2 accept a String and return Unit, so they act as no-op callbacks.
                // The cast still fails fast on a non-String or null input.
                value as String
                Unit
            }
            2 -> {
                // A skeleton coupon card's default action: ignores the coupon id.
                value as String
                Unit
            }
            3 -> {
                val state = value as CompleteShopperAccountModelState
                // Only the date picker's visibility changes; copy keeps every other field.
                state.copy(showDatePicker = false)
            }
            else -> {
                // Any index above 3 returns the element count, for example 3 for a three-item
                // list. A null input fails the cast because List<*> is non-null.
                val list = value as List<*>
                list.size
            }
        }
    }
}
