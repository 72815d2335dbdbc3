/*
 * Describes what the transaction details screen renders: the framework's common view states, the
 * content to show, and whether a claim can be filed.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetailsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val transactionDetailsContent: TransactionDetailsContent,
    val canFileClaim: Boolean = false,
) : ScreenViewState<TransactionDetailsViewState>
