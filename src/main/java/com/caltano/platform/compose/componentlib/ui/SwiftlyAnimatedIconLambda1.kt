/*
 * Provides one lazy-list item that shows IconRow with a remote animated source and rounded
 * corners, followed by vertical spacing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource

/**
 * The LazyItemScope receiver means this can run only as lazy list item content. The spacer of
 * height e separates this row from any item that follows.
 */
internal val animatedIconRowPreview: @Composable (LazyItemScope.() -> Unit) = {
    IconRow(
        "0",
        SwiftlyAnimatedIconSource.Remote("https://cliply.co/wp-content/uploads/2019/07/371907030_TWITTER_ICON_TRANSPARENT_400.gif"),
        SwiftlyAnimatedIconShape.RoundedCorners
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.e))
}
