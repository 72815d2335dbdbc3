/*
 * Draws one list entry: a SwiftlyTotalAction in its loaded state, headed by a label.
 * TotalActionItemContent is an extension on LazyItemScope, so it can only be called inside a lazy
 * list item. TotalActionLazyColumnContent uses it that way, next to the skeleton entry. All values
 * are fixed sample data, built inline on each composition.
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
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState

@Composable
internal fun LazyItemScope.TotalActionItemContent() {
    Column {
        // The label is indented by the horizontal padding token. Its color is read from
        // LocalComposeSwiftlyColor during composition, so it follows whichever palette an
        // enclosing provider sets.
        SwiftlyText(
            text = "Content",
            modifier = Modifier.padding(start = SwiftlySpacing.horizontalPadding),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleHeavy,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        // Cost is passed as text that is already formatted, not as a number. The checkout button
        // is primary, active and tall, and it fills the available width.
        SwiftlyTotalAction(
            viewState = SwiftlyTotalActionViewState(
                title = "Est. Total",
                cost = "$9.00",
                buttonViewState = SwiftlyButtonViewState(
                    id = "id",
                    content = SwiftlyButtonContent.Text(
                        text = "Checkout",
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    width = SwiftlyButtonWidth.Fill,
                ),
            ),
        )
    }
}
