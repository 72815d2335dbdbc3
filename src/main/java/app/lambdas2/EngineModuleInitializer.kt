/*
 * Kind 1 registers the HTTP client engine as a root-scope Koin singleton built by
 * EngineAndViewModelFactory(1). Kind 0 and all other kinds cast a String and return Unit.
 */
package app.lambdas2

import io.ktor.client.engine.HttpClientEngine
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class EngineModuleInitializer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // also still runs the cast, so a non-String argument throws.
            0 -> Unit.also { p1 as String }

            1 -> {
                val module = p1 as Module
                val factory = EngineAndViewModelFactory(1)
                val definition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    HttpClientEngine::class,
                    null,
                    factory,
                    Kind.Singleton,
                    emptyList(),
                )
                // Built once, on first lookup or at start-up if the module is createdAtStart, and
                // found only as HttpClientEngine.
                val singleInstanceFactory = SingleInstanceFactory(definition)
                module.indexPrimaryType(singleInstanceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(singleInstanceFactory)
                }
                Unit
            }

            else -> {
                p1 as String
                Unit
            }
        }
}
