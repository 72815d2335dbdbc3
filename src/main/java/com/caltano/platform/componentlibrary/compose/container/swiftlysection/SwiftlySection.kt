/*
 * Lays out a section as a vertical stack: an optional header text, then one row for each entry in
 * the state's row list, then an optional footer text aligned to the start, center or end. Each
 * part reads its own slice of SwiftlySectionViewState, and a null header or footer just leaves
 * that slot empty.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlysection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun Footer(
    state: SwiftlyTextViewState?,
    alignment: SwiftlySectionViewState.FooterAlignment,
) {
    state?.let {
        // A centered or end-aligned footer fills the width so its text alignment has room to take
        // effect, while a start-aligned footer keeps its own width. The footer's top padding uses
        // footerTop, not the header's sectionVertical.
        SwiftlyText(
            state = state,
            modifier =
                Modifier
                    .padding(
                        start = SwiftlySpacing.sectionStart,
                        top = SwiftlySpacing.footerTop,
                        end = SwiftlySpacing.sectionEnd,
                        bottom = SwiftlySpacing.sectionVertical,
                    ).testTag(TestTag.SwiftlySectionFootText)
                    .then(if (alignment != SwiftlySectionViewState.FooterAlignment.Start) Modifier.fillMaxWidth() else Modifier),
            textAlign =
                when (alignment) {
                    // Maps each footer alignment to the matching TextAlign. The when covers all
                    // three values and has no fallback.
                    SwiftlySectionViewState.FooterAlignment.Start -> TextAlign.Start
                    SwiftlySectionViewState.FooterAlignment.Center -> TextAlign.Center
                    SwiftlySectionViewState.FooterAlignment.End -> TextAlign.End
                },
        )
    }
}

@Composable
private fun Header(state: SwiftlyTextViewState?) {
    state?.let {
        // The header uses sectionVertical above and below, with the same start and end insets as
        // the footer.
        SwiftlyText(
            state = state,
            modifier =
                Modifier
                    .padding(
                        start = SwiftlySpacing.sectionStart,
                        top = SwiftlySpacing.sectionVertical,
                        end = SwiftlySpacing.sectionEnd,
                        bottom = SwiftlySpacing.sectionVertical,
                    ).testTag(TestTag.SwiftlySectionHeaderText),
        )
    }
}

@Composable
private fun Rows(list: List<SwiftlyRowViewState>) {
    // Rows appear in list order, and an empty list leaves only the header and footer.
    for (element in list) {
        SwiftlyRow(state = element)
    }
}

@Composable
public fun SwiftlySection(
    state: SwiftlySectionViewState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the whole column, not to the header, rows or footer one by
    // one.
    Column(
        modifier = modifier,
    ) {
        Header(state.headerTextViewState)
        Rows(list = state.rows)
        Footer(state = state.footerTextViewState, alignment = state.footerAlignment)
    }
}
