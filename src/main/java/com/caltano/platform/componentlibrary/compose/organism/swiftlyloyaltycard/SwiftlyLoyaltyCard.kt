/*
 * Renders a loyalty card in Jetpack Compose from a single view state, plus a shimmer placeholder
 * for use while that state is not ready. SwiftlyLoyaltyCard picks an outer frame from the state's
 * background and then stacks TopSection, MiddleSection and BottomSection in that order. Each
 * section function branches on the variant of its own section state to decide which pieces appear.
 * Click callbacks travel from the view state down to the counters and the barcode content, and
 * every color is read from LocalComposeSwiftlyColor at composition time. No state is shared
 * between the functions; the only remembered value is the divider-drawing lambda in TopSection.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar.SwiftlyProgressBar
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.clickableWithRipple
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.loyalty.Background
import com.caltano.platform.ui.componentCore.loyalty.BottomSection
import com.caltano.platform.ui.componentCore.loyalty.MiddleSection
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardViewState
import com.caltano.platform.ui.componentCore.loyalty.TopSection
import com.caltano.platform.util.testTag.TestTag

/**
 * Fixed height for the Banner bottom section; because the constant is private, only the Banner
 * branch in this file reads it.
 */
private val bannerHeight = 80.dp
/**
 * Chooses the outer frame by background; both branches show the same three sections with a
 * SwiftlySpacing.large gap between the middle and bottom sections. DefaultCard puts the sections
 * on one elevated rounded Surface. PlasticSurfaceImage draws them on an accent-colored column with
 * decorative edge images behind the lower two sections.
 */
@Composable
public fun SwiftlyLoyaltyCard(cardViewState: SwiftlyLoyaltyCardViewState) {
    when (cardViewState.background) {
        Background.DefaultCard -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The same small spacing value is used both as the corner radius and as the shadow
            // elevation of the card surface.
            val elevation = SwiftlySpacing.small
            val horizontalMargin = SwiftlySpacing.large
            // padding(horizontalMargin) pads all four sides, so the card is inset by
            // SwiftlySpacing.large on top and bottom as well as on the sides, which leaves room
            // for the shadow.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalMargin)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(elevation),
                elevation = elevation,
            ) {
                Column {
                    TopSection(
                        cardViewState.topSection,
                        cardViewState.onClippedCouponsClicked,
                        cardViewState.onAddedRewardsClicked,
                    )
                    MiddleSection(cardViewState.middleSection)
                    Spacer(modifier = Modifier.height(horizontalMargin))
                    BottomSection(
                        cardViewState.bottomSection,
                        cardViewState.onBarcodeExpandClicked,
                    )
                }
            }
            // Adds a further large gap below the padded card; SwiftlyLoyaltyCardSkeleton ends with
            // the same spacer, so the placeholder and the card take the same outer space.
            Spacer(modifier = Modifier.height(horizontalMargin))
        }
        Background.PlasticSurfaceImage -> {
            val horizontalMargin = SwiftlySpacing.large
            // The padding comes before background, so the accent color stops above the bottom
            // margin and that strip stays transparent. This column does not call fillMaxWidth, so
            // its width comes from its children.
            Column(
                modifier = Modifier
                    .padding(bottom = horizontalMargin)
                    .background(LocalComposeSwiftlyColor.current.accentsOnPrimary, RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top margin is a spacer inside the colored area rather than padding, so the
                // accent color also fills the space above the top section.
                Spacer(modifier = Modifier.height(horizontalMargin))
                TopSection(
                    cardViewState.topSection,
                    cardViewState.onClippedCouponsClicked,
                    cardViewState.onAddedRewardsClicked,
                )
                // Box stacks its children in declaration order, so the two edge images are drawn
                // first and the sections column added last is drawn over them.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each edge image is capped at 55dp wide and scaled to fill its height, and
                    // both are pinned to the bottom corners of the box so that they frame the
                    // middle and bottom sections.
                    SwiftlyImage(
                        state = SwiftlyImageViewState(
                            source = SwiftlyImageSource.Semantic(SemanticImage.PlasticSurfaceLeft),
                            size = SwiftlyImageSize.Medium,
                            padding = SwiftlyImagePadding.None,
                        ),
                        modifier = Modifier
                            .widthIn(max = 55.dp)
                            .align(Alignment.BottomStart),
                        scale = ContentScale.FillHeight,
                    )
                    SwiftlyImage(
                        state = SwiftlyImageViewState(
                            source = SwiftlyImageSource.Semantic(SemanticImage.PlasticSurfaceRight),
                            size = SwiftlyImageSize.Medium,
                            padding = SwiftlyImagePadding.None,
                        ),
                        modifier = Modifier
                            .widthIn(max = 55.dp)
                            .align(Alignment.BottomEnd),
                        scale = ContentScale.FillHeight,
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        MiddleSection(cardViewState.middleSection)
                        Spacer(modifier = Modifier.height(horizontalMargin))
                        BottomSection(
                            cardViewState.bottomSection,
                            cardViewState.onBarcodeExpandClicked,
                        )
                        // This trailing spacer sits inside the accent background; the outer bottom
                        // padding then adds a second, uncolored margin below it.
                        Spacer(modifier = Modifier.height(horizontalMargin))
                    }
                }
            }
        }
    }
}

