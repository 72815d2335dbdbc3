/*
 * Draws the skeleton counterpart of the total-action sample. Its heading uses the same style and
 * padding as TotalActionItemContent, so the two entries line up in the list. Like that entry, it
 * extends LazyItemScope and runs only inside a lazy list item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytotalaction.SwiftlyTotalAction
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState

@Composable
internal fun LazyItemScope.TotalActionSkeletonItemContent() {
    Column {
        SwiftlyText(
            text = "Skeleton",
            modifier = Modifier.padding(start = SwiftlySpacing.horizontalPadding),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleHeavy,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )

        // isSkeleton is set to true, and the title and cost get fixed placeholder text in place of
        // real values. The button state comes from the skeleton() factory rather than being built
        // field by field, as it is in the loaded sample.
        SwiftlyTotalAction(
            viewState = SwiftlyTotalActionViewState(
                id = "",
                title = "XXXXXXXX",
                cost = "XXXXXXXX",
                buttonViewState = SwiftlyButtonViewState.skeleton(),
                isSkeleton = true,
            ),
        )
    }
}
