/*
 * Builds the sample screen for the single-choice filter. Two item lambdas each build a fixed
 * filter state inline, with the same id "1" and the same two toggle rows: "Deals & Promos" is
 * checked and "Available at Your Store" is not. The states differ only in whether a headlineState
 * is given. screenContent places each lambda as its own entry of a full-size lazy column, heading
 * variant first.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlysinglechoicefilter.SwiftlySingleChoiceFilter
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySingleChoiceFilterViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

/**
 * The item lambdas are kept as properties, not functions, so screenContent can hand them by
 * reference to item(content = ...). Any change to the rows must be made in both lambdas, because
 * each repeats the same row list rather than sharing one.
 */
internal object SwiftlySingleChoiceFilterSampleComposables {

    /**
     * The LazyItemScope receiver lets this lambda be passed straight to item(content = ...) in
     * screenContent. This variant shows the "Sort by" heading above the two toggle rows.
     */
    val withHeadingItem: @Composable LazyItemScope.() -> Unit =
        {
            SwiftlySingleChoiceFilter(
                state = SwiftlySingleChoiceFilterViewState(
                    id = "1",
                    sortOptions = listOf(
                        SwiftlyRowViewState.WithToggle(
                            labelText = "Deals & Promos",
                            toggleState = SwiftlyToggleViewState.Loaded(
                                isChecked = true,
                            ),
                            showDivider = false,
                        ),
                        SwiftlyRowViewState.WithToggle(
                            labelText = "Available at Your Store",
                            toggleState = SwiftlyToggleViewState.Loaded(
                                isChecked = false,
                            ),
                            showDivider = false,
                        ),
                    ),
                    headlineState = SwiftlyHeadlineViewState.Simple(
                        title = SemanticText.Raw("Sort by"),
                    ),
                )
            )
            Spacer(Modifier.padding(SwiftlySpacing.e))
        }

    /**
     * These are the same rows as withHeadingItem, but without headlineState, so the filter is shown with no
     * heading and no trailing spacer.
     */
    val withoutHeadingItem: @Composable LazyItemScope.() -> Unit =
        {
            SwiftlySingleChoiceFilter(
                state = SwiftlySingleChoiceFilterViewState(
                    id = "1",
                    sortOptions = listOf(
                        SwiftlyRowViewState.WithToggle(
                            labelText = "Deals & Promos",
                            toggleState = SwiftlyToggleViewState.Loaded(
                                isChecked = true,
                            ),
                            showDivider = false,
                        ),
                        SwiftlyRowViewState.WithToggle(
                            labelText = "Available at Your Store",
                            toggleState = SwiftlyToggleViewState.Loaded(
                                isChecked = false,
                            ),
                            showDivider = false,
                        ),
                    ),
                )
            )
        }

    /**
     * Each filter is a separate lazy item, so the column composes two entries and nothing else.
     * fillMaxSize lets the column take the whole area the sample host gives it.
     */
    val screenContent: @Composable () -> Unit =
        {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // withHeadingItem must stay first, because its trailing spacer is the only gap between the
                // two filters.
                item(content = withHeadingItem)
                // Because this item is last and adds no gap of its own, the column ends right
                // after its second toggle row. A third item placed after it would sit flush
                // against it unless it brings its own spacer.
                item(content = withoutHeadingItem)
            }
        }
}
