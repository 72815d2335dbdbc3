/*
 * Builds a sample screen showing the on-sale-for-you carousel in two states: a skeleton (loading)
 * version and a loaded version. Each state is a lazy-list item lambda that renders the carousel
 * and then a Spacer padded by SwiftlySpacing.medium. Both versions use the same four copies of
 * sampleProductCard, taken from SwiftlyOnSaleForYouSampleScreenKt. The two versions differ only in
 * the isSkeleton flag and the headline text. screenContent stacks them in a full-size LazyColumn.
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
import com.caltano.platform.componentlibrary.compose.organism.swiftlyonsaleforyou.SwiftlyOnSaleForYou
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyOnSaleForYouViewState

/**
 * The lambdas are stored as vals on an object, so each one is created once when the object
 * initializes and is then reused on every composition.
 */
object ComposableSingletonsSwiftlyOnSaleForYouSampleScreenKt {

  // Carousel in its loading (skeleton) state, filled with four sample products
  val skeletonItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyOnSaleForYou(
      SwiftlyOnSaleForYouViewState(
        items = SwiftlyHorizontalListViewState.Products(
          isSkeleton = true,
          headlineViewState = SwiftlyHeadlineViewState.Simple("", SemanticText.Raw("Skeleton")),
          adPlacementViewState = null,
          productViewStates = buildList { repeat(4) { add(SwiftlyOnSaleForYouSampleScreenKt.sampleProductCard) } },
        ),
      ),
    )
    Spacer(Modifier.padding(SwiftlySpacing.medium))
  }

  // Carousel with its content shown, filled with four sample products
  val onSaleItem: @Composable LazyItemScope.() -> Unit = {
    SwiftlyOnSaleForYou(
      SwiftlyOnSaleForYouViewState(
        items = SwiftlyHorizontalListViewState.Products(
          isSkeleton = false,
          headlineViewState = SwiftlyHeadlineViewState.Simple("", SemanticText.Raw("On sale for you")),
          adPlacementViewState = null,
          productViewStates = buildList { repeat(4) { add(SwiftlyOnSaleForYouSampleScreenKt.sampleProductCard) } },
        ),
      ),
    )
    Spacer(Modifier.padding(SwiftlySpacing.medium))
  }

  /**
   * Whenever the LazyColumn content runs, it reads the item lambdas through the object's
   * properties.
   */
  val screenContent: @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      // No key is given, so each item is identified by its position; the skeleton always renders
      // above the loaded carousel.
      item(content = skeletonItem)
      item(content = onSaleItem)
    }
  }
}
