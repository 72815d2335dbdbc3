/*
 * Holds everything the password screen renders: header texts, the account line, a secure password
 * input, the continue and forgot-password buttons, an optional error alert, and three callbacks
 * the view invokes on clicks and typing. It is a plain class whose hand-written equals, hashCode
 * and toString cover every constructor property plus the alertViewState field. Because the
 * callbacks take part, two states with the same text but new plain lambda instances compare
 * unequal, since a lambda's equals is its identity.
 */
package com.caltano.platform.feature.identity.presentation.lordarel

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

class LordaRelViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val headerText: String,
    val subHeaderText: String,
    val accountText: String,
    val passwordInputViewState: SwiftlyTextInputViewState.Secure,
    val continueButtonViewState: SwiftlyButtonViewState,
    val forgotPasswordButtonViewState: SwiftlyButtonViewState,
    val onForgotPasswordClick: () -> Unit,
    val onContinueClick: () -> Unit,
    val onPasswordChanged: (String) -> Unit,
    val inContentAlertViewState: InContentAlertViewState.Error?,
) : ScreenViewState<LordaRelViewState> {
    /**
     * Not a constructor parameter and set to null on every instance, so its term in equals always
     * matches and it adds 0 to the hash.
     */
    val alertViewState: InContentAlertViewState? = null

    /**
     * Folds each property into the result by multiplying by 31 and adding its hash, with a null
     * alert counting as 0. For example, hashes 1 and 2 for the first two properties give 31 × 1 +
     * 2 = 33, and the null alertViewState then gives 31 × 33 + 0 = 1023. Int arithmetic wraps on
     * overflow. It uses the same properties as equals, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + (alertViewState?.hashCode() ?: 0)
        result = 31 * result + headerText.hashCode()
        result = 31 * result + subHeaderText.hashCode()
        result = 31 * result + accountText.hashCode()
        result = 31 * result + passwordInputViewState.hashCode()
        result = 31 * result + continueButtonViewState.hashCode()
        result = 31 * result + forgotPasswordButtonViewState.hashCode()
        result = 31 * result + onForgotPasswordClick.hashCode()
        result = 31 * result + onContinueClick.hashCode()
        result = 31 * result + onPasswordChanged.hashCode()
        result = 31 * result + (inContentAlertViewState?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true at once for the same instance and false for any other type, including null,
     * then fails on the first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LordaRelViewState) return false

        if (commonViewState != other.commonViewState) return false
        if (commonScreenViewState != other.commonScreenViewState) return false
        if (alertViewState != other.alertViewState) return false
        if (headerText != other.headerText) return false
        if (subHeaderText != other.subHeaderText) return false
        if (accountText != other.accountText) return false
        if (passwordInputViewState != other.passwordInputViewState) return false
        if (continueButtonViewState != other.continueButtonViewState) return false
        if (forgotPasswordButtonViewState != other.forgotPasswordButtonViewState) return false
        if (onForgotPasswordClick != other.onForgotPasswordClick) return false
        if (onContinueClick != other.onContinueClick) return false
        if (onPasswordChanged != other.onPasswordChanged) return false
        if (inContentAlertViewState != other.inContentAlertViewState) return false

        return true
    }

    /**
     * Prints every property by name, with the callbacks rendered by their own toString.
     */
    override fun toString(): String =
        "LordaRelViewState(commonViewState=$commonViewState, commonScreenViewState=$commonScreenViewState, " +
            "alertViewState=$alertViewState, headerText=$headerText, subHeaderText=$subHeaderText, " +
            "accountText=$accountText, passwordInputViewState=$passwordInputViewState, " +
            "continueButtonViewState=$continueButtonViewState, " +
            "forgotPasswordButtonViewState=$forgotPasswordButtonViewState, " +
            "onForgotPasswordClick=$onForgotPasswordClick, onContinueClick=$onContinueClick, " +
            "onPasswordChanged=$onPasswordChanged, inContentAlertViewState=$inContentAlertViewState)"
}
