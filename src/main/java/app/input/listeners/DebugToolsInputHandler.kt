/*
 * Adapts a single untyped Function1 to one of two jobs chosen by kind. The zero case forwards a
 * text attribute edit to a callback. Any other kind rebuilds a DebugToolsState from live
 * view-model sources. Along the way it stores a copied AppConfiguration back into the provider,
 * and only then serializes it. Every input is cast on use, so a mismatched kind, target or
 * argument type fails with ClassCastException at invocation rather than at construction.
 */
package app.input.listeners

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsArguments
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsState
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugToolsViewModel
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.ServiceEnvironment
import kotlinx.serialization.json.Json

/**
 * kind:
 *   0 = Function1<String, Unit>: onValueChange(attribute.id, value) for a text attribute.
 *   else = Function1<DebugToolsState, DebugToolsState>: fills the debug tools state with the access token,
 *          channel id, app configuration JSON, service environment and environment switcher settings.
 */
class DebugToolsInputHandler(
    private val kind: Int,
    private val target: Any?,
    private val arguments: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Only 0 is special: negative or larger kinds all fall into the debug-state branch.
        when (kind) {
            0 -> {
                // A null or non-String input throws here before the callback runs.
                val value = p1 as String
                @Suppress("UNCHECKED_CAST")
                val onValueChange = target as (String, String) -> Unit
                val attribute = arguments as ShopperAttributeInput.Text
                onValueChange(attribute.id, value)
                // The Unit return gives the Any? result of this branch a non-null value.
                return Unit
            }
            else -> {
                // The input state is never mutated; the result is a copy built from it.
                val s = p1 as DebugToolsState
                val viewModel = target as DefaultDebugToolsViewModel
                // With no authentication data, the safe call yields null and accessToken is
                // cleared in the result.
                val token = viewModel.sessionInteractor.currentAuthenticationData()?.bearerToken
                val channelId = viewModel.channelProvider.channelId
                // The cast ties this branch to that concrete provider class, whose
                // appConfiguration setter is used below.
                val appConfigurationProvider = viewModel.appConfigurationProvider as AppConfigurationProviderImpl
                // Stores a fresh copy of the current configuration before serializing it.
                val current = appConfigurationProvider.appConfiguration
                // Each argument is read from current in turn, so the new instance carries the same
                // sub-configurations.
                val configuration = current.copy(
                    current.packageConfiguration,
                    current.platformConfiguration,
                    current.tenantConfiguration,
                    current.productsConfiguration,
                    current.scanConfiguration,
                    current.authenticationConfiguration,
                    current.deeplinkConfiguration,
                    current.tordaTecConfiguration,
                    current.loyaltyConfiguration,
                    current.homePageConfiguration,
                    current.inboxConfiguration,
                    current.sdkConfiguration,
                    current.taxonomyConfiguration,
                    current.accountSettingsConfiguration,
                    current.searchConfiguration,
                    current.orderConfiguration,
                    current.shoppingListConfiguration,
                    current.designStyleConfiguration,
                    current.storeLocatorConfiguration,
                    current.appRatingConfiguration,
                    current.flyersConfiguration,
                    current.navTilesMenuConfiguration,
                    current.ecommConfiguration,
                    current.prireTixConfiguration,
                    current.adsConfiguration,
                    current.telemetryConfiguration,
                    current.appTuningConfiguration,
                    current.navigationConfiguration,
                )
                // Later readers of the provider get this new instance, and the JSON below
                // describes exactly what was stored.
                appConfigurationProvider.appConfiguration = configuration
                // A new Json instance is built on every invocation.
                val appConfigurationJson = Json {
                    prettyPrint = true
                    // This setting affects only decoding, so it has no effect on this encode.
                    ignoreUnknownKeys = true
                    // Properties still at their default values are written too, so the dump shows
                    // the full configuration.
                    encodeDefaults = true
                }.encodeToString(AppConfiguration.serializer(), configuration)
                // This is read after the reassignment above, from the provider rather than from
                // the local copy.
                val serviceEnvironment = appConfigurationProvider.tenantConfiguration.serviceEnvironment
                val internalConfigurationProvider = viewModel.internalConfigurationProvider
                val environmentSwitcherConfiguration = internalConfigurationProvider.environmentSwitcherConfiguration
                // Unknown environment names are skipped.
                val availableEnvironments: List<ServiceEnvironment> =
                    internalConfigurationProvider.environmentSwitcherConfiguration.availableEnvironments.mapNotNull { name ->
                        try {
                            // valueOf matches constant names exactly and is case-sensitive. For
                            // example, with three names of which one matches no constant, the list
                            // ends up with two entries.
                            ServiceEnvironment.valueOf(name)
                        } catch (e: Exception) {
                            null
                        }
                    }
                // This local shadows the constructor property of the same name.
                val arguments = arguments as DebugToolsArguments
                // Fields not named here keep their values from the incoming state.
                return s.copy(
                    accessToken = token,
                    airshipId = channelId,
                    appConfigurationJson = appConfigurationJson,
                    serviceEnvironment = serviceEnvironment,
                    environmentSwitcherEnabled = environmentSwitcherConfiguration.enabled,
                    availableEnvironments = availableEnvironments,
                    hidden = arguments.hidden,
                )
            }
        }
    }
}
