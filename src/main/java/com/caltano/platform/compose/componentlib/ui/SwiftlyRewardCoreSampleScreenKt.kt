/*
 * Defines a composable sample that stacks two expired reward cards in a full-screen lazy list so
 * their layouts can be compared side by side. Both cards use the same XLarge semantic reward image
 * with no padding and the same expiration text. They differ in which optional fields are filled
 * and in decorator style: the first card is the sparse case and the second the full case.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCore
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState

/**
 * Held as a composable lambda value with no parameters, so every piece of card state is fixed
 * inline and the same two cards are built on each composition.
 */
internal val rewardCoreLambda6: @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The first card leaves out title, description and the badge state, so it renders with
        // only the image, the expiration text and the not-available decorator.
        item {
            SwiftlyRewardCore(
                state =
                    SwiftlyRewardCoreViewState.Default(
                        id = "2",
                        imageViewState =
                            SwiftlyImageViewState(
                                source = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
                                padding = SwiftlyImagePadding.None,
                                size = SwiftlyImageSize.XLarge,
                            ),
                        expired = true,
                        expirationText = "Expired 02/24",
                        decorator =
                            SwiftlyDecoratorViewState(
                                style =
                                    SwiftlyDecoratorStyle.NotAvailableAtYourStore(trailingText = "Not available at your store"),
                            ),
                    ),
            )
        }
        // The second card fills every field the first omits, adds a default badge state and swaps
        // to the available-at-your-store decorator.
        item {
            SwiftlyRewardCore(
                state =
                    SwiftlyRewardCoreViewState.Default(
                        id = "2",
                        imageViewState =
                            SwiftlyImageViewState(
                                source = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
                                padding = SwiftlyImagePadding.None,
                                size = SwiftlyImageSize.XLarge,
                            ),
                        titleText = "Reward Title",
                        descriptionText =
                            "Reward description goes here " +
                                "ed ut perspiciatis unde omnis iste natus error sit voluptatem accusantium",
                        expired = true,
                        expirationText = "Expired 02/24",
                        zalsaNoBadge = SwiftlyZalsaNoBadgeViewState(),
                        decorator =
                            SwiftlyDecoratorViewState(
                                style =
                                    SwiftlyDecoratorStyle.AvailableAtYourStore(trailingText = "Available at your store"),
                            ),
                    ),
            )
        }
    }
}
