/*
 * Chooses by kind one of four actions: marking a cashback balance model as refreshing, checking a
 * String, registering a DatabaseDriverFactory singleton in a Koin module, or debug-logging a page
 * index. The module branch builds a root-scope definition and wraps it in a factory. It then
 * indexes the factory by its primary type and queues eager creation when the module asks for it.
 */
package app.cashback.lambdas

import app.di.modules5.PlatformSingleDefinitions
import com.caltano.platform.data.shoppinglist.impl.database.DatabaseDriverFactory
import com.caltano.platform.ui.cashback.balance.CashbackBalanceModelState
import com.caltano.platform.util.logger
import com.caltano.platform.framework.mvi.LoadState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** 0=copy(isRefreshing=true), 1=String, 2=Module DatabaseDriverFactory single, 3=Int page logger */
internal class DatabaseDriverModuleInit(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        // This is a nested copy: only commonState's dataLoadState changes, to Loading with
        // isRefreshing set, and all other fields at both levels are kept.
        0 -> (input as CashbackBalanceModelState).let { it.copy(commonState = it.commonState.copy(dataLoadState = LoadState.Loading(isRefreshing = true))) }
        1 -> { input as String; Unit }
        2 -> {
            input as Module
            // Singleton definition of DatabaseDriverFactory in the root scope
            val definition: BeanDefinition<Any> = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DatabaseDriverFactory::class,
                null,
                PlatformSingleDefinitions(0),
                Kind.Singleton,
                emptyList(),
            )
            // The factory wraps the definition and holds the single instance once it has been
            // created.
            val newFactory = SingleInstanceFactory(definition)
            // Registers the factory under the DatabaseDriverFactory type so lookups by that class
            // resolve to it.
            input.indexPrimaryType(newFactory)
            // Modules flagged createdAtStart also queue the factory for creation when Koin starts,
            // instead of on first lookup.
            if (input._createdAtStart) input.prepareForCreationAtStart(newFactory)
            Unit
        }
        else -> {
            // Input must be an Int; a non-Int throws ClassCastException before anything is logged.
            logger.d("Page changed -> ${input as Int}")
            Unit
        }
    }
}
