/*
 * Holds what the complete shopper account screen renders: the attribute inputs, buttons for
 * rewards terms, terms of use and sign up, date picker visibility, and optional toast and skip
 * error alerts.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

/**
 * showSkipError is typed as the Error alert only, so the skip failure slot cannot hold any other
 * alert kind, while the toast accepts any InContentAlertViewState.
 */
public data class CompleteShopperAccountViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    public val toastAlertViewState: InContentAlertViewState?,
    public val inputs: List<ShopperAttributeInput>,
    public val rewardsTermsButtonViewState: SwiftlyButtonViewState,
    public val termsOfUseButtonViewState: SwiftlyButtonViewState,
    public val signUpButtonViewState: SwiftlyButtonViewState,
    public val showDatePicker: Boolean,
    public val showSkipError: InContentAlertViewState.Error?
) : ScreenViewState<CompleteShopperAccountViewState>
