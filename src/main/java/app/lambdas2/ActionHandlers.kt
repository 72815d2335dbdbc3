/*
 * Runs one of several small callbacks, chosen by the variant fixed at construction, on a single
 * untyped argument. Each branch casts p1 to the type it expects and returns Unit, except the
 * fallback, which returns a copy of an OIDCModelState with shouldLaunchLogin set to true. Variant
 * 0 writes a Debug log line, and variant 2 adds an OrderBannerListResourceProvider singleton to a
 * Koin Module.
 */
package app.lambdas2

import app.koin4.ModuleBindingUtils
import co.touchlab.kermit.Severity
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.feature.order.presentation.OrderBannerListResourceProvider
import com.caltano.platform.feature.order.presentation.koin.OrderBannerListResourceProviderDefinition
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState
import com.caltano.platform.util.logger
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ActionHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    /**
     * Variants 0 to 3 are matched exactly and every other value goes to the OIDC branch; a p1 of
     * the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            p1 as String
            val tag = logger.tag
            val severity = Severity.Debug
            // The message is sent only when the configured minimum severity is Debug or lower, so
            // a logger set to Info or above drops it.
            if (logger.config.minSeverity <= severity) {
                logger.processLog(severity, tag, null, "SwiftlyCircularCore 'Truncated Add' Add To List Button Action")
            }
            Unit
        }
        1 -> {
            // The no-op Boolean callback (a search bar's default onFocusChanged).
            p1 as Boolean
            Unit
        }
        2 -> (p1 as Module).let { module ->
            val definition = OrderBannerListResourceProviderDefinition(bannerListQualifier)
            // Singleton bound in the root scope without a qualifier of its own
            val beanDefinition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                OrderBannerListResourceProvider::class,
                null,
                definition,
                Kind.Singleton,
                emptyList(),
            )
            // One SingleInstanceFactory holds the singleton, so every lookup of this definition
            // gets the same OrderBannerListResourceProvider instance.
            val factory = SingleInstanceFactory(beanDefinition)
            ModuleBindingUtils.bindFactory(module, factory, factory, module, "module")
            Unit
        }
        // Variant 3 only checks that p1 is a String.
        3 -> {
            p1 as String
            Unit
        }
        else -> (p1 as OIDCModelState).let { state -> state.copy(shouldLaunchLogin = true) }
    }
}
