/*
 * Builds a sample screen of banner images: six composable lambdas each draw one SwiftlyBannerImage
 * from a fixed SwiftlyBannerImageViewState, and bannerImageLazyColumn lists them in a LazyColumn.
 * Each lambda takes a LazyItemScope receiver, so it can be passed straight as the content of
 * item() without wrapping. Four samples load the same remote image and differ only in id,
 * sizeRatio and corners. The other two use a semantic product image. Every sample except the last
 * adds a spacer of SwiftlySpacing.itemSpacing under its banner, which puts the gap between
 * consecutive items.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.bannerimage.SwiftlyBannerImage
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.BannerImageSizeRatio
import com.caltano.platform.ui.componentCore.SwiftlyBannerImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Remote image at TwoToOne with rounded corners and skeleton off. The spacer is inside the same
 * lazy item as the banner, so the gap scrolls with it.
 */
val remoteBannerTwoToOne: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "1",
            SwiftlyImageSource.Remote("https://img.dev.swiftlycontent.net/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
            sizeRatio = BannerImageSizeRatio.TwoToOne,
            skeleton = false,
            withRoundedCorners = true
        )
    )
    Spacer(modifier = Modifier.height(height = SwiftlySpacing.itemSpacing))
}

/**
 * Uses the same URL as the TwoToOne sample, so the two differ on screen only through sizeRatio.
 */
val remoteBannerOneToTwo: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "2",
            SwiftlyImageSource.Remote("https://img.dev.swiftlycontent.net/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
            sizeRatio = BannerImageSizeRatio.OneToTwo,
            skeleton = false,
            withRoundedCorners = true
        )
    )
    Spacer(modifier = Modifier.height(height = SwiftlySpacing.itemSpacing))
}

/**
 * ThreeToOne variant of the same remote image, again with rounded corners and skeleton off.
 */
val remoteBannerThreeToOne: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "3",
            SwiftlyImageSource.Remote("https://img.dev.swiftlycontent.net/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
            sizeRatio = BannerImageSizeRatio.ThreeToOne,
            skeleton = false,
            withRoundedCorners = true
        )
    )
    Spacer(modifier = Modifier.height(height = SwiftlySpacing.itemSpacing))
}

/**
 * The only remote sample with withRoundedCorners false, which makes it the corner contrast to the
 * three above.
 */
val remoteBannerOneToOne: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "4",
            SwiftlyImageSource.Remote("https://img.dev.swiftlycontent.net/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
            sizeRatio = BannerImageSizeRatio.OneToOne,
            skeleton = false,
            withRoundedCorners = false
        )
    )
    Spacer(modifier = Modifier.height(height = SwiftlySpacing.itemSpacing))
}

/**
 * The id is empty here, while every other sample passes a string from "1" to "5".
 */
val semanticBannerThreeToOne: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "",
            SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            sizeRatio = BannerImageSizeRatio.ThreeToOne,
            skeleton = true,
            withRoundedCorners = false
        )
    )
    Spacer(modifier = Modifier.height(height = SwiftlySpacing.itemSpacing))
}

/**
 * Has no trailing spacer because it is the last item in the column. It passes skeleton false,
 * while semanticBannerThreeToOne passes true.
 */
val semanticBannerTwoToOne: @Composable LazyItemScope.() -> Unit = {
    SwiftlyBannerImage(
        SwiftlyBannerImageViewState(
            "5",
            SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            sizeRatio = BannerImageSizeRatio.TwoToOne,
            skeleton = false,
            withRoundedCorners = true
        )
    )
}

/**
 * The six banners in order, each its own item.
 */
val bannerImageLazyColumn: @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The order of the item calls sets the top-to-bottom order. No key is given, so items are
        // identified by position.
        item(content = remoteBannerTwoToOne)
        item(content = remoteBannerOneToTwo)
        item(content = remoteBannerThreeToOne)
        item(content = remoteBannerOneToOne)
        item(content = semanticBannerThreeToOne)
        item(content = semanticBannerTwoToOne)
    }
}
