/*
 * Builds a scrollable home list of component library samples that routes every tap to the view
 * model. Component entries are grouped by their section, and each group becomes one SwiftlySection
 * with rows sorted by description. Tapping a row passes the callback's argument to viewModel.open.
 * A fixed final section adds one row that calls openShareSheet. Apart from the scroll position,
 * the screen keeps no state of its own.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState

@Suppress("LongMethod")
@Composable
fun ComponentLibHomeScreen(viewModel: ComponentLibraryHomeViewModel) {
    // rememberScrollState keeps the scroll offset across recompositions, which matters because the
    // number of sections grows with Component entries.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Spacer(Modifier.padding(SwiftlySpacing.g))
        // The title colour is read from LocalComposeSwiftlyColor, so it follows whatever colour
        // set is provided above this composable.
        SwiftlyText(
            "Component Library Samples",
            modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.g),
            style = SwiftlyTextStyle(
                SwiftlyTypography.TitleBold,
                LocalComposeSwiftlyColor.current.accentsPrimary,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.padding(SwiftlySpacing.g))
        // groupBy orders sections by the first appearance of each section in Component.entries,
        // and sortedBy is stable, so rows with equal descriptions keep declaration order. Example:
        // entries A(x, "b"), B(y, "a"), C(x, "a") give section x with rows C then A, followed by
        // section y with row B. The section name serves as both header and footer, and each row
        // uses the enum name as its id and label.
        Component.entries.groupBy { it.section }.forEach { (type, components) ->
            SwiftlySection(
                state = SwiftlySectionViewState(
                    headerSemanticText = SemanticText.Raw(type.name),
                    footerSemanticText = SemanticText.Raw(type.name),
                    rows = components.sortedBy { it.description }.map { c ->
                        SwiftlyRowViewState.WithChevron(
                            id = c.name,
                            labelText = c.name,
                            trailingText = c.description,
                            showDivider = false,
                            tapAction = { viewModel.open(it) },
                        )
                    },
                ),
            )
        }
        // This row is added after the generated sections and has no id, and it calls
        // openShareSheet instead of open, so the share sheet entry always stays last whatever
        // Component holds.
        SwiftlySection(
            state = SwiftlySectionViewState(
                headerSemanticText = SemanticText.Raw("Share Sheet"),
                footerSemanticText = SemanticText.Raw("Share Sheet"),
                rows = listOf(
                    SwiftlyRowViewState.WithChevron(
                        labelText = "Share Sheet",
                        trailingText = "Share Sheet",
                        showDivider = false,
                        tapAction = { viewModel.openShareSheet() },
                    ),
                ),
            ),
        )
    }
}
