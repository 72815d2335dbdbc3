/*
 * Runs the custom OIDC sign-in. On attach, the arguments are applied to the model state. loadData
 * then builds the provider's authorization URL and places it in a web view whose redirect handler
 * is given this view model and a random state value. The work that handler launches calls either
 * completeCustomOidcLogin or showError. completeCustomOidcLogin exchanges the tokens,
 * authenticates the session and sends DidSucceed with whether the account still needs completing.
 * When custom OIDC is off, loadData only sets shouldLaunchLogin.
 */
package com.caltano.platform.feature.identity.presentation.oidclogin

import app.oidc.OidcLoginArgumentsUpdater
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseOIDCSignInHandler
import com.caltano.platform.domain.auth.firebase.DefaultCustomOIDCAuthInteractor
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationRequest
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.net.URLEncoder
import java.util.UUID

/**
 * The OIDC sign-in screen: a web view on the provider's authorization page, whose redirect carries
 * the tokens that sign the shopper in.
 */
internal interface OIDCLoginViewModel :
    ScreenViewModel<OIDCLoginArguments, Nothing, OIDCLoginViewState, OIDCLoginExternalEvent>

/**
 * The intent type is Nothing, so no intent value can be sent to this screen.
 */
internal class AndroidOIDCLoginViewModel(viewModel: OIDCLoginViewModel) :
    MviViewModelWrapper<OIDCLoginArguments, Nothing, OIDCLoginViewState, OIDCLoginExternalEvent>(viewModel)

internal object OIDCModelStateFactory : ModelStateFactory {
    /**
     * Starts with isLoading true; each path through loadData sets it back to false.
     */
    override fun initialModelState(): ModelState = DefaultOIDCLoginViewModel.OIDCModelState(isLoading = true)
}

/**
 * dependencies is kept as a property because the body reads appConfigurationProvider,
 * telemetryLogger and stringProvider from it, besides passing it to the base model.
 */
