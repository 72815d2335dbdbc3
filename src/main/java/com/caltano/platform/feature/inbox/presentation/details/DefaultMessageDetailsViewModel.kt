/*
 * Runs the inbox message details screen as an MVI model. onAttached stores the message id from the
 * screen arguments in model state. loadData fetches that message's details through the interactor
 * and applies them to state. mapViewState then turns each model state into the view state the
 * screen renders. The model takes no intents, so in this class state changes only through
 * onAttached, loadData and the web view error callbacks, each via updateState on the base class's
 * shared model state.
 */
package com.caltano.platform.feature.inbox.presentation.details

import app.inbox2.MessageDetailsAndCouponsReducer
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState
import kotlinx.coroutines.CoroutineDispatcher
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState

/**
 * The configuration provider is read on every mapping, so the web view type follows the SDK
 * configuration as it is at mapping time.
 */
internal class DefaultMessageDetailsViewModel(
    private val interactor: DefaultInboxInteractor,
    private val configurationProvider: AppConfigurationProvider,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<MessageDetailsModelState, MessageDetailsArguments, Nothing, MessageDetailsViewState, ExternalEvent>(
        singleThreadDispatcher = singleThreadDispatcher,
        modelStateFactory = MessageDetailsModelStateFactory,
        dependencies = viewModelDependencies,
    ),
    MessageDetailsViewModel {
    /**
     * The intent type is Nothing, so no intent value can exist and this function can never
     * actually be called; the else arm only makes the when expression complete.
     */
    override suspend fun handleIntent(
        state: MessageDetailsModelState,
        intent: Nothing,
    ) = when (intent) {
        else -> Unit
    }

    override suspend fun loadData(reload: Boolean): Outcome<*, Error> {
        // Until onAttached has stored an id, messageId is null, and loading ends at once with a
        // success outcome carrying Unit, without calling the interactor.
        val messageId = modelState.messageId ?: return Outcome.Success(Unit)

        // A failed fetch skips the state update below.
        return interactor.messageDetails(messageId)
            .doOnSuccess {
                // On success the fetched details go to the reducer, which updateState applies to
                // the current model state.
                updateState(MessageDetailsAndCouponsReducer(it, 0))
            }
    }

    /**
     * Builds the whole view state anew from model state on each call. The content picks the web
     * view source: RawHtml content is shown from its HTML with a fixed header map, and any other
     * content gets a Url source with no headers. For example, RawObject content takes the Url
     * branch and its message object is also exposed as message, while RawHtml content leaves
     * message null.
     */
    override fun mapViewState(currentState: MessageDetailsModelState): MessageDetailsViewState {
        val state = currentState
        // Both web view branches handle errors the same way: the error is stored in model state
        // and the common load state is set to Failed, so the failure is still there on the next
        // mapping.
        return         MessageDetailsViewState(
            commonViewState = mapCommonState(state, viewModelDependencies.stringProvider),
            commonScreenViewState =
                CommonScreenViewState(
                    topBarViewState =
                        SwiftlyTopBarViewState.Simple(
                            title = viewModelDependencies.stringProvider.string(Strings.inbox_screen_title),
                            showBackButton = true,
                            onBackPressed = ::navigateBack,
                        ),
                ),
            swiftlyWebViewState =
                when (val content = state.content) {
                    is MessageDetailsContent.RawHtml ->
                        SwiftlyWebViewViewState(
                            source = SwiftlyWebViewSource.RawHtml(content.htmlContent),
                            headers = mapOf("" to ""),
                            title = viewModelDependencies.stringProvider.string(Strings.inbox_screen_title),
                            onBackPressed = ::navigateBack,
                            webError = { webError ->
                                updateState { copy(error = webError, commonState = commonState.copy(dataLoadState = LoadState.Failed)) }
                            },
                        )

                    else ->
                        SwiftlyWebViewViewState(
                            source = SwiftlyWebViewSource.Url(""),
                            headers = emptyMap(),
                            title = viewModelDependencies.stringProvider.string(Strings.inbox_screen_title),
                            onBackPressed = ::navigateBack,
                            webError = { webError ->
                                updateState { copy(error = webError, commonState = commonState.copy(dataLoadState = LoadState.Failed)) }
                            },
                        )
                },
            inboxWebViewType =
                if (configurationProvider.sdkConfiguration.airshipConfig != null) {
                    // Chosen whenever the SDK configuration has an airship configuration, whatever
                    // the message content.
                    InboxWebViewType.RalneVoType
                } else {
                    // Used when the SDK configuration has no airship configuration.
                    InboxWebViewType.SwiftlyWebViewType
                },
            message = (state.content as? MessageDetailsContent.RawObject)?.message,
            title = viewModelDependencies.stringProvider.string(Strings.inbox_screen_title),
        )
    }

    override fun onAttached(arguments: MessageDetailsArguments) {
        // The base class handles attachment before the message id is stored.
        super.onAttached(arguments)

        // Stores the id that loadData needs; if the arguments carry the same id as before, the id
        // is left unchanged.
        updateState { copy(messageId = arguments.messageId) }
    }
}
