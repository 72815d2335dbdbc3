/*
 * Registers the Android force-update view model when given a Koin Module under variant 0, while
 * the other variants only cast their argument and return Unit. The definition uses
 * ViewModelFactoryFunction(0), which wraps a ForceUpdateViewModel, so that type must also be
 * registered, as ForceUpdateKoinModule variant 0 does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import com.caltano.platform.feature.forceupdate.presentation.AndroidForceUpdateViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ForceUpdateModuleFunction(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (variant) {
            0 -> {
                val module = p0 as Module
                // Factory kind with no qualifier, so each unqualified request for
                // AndroidForceUpdateViewModel gets a new wrapper.
                val definition =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AndroidForceUpdateViewModel::class,
                        null,
                        ViewModelFactoryFunction(0),
                        Kind.Factory,
                        emptyList(),
                    )
                val factory = FactoryInstanceFactory(definition)
                module.indexPrimaryType(factory)
                Unit
            }

            1 -> {
                p0 as String
                Unit
            }

            2 -> {
                p0 as String
                Unit
            }

            3 -> {
                // Unlike variants 1, 2 and the fallback, this branch expects a Boolean.
                p0 as Boolean
                Unit
            }

            else -> {
                p0 as String
                Unit
            }
        }
}
