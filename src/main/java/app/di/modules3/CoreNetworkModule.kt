/*
 * Picks its behaviour from the variant fixed at construction. Variant 0 registers
 * AndroidNetworkErrorChecker as a root-scope singleton in the given Koin module. Variants 1 to 3
 * only cast their argument. Variant 4 and above return a copy of a model state whose common state
 * is marked Loaded. Variant 4 expects a CpgOffersListCompositeWidgetModelState and any higher
 * variant a DealsHomeRestrictedModelState; a mismatched argument throws ClassCastException.
 */
package app.di.modules3

import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedModelState
import com.caltano.platform.framework.data.network.AndroidNetworkErrorChecker
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetModelState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class CoreNetworkModule(
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (variant) {
            0 -> {
                // Registers the network error checker as a singleton in the root scope.
                val module = it as Module
                // The lambda ignores the scope and parameters, so the checker needs no other
                // registrations. It runs when the singleton is created: at start if the module
                // asks for that, otherwise on first lookup.
                val value: Definition<AndroidNetworkErrorChecker> = { AndroidNetworkErrorChecker() }
                val factory = SingleInstanceFactory(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AndroidNetworkErrorChecker::class,
                        definition = value,
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList(),
                    ),
                )
                module.indexPrimaryType(factory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                Unit
            }

            // Variant 1 only checks that the argument is a Boolean and returns Unit.
            1 -> {
                it as Boolean
                Unit
            }

            2 -> {
                it as String
                Unit
            }

            3 -> {
                it as String
                Unit
            }

            // Only dataLoadState inside the nested common state changes; copy keeps every other
            // field.
            4 -> with(it as CpgOffersListCompositeWidgetModelState) { copy(commonState = commonState.copy(dataLoadState = LoadState.Loaded)) }
            else -> with(it as DealsHomeRestrictedModelState) { copy(commonState = commonState.copy(dataLoadState = LoadState.Loaded)) }
        }
    }
}