/**
 * Shows the greeting at the start of a row and up to two counters at the end. A weighted spacer
 * takes all leftover width, which pushes the counters to the end edge however short the greeting
 * is. The section variant decides which counters appear: AllElements shows coupons and rewards
 * with a divider between them, NoCoupons shows only rewards, NoRewards shows only coupons, and
 * NoRewardsAndNoCoupons shows none.
 */
@Composable
internal fun TopSection(
    section: TopSection,
    onClippedCouponsClicked: () -> Unit,
    onAddedRewardsClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = SwiftlySpacing.large)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SwiftlyText(
                text = section.welcomeText,
                modifier = Modifier
                    .wrapContentSize()
                    .testTag(TestTag.SwiftlyTextGreeting),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleLargeHeavy,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                textAlign = TextAlign.Start,
            )
        }
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // The NoCoupons and NoRewards branches pass no extra padding, so a lone counter sits flush
        // against the end padding of the row.
        when (section) {
            is TopSection.AllElements -> {
                // Coupons get xSmall end padding and rewards get xSmall start padding, which
                // places the divider line xSmall away from each counter.
                val horizontalMargin = SwiftlySpacing.xSmall
                ItemCount(
                    count = section.clippedCouponsCount,
                    countText = section.clippedCouponsCountText,
                    onClick = onClippedCouponsClicked,
                    modifier = Modifier
                        .padding(end = horizontalMargin)
                        .testTag(TestTag.ItemCountClippedCouponsCount),
                )
                // The stroke color is read during composition, because the draw lambda runs
                // outside composition and cannot read the composition local itself. remember keyed
                // on the color reuses the same lambda across recompositions and rebuilds it only
                // when the theme color changes.
                val strokeColor = LocalComposeSwiftlyColor.current.layoutStrokes
                // Draws a divider line along the start edge of the rewards counter.
                val dividerDrawer: ContentDrawScope.() -> Unit = remember(strokeColor) {
                    {
                        // Content is drawn first so the line ends up on top of it.
                        drawContent()
                        // x = 0 is the left edge of the modified area in drawing coordinates; the
                        // line runs the full height of the counter.
                        drawLine(
                            color = strokeColor,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                        )
                    }
                }
                // drawWithContent comes before padding, so the line is drawn at the outer edge of
                // the counter and the xSmall start padding opens the gap between the line and the
                // text.
                ItemCount(
                    count = section.addedRewardsCount,
                    countText = section.addedRewardsCountText,
                    onClick = onAddedRewardsClicked,
                    modifier = Modifier
                        .drawWithContent(dividerDrawer)
                        .padding(start = horizontalMargin)
                        .testTag(TestTag.ItemCountAddedRewardsCount),
                )
            }
            is TopSection.NoRewardsAndNoCoupons -> Unit
            is TopSection.NoCoupons -> ItemCount(
                count = section.addedRewardsCount,
                countText = section.addedRewardsCountText,
                onClick = onAddedRewardsClicked,
                modifier = Modifier.testTag(TestTag.ItemCountNoCoupons),
            )
            is TopSection.NoRewards -> ItemCount(
                count = section.clippedCouponsCount,
                countText = section.clippedCouponsCountText,
                onClick = onClippedCouponsClicked,
                modifier = Modifier.testTag(TestTag.ItemCountNoRewards),
            )
        }
    }
}

