/*
 * Acts as a one-argument function whose behaviour is fixed at construction by caseIndex: case 0
 * sets up a navigation argument as a Boolean defaulting to true, case 1 adds a singleton
 * NavigationEventHandler definition under the cashback qualifier to a Koin module, and any other
 * index adds a factory definition for NearbyStoresViewModel. Each branch casts its argument to the
 * type it needs, so a wrong argument type throws ClassCastException. Every branch returns Unit.
 */
package ui.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.koin4.ModuleBindingUtils
import app.di7.NearbyStoresViewModelFactory
import com.caltano.platform.compose.cashback.koin.CashbackNavigationEventHandlerProvider
import com.caltano.platform.compose.cashback.koin.cashbackComposeQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Boolean navigation argument setup or Koin module definitions, selected by [caseIndex].
 */
public class KoinModuleFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * caseIndex is never range-checked, so any value other than 0 or 1, negatives included, falls
     * into the NearbyStoresViewModel branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type = NavType.BoolType
            builder.defaultValue = true
            Unit
        }
        1 -> {
            val module = p1 as Module
            // singleton navigation handler contributed by the cashback module
            val definition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NavigationEventHandler::class,
                cashbackComposeQualifier,
                CashbackNavigationEventHandlerProvider(navigationEventHandlersQualifier),
                Kind.Singleton,
                emptyList(),
            )
            val factory = SingleInstanceFactory(definition)
            ModuleBindingUtils.registerSingle(module, factory, factory, module, "module")
            module.prepareForCreationAtStart(factory)
            Unit
        }
        else -> {
            val module = p1 as Module
            val definition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NearbyStoresViewModel::class,
                null,
                NearbyStoresViewModelFactory(),
                Kind.Factory,
                emptyList(),
            )
            // With the Factory kind and no qualifier, each lookup of NearbyStoresViewModel builds
            // a new instance through NearbyStoresViewModelFactory.
            val factory = FactoryInstanceFactory(definition)
            module.indexPrimaryType(factory)
            Unit
        }
    }
}
