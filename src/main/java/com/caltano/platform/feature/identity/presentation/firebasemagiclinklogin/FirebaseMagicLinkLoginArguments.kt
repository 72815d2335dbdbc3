/*
 * Carries an optional magic link as the screen's Arguments; null means no link was passed.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

import com.caltano.platform.framework.mvi.Arguments

data class FirebaseMagicLinkLoginArguments(
    val magicLink: String?,
) : Arguments