/**
 * Lays out the points block, which shows the points in every variant except None, joined by the
 * expiry line and/or the progress bar. NoProgressBar shows points and expiry, NoExpiry shows
 * points and the progress bar, and AllElements shows points, expiry and the bar in that order.
 * None renders nothing, not even the leading spacer.
 */
@Composable
internal fun MiddleSection(section: MiddleSection) {
    // The leading xSmall gap is added only when something follows it, so a None section adds no
    // height to the card.
    if (section != MiddleSection.None) {
        Spacer(
            modifier = Modifier.height(SwiftlySpacing.xSmall),
        )
    }
    when (section) {
        MiddleSection.None -> Unit
        is MiddleSection.NoProgressBar -> {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = SwiftlySpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardPoints(section.rewardPoints, section.pointsLabel)
                CardPointsExpiry(
                    section.expiringRewardPointsText,
                    section.expiringRewardPointsExpiryDate,
                )
            }
        }
        is MiddleSection.NoExpiry -> {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = SwiftlySpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardPoints(section.rewardPoints, section.pointsLabel)
                // The bar uses the bold size, with the points-to-next-reward text placed below it
                // at the trailing edge; the same settings appear in the AllElements branch.
                SwiftlyProgressBar(
                    SwiftlyProgressBarViewState(
                        currentProgressText = section.pointsToNextReward,
                        progress = section.progress,
                        sizeType = SwiftlyProgressBarSizeType.Bold,
                        textPosition = SwiftlyProgressBarTextPosition.BottomTrailing,
                    ),
                )
            }
        }
        is MiddleSection.AllElements -> {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = SwiftlySpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardPoints(
                    points = section.rewardPoints,
                    pointsLabel = section.pointsLabel,
                )
                CardPointsExpiry(
                    expiringText = section.expiringRewardPointsText,
                    expiryDate = section.expiringRewardPointsExpiryDate,
                )
                SwiftlyProgressBar(
                    SwiftlyProgressBarViewState(
                        currentProgressText = section.pointsToNextReward,
                        progress = section.progress,
                        sizeType = SwiftlyProgressBarSizeType.Bold,
                        textPosition = SwiftlyProgressBarTextPosition.BottomTrailing,
                    ),
                )
            }
        }
    }
}

/**
 * Shows the points value in large display type followed by a small caption label. The row aligns
 * children to its bottom, so the label sits at the bottom of the taller value rather than at its
 * top.
 */
@Composable
public fun CardPoints(points: String, pointsLabel: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
    ) {
        SwiftlyText(
            text = points,
            modifier = Modifier.testTag(TestTag.CardPointsValue),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.DisplaySemiBold,
                color = LocalComposeSwiftlyColor.current.pricesDiscountValue,
            ),
        )
        Spacer(
            modifier = Modifier.width(SwiftlySpacing.small),
        )
        // The xSmall bottom padding lifts the label slightly off the bottom edge of the large
        // number.
        SwiftlyText(
            text = pointsLabel,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.xSmall)
                .testTag(TestTag.CardPointsText),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
    }
}

/**
 * Shows the expiring-points text followed by its date, with the date in the fail color so that it
 * stands out. There is small padding above the row and extra-small padding below it.
 */
@Composable
public fun CardPointsExpiry(expiringText: String, expiryDate: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = SwiftlySpacing.small, bottom = SwiftlySpacing.xxSmall),
        verticalAlignment = Alignment.Top,
    ) {
        SwiftlyText(
            text = expiringText,
            modifier = Modifier.testTag(TestTag.CardPointsExpiringText),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionMedium,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        SwiftlyText(
            text = expiryDate,
            modifier = Modifier
                .padding(start = SwiftlySpacing.xSmall)
                .testTag(TestTag.CardPointsExpiringDate),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionMedium,
                color = LocalComposeSwiftlyColor.current.additionalFail,
            ),
        )
    }
}

/**
 * Picks the bottom block by variant. DynamicBanner, Barcode and ID each wrap their own content
 * class in an elevated Surface inset by SwiftlySpacing.large on all sides; Banner draws a plain
 * full-width image instead. Only the Barcode content receives the expand callback.
 */
