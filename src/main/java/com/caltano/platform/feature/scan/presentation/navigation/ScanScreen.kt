/*
 * Declares the scan flow's navigation screens: only the scanner, which carries its scan purpose
 * and gives a null screen name.
 */
package com.caltano.platform.feature.scan.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * Screens of the scan flow.
 */
sealed class ScanScreen : NavigationScreen {
    data class ScannerScreen(val purpose: ScanPurpose) : ScanScreen() {
        override val screenName: ScreenName? = null
    }
}
