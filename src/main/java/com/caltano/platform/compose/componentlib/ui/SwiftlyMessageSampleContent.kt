/*
 * Renders four sample SwiftlyMessage items in order: a New message with title and preview, a Read
 * one with a much longer preview, a title-only one and a preview-only one. Each view state's click
 * callback is the invoke method of a handler object kept by remember, so the same handler instance
 * is reused across recompositions.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas2.ActionHandlers
import app.lambdas2.AddToListLogHandler
import app.lambdas2.CircularCoreActionHandler
import app.lambdas2.ViewAllActionHandlers
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessage
import com.caltano.platform.ui.componentCore.SwiftlyMessageContent
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState

/**
 * Holds no state of its own. Invoke must run inside composition because it calls remember and
 * other composables.
 */
internal class SwiftlyMessageSampleContent {
	@Composable
	operator fun invoke() {
		// All four entries share the same receivedDate string. The remember calls run
		// unconditionally and in the same order on every composition, which Compose relies on to
		// match each stored handler to its call site. The second entry's preview is several times
		// longer than the first's, so the same title-with-preview layout is shown with both a
		// short and an overflowing body.
		val sampleViewStates = listOf(
			SwiftlyMessageViewState(content = SwiftlyMessageContent.TitleWithPreview("New message", "Preview of the message body goes here. It can be 2 lines long."), receivedDate = "08/21", style = SwiftlyMessageStyle.New, onMessageClicked = (remember { ActionHandlers(3) })::invoke),
			SwiftlyMessageViewState(content = SwiftlyMessageContent.TitleWithPreview("Read message", "Preview of the message body goes here. It can be 2 lines long. If it is longer than 2 lines, it will be truncated. This is a preview of the message body. It can be 2 lines long. If it is longer than 2 lines, it will be truncated."), receivedDate = "08/21", style = SwiftlyMessageStyle.Read, onMessageClicked = (remember { ViewAllActionHandlers(1) })::invoke),
			SwiftlyMessageViewState(content = SwiftlyMessageContent.Title("Message with title only"), receivedDate = "08/21", style = SwiftlyMessageStyle.Read, onMessageClicked = (remember { AddToListLogHandler(1) })::invoke),
			SwiftlyMessageViewState(content = SwiftlyMessageContent.Preview("Message with preview only."), receivedDate = "08/21", style = SwiftlyMessageStyle.Read, onMessageClicked = (remember { CircularCoreActionHandler(1) })::invoke)
		)
		// Every message, including the last, gets the same bottom padding, so a fixed gap also
		// follows the final item.
		sampleViewStates.forEach { viewState ->
			SwiftlyMessage(viewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		}
	}
}
