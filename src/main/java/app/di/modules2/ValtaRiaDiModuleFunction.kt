/*
 * Bundles six index-selected bodies; the largest, index 3, fills a Koin module with the ValtaRia
 * presentation bindings. The others build a two-element serial descriptor, hand a String to
 * Clipping.fromString, ignore a String, set a generic validation error on a code-verification
 * state, and clear the offer-selection flag on a nearby-stores state. Each body casts its argument
 * to the receiver it needs. The state bodies return copies rather than changing the argument they
 * receive.
 */
package app.di.modules2

import app.tordatec.NavigationDefinition
import app.tordatec.ValtaRiaDefinition
import app.tordatec.TordaTecViewLinksDefinition
import app.valtaria.TordaTecViewLinksFactory
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.valtaria.AndroidValtaRiaConfigHandler
import com.caltano.platform.feature.valtaria.alllinks.AndroidValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.AndroidValtaRiaPresentationKoinModuleProvider
import com.caltano.platform.feature.valtaria.DefaultValtaRiaViewModel
import com.caltano.platform.feature.valtaria.ValtaRiaViewModel
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.koin.NavigationContextHandlerSingle
import com.caltano.platform.feature.valtaria.koin.TordaTecHandlerSingle
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationContextHandler
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaTordaTecHandler
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresModelState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several small lambdas in one class; [index] picks which body runs.
class ValtaRiaDiModuleFunction(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * The suppression is needed because each definition object is cast to Definition<T>, whose
     * generic type erasure leaves unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val `$this$buildClassSerialDescriptor` = arg as ClassSerialDescriptorBuilder
            `$this$buildClassSerialDescriptor`.element("type", String.serializer().descriptor)
            `$this$buildClassSerialDescriptor`.element("pointsThreshold", Int.serializer().descriptor)
        }

        1 -> {
            val it = arg as String
            SwiftlyHCouponCardViewState.Content.Clipping.fromString(it)
        }

        2 -> {
            val it = arg as String
            Unit
        }

        3 -> {
            val `$this$module` = arg as Module
            // The view models are factories, new per lookup; the config handler is single, one
            // shared instance.
            `$this$module`.factory<AndroidValtaRiaViewModel>(
                definition = ValtaRiaDefinition(0) as Definition<AndroidValtaRiaViewModel>,
            )
            `$this$module`.factory<AndroidValtaRiaViewLinksViewModel>(
                definition = TordaTecViewLinksDefinition(0) as Definition<AndroidValtaRiaViewLinksViewModel>,
            )
            `$this$module`.single<AndroidValtaRiaConfigHandler>(
                definition = NavigationDefinition(0) as Definition<AndroidValtaRiaConfigHandler>,
            )
            // Pulls the dispatcher registered under viewModelDispatcherQualifier plus two more
            // dependencies resolved by type alone. Koin fails at creation if any of them has no
            // binding.
            `$this$module`.factory<ValtaRiaViewModel> { DefaultValtaRiaViewModel(get(viewModelDispatcherQualifier), get(), get()) }
            // The context and deep-link handlers join their sets, so they are created at start.
            `$this$module`.single<ValtaRiaNavigationContextHandler>(createdAtStart = true, definition = NavigationContextHandlerSingle(navigationContextHandlersQualifier) as Definition<ValtaRiaNavigationContextHandler>)
            `$this$module`.single<ValtaRiaTordaTecHandler>(createdAtStart = true, definition = TordaTecHandlerSingle(tordaTecHandlerQualifier) as Definition<ValtaRiaTordaTecHandler>)
            // A new AndroidValtaRiaPresentationKoinModuleProvider is built each time this branch
            // runs and is wrapped by the factory object, so every lookup of this binding goes
            // through that one wrapper.
            `$this$module`.factory<ValtaRiaViewLinksViewModel>(
                definition = TordaTecViewLinksFactory(AndroidValtaRiaPresentationKoinModuleProvider()) as Definition<ValtaRiaViewLinksViewModel>,
            )
            Unit
        }

        4 -> {
            val state = arg as CodeVerificationModelState
            // Creates a new Exception on each call, so each returned state carries its own
            // instance with the message "Unauthenticated".
            val exception = Exception("Unauthenticated")
            state.copy(validateCodeError = PhoneAuthInteractor.ValidateCodeError.GenericError(exception))
        }

        else -> {
            // Index 5 and every unmatched index, negative ones included, arrive here and must be
            // given a NearbyStoresModelState.
            val state = arg as NearbyStoresModelState
            state.copy(didSelectAvailableOffer = false)
        }
    }
}