@Composable
internal fun BottomSection(section: BottomSection, onBarcodeExpandClicked: () -> Unit) {
    when (section) {
        is BottomSection.DynamicBanner -> {
            val horizontalMargin = SwiftlySpacing.large
            // Unlike the Barcode and ID surfaces, this one is filled with the accent color and
            // takes its corner radius from SwiftlyRadius rather than SwiftlySpacing.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalMargin)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(SwiftlyRadius.small),
                color = LocalComposeSwiftlyColor.current.accentsAccent,
                elevation = 6.dp,
            ) {
                BottomSectionDynamicBannerContent(section).Content()
            }
        }
        is BottomSection.Barcode -> {
            val horizontalMargin = SwiftlySpacing.large
            // This surface omits wrapContentHeight, unlike the DynamicBanner and ID surfaces, so
            // its height comes from the barcode content alone.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalMargin),
                shape = RoundedCornerShape(SwiftlySpacing.small),
                elevation = 6.dp,
            ) {
                BottomSectionBarcodeContent(
                    section,
                    onBarcodeExpandClicked,
                ).Content()
            }
        }
        is BottomSection.Banner -> SwiftlyImage(
            state = SwiftlyImageViewState(
                source = SwiftlyImageSource.Semantic(
                    when (section.image) {
                        // The when covers every BannerImage value, so adding a new source
                        // fails to compile until it is mapped to an image here.
                        BottomSection.Banner.BannerImage.UpToThreshold -> SemanticImage.CardBannerUpToThreshold
                        BottomSection.Banner.BannerImage.OverThreshold -> SemanticImage.CardBannerOverThreshold
                    },
                ),
                size = SwiftlyImageSize.Medium,
                padding = SwiftlyImagePadding.None,
            ),
            scale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .height(bannerHeight)
                .padding(horizontal = SwiftlySpacing.large)
                .testTag(TestTag.SwiftlyAdImageHeroTop),
        )
        is BottomSection.ID -> {
            val horizontalMargin = SwiftlySpacing.large
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalMargin)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(SwiftlySpacing.small),
                elevation = 6.dp,
            ) {
                BottomSectionIdContent(section).Content()
            }
        }
    }
}

/**
 * Shows a clickable counter: the value over its caption, then a right arrow, all tinted with the
 * discount color. The caller's modifier is applied first, so any caller padding and the divider
 * lie outside the click area. The xSmall padding applied after the click handler lies inside it,
 * which enlarges the touch target around the text.
 */
@Composable
private fun ItemCount(
    count: String,
    countText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .clickableWithRipple { onClick() }
            .padding(SwiftlySpacing.xSmall),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Because the row aligns children to its bottom, the arrow lines up with the bottom of the
        // two-line text block.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SwiftlyText(
                text = count,
                modifier = Modifier.testTag(TestTag.ItemCountValue),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionBold,
                    color = LocalComposeSwiftlyColor.current.pricesDiscountValue,
                ),
            )
            SwiftlyText(
                text = countText,
                modifier = Modifier.testTag(TestTag.ItemCountText),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = LocalComposeSwiftlyColor.current.pricesDiscountValue,
                ),
            )
        }
        // The content description is a fixed English string and is not localized.
        Icon(
            painter = painter(SemanticIcon.ArrowRight),
            contentDescription = "ArrowRight",
            modifier = Modifier.testTag(TestTag.ItemCountArrowRight),
            tint = LocalComposeSwiftlyColor.current.pricesDiscountValue,
        )
    }
}

/**
 * Shows a shimmering rounded block in place of the card while data is not ready. isCompact picks
 * the height: for example, true gives 150dp and false gives 220dp.
 */
@Composable
public fun SwiftlyLoyaltyCardSkeleton(
    isCompact: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        val horizontalMargin = SwiftlySpacing.large
        // Padding is applied before the rounded corners and shimmer, so the shimmer is inset by
        // SwiftlySpacing.large on every side, as the DefaultCard surface is. The same value also
        // serves as the corner radius.
        Box(
            modifier = Modifier
                .padding(horizontalMargin)
                .fillMaxWidth()
                .roundedCorners(horizontalMargin)
                .height(
                    when {
                        isCompact -> 150.dp
                        else -> 220.dp
                    },
                )
                .backgroundShimmer(),
        )
        Spacer(modifier = Modifier.height(horizontalMargin))
    }
}
