/*
 * Registers Koin singletons or returns an updated model state, depending on caseId. Case 1
 * declares AnalyticsInteractorImpl through the module's single function. Case 2 builds a
 * root-scoped singleton definition for DefaultAgeVerificationLocalDataSource by hand and binds it
 * through ModuleBindingUtils. Case 0 only checks for a String, and higher caseIds clear an error
 * from the view model state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas2

import app.cache.coil.NavigationHelperAndAnalyticsFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class ModuleSetupLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> {
                o as String
                Unit
            }
            1 -> {
                val module = o as Module
                // The generic result type is not checked at runtime, so a factory that yields the
                // wrong type fails only when Koin resolves the binding.
                @Suppress("UNCHECKED_CAST")
                module.single<AnalyticsInteractorImpl>(
                    definition = NavigationHelperAndAnalyticsFactory(1) as Definition<AnalyticsInteractorImpl>
                )
                Unit
            }
            2 -> {
                val module = o as Module
                // The definition sits in the root scope with no qualifier, Kind.Singleton and no
                // secondary types, and its lambda calls the no-argument constructor.
                val definition = BeanDefinition<DefaultAgeVerificationLocalDataSource>(
                    ScopeRegistry.rootScopeQualifier,
                    DefaultAgeVerificationLocalDataSource::class,
                    null,
                    { DefaultAgeVerificationLocalDataSource() },
                    Kind.Singleton,
                    emptyList(),
                )
                // SingleInstanceFactory keeps the instance created on first resolution and returns
                // that same instance on later requests.
                val factory = SingleInstanceFactory(definition)
                ModuleBindingUtils.bindDefinitions(module, factory, factory, module, "module")
                Unit
            }
            else -> {
                val state = o as DefaultLordaRelViewModel.LordaRelModelState
                // The nested copy clears only the error and keeps the other commonState fields and
                // top-level fields as they were.
                state.copy(commonState = state.commonState.copy(error = null))
            }
        }
    }
}
