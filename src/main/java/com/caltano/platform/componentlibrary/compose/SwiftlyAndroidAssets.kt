package com.caltano.platform.componentlibrary.compose

import androidx.annotation.DrawableRes

/** An app's own drawable for a SemanticIcon, registered in SwiftlyImageResources.iconMap. */
data class SwiftlyAndroidIcon(@DrawableRes val resId: Int)

/** An app's own drawable for a SemanticImage, registered in SwiftlyImageResources.imageMap. */
data class SwiftlyAndroidImage(@DrawableRes val resId: Int)
