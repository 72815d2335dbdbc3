/*
 * The token override screen's only intent, carrying the field's new text.
 */
package com.caltano.platform.feature.debugmenu.presentation.tokenoverride

import com.caltano.platform.framework.mvi.Intent

sealed interface TokenOverrideIntent : Intent {
    data class OnTokenInputChange(val token: String) : TokenOverrideIntent
}
