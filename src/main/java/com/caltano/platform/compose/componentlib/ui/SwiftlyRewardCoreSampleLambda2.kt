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
 * Default state with expired = false and a null expirationText, to contrast with the id "2"
 * sample. The image is the semantic reward image at XLarge with no padding.
 */
internal val SwiftlyRewardCoreSampleLambda2: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCore(
    state = SwiftlyRewardCoreViewState.Default(
    id = "1",
    imageViewState = SwiftlyImageViewState(
      source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyRewardImage),
      size = SwiftlyImageSize.XLarge,
      padding = SwiftlyImagePadding.None,
    ),
    expired = false,
    expirationText = null,
  ))
}
