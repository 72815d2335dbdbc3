/*
 * Runs the debug tools screen as an MVI model on top of BaseSwiftlyMviModel. Taps on the buttons
 * and environment tabs built by mapViewState are sent back through onIntent, and handleIntent
 * deals with each one. Some intents change DebugToolsState, some are forwarded as
 * DebugToolsExternalEvent, and one throws on purpose. An environment tab clears the session and
 * then switches the service environment. mapViewState rebuilds the whole view state from the
 * current state, or returns an empty one while the screen is hidden. onAttached calls the base
 * first and then applies a state update built from the arguments.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.inbox.debug.DebugAirshipChannelProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.Platform
import app.input.listeners.DebugToolsInputHandler
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.TabInfo
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDebugToolsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    internal val sessionInteractor: DefaultSessionInteractor,
    private val environmentSwitcher: AndroidEnvironmentSwitcher,
    internal val channelProvider: DebugAirshipChannelProvider,
    internal val internalConfigurationProvider: InternalConfigurationProviderImpl,
) : BaseSwiftlyMviModel<DebugToolsState, DebugToolsArguments, DebugToolsIntent, DebugToolsViewState, DebugToolsExternalEvent>(singleThreadDispatcher, DebugToolsStateFactory(), viewModelDependencies), DebugToolsViewModel {

    /**
     * Every place that reads the platform casts this to AppConfigurationProviderImpl, so a
     * dependency of any other type makes those reads throw ClassCastException.
     */
    internal val appConfigurationProvider = viewModelDependencies.appConfigurationProvider

    /**
     * Clears the authentication *before* switching to the new environment.
     * On iOS a dialog about the switch is shown afterwards.
     */
    private suspend fun switchEnvironment(environment: ServiceEnvironment) {
        sessionInteractor.clearAuthentication()
        environmentSwitcher.switchEnvironment(environment)

        // The platform is read only after the switch has finished, so the dialog appears once the
        // new environment is already in place.
        val platform = (appConfigurationProvider as AppConfigurationProviderImpl).platformConfiguration.platform
        if (platform == Platform.IOS) {
            // This dialog is shown only on iOS. It has no buttons, so it can only be closed
            // through dismissDialog.
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    id = "DebugMenuIntent.OnEnvironmentChange",
                    title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                        .formatted(Strings.debug_menu_environment_switch_dialog_title, environment.name),
                    description = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                        .string(Strings.debug_menu_environment_switch_dialog_description),
                    buttons = emptyList(),
                    onDismissRequest = ::dismissDialog,
                ),
            )
        }
    }

    override suspend fun handleIntent(
        state: DebugToolsState,
        intent: DebugToolsIntent,
    ) = when (intent) {
        // The exception leaves handleIntent and is not caught here. It is the deliberate crash
        // that onCrashAppClicked triggers.
        DebugToolsIntent.OnCrashApp -> throw Exception("Debug test crash")
        is DebugToolsIntent.OnEnvironmentTabSelected -> {
            // getOrNull turns an out-of-range index into null. For example, index 5 with three
            // environments gives null, and then neither the state nor the backend changes. The
            // list is read from modelState, not from the state parameter.
            val environment = (modelState as DebugToolsState).availableEnvironments.getOrNull(intent.index)

            environment?.let {
                // The state records the chosen environment before the switch runs. The selected
                // tab therefore moves right away, even while authentication is being cleared.
                updateState { copy(serviceEnvironment = environment) }
                switchEnvironment(it)
            }

            // let returns null when no environment matched. The explicit Unit keeps this branch's
            // value Unit, matching the other branches of the when.
            Unit
        }
        DebugToolsIntent.OnValtaRiaClicked -> {
            // The three button intents only emit an external event and leave the model state
            // unchanged. Whatever observes these events decides what happens next.
            handleExternalEvent(
                event = DebugToolsExternalEvent.DidClickValtaRia,
            )
        }
        DebugToolsIntent.OnStartTokenOverride -> {
            handleExternalEvent(
                event = DebugToolsExternalEvent.DidClickTokenOverride,
            )
        }
        DebugToolsIntent.OnComponentLibSamplesClicked -> {
            handleExternalEvent(
                event = DebugToolsExternalEvent.DidClickComponentLibSamples,
            )
        }
        // The show and hide intents only flip hidden. mapViewState checks that flag first.
        DebugToolsIntent.OnShow -> {
            updateState { copy(hidden = false) }
        }

        DebugToolsIntent.OnHide -> updateState { copy(hidden = true) }
    }

    override fun mapViewState(currentState: DebugToolsState): DebugToolsViewState {
        // While hidden, none of the fields below are built, including the button callbacks.
        if (currentState.hidden) {
            return DebugToolsViewState.empty
        }

        val tabInfo = currentState.availableEnvironments
        val serviceEnvironment = currentState.serviceEnvironment
        // The fold keeps the index of the matching entry and otherwise keeps its accumulator. With
        // [A, B, C] and B selected, it goes 0, then indexOf(B) = 1, then stays 1. If there is no
        // match or the environment is null, the result is 0.
        val currentEnvironmentIndex = tabInfo.fold(0) { acc, environment ->
            return@fold if (environment == serviceEnvironment) {
                tabInfo.indexOf(environment)
            } else {
                acc
            }
        }

        return DebugToolsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            accessToken = modelState.accessToken,
            copyAccessTokenLabel = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                .string(Strings.copy_access_token_label),
            crashAppButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.crash_app_label),
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
            valtaRiaButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Routing Link Tool"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = { onIntent(DebugToolsIntent.OnValtaRiaClicked) },
            ),
            copyAirshipIdTextViewState = SwiftlyTextViewState(
                semanticText = SemanticText.Raw("Copy Airship ID"),
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurface,
            ),
            airshipId = modelState.airshipId,
            environmentSwitcher = if (currentState.environmentSwitcherEnabled && tabInfo.isNotEmpty() && serviceEnvironment != null) {
                // The tab row exists only when the switcher is enabled, the list is not empty and
                // an environment is selected. Each tab's index comes from indexOf, so equal
                // entries would share the index of the first one.
                SwiftlyTabsViewState(
                    availableTabs = tabInfo.map { environment -> TabInfo(tabInfo.indexOf(environment), environment.name) },
                    selectedTabIndex = currentEnvironmentIndex,
                    onTap = { onIntent(DebugToolsIntent.OnEnvironmentTabSelected(it)) },
                )
            } else {
                // A null switcher means no environment tabs are offered.
                null
            },
            tokenOverrideButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Token Override"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = { onIntent(DebugToolsIntent.OnStartTokenOverride) },
            ),
            componentLibSamplesButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Component Library Samples"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = { onIntent(DebugToolsIntent.OnComponentLibSamplesClicked) },
            ),
            clearKeyChainTextViewState = SwiftlyTextViewState(
                semanticText = SemanticText.Raw("Clear Keychain"),
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurface,
            ).takeIf {
                // takeIf keeps the Clear Keychain text only on iOS. On every other platform the
                // field is null.
                when ((appConfigurationProvider as AppConfigurationProviderImpl).platformConfiguration.platform) {
                    Platform.IOS -> true
                    else -> false
                }
            },
            copyAppConfigurationTextViewState = SwiftlyTextViewState(
                id = "copy_app_configuration",
                semanticText = SemanticText.Res(
                    resource = Strings.debug_menu_copy_configuration_button_label,
                ),
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurface,
            ),
            appConfigurationJson = modelState.appConfigurationJson,
        )
    }

    /**
     * The crash goes through onIntent like every other action, so it is thrown from handleIntent
     * and not from this call.
     */
    override fun onCrashAppClicked() = onIntent(DebugToolsIntent.OnCrashApp)

    override fun onAttached(args: DebugToolsArguments) {
        super.onAttached(args)

        // The base attach runs first, and the handler built from these arguments is passed to
        // updateState after it.
        updateState(DebugToolsInputHandler(1, this, args))
    }
}
