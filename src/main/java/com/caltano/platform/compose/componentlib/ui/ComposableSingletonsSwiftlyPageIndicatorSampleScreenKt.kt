/*
 * Builds a sample screen showing the page indicator in four situations: single page, middle page,
 * first page and last page. A null icon means that arrow is not passed, so the four cases differ
 * only in which arrow icons are null and in the page text. Every item wraps the indicator in
 * SwiftlySpacing.medium padding. The first-page and last-page samples leave out onPreviousTap and
 * onNextTap, so they depend on the view state's default values for those parameters. The
 * single-page and middle-page samples pass empty lambdas, so tapping their arrows does nothing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlypageindicator.SwiftlyPageIndicator
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState

/**
 * Holding the lambdas as object vals means each is created once and the same instance is reused
 * across compositions.
 */
object ComposableSingletonsSwiftlyPageIndicatorSampleScreenKt {

  // Single page: no arrow icons
  val singlePageItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyPageIndicator(
      SwiftlyPageIndicatorViewState(
        previousButtonIcon = null,
        nextButtonIcon = null,
        pageIndicatorText = "1/1",
        onPreviousTap = {},
        onNextTap = {},
      ),
      Modifier.padding(SwiftlySpacing.medium),
    )
  }

  // Middle page: both arrow icons
  val middlePageItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyPageIndicator(
      SwiftlyPageIndicatorViewState(
        previousButtonIcon = SemanticIcon.ArrowPrevious,
        nextButtonIcon = SemanticIcon.ArrowNext,
        pageIndicatorText = "4/20",
        onPreviousTap = {},
        onNextTap = {},
      ),
      Modifier.padding(SwiftlySpacing.medium),
    )
  }

  // First page: only the next arrow
  val firstPageItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyPageIndicator(
      SwiftlyPageIndicatorViewState(
        previousButtonIcon = null,
        nextButtonIcon = SemanticIcon.ArrowNext,
        pageIndicatorText = "1/3",
      ),
      Modifier.padding(SwiftlySpacing.medium),
    )
  }

  // Last page: only the previous arrow
  val lastPageItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyPageIndicator(
      SwiftlyPageIndicatorViewState(
        previousButtonIcon = SemanticIcon.ArrowPrevious,
        nextButtonIcon = null,
        pageIndicatorText = "15/15",
      ),
      Modifier.padding(SwiftlySpacing.medium),
    )
  }

  /**
   * Puts the four samples in a scrolling column that fills the available space.
   */
  val screenContent: @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      // Items have no keys, so the order of these four lines is the order shown on screen: single,
      // middle, first, then last.
      item(content = singlePageItem)
      item(content = middlePageItem)
      item(content = firstPageItem)
      item(content = lastPageItem)
    }
  }
}
