/*
 * Provides the id "2" Default-state SwiftlyRewardCore sample, a lazy-list item that differs from
 * the id "1" sample only in its id and a non-null expirationText.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState

/**
 * expired stays false while expirationText is set, so this sample shows expiry text on a reward
 * that is not marked expired. The image settings match id "1": the semantic reward image at XLarge
 * with no padding.
 */
internal val SwiftlyRewardCoreSampleLambda3: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCore(
    state = SwiftlyRewardCoreViewState.Default(
    id = "2",
    imageViewState = SwiftlyImageViewState(
      source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyRewardImage),
      size = SwiftlyImageSize.XLarge,
      padding = SwiftlyImagePadding.None,
    ),
    expired = false,
    expirationText = "Expires in 3 days",
  ))
}
