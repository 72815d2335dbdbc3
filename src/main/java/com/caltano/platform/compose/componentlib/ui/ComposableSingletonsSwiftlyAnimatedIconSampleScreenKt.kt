/*
 * Holds the composable lambdas for an animated-icon sample screen, stored as top-level values so
 * that each lambda exists as a single instance. Each of the seven row lambdas passes IconRow three
 * things: a numeric label, a remote GIF source and a shape. After the row, it adds a spacer.
 * animatedIconListContent feeds the row lambdas in a fixed order to a LazyColumn as separate
 * items. The row lambdas have a LazyItemScope receiver, so they can only run inside an item block
 * of a lazy list. The rows use three shapes: Circular three times, Default twice and
 * RoundedCorners twice.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource

/**
 * Entry content that only renders SwiftlyAnimatedIconSampleScreen; it takes no parameters, so the
 * screen receives no state from here.
 */
internal val animatedIconSampleContent: @Composable () -> Unit = {
    SwiftlyAnimatedIconSampleScreen()
}

/**
 * Every row lambda follows this pattern. The label string matches the row's position in
 * animatedIconListContent, from "1" here to "7" at the end. A spacer of SwiftlySpacing.itemSpacing
 * follows every row, so the last row also leaves a gap below it.
 */
internal val circularGiferIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "1",
        SwiftlyAnimatedIconSource.Remote("https://i.gifer.com/1uoA.gif"),
        SwiftlyAnimatedIconShape.Circular
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

internal val defaultLottieIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "2",
        SwiftlyAnimatedIconSource.Remote("https://assets-v2.lottiefiles.com/a/810e21a8-1164-11ee-80f9-5747368d3df5/sgiMd2epvD.gif"),
        SwiftlyAnimatedIconShape.Default
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

internal val circularPixabayIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "3",
        SwiftlyAnimatedIconSource.Remote("https://cdn.pixabay.com/animation/2022/10/12/22/41/22-41-33-918_512.gif"),
        SwiftlyAnimatedIconShape.Circular
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

internal val roundedGiphyIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "4",
        SwiftlyAnimatedIconSource.Remote("https://media4.giphy.com/media/5NPhdqmyRxn8I/200w.gif"),
        SwiftlyAnimatedIconShape.RoundedCorners
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

internal val defaultFlaticonIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "5",
        SwiftlyAnimatedIconSource.Remote("https://cdn-icons-gif.flaticon.com/6454/6454209.gif"),
        SwiftlyAnimatedIconShape.Default
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

internal val circularFlaticonIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "6",
        SwiftlyAnimatedIconSource.Remote("https://cdn-icons-gif.flaticon.com/6172/6172514.gif"),
        SwiftlyAnimatedIconShape.Circular
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

/**
 * This is the last item in the list. To add a row, define another lambda like this one and
 * register it with item() in animatedIconListContent, keeping its label in step with its position.
 */
internal val roundedPinterestIconItem: @Composable LazyItemScope.() -> Unit = {
    IconRow(
        "7",
        SwiftlyAnimatedIconSource.Remote("https://i.pinimg.com/originals/70/2c/f1/702cf1252ab8b00074270f0e4e287d15.gif"),
        SwiftlyAnimatedIconShape.RoundedCorners
    )
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

// Full-size list of the sample icon rows, centered horizontally.
internal val animatedIconListContent: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            item(content = circularGiferIconItem)
            item(content = defaultLottieIconItem)
            item(content = circularPixabayIconItem)
            item(content = roundedGiphyIconItem)
            item(content = defaultFlaticonIconItem)
            item(content = circularFlaticonIconItem)
            item(content = roundedPinterestIconItem)
        }
    )
}
