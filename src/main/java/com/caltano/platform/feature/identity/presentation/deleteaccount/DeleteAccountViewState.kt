/*
 * Holds everything the delete-account screen renders as one immutable value: the request status,
 * several texts, an empty state, an alert, an optional contact with its action, and three buttons.
 */
package com.caltano.platform.feature.identity.presentation.deleteaccount

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

/**
 * Data-class equality compares contactAction by reference, so two states are equal only when they
 * hold the same function instance.
 */
data class DeleteAccountViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val deleteAccountRequestStatus: DeleteAccountRequestStatus,
    val deletingText: String,
    val deletedAccountRequestSentHeadlineText: String,
    val deletedAccountRequestSentText: String,
    val deletedAccountRequestSentContactUsText: String,
    val emptyStateViewState: SwiftlyEmptyStateViewState,
    val alertViewState: InContentAlertViewState,
    val contact: String?,
    val contactAction: () -> Unit,
    val cancelButtonViewState: SwiftlyButtonViewState,
    val deleteButtonViewState: SwiftlyButtonViewState,
    val goHomeButtonViewState: SwiftlyButtonViewState,
) : ScreenViewState<DeleteAccountViewState>
