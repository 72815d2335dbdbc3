package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlysortoptions.SwiftlySortOptions
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState

/**
 * Two sort option samples with the same four choices, the first under a "Sort by" header and the
 * second without one. Ids run from "1" to "10" and never repeat across both samples.
 */
internal object SwiftlySortOptionsSampleLambda1 {

  @Composable
  operator fun invoke() {
    Spacer(modifier = Modifier.height(SwiftlySpacing.ExtraLarge))

    SwiftlySortOptions(
      state =
        SwiftlySortOptionsViewState(
          id = "1",
          header = SwiftlyHeadlineViewState.Simple(headline = "Sort by"),
          sortOptions =
            buildList {
              // Only this first entry has isSelected true, so exactly one radio choice starts out
              // picked in each list.
              add(
                element = SwiftlySelectViewState(
                  id = "2", option = "Newest",
                  style = SwiftlySelectStyle.Radio,
                  isSelected = true
                ) { },
              )
              add(
                element = SwiftlySelectViewState(
                  id = "3", option = "Featured",
                  style = SwiftlySelectStyle.Radio,
                  isSelected = false
                ) { },
              )
              add(
                element = SwiftlySelectViewState(
                  id = "4", option = "Most Savings",
                  style = SwiftlySelectStyle.Radio,
                  isSelected = false
                ) { },
              )
              add(
                element = SwiftlySelectViewState(
                  id = "5", option = "Most Popular",
                  style = SwiftlySelectStyle.Radio,
                  isSelected = false
                ) { },
              )
            },
        ),
    )

    // Padding on an empty Spacer gives it a size of twice ExtraLarge in each direction, so the gap
    // between the two samples is double the top spacer's height.
    Spacer(modifier = Modifier.padding(SwiftlySpacing.ExtraLarge))

    // Same options without a header
    SwiftlySortOptions(
      state = SwiftlySortOptionsViewState(
        id = "6",
        sortOptions = buildList {
          // Same options and selection as above, but with new ids so neither list reuses the
          // other's.
          add(
            element = SwiftlySelectViewState(
              id = "7", option = "Newest",
              style = SwiftlySelectStyle.Radio,
              isSelected = true
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "8", option = "Featured",
              style = SwiftlySelectStyle.Radio,
              isSelected = false
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "9", option = "Most Savings",
              style = SwiftlySelectStyle.Radio,
              isSelected = false
            ) { },
          )
          add(
            element = SwiftlySelectViewState(
              id = "10", option = "Most Popular",
              style = SwiftlySelectStyle.Radio,
              isSelected = false
            ) { },
          )
        },
      ),
    )
  }
}
