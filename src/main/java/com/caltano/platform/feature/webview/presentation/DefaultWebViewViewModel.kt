/*
 * Hosts one web view component as the only child of a composite MVI view model and turns its
 * events into navigation and error dialogs. On attach, the arguments are folded into the model
 * state by a reducer, while getChildArguments copies the source, headers, title and token-refresh
 * flag down to the child. The child's JS bridge errors are logged and mapped to a recoverable or
 * unrecoverable WebViewError intent, which handleIntent shows as a modal whose OK button dismisses
 * it and navigates back. loadData refreshes authentication only when the state asks for it, and
 * getAdditionalHeaders builds header values from the current session token.
 */
package com.caltano.platform.feature.webview.presentation

import actions2.AuthenticatedSourceReducer
import actions2.LoadingStateReducer
import actions2.UrlWebViewStateReducer
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.feature.webview.presentation.util.ErrorSource
import com.caltano.platform.feature.webview.presentation.util.logWebViewFailure
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The same webViewComponentViewModel instance is both the exposed property and the only entry in
 * children, so arguments and events for the child all route to one object.
 */
class DefaultWebViewViewModel internal constructor(
    private val sessionInteractor: DefaultSessionInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    override val webViewComponentViewModel: WebViewComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<WebViewModelState, WebViewArguments, WebViewIntent, WebViewViewState, ExternalEvent>(
    children = listOf(
        webViewComponentViewModel,
    ),
    modelStateFactory = WebViewModelStateFactory,
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
), WebViewViewModel {

    /**
     * Only the web view component child is expected, and any other child throws, so adding a child
     * needs a new branch here. closeEnabled, backButtonStyle and telemetryActionAttempt are not
     * passed down and stay with this screen.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: WebViewArguments): Arguments {
        return when (child) {
            is WebViewComponentViewModel -> WebViewComponentArguments(
                source = args.source,
                additionalHeaders = args.additionalHeaders,
                title = args.title,
                refreshAuthenticationToken = args.refreshAuthenticationToken,
            )
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * A close message navigates back at once, with no dialog. HTTP errors are only logged and
     * leave the page as it is. JS bridge errors are logged and also raise an error dialog.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is WebViewComponentExternalEvent.DidReceiveCloseMessage -> navigateBack()
            is WebViewComponentExternalEvent.DidReceiveJSONError -> {
                logWebViewFailure(
                    logger = viewModelDependencies.telemetryLogger,
                    screen = modelState.telemetryActionAttempt,
                    message = externalEvent.message,
                    code = externalEvent.code,
                    errorSource = ErrorSource.JSBridge,
                )
                // Only UNAUTHORIZED counts as recoverable. UNKNOWN_ERROR and every other code, for
                // example NOT_FOUND, give the unrecoverable message.
                when (externalEvent.code) {
                    "UNAUTHORIZED" -> onIntent(WebViewIntent.WebViewError(WebErrorStatus.RecoverableError))
                    "UNKNOWN_ERROR" -> onIntent(WebViewIntent.WebViewError(WebErrorStatus.UnrecoverableError))
                    else -> onIntent(WebViewIntent.WebViewError(WebErrorStatus.UnrecoverableError))
                }
            }

            is WebViewComponentExternalEvent.DidReceiveHttpError -> {
                // HTTP failures carry no code, so null is logged in its place.
                logWebViewFailure(
                    logger = viewModelDependencies.telemetryLogger,
                    screen = modelState.telemetryActionAttempt,
                    message = externalEvent.message,
                    code = null,
                    errorSource = ErrorSource.HTTP,
                )
            }
        }
    }

    /**
     * A refresh is handled by LoadingStateReducer instead of the base class. All other common
     * intents fall through to super.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnRefresh -> updateState(LoadingStateReducer())
            else -> super.handleCommonIntent(intent)
        }
    }

    override suspend fun handleIntent(state: WebViewModelState, intent: WebViewIntent) {
        when (intent) {
            is WebViewIntent.WebViewError -> {
                // The when covers both statuses and maps each one to its own localized dialog
                // title.
                val message = when (intent.status) {
                    WebErrorStatus.RecoverableError -> viewModelDependencies.stringProvider.string(Strings.web_view_error_recoverable)
                    WebErrorStatus.UnrecoverableError -> viewModelDependencies.stringProvider.string(Strings.web_view_error_unrecoverable)
                }
                // onDismissRequest does nothing here. Only the OK button sends
                // OnWebErrorDialogDismissClicked.
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = message,
                        buttons = listOf(
                            ModalButtonViewState(
                                label = viewModelDependencies.stringProvider.string(Strings.common_ok),
                                action = { onIntent(WebViewIntent.OnWebErrorDialogDismissClicked) },
                                role = ModalButtonRole.CANCEL,
                            ),
                        ),
                        onDismissRequest = {},
                    ),
                )
            }

            // Closing the error dialog always leaves the screen, whether the error was recoverable
            // or not.
            WebViewIntent.OnWebErrorDialogDismissClicked -> {
                dismissDialog()
                navigateBack()
            }
        }
    }

    /**
     * The token refresh runs only on a non-forced load with refreshAuthenticationToken set, so a
     * forced refresh skips it. A non-Authenticated result leaves the state unchanged, and the
     * outcome is always Success, so a failed refresh never shows up as a load error.
     */
    override suspend fun loadData(forceRefresh: Boolean): Outcome<Unit, Nothing> {
        if (!forceRefresh && modelState.refreshAuthenticationToken) {
            val authenticationStatus = sessionInteractor.refreshAuthentication()
            if (authenticationStatus is AuthenticationStatus.Authenticated) {
                updateState(AuthenticatedSourceReducer(this, authenticationStatus))
            }
        }
        return Outcome.Success(Unit)
    }

    // The Authorization header carries the session token, or an empty string when there is none.
    fun getAdditionalHeaders(
        stateAdditionalHeaders: List<WebViewHeaderType> = modelState.additionalHeaders,
        authenticationStatus: AuthenticationStatus<*> = sessionInteractor.authenticationStatus,
    ): Map<String, String> = stateAdditionalHeaders.associate {
        // Both header types carry the session token. An Authenticating status without data
        // yields an empty token.
        val headerValue = when (it) {
            // Anonymous and Authenticated both supply their bearer token. Unauthenticated gives an
            // empty string, so the header is still present, with an empty value.
            WebViewHeaderType.AUTHORIZATION,
            WebViewHeaderType.X_SWIFTLY_TOKEN -> when (authenticationStatus) {
                is AuthenticationStatus.Anonymous -> authenticationStatus.data.bearerToken
                is AuthenticationStatus.Authenticated -> authenticationStatus.data.bearerToken
                is AuthenticationStatus.Authenticating -> authenticationStatus.data?.bearerToken ?: ""
                is AuthenticationStatus.Unauthenticated -> ""
            }
        }
        // associate keeps the last pair for a repeated headerName, so duplicate header types in
        // the list collapse into one header.
        it.headerName to headerValue
    }

    /**
     * onCloseClick serves both the close action and the top bar back button. closeEnabled controls
     * both the close flag and whether the back button is shown.
     */
    override fun mapViewState(currentState: WebViewModelState): WebViewViewState = WebViewViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        title = currentState.title,
        closeEnabled = currentState.closeEnabled,
        onCloseClick = this::onCloseClick,
        commonScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = currentState.title,
                showBackButton = currentState.closeEnabled,
                backButtonStyle = currentState.backButtonStyle,
                onBackPressed = this::onCloseClick,
            ),
        ),
    )

    /**
     * The top bar back button and the close action both use this. A JS close message goes back
     * the same way.
     */
    private fun onCloseClick() {
        navigateBack()
    }

    /**
     * super.onAttached runs first. Only after it returns are the arguments folded into the model
     * state by UrlWebViewStateReducer.
     */
    override fun onAttached(args: WebViewArguments) {
        super.onAttached(args)
        updateState(UrlWebViewStateReducer(args, this))
    }
}
