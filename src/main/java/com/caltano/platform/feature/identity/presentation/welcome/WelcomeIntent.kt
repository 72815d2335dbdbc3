/*
 * The actions the welcome screen sends its view model: get started, with a flag for forcing OIDC
 * create, and skip with its confirm and cancel answers.
 */
package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.framework.mvi.Intent

sealed class WelcomeIntent : Intent {
    /** forceOIDCCreate is true only from the sign-up button. */
    data class OnGetStartedPressed(@JvmField val forceOIDCCreate: Boolean) : WelcomeIntent()

    data object OnSkipPressed : WelcomeIntent()

    data object OnSkipConfirmedPressed : WelcomeIntent()

    data object OnSkipCanceledPressed : WelcomeIntent()
}
