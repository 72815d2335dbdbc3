package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Equality compares only email; the screen name is constant, so the hand-written hash still agrees
 * with equals.
 */
data class EmailComposerScreen(val email: String) : NavigationScreen {

    override val screenName: ScreenName
        get() = ScreenName.AccountDeleteFeedback

    // The fixed screen name is still part of the hash and the string form.
    override fun hashCode(): Int = email.hashCode() * 31 + screenName.hashCode()

    override fun toString(): String = "EmailComposerScreen(email=$email, screenName=$screenName)"
}
