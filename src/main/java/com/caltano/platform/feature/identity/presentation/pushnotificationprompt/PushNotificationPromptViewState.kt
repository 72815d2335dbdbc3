package com.caltano.platform.feature.identity.presentation.pushnotificationprompt

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

/**
 * Represents the view-state of the modal that prompts the user to enable or cancel enabling push notifications.
 */
internal data class PushNotificationPromptViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    /** The view-state of the empty state of the modal. */
    val emptyStateViewState: SwiftlyEmptyStateViewState = SwiftlyEmptyStateViewState(
        text = "",
        icon = SemanticIcon.InboxNotification,
        iconColor = SemanticColor.LayoutOnSurface
    ),
    /** The view-state of the "enable push notifications" button. */
    val enableButtonViewState: SwiftlyButtonViewState = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(""),
        style = SwiftlyButtonStyle.Primary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    ),
    /** The view-state of the "not now" button. */
    val notNowButtonViewState: SwiftlyButtonViewState = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(""),
        style = SwiftlyButtonStyle.Tertiary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    ),
    /** The function called when the enable push notifications button is clicked. */
    val onEnablePushNotificationsClicked: () -> Unit = {},
    /** The function called when the "not now" button is clicked. */
    val onNotNowClicked: () -> Unit = {},
    /** Whether the user has granted permission to show push notifications. */
    val permissionGranted: Boolean = false,
) : ScreenViewState<PushNotificationPromptViewState>
