/*
 * Renders one flag sample for a lazy list item. It stacks the flag's id as body text, then the
 * SwiftlyFlag itself, then a small spacer before the next item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.FakeSwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

@Composable
internal fun LazyItemScope.FlagSampleItem(flagViewState: FakeSwiftlyFlagViewState) {
    // The raw id string labels the flag so each enum entry can be told apart on screen.
    SwiftlyText(
        SwiftlyTextViewState(
            semanticText = SemanticText.Raw(
                value = flagViewState.viewState.id,
            ),
            typography = SemanticTypography.BodyRegular,
            color = SemanticColor.LayoutOnSurface,
        ),
    )

    // The same viewState whose id is shown above is passed here, so the label always matches the
    // flag.
    SwiftlyFlag(
        state = flagViewState.viewState,
    )

    // SwiftlySpacing.a separates this sample from the next item in the list.
    Spacer(
        modifier = Modifier.height(SwiftlySpacing.a),
    )
}