internal class DefaultOIDCLoginViewModel(
    dispatcher: CoroutineDispatcher,
    val dependencies: ViewModelDependencies,
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val analyticsInteractor: AnalyticsInteractorImpl,
    private val customOIDCAuth: DefaultCustomOIDCAuthInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val accountInteractor: ShopperAccountInteractor,
    private val permissionController: MobileSwiftlyPermissionController,
    private val oidcSignInHandler: AndroidFirebaseOIDCSignInHandler,
) : BaseSwiftlyMviModel<
    DefaultOIDCLoginViewModel.OIDCModelState,
    OIDCLoginArguments,
    Nothing,
    OIDCLoginViewState,
    OIDCLoginExternalEvent,
    >(dispatcher, OIDCModelStateFactory, dependencies), OIDCLoginViewModel {

    /**
     * [oidcViewState] is the authorization page, null once its redirect was read;
     * [customOidcConfig] is where it was opened from.
     */
    internal data class OIDCModelState(
        override val commonState: CommonState = CommonState(),
        val forceCreateAccount: Boolean = false,
        val isStartedFromWithinApp: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val shouldLaunchLogin: Boolean = false,
        val customOidcConfig: CustomOidcConfig? = null,
        val oidcViewState: SwiftlyWebViewComponentViewState? = null,
    ) : StateCommon {
        /**
         * Replaces only commonState; the flags, config and web view state are kept.
         */
        override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
    }

    /** The telemetry span from opening the authorization page to reading its redirect. */
    val spanName: String = "oidc_signin"
    /**
     * A new random id for each view model instance, so every screen starts its span under its own
     * id.
     */
    val spanId: String = UUID.randomUUID().toString()

    override fun onAttached(arguments: OIDCLoginArguments) {
        super.onAttached(arguments)
        // super.onAttached runs first, and only then are the arguments applied to the state
        // through OidcLoginArgumentsUpdater.
        updateState(OidcLoginArgumentsUpdater(arguments))
    }

    /**
     * Opens the authorization page of the configured provider; with custom OIDC off the login is
     * left to the Firebase provider.
     */
    override suspend fun loadData(reload: Boolean): Outcome<Unit, Error> {
        // The cast requires the provider to be an AppConfigurationProviderImpl; any other
        // implementation throws ClassCastException here.
        val sso = (dependencies.appConfigurationProvider as AppConfigurationProviderImpl)
            .authenticationConfiguration.ssoConfiguration
        // With custom OIDC off, no URL is built and no span is started. The state only gets the
        // shouldLaunchLogin flag, and the call still reports success.
        if (!sso.isCustomOidcEnabled) {
            updateState { copy(isLoading = false, shouldLaunchLogin = true) }
            return Outcome.Success(Unit)
        }
        // Null client id, redirect URI or endpoint values become empty strings, so the URL is
        // still built. forceCreate is copied from the current state's forceCreateAccount.
        val config = CustomOidcConfig(
            clientId = sso.oidcClientId.orEmpty(),
            redirectUri = sso.oidcRedirectUri.orEmpty(),
            authorizationEndpoint = sso.oidcAuthorizationEndpoint.orEmpty(),
            forceCreate = getModelState().forceCreateAccount,
        )
        // One random value is sent as both state and nonce, and the same value is handed to the
        // redirect handler below.
        val pendingState = UUID.randomUUID().toString()
        // Each value is URL-encoded with UTF-8 form encoding, so spaces become '+'. For example,
        // response_type "id_token token" is sent as id_token+token, and scopes [openid, email]
        // joined by a space give openid+email. Keys and the endpoint before '?' are written
        // unencoded.
        val url = config.authorizationEndpoint + "?" + listOf(
            "client_id" to config.clientId,
            "redirect_uri" to config.redirectUri,
            "response_type" to "id_token token",
            "scope" to sso.oidcScopes.joinToString(" "),
            "state" to pendingState,
            "nonce" to pendingState,
        ).joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }
        // The span starts only on the custom path, just before the page is put on screen.
        dependencies.telemetryLogger.startSpan(spanName, spanId)
        // One update clears loading, keeps the config and sets the web view to the URL. Redirects
        // go to an OidcRedirectUrlHandler that holds this view model and pendingState.
        updateState {
            copy(
                isLoading = false,
                customOidcConfig = config,
                oidcViewState = SwiftlyWebViewComponentViewState(
                    source = SwiftlyWebViewComponentSource.Url(url),
                    redirectionPolicy = SwiftlyWebViewComponentViewState.URLRedirectionPolicy(
                        onRedirect = OidcRedirectUrlHandler(this@DefaultOIDCLoginViewModel, pendingState),
                    ),
                ),
            )
        }
        return Outcome.Success(Unit)
    }

    /**
     * Because the intent type is Nothing, no intent can exist, so this body never has anything to
     * handle.
     */
    override suspend fun handleIntent(state: OIDCModelState, intent: Nothing) = Unit

    /**
     * Only the mapped common state and the web view state reach the view; commonScreenViewState is
     * always a new default.
     */
    override fun mapViewState(currentState: OIDCModelState): OIDCLoginViewState = OIDCLoginViewState(
        commonViewState = mapCommonState(currentState, dependencies.stringProvider),
        commonScreenViewState = com.caltano.platform.framework.mvi.CommonScreenViewState(),
        oidcViewState = currentState.oidcViewState,
    )

    /**
     * Signs in with the redirect's tokens, starts the session and tells the router whether the
     * shopper's account still needs completing.
     */
    internal suspend fun completeCustomOidcLogin(accessToken: String?, idToken: String) {
        // isLoading is set before the token exchange and cleared on each exit shown here: at the
        // end of the success path, and through showError on failure or an unauthenticated session.
        updateState { copy(isLoading = true) }
        // A null access token is passed on as an empty string; the exchange's token data then
        // feeds the session authentication.
        customOIDCAuth.onCustomOIDCLoginSuccess(idToken, accessToken.orEmpty())
            .doOnSuccess { tokenData ->
                val status = sessionInteractor.authenticate(
                    ShopperAccountAuthenticationRequest(tokenData.shopperId, tokenData.token, tokenData.expiresOn),
                )
                // An Unauthenticated result is shown as Error.Unknown(null), and no event reaches
                // the router.
                if (status is AuthenticationStatus.Unauthenticated) return@doOnSuccess showError(Error.Unknown(null))
                // Asks for the account operation with true and the new status, and takes its
                // success value as the next action.
                val action = accountInteractor.getShopperAccountOperation(true, status).asSuccess()
                updateState { copy(isLoading = false) }
                // isShopperAccountCompleted is true only when the action is
                // CompleteAccountAction.None; any other action reports an incomplete account.
                // isStartedFromWithinApp is read from the current state.
                handleExternalEvent(
                    OIDCLoginExternalEvent.DidSucceed(
                        isShopperAccountCompleted = action == CompleteAccountAction.None,
                        isStartedFromWithinApp = getModelState().isStartedFromWithinApp,
                    ),
                )
            }
            .doOnError { showError(it) }
    }

    /**
     * Clears loading, sets hasError and stores the error in commonState, which mapViewState passes
     * to the view through mapCommonState.
     */
    internal fun showError(error: Error) {
        updateState { copy(isLoading = false, hasError = true, commonState = commonState.copy(error = error)) }
    }
}

/**
 * The work the redirect handler launches once the redirect carried an id token.
 */
internal fun onCustomOIDCLoginSuccess(
    viewModel: DefaultOIDCLoginViewModel,
    accessToken: String?,
    idToken: String?,
    pendingState: String,
): suspend CoroutineScope.() -> Unit = { viewModel.completeCustomOidcLogin(accessToken, idToken.orEmpty()) }

/**
 * The work the redirect handler launches when the redirect carried no id token.
 */
internal fun oidcErrorState(viewModel: DefaultOIDCLoginViewModel, error: Exception): suspend CoroutineScope.() -> Unit =
    { viewModel.showError(Error.Unknown(error)) }
