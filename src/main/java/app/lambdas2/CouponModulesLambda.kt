/*
 * Five single-argument actions selected by kind. Kind 3 fills a lazy list's interval content with
 * seven fixed tile items, while kind 2 and any unmatched kind register Koin singletons in the
 * module passed in. Kind 1 forwards a String to the search bar's default string callback, and kind
 * 0 logs a fixed debug line. Each registration builds a root-scope BeanDefinition, wraps it in a
 * SingleInstanceFactory, indexes it by class and queues it for start-up creation when the module
 * asks for that. The cast at the head of each branch makes a wrong argument type throw first.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.di.definitions.CashbackAdsDefinitions
import app.di.definitions.LoyaltyTelemetryDefinitions
import com.caltano.platform.compose.componentlib.ui.loadedTileItem
import com.caltano.platform.compose.componentlib.ui.loadedTileRepeatItem
import com.caltano.platform.compose.componentlib.ui.skeletonTileItem
import com.caltano.platform.compose.componentlib.ui.noImageTileItem
import com.caltano.platform.compose.componentlib.ui.noImageTileRepeatItem
import com.caltano.platform.compose.componentlib.ui.SwiftlyTileLongTextItem
import com.caltano.platform.compose.componentlib.ui.SwiftlyTileRowItem
import com.caltano.platform.domain.ads.AdsBatchRequestMultiplexer
import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.util.logger
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class CouponModulesLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        @Suppress("UNUSED_EXPRESSION")
        when (kind) {
            3 -> {
                // Items appear in call order, so reordering these lines reorders the tiles. No key
                // is given, so each item is identified by position.
                p1 as LazyListIntervalContent
                p1.item(content = loadedTileItem)
                p1.item(content = loadedTileRepeatItem)
                p1.item(content = skeletonTileItem)
                p1.item(content = noImageTileItem)
                p1.item(content = noImageTileRepeatItem)
                p1.item(content = SwiftlyTileLongTextItem.instance)
                p1.item(content = SwiftlyTileRowItem.instance)
                Unit
            }

            2 -> {
                p1 as Module
                // Two singletons are registered in turn, each resolvable only by its exact class
                // because no secondary types are listed.
                val factory = LoyaltyTelemetryDefinitions(1)
                val fact = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AdsBatchRequestMultiplexer::class,
                    null,
                    factory,
                    Kind.Singleton,
                    emptyList(),
                )

                // If the module is createdAtStart, this instance is built eagerly when Koin starts
                // rather than on first lookup.
                SingleInstanceFactory(fact).also { singleFact ->
                    p1.indexPrimaryType(singleFact)
                    if (p1._createdAtStart) {
                        p1.prepareForCreationAtStart(singleFact)
                    }
                }

                val definition = CashbackAdsDefinitions(1)

                val declaration =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DefaultAdsInteractor::class,
                        null,
                        definition,
                        Kind.Singleton,
                        emptyList(),
                    )
                SingleInstanceFactory(declaration).also { singleFactory ->
                    p1.indexPrimaryType(singleFactory)

                    if (p1._createdAtStart) {
                        p1.prepareForCreationAtStart(singleFactory)
                    }
                }
                Unit
            }

            // Returns whatever the default callback returns rather than a literal Unit.
            1 -> SwiftlySearchBarViewState.defaultStringCallback(p1 as String)

            0 -> {
                p1 as String
                // The String argument is cast and otherwise ignored.
                logger.d { "SwiftlyCircularCore 'Minimal None' View All Button Action" }
                Unit
            }

            else -> {
                // Registers the settings factory as a singleton by the same steps, with
                // LoyaltyTelemetryDefinitions(2) as its definition.
                p1 as Module
                val definition = LoyaltyTelemetryDefinitions(2)

                val declaration =
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AndroidSwiftlySettingsFactory::class,
                        null,
                        definition,
                        Kind.Singleton,
                        emptyList(),
                    )

                SingleInstanceFactory(declaration).also { singleFactory ->
                    p1.indexPrimaryType(singleFactory)

                    if (p1._createdAtStart) {
                        p1.prepareForCreationAtStart(singleFactory)
                    }
                }
                Unit
            }
        }
}
