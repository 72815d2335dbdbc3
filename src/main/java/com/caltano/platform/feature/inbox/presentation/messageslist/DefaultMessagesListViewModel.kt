/*
 * Drives the inbox message list screen by loading message previews from the interactor, holding
 * them in model state and turning that state into a view state with rows, an empty state and an
 * error alert. While active, onActive collects the previews flow and writes each success or error
 * into state. loadData reads one snapshot, reloading first on request. A row click goes through
 * handleIntent, which marks the message read and emits an external click event only after that
 * succeeds.
 */
package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.models.MessagePreviewContent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyMessageContent
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.datetime.TimeZone

public class DefaultMessagesListViewModel(
  private val inboxInteractor: DefaultInboxInteractor,
  singleThreadDispatcher: CoroutineDispatcher,
  private val viewModelDependencies: ViewModelDependencies
) : BaseSwiftlyMviModel<MessagesListModelState, MessagesListArguments, MessagesListIntent.OnMessageClicked, MessagesListViewState, MessagesListExternalEvent.DidClickMessage>(
  singleThreadDispatcher,
  MessagesListModelStateFactory,
  viewModelDependencies
), MessagesListViewModel {

  /**
   * Reloads through the interactor only when asked, then takes just the first emission of the
   * previews flow, so the result is one outcome rather than a stream.
   */
  override suspend fun loadData(reload: Boolean): Outcome<*, *> {
    if (reload) {
      inboxInteractor.reload()
    }
    return inboxInteractor.messagePreviews().first()
  }

  override fun mapViewState(currentState: MessagesListModelState): MessagesListViewState {
    val commonState = currentState.commonState
    val dataLoadState = commonState.dataLoadState
    // Skeleton rows show for Initialized or for a non-refresh Loading; a refresh (Loading with
    // isRefreshing true) keeps the real rows on screen instead.
    val showPreviewLoadState = dataLoadState.let { it is LoadState.Loading && !it.isRefreshing } || dataLoadState is LoadState.Initialized
    val isFailState = dataLoadState is LoadState.Failed
    val error = commonState.error

    val commonViewState = CommonViewState(
      dataLoadState = dataLoadState,
      commonDisplayError = error?.run {
        CommonDisplayError.Alert(
          if (error is Error.Network) {
            InContentAlertViewState.Error(
              id = "network error id",
              titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error_no_internet)),
              subtitleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error_subtitle)),
              icon = SemanticIcon.NoWifi
            )
          } else {
            InContentAlertViewState.Error(
              id = "genera id",
              titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)),
              subtitleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error_subtitle)),
              icon = SemanticIcon.Warning
            )
          }
        )
      }
    )
    val isMessageDeleteEnabled = viewModelDependencies.appConfigurationProvider.inboxConfiguration.isMessageDeleteEnabled
    return MessagesListViewState(
      showMessages = currentState.messages.isNotEmpty(),
      swiftlyEmptyStateViewState = if (isFailState) {
        if (error is Error.Network) {
          SwiftlyEmptyStateViewState(
            id = "network error id",
            icon = SemanticIcon.NoWifi,
            iconColor = SemanticColor.AdditionalFail,
            text = viewModelDependencies.stringProvider.string(Strings.common_error_no_internet)
          )
        } else {
          SwiftlyEmptyStateViewState(
            id = "genera id",
            icon = SemanticIcon.Warning,
            iconColor = SemanticColor.AdditionalFail,
            text = viewModelDependencies.stringProvider.string(Strings.manage_my_account_error_unknown)
          )
        }
      } else {
        SwiftlyEmptyStateViewState(
          icon = SemanticIcon.Inbox,
          iconColor = SemanticColor.AccentsAccent,
          title = viewModelDependencies.stringProvider.string(Strings.inbox_empty_state_title),
          text = viewModelDependencies.stringProvider.string(Strings.inbox_empty_state_description)
        )
      },
      messages = ArrayList(if (showPreviewLoadState) {
        // Placeholder shimmer items while the first load is running
        (0..3).map {
          // The range 0..3 is inclusive, so four skeleton rows are made with ids "0" to "3",
          // placeholder text and a no-op click.
          val id = it.toString()
          SwiftlyMessageViewState(
            id = id,
            content = SwiftlyMessageContent.Preview("{{Preview}}"),
            receivedDate = "MM/DD",
            style = SwiftlyMessageStyle.Read,
            skeleton = true,
            onMessageClicked = {}
          )
        }
      } else {
        // Each stored preview becomes one row in the same order, with its timestamp shown as a
        // two-digit month and day in the device's current time zone.
        currentState.messages.map { preview ->
          SwiftlyMessageViewState(
            id = preview.id,
            content = preview.content.mapToMessageContent(),
            receivedDate = viewModelDependencies.formatters.dateTimeFormatter.format(preview.timeStamp, DateFormat.MonthDayDoubleDigit, TimeZone.currentSystemDefault()),
            style = preview.isRead.toMessageStyle(),
            onMessageClicked = {
              launchActive {
                // The click reuses the single-argument handleIntent, so a row tap follows the same
                // mark-read-then-notify path as an intent passed in with state.
                handleIntent(MessagesListIntent.OnMessageClicked(preview.id))
              }
            }
          )
        }
      }),
      isMessageDeleteEnabled = isMessageDeleteEnabled,
      commonViewState = commonViewState
    )
  }

  override fun onActive() {
    super.onActive()
    launchActive {
      // Runs while the model is active. A failure only sets the error and keeps the last messages;
      // a success replaces the messages and clears any earlier error.
      inboxInteractor.messagePreviews().collect { outcome ->
        outcome.doOnError { error ->
          updateState { state -> state.copy(commonState = state.commonState.copy(error = error)) }
        }.doOnSuccess { messages ->
          updateState { state -> state.copy(messages = messages, commonState = state.commonState.copy(error = null)) }
        }
      }
    }
  }

  /**
   * The when has no else branch, so every MessagePreviewContent variant must be mapped here, each
   * to the matching SwiftlyMessageContent shape.
   */
  private fun MessagePreviewContent.mapToMessageContent(): SwiftlyMessageContent {
    return when (this) {
      is MessagePreviewContent.Content -> SwiftlyMessageContent.Preview(this.content)
      is MessagePreviewContent.Title -> SwiftlyMessageContent.Title(this.title)
      is MessagePreviewContent.TitleWithContent -> SwiftlyMessageContent.TitleWithPreview(this.title, this.content)
    }
  }

  /**
   * Read messages (true) get the Read style and unread ones (false) get the New style.
   */
  private fun Boolean.toMessageStyle() =
    if (this) {
      SwiftlyMessageStyle.Read
    } else {
      SwiftlyMessageStyle.New
    }

  /**
   * The model state is not needed, so this entry point just forwards the intent.
   */
  override suspend fun handleIntent(state: MessagesListModelState, intent: MessagesListIntent.OnMessageClicked) {
    handleIntent(intent)
  }

  /**
   * The external event is sent only after markMessageRead succeeds. On failure the error is stored
   * in common state, which mapViewState shows as an alert, and no click event is emitted.
   */
  suspend fun handleIntent(intent: MessagesListIntent.OnMessageClicked) {
    inboxInteractor
      .markMessageRead(intent.messageId)
      .doOnError { error ->
        updateState { state -> state.copy(commonState = state.commonState.copy(error = error)) }
      }.doOnSuccess {
        handleExternalEvent(MessagesListExternalEvent.DidClickMessage(intent.messageId))
      }
  }
}
