/*
 * Publishes top-level composable lambdas for the tile sample screens, each assigned once from a
 * body defined elsewhere. Kotlin initializes these properties in declaration order on first access
 * to the file, and every later read returns the same reference. List-item values take a
 * LazyItemScope receiver, grid-cell values take a LazyGridItemScope receiver, and the last one
 * takes no receiver.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Each sample body is held once at top level, so screens reuse one object instead of building a
 * new lambda on every composition.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleLoadedItem: @Composable LazyItemScope.() -> Unit = loadedTileItem

/**
 * Each value keeps the exact receiver type of its source, so it can be passed straight to a lazy
 * list item slot with no wrapping lambda.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleLoadedRepeatItem: @Composable LazyItemScope.() -> Unit = loadedTileRepeatItem

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleSkeletonItem: @Composable LazyItemScope.() -> Unit = skeletonTileItem

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleNoImageItem: @Composable LazyItemScope.() -> Unit = noImageTileItem

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleNoImageRepeatItem: @Composable LazyItemScope.() -> Unit = noImageTileRepeatItem

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleLongTextItem: @Composable LazyItemScope.() -> Unit = SwiftlyTileLongTextItem.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleRowItem: @Composable LazyItemScope.() -> Unit = SwiftlyTileRowItem.instance

/**
 * The LazyGridItemScope receiver means this value fits only grid item slots, not list item slots.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleRewardCell: @Composable LazyGridItemScope.() -> Unit = SwiftlyTileRewardCell.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleCouponCell: @Composable LazyGridItemScope.() -> Unit = SwiftlyTileCouponCell.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleBrowseNoRewardsCell: @Composable LazyGridItemScope.() -> Unit = browseNoRewardsTileCell

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleAddedNoRewardsCell: @Composable LazyGridItemScope.() -> Unit = addedNoRewardsTileCell

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleGridItem: @Composable LazyItemScope.() -> Unit = tileGridItem

/**
 * With no receiver, this body can be called from any composable scope rather than only inside a
 * lazy list or grid.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileSampleContent: @Composable () -> Unit = tileListContent
