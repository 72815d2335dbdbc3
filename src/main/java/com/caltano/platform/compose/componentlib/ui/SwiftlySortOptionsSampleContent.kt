/*
 * Renders two sort-option lists with the same four radio choices, the first under a Sort by
 * headline and the second with none. Each list's view state is built inline with buildList, and
 * the ids run from 1 to 10 across both lists, so no two entries or lists share one. Spacers above
 * and between the lists keep them apart.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlysortoptions.SwiftlySortOptions
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState

/**
 * As an object with an operator invoke, it is called like a composable function, as the property
 * at the end of the file does.
 */
internal object SwiftlySortOptionsSampleContent {

  @Composable
  operator fun invoke() {
    // This spacer sets only a height, so it adds ExtraLarge of vertical space above the first list
    // and no width.
    Spacer(modifier = Modifier.height(SwiftlySpacing.ExtraLarge))

    SwiftlySortOptions(
      state =
        SwiftlySortOptionsViewState(
          id = "1",
          headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Sort by".asSemanticText()),
          options =
            buildList {
              // Only this first entry has checked true, so exactly one radio choice starts out
              // picked in each list.
              add(
                element = SwiftlySelectViewState(
                  id = "2", text = "Newest",
                  style = SwiftlySelectStyle.Radio,
                  checked = true
                ) { },
              )
              // Entries are added in order: Newest, Featured, Most Savings, Most Popular. Each has
              // an empty trailing lambda that runs no code.
              add(
                element = SwiftlySelectViewState(
                  id = "3", text = "Featured",
                  style = SwiftlySelectStyle.Radio,
                  checked = false
                ) { },
              )
              add(
                element = SwiftlySelectViewState(
                  id = "4", text = "Most Savings",
                  style = SwiftlySelectStyle.Radio,
                  checked = false
                ) { },
              )
              add(
                element = SwiftlySelectViewState(
                  id = "5", text = "Most Popular",
                  style = SwiftlySelectStyle.Radio,
                  checked = false
                ) { },
              )
            },
        ),
    )

    // Padding on all sides of an otherwise empty spacer makes it twice ExtraLarge tall and wide, a
    // larger gap than the first spacer.
    Spacer(modifier = Modifier.padding(SwiftlySpacing.ExtraLarge))

    // Same options without a header
    SwiftlySortOptions(
      state = SwiftlySortOptionsViewState(
        id = "6",
        options = buildList {
          // Ids 7 to 10 are the first list's ids 2 to 5 plus five, so the two lists keep distinct
          // ids.
          add(
            element = SwiftlySelectViewState(
              id = "7", text = "Newest",
              style = SwiftlySelectStyle.Radio,
              checked = true
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "8", text = "Featured",
              style = SwiftlySelectStyle.Radio,
              checked = false
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "9", text = "Most Savings",
              style = SwiftlySelectStyle.Radio,
              checked = false
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "10", text = "Most Popular",
              style = SwiftlySelectStyle.Radio,
              checked = false
            ) { },
          )
        },
      ),
    )
  }
}

/** The sort options samples, for the Java sample screen's frame. */
internal val sortOptionsSampleContent: @Composable () -> Unit = { SwiftlySortOptionsSampleContent() }
