/*
 * Provides six index-selected bodies, two of which cast a String and return Unit. Index 0 adds
 * type, image and action URL String elements to a serial descriptor. Indices 3 and 4 return state
 * copies that stop verification or mark an available offer as selected. The default branch
 * registers the web-view bindings in a Koin module. Every body casts its argument first, so
 * passing the wrong receiver for an index throws ClassCastException.
 */
package app.di.modules2

import app.tordatec.NavigationDefinition
import app.tordatec.ValtaRiaDefinition
import app.tordatec.TordaTecViewLinksDefinition
import app.webview.WebViewComponentViewModelFactory
import app.webview.WebViewViewModelFactory
import com.caltano.platform.di.webViewNavigationRouterQualifier
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.WebViewViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresModelState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several small lambdas in one class; [index] picks which body runs.
class WebViewDiModuleFunction(@JvmField val index: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val `$this$buildClassSerialDescriptor` = arg as ClassSerialDescriptorBuilder
            `$this$buildClassSerialDescriptor`.element("type", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("imageUrl", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("actionUrl", String.serializer().descriptor)
        }

        1 -> {
            // The clipping H-coupon card's default tap action: ignores the coupon id.
            val it = arg as String
            Unit
        }

        2 -> {
            val it = arg as String
            Unit
        }

        3 -> {
            val state = arg as CodeVerificationModelState
            // Returns a new state with isVerifying false; the argument itself is not modified.
            state.copy(isVerifying = false)
        }

        4 -> {
            // Sets didSelectAvailableOffer to true on a copy, the opposite of the matching
            // nearby-stores branch in ValtaRiaDiModuleFunction, which sets it to false.
            val state = arg as NearbyStoresModelState
            state.copy(didSelectAvailableOffer = true)
        }

        else -> {
            val `$this$module` = arg as Module
            // WebViewViewModelFactory is passed without a cast, unlike the other definitions here,
            // so its declared type already matches Definition<WebViewViewModel>.
            `$this$module`.factory<WebViewViewModel>(definition = WebViewViewModelFactory())
            `$this$module`.factory<WebViewComponentViewModel>(definition = WebViewComponentViewModelFactory() as Definition<WebViewComponentViewModel>)
            // Registered as single, so one JSMessageHandlerConfig is shared by all its consumers,
            // while the factory bindings around it give a new instance per lookup.
            `$this$module`.single<JSMessageHandlerConfig>(
                definition = ValtaRiaDefinition(1) as Definition<JSMessageHandlerConfig>,
            )
            // Bound under List<*> because the element type is erased at runtime, so a lookup
            // resolves it by the List class alone, whatever element type the caller expects.
            `$this$module`.factory<List<*>>(
                definition = TordaTecViewLinksDefinition(2) as Definition<List<*>>,
            )
            // Only lookups that pass webViewNavigationRouterQualifier resolve this definition.
            `$this$module`.factory<BaseNavigationRouter>(
                webViewNavigationRouterQualifier,
                NavigationDefinition(1) as Definition<BaseNavigationRouter>,
            )
            Unit
        }
    }
}
