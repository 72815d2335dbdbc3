/*
 * Serializable view state for the claim screen, pairing the claim content with common view and
 * screen state, each of which defaults to a new instance.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

import kotlinx.serialization.Serializable

@Serializable
data class FileAClaimViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val fileAClaimContent: FileAClaimContent
) : ScreenViewState<FileAClaimViewState>
