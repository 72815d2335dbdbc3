/*
 * Connects a web view component to the session and to JavaScript message handling. On attach it
 * hands each configured message parser this view model and builds the initial state from the
 * arguments. On detach it clears those parser references. Loading can refresh authentication and
 * update the request headers. Web view intents become external events or queued scripts. The web
 * view's callbacks (load failure, load finished, JSON message, script handled) feed back into
 * state, and mapViewState turns that state into the rendered view state.
 */
package com.caltano.platform.feature.webview.presentation

import actions2.AdditionalHeadersStateReducer
import actions2.JsScriptMatcher
import actions2.WebViewSourceStateReducer
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentErrorViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState
import kotlinx.coroutines.CoroutineDispatcher

public class DefaultWebViewComponentViewModel(
  private val sessionInteractor: DefaultSessionInteractor,
  singleThreadDispatcher: CoroutineDispatcher,
  private val messageHandlerConfig: JSMessageHandlerConfig,
  private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
  WebViewComponentModelState,
  WebViewComponentArguments,
  WebViewComponentIntent,
  WebViewComponentViewState,
  WebViewComponentExternalEvent,
>(
    singleThreadDispatcher,
    WebViewComponentModelStateFactory,
    viewModelDependencies,
),
  WebViewComponentViewModel {

  /**
   * Each parser is cast to WebDomainWebMessageParser, so a parser of any other type throws
   * ClassCastException here; the parsers hold this view model only while it is attached.
   */
  override fun onAttached(args: WebViewComponentArguments) {
    super.onAttached(args)
    messageHandlerConfig.parsers.forEach { contentParser ->
      (contentParser as WebDomainWebMessageParser).viewModel = this
    }
    updateState(WebViewSourceStateReducer(args, this))
  }

  /**
   * Parser references are cleared before the base detach runs.
   */
  override fun onDetached() {
    messageHandlerConfig.parsers.forEach { contentParser ->
      (contentParser as WebDomainWebMessageParser).viewModel = null
    }
    super.onDetached()
  }

  override suspend fun handleCommonIntent(intent: CommonIntent) {
    when (intent) {
      is CommonIntent.OnRefresh -> {
        // OnRefresh only marks the load as refreshing; the base handler is not called for it.
        updateCommonState { it.copy(dataLoadState = LoadState.Loading(isRefreshing = true)) }
      }

      else -> super.handleCommonIntent(intent)
    }
  }

  override suspend fun loadData(forced: Boolean): Outcome<Unit, Nothing> {
    val refreshToken = getModelState().refreshAuthenticationToken
    // Authentication is refreshed only on a non-forced load when the state asks for it, so
    // forced=true skips it even when refreshAuthenticationToken is true; any status other than
    // Authenticated leaves the headers unchanged, and the result is always success.
    if (!forced && refreshToken) {
      val authentication = sessionInteractor.refreshAuthentication()
      when (authentication) {
        is AuthenticationStatus.Authenticated -> {
          updateState(AdditionalHeadersStateReducer(this, authentication))
        }
        else -> {}
      }
    }
    return Outcome.Success(Unit)
  }

  override suspend fun handleIntent(state: WebViewComponentModelState, intent: WebViewComponentIntent) {
    when (intent) {
      is WebViewComponentIntent.OnNavigate,
      WebViewComponentIntent.OnLoaded,
      WebViewComponentIntent.OnLoadingStarted,
      -> {
        // Do nothing
      }

      WebViewComponentIntent.OnClose -> {
        handleExternalEvent(WebViewComponentExternalEvent.DidReceiveCloseMessage)
      }

      is WebViewComponentIntent.OnError -> {
        handleExternalEvent(WebViewComponentExternalEvent.DidReceiveJSONError(message = intent.message, code = intent.code))
      }

      is WebViewComponentIntent.OnJSONMessage -> {
        handleExternalEvent(WebViewComponentExternalEvent.DidReceiveJSONMessage(message = intent.message))
      }

      is WebViewComponentIntent.OnRunJSScript -> {
        updateState(AddJsScriptReducer(intent, this))
      }
    }
  }

  override fun mapViewState(currentState: WebViewComponentModelState): WebViewComponentViewState {
    val commonWebViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)

    // Only a Network error gets an error view, with the no-internet text and icon; every other
    // error maps to null.
    val webViewError = if (currentState.error == SwiftlyWebViewComponentError.Network) {
      SwiftlyWebViewComponentErrorViewState(
        message = viewModelDependencies.stringProvider.string(Strings.common_error_no_internet),
        icon = SemanticIcon.NoWifi,
      )
    } else {
      null
    }
    // Initialized counts as loading, so the loading flag is already on before the first load
    // starts.
    val isLoading = when (currentState.commonState.dataLoadState) {
      is LoadState.Loading,
      is LoadState.Initialized,
      -> true
      else -> false
    }
    // toMutableSet keeps insertion order and drops duplicates, so the configured names come first
    // and each built-in name is added only if it is not already present.
    val messageHandlerName = messageHandlerConfig.handlerNames
      .toMutableSet()
      .apply {
        add("SwiftlyHandler")
        add("errorHandler")
      }
      .toList()

    val handlerViewState = SwiftlyWebViewComponentViewState.MessageHandler(
      names = messageHandlerName,
      didReceiveMessage = ::onJSONMessage,
    )

    // Only the head of the script queue is exposed; the next script appears once onJSScriptHandled
    // removes the current one.
    val webViewState = SwiftlyWebViewComponentViewState(
      source = currentState.source,
      additionalHeaders = currentState.headers,
      title = currentState.title,
      onLoadFailure = ::onLoadError,
      onLoadFinished = ::onLoadFinished,
      error = webViewError,
      isLoading = isLoading,
      nativeBrowserConfig = currentState.nativeBrowserConfig,
      messageHandler = handlerViewState,
      pendingScript = getModelState().jsScriptQueue.firstOrNull(),
    )
    return WebViewComponentViewState(
      commonViewState = commonWebViewState,
      viewState = webViewState,
    )
  }

  /**
   * By default the header types are those current header keys that map to a WebViewHeaderType, and
   * the status is the session's current one; both header types get the same bearer token, so a
   * token "t" yields each header name mapped to "t", while Unauthenticated, or Authenticating
   * without data, yields an empty string.
   */
  fun getAdditionalHeaders(
    headerTypes: List<WebViewHeaderType> = getModelState().headers.keys.mapNotNull(WebViewHeaderType::fromHeader),
    status: AuthenticationStatus<*> = sessionInteractor.authenticationStatus,
  ): Map<String, String> {
    val authenticationStatusBearerToken = when (status) {
      is AuthenticationStatus.Anonymous -> status.data.bearerToken
      is AuthenticationStatus.Authenticated -> status.data.bearerToken
      is AuthenticationStatus.Authenticating -> status.data?.bearerToken ?: ""
      is AuthenticationStatus.Unauthenticated -> ""
    }

    return headerTypes.associate { type ->
      val value = when (type) {
        WebViewHeaderType.AUTHORIZATION,
        WebViewHeaderType.X_SWIFTLY_TOKEN,
        -> authenticationStatusBearerToken
      }
      type.headerName to value
    }
  }

  private fun onLoadError(webViewError: SwiftlyWebViewComponentError) {
    // Only Unknown errors are also sent out as an HTTP error event, with fallback text when the
    // message is null; every error sets Failed and stores the error.
    if (webViewError is SwiftlyWebViewComponentError.Unknown) {
      handleExternalEvent(WebViewComponentExternalEvent.DidReceiveHttpError(webViewError.message ?: "Unknown error"))
    }
    updateState { copy(commonState = commonState.copy(dataLoadState = LoadState.Failed), error = webViewError) }
  }

  private fun onLoadFinished(url: String) {
    // A failed page also finishes (right after onLoadError), so its error is kept; a later
    // finished page clears it.
    updateState { copy(commonState = commonState.copy(dataLoadState = LoadState.Loaded), error = error.takeIf { commonState.dataLoadState == LoadState.Failed }) }
  }

  /**
   * Receives JSON messages from the web view.
   * @param message The JSON message
   */
  private fun onJSONMessage(message: String) {
    // Going through onIntent lets handleIntent turn the message into a DidReceiveJSONMessage
    // event.
    onIntent(WebViewComponentIntent.OnJSONMessage(message))
  }

  /**
   * Takes the script with [id] off the queue once the web view has run it.
   */
  fun onJSScriptHandled(id: String) {
    // filterNot removes every queued entry the matcher accepts for this id, not just the first.
    updateState { copy(jsScriptQueue = jsScriptQueue.filterNot(JsScriptMatcher(id))) }
  }

  /**
   * A script's result; nothing here reads it.
   */
  fun onJSScriptResult(result: String) {}
}
