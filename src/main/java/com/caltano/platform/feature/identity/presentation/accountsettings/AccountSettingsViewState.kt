/*
 * View state for the account settings screen: common view and screen state, a divider and an
 * ordered list of sections.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState

/**
 * Every field has a default, so AccountSettingsViewState() gives a screen with no sections. The
 * type argument is this class itself.
 */
data class AccountSettingsViewState(
  override val commonViewState: CommonViewState = CommonViewState(),
  override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
  val dividerViewState: SwiftlyDividerViewState = SwiftlyDividerViewState(),
  val sections: List<SwiftlySectionViewState> = listOf(),
) : ScreenViewState<AccountSettingsViewState>
