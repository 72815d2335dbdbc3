/*
 * Renders the text label under a bottom navigation tab, taking the title from the nested tab
 * config and choosing the active or inactive tab bar colour from the current theme colours by the
 * selected flag.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.stringSemanticText
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig

@Composable
fun BottomNavigationItemLabel(tabConfig: TabNavigationContextConfig, selected: Boolean) {
    // The colour comes from LocalComposeSwiftlyColor.current, so the label picks up the provided
    // theme colours at composition rather than fixed values.
    SwiftlyText(
        text = stringSemanticText(tabConfig.tabConfig.title),
        modifier = Modifier.padding(bottom = SwiftlySpacing.labelBottomPadding),
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.TabBarSmallRegular,
            color = if (selected) LocalComposeSwiftlyColor.current.tabBarTabBarActive
            else LocalComposeSwiftlyColor.current.tabBarTabBarInactive,
        ),
        textAlign = TextAlign.Center,
    )
}
