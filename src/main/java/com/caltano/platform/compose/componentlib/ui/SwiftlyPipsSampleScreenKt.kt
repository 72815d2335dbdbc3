/*
 * Builds a lazy-column sample of pips indicators: a labelled row with a two-page indicator, a
 * spacer, then a labelled group with one-, two- and three-page indicators. Each section is a
 * LazyListScope extension lambda that adds one item whose content comes from the singleton object
 * below, so those content lambdas are created once. The column calls the sections in a fixed
 * order, and that call order is the on-screen order. Each indicator's view state is read from its
 * own remembered pager state, and its current page starts at the default first page, index 0.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.SwiftlyPips
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState

/**
 * Adds a single item holding only the vertical section gap that separates the two pips groups.
 */
private val spacerPreview: LazyListScope.() -> Unit = {
    item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.b)
}

/**
 * Adds a single item that holds the label and all three multi-page indicators, so they scroll as
 * one unit.
 */
private val multiplePipsPreview: LazyListScope.() -> Unit = {
    item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.c)
}

/**
 * Adds a single item with the label and the two-page indicator.
 */
private val twoDotsPipsPreview: LazyListScope.() -> Unit = {
    item(content = `ComposableSingletons$SwiftlyPipsSampleScreenKt`.a)
}

/**
 * The column's item order follows the order of the three calls below, so reordering them reorders
 * the sample.
 */
internal val lazyColumnPipsPreview: @Composable () -> Unit = {
    LazyColumn {
        twoDotsPipsPreview()
        spacerPreview()
        multiplePipsPreview()
    }
}

/**
 * The pips sample list's items, created once: a is the two-dot row, b the section spacer and c the
 * multi-dot rows.
 */
@Suppress("ClassName")
object `ComposableSingletons$SwiftlyPipsSampleScreenKt` {
    /**
     * Each call to rememberPagerState is positional, so keeping it at the same place keeps its
     * remembered state across recompositions. The page count lambda returns 2, and no pager here
     * changes the page, so the view state gets pageCount 2 and currentPageIndex 0.
     */
    @JvmField
    val a: @Composable LazyItemScope.() -> Unit = {
        SwiftlyText(
            text = "Two dots (no spinning)",
            modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.sectionSpacing),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            textAlign = TextAlign.Start,
        )
        val pagerState = rememberPagerState(pageCount = { 2 })
        SwiftlyPips(
            SwiftlyPipsViewState(
                pageCount = pagerState.pageCount,
                currentPageIndex = pagerState.currentPage,
            ),
        )
    }

    /**
     * The gap uses the same sectionSpacing value that pads the labels, so spacing stays uniform
     * between sections.
     */
    @JvmField
    val b: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(SwiftlySpacing.sectionSpacing))
    }

    /**
     * Three separate pager states with page counts 1, 2 and 3 each feed their own indicator. For
     * example, the third yields pageCount 3 and currentPageIndex 0. Because they are remembered in
     * call order within one item, adding or removing one shifts the positions of those after it.
     */
    @JvmField
    val c: @Composable LazyItemScope.() -> Unit = {
        SwiftlyText(
            text = "MORE than two dots (spinning)",
            modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.sectionSpacing),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.SubtitleBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            textAlign = TextAlign.Start,
        )

        val firstPagerState = rememberPagerState(pageCount = { 1 })
        SwiftlyPips(
            SwiftlyPipsViewState(
                pageCount = firstPagerState.pageCount,
                currentPageIndex = firstPagerState.currentPage,
            ),
        )

        val secondPagerState = rememberPagerState(pageCount = { 2 })
        SwiftlyPips(
            SwiftlyPipsViewState(
                pageCount = secondPagerState.pageCount,
                currentPageIndex = secondPagerState.currentPage,
            ),
        )

        val thirdPagerState = rememberPagerState(pageCount = { 3 })
        SwiftlyPips(
            SwiftlyPipsViewState(
                pageCount = thirdPagerState.pageCount,
                currentPageIndex = thirdPagerState.currentPage,
            ),
        )
    }
}
