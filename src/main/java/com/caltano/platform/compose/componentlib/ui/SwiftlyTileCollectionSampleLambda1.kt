/*
 * Renders three SwiftlyTileCollection samples in a row: twenty tiles with icons, two tiles with no
 * images, and ten placeholder tiles with the collection in skeleton mode.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.SwiftlyTileCollection
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState

internal val tileCollectionSamples = @Composable {
    // Indices 0 to 19 give twenty tiles, labelled Category 0 through Category 19, and every one
    // uses the BrowseNoRewards icon.
    val categories = (0 until 20).map { idx ->
        SwiftlyTileViewState(
            text = "Category $idx",
            imageSource = SwiftlyImageSource.Semantic(SemanticImage.BrowseNoRewards),
        )
    }
    SwiftlyTileCollection(
        state = SwiftlyTileCollectionViewState(
            title = "More than 10 categories",
            categories = ArrayList(categories),
        ),
    )

    // Two tiles with a null imageSource show a short collection with no icons.
    val twoCategories = (0 until 2).map { idx ->
        SwiftlyTileViewState(
            text = "Category $idx",
            imageSource = null,
        )
    }
    SwiftlyTileCollection(
        state = SwiftlyTileCollectionViewState(
            title = "Less than 10, no image",
            categories = ArrayList(twoCategories),
        ),
    )

    // The index is unused, so all ten entries are the same skeleton tile state.
    val skeletonCategories = (0 until 10).map { idx ->
        SwiftlyTileViewState.skeleton()
    }
    // The title is empty while skeleton is true.
    SwiftlyTileCollection(
        state = SwiftlyTileCollectionViewState(
            title = "",
            categories = ArrayList(skeletonCategories),
            skeleton = true,
        ),
    )
}
