package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.inbox.debug.DebugAirshipChannelProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.Platform
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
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

class DefaultDebugToolsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val sessionInteractor: DefaultSessionInteractor,
    private val environmentSwitcher: AndroidEnvironmentSwitcher,
    private val airshipMessageHandler: DebugAirshipChannelProvider,
    private val internalConfigurationProvider: InternalConfigurationProviderImpl,
) : BaseSwiftlyMviModel<DebugToolsState, DebugToolsIntent>(singleThreadDispatcher, DebugToolsStateFactory(), viewModelDependencies), DebugToolsViewModel {

    private val appConfigurationProvider = viewModelDependencies.appConfigurationProvider

    /**
     * Clears the authentication *before* switching to the new environment.
     * On iOS a dialog about the switch is shown afterwards.
     */
    private suspend fun switchEnvironment(environment: ServiceEnvironment) {
        // Because authentication is cleared first, it stays cleared even if the environment switch
        // below throws.
        sessionInteractor.clearAuthentication()
        environmentSwitcher.switchEnvironment(environment)

        // This cast throws ClassCastException if the injected provider is not
        // AppConfigurationProviderImpl; the string provider casts below have the same requirement.
        val platform = (appConfigurationProvider as AppConfigurationProviderImpl).platformConfiguration.platform
        if (platform == Platform.IOS) {
            // This dialog is shown only on iOS. It has no buttons, so it can only be closed
            // through onDialogDismiss.
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    id = "DebugMenuIntent.OnEnvironmentChange",
                    title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                        .formatted(Strings.debug_menu_environment_switch_dialog_title, environment.name),
                    description = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                        .string(Strings.debug_menu_environment_switch_dialog_description),
                    buttonViewState = emptyList(),
                    onDismissed = ::onDialogDismiss,
                ),
            )
        }
    }

    override suspend fun handleIntent(
        state: DebugToolsState,
        intent: DebugToolsIntent,
    ) = when (intent) {
        // This throws on purpose, so the exception leaves handleIntent instead of updating state.
        DebugToolsIntent.OnCrashApp -> throw Exception("Debug test crash")
        is DebugToolsIntent.OnEnvironmentTabSelected -> {
            // getOrNull makes an out-of-range tab index a no-op, with no state change and no
            // switch.
            val environment = (modelState as DebugToolsState).availableEnvironments.getOrNull(intent.index)

            environment?.let {
                // The selection is stored before the suspending switch, so the state shows the new
                // environment while the switch runs.
                updateState { setEnvironment(it) }
                switchEnvironment(it)
            }

            // let yields Unit?, so this keeps the branch's value as Unit, matching the other
            // branches.
            Unit
        }
        DebugToolsIntent.OnValtaRiaClicked -> {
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
        DebugToolsIntent.OnShow -> {
            updateState { setHidden(false) }
        }

        DebugToolsIntent.OnHide -> updateState { setHidden(true) }
    }

    override fun mapViewState(currentState: DebugToolsState): ViewState {
        // A hidden menu returns early, and none of the other view state is built.
        if (currentState.hidden) {
            return DebugToolsViewState.Hidden
        }

        val tabInfo = currentState.availableEnvironments
        val serviceEnvironment = currentState.serviceEnvironment
        // This gives the first index of serviceEnvironment, or 0 when it is null or not in the
        // list. For example, [DEV, STAGING, PROD] with STAGING gives 1, and with null gives 0.
        val currentEnvironmentIndex = tabInfo.fold(0) { acc, environment ->
            return@fold if (environment == serviceEnvironment) {
                tabInfo.indexOf(environment)
            } else {
                acc
            }
        }

        return DebugToolsViewState(
            commonState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            accessToken = modelState.accessToken,
            copyAccessTokenMessage = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                .string(Strings.copy_access_token_label),
            crashAppButton = SwiftlyButtonViewState(
                text = SwiftlyButtonContent.Text(
                    (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.crash_app_label),
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Failed,
                height = SwiftlyButtonHeight.Tall,
            ),
            valtaRiaButton = SwiftlyButtonViewState(
                text = SwiftlyButtonContent.Text("Routing Link Tool"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onValtaRiaButtonPressed,
            ),
            copyAirshipIdButton = SwiftlyTextViewState(
                text = SemanticText.Raw("Copy Airship ID"),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            copyAirshipId = modelState.airshipId,
            serviceEnvironmentTabsViewState = if (currentState.environmentSwitcherEnabled && tabInfo.isNotEmpty() && serviceEnvironment != null) {
                // Tabs appear only when switching is enabled, the list is non-empty and an
                // environment is set. Tab ids come from indexOf, so duplicate environments would
                // share the first index.
                SwiftlyTabsViewState(
                    tabs = tabInfo.map { environment -> TabInfo(tabInfo.indexOf(environment), environment.name) },
                    selectedIndex = currentEnvironmentIndex,
                    onTabSelected = ::onEnvironmentTabSelected,
                )
            } else {
                null
            },
            startTokenOverrideButton = SwiftlyButtonViewState(
                text = SwiftlyButtonContent.Text("Token Override"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onTokenOverrideButtonPressed,
            ),
            debugComponentsViewState = SwiftlyButtonViewState(
                text = SwiftlyButtonContent.Text("Component Library Samples"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onComponentLibSamplesButtonPressed,
            ),
            clearKeychain = SwiftlyTextViewState(
                text = SemanticText.Raw("Clear Keychain"),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ).takeIf {
                // Clear Keychain is offered only on iOS; on every other platform takeIf makes it
                // null.
                when ((appConfigurationProvider as AppConfigurationProviderImpl).platformConfiguration.platform) {
                    Platform.IOS -> true
                    else -> false
                }
            },
            copyAppConfiguration = SwiftlyTextViewState(
                id = "copy_app_configuration",
                text = SemanticText.Res(
                    id = Strings.debug_menu_copy_configuration_button_label,
                ),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            appConfigurationJson = modelState.appConfigurationJson,
        )
    }

    override fun onAttached(args: Arguments) {
        // This cast throws if the arguments are not DebugToolsArguments, and it runs before
        // super.onAttached.
        args as DebugToolsArguments
        super.onAttached(args)

        // State is filled from the internal configuration only after the base attach has run.
        updateState { internalConfigurationProvider.toDebugToolsUpdate(internalConfigurationProvider, this@DefaultDebugToolsViewModel, args) }
    }
}
