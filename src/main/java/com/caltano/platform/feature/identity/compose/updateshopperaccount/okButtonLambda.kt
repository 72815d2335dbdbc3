/*
 * Supplies a reusable composable that draws the fixed label "OK" in subtitle-medium typography,
 * tinted with the primary accent color of the current Swiftly color scheme.
 */
package com.caltano.platform.feature.identity.compose.updateshopperaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle

/**
 * The RowScope receiver lets this lambda fill any slot typed RowScope.() -> Unit, and the color is
 * read during composition.
 */
internal val okButtonLambda: @Composable (RowScope.() -> Unit) = {
    SwiftlyText(
        text = "OK",

        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.SubtitleMedium,
            color = LocalComposeSwiftlyColor.current.accentsPrimary,
        ),
    )
}
