/*
 * Renders a vertical list of cards in Compose, choosing the card type from the variant of
 * SwiftlyVerticalListViewState. SwiftlyVerticalList matches the state and hands
 * VerticalListContent four things: a placeholder view state, the item view states, one of the
 * top-level rendering lambdas, and the loading flag. VerticalListContent swaps in three
 * placeholder items while loading and draws the optional headline. It then lays the items out
 * either as a padded column or through NonLazyGrid, which builds rows of two. Each lambda casts
 * the generic ViewState back to its concrete card state, so each list must only hold states of the
 * type its lambda expects.
 */
@file:JvmName("SwiftlyVerticalListKt")

package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCard
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyhpreviewcard.SwiftlyHPreviewCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCard
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction.SwiftlyInstruction
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection.SwiftlySelection
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListLayoutStyle
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.item
import java.util.UUID

@Composable
fun SwiftlyVerticalList(
    state: SwiftlyVerticalListViewState,
    modifier: Modifier = Modifier
) {
    // Every branch emits into this one Column, so the headline and the items stack top to bottom
    // and are centred horizontally. A state matching no branch leaves the column empty.
    Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        when (state) {
            is SwiftlyVerticalListViewState.Empty -> {
                // The headline is drawn only when one is supplied, but the empty-state view below
                // it is always drawn for this variant.
                state.headlineViewState?.let {
                    SwiftlyHeadline(it)
                }
                SwiftlyEmptyState(state.emptyViewState)
            }

            is SwiftlyVerticalListViewState.Challenges -> {
                // The challenge list is passed as List<ViewState> to fit the shared parameter, and
                // challengeCardLambda casts each element back before drawing it.
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyChallengeCardViewState.Skeleton(),
                    state.challengeCardViewStates as List<ViewState>,
                    challengeCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Coupons -> {
                // The placeholder coupon gets the state's couponStyle, so the loading cards use
                // the same style as the real coupons that replace them.
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyVCouponCardViewState.Skeleton(style = state.couponStyle),
                    state.couponsViewState,
                    vCouponCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Featured -> {
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyFeaturedCardViewState.skeleton(),
                    state.featuredViewStates,
                    featuredCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Products -> {
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyHProductCardViewState.Skeleton(),
                    state.productsViewState,
                    hProductCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Rewards -> {
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyRewardCardViewState.Skeleton(),
                    state.rewardsViewState,
                    rewardCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Previews -> {
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyHPreviewCardViewState.skeleton(),
                    state.previewViewStates,
                    hPreviewCardLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Selection -> {
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlySelectionViewState.skeleton("address"),
                    state.selectionViewStates,
                    selectionLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.ShoppingListItem -> {
                // A fresh random key is made on every recomposition for the placeholder item.
                // VerticalListContent remembers its placeholder list the first time, so later keys
                // are not used while that remembered list stays in composition.
                val key = UUID.randomUUID().toString()
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyShoppingListItemViewState(key, SwiftlyShoppingListItemStyle.Skeleton),
                    state.shoppingListItemViewStates,
                    shoppingListItemLambda,
                    state.isSkeleton
                )
            }

            is SwiftlyVerticalListViewState.Instructions -> {
                // The placeholder instruction is built directly from two empty strings, a text of
                // 20 'W' characters and true, instead of from a skeleton factory.
                VerticalListContent(
                    state.headlineViewState,
                    state.layoutStyle,
                    SwiftlyInstructionViewState(
                        "",
                        "",
                        "W".repeat(20),
                        true
                    ),
                    state.instructionViewStates,
                    instructionLambda,
                    state.isSkeleton
                )
            }
        }
    }
}

/**
 * Shared body for all non-empty variants. It picks the items to show, draws the headline, then
 * branches on layoutStyle. The same content lambda draws real items and placeholders alike, so the
 * placeholder must be of the type the lambda casts to.
 */
@Composable
private fun VerticalListContent(
    headline: SwiftlyHeadlineViewState?,
    layoutStyle: SwiftlyVerticalListLayoutStyle,
    skeletonViewState: ViewState,
    viewStates: List<ViewState>,
    content: @Composable (ViewState) -> Unit,
    isSkeleton: Boolean,
) {
    // While loading, the real viewStates are ignored and three copies of the same placeholder are
    // shown, e.g. [s, s, s]. The list is remembered without keys, so a new skeletonViewState is
    // not picked up while this branch stays composed.
    val itemStates = if (isSkeleton) {
        remember { List(3) { skeletonViewState } }
    } else {
        viewStates
    }

    // A null headline draws nothing in either mode. A non-null one is replaced by a skeleton
    // headline while loading, so its real content shows only after isSkeleton turns false.
    headline?.let {
        SwiftlyHeadline(
            if (isSkeleton) {
                SwiftlyHeadlineViewState.Skeleton()
            } else {
                it
            }
        )
    }
    when (layoutStyle) {
        SwiftlyVerticalListLayoutStyle.List -> {
            // Each item gets its own Box with vertical spacing. Every placeholder shares the
            // single Skeleton test tag, while real items are tagged by position, e.g. 0, 1, 2 for
            // three items.
            itemStates.forEachIndexed { index, itemState ->
                Box(
                    modifier = Modifier
                        .padding(vertical = SwiftlySpacing.verticalSpacing)
                        .testTag(
                            if (isSkeleton) {
                                TestTag.Skeleton
                            } else {
                                TestTag.VerticalListBoxCollection.item(index)
                            }
                        )
                ) {
                    content(itemState)
                }
            }
        }

        SwiftlyVerticalListLayoutStyle.Grid -> {
            // The grid receives the same itemStates, so loading placeholders also appear as grid
            // rows: two placeholders in the first row and one in the second.
            NonLazyGrid(
                content = { content(it) },
                list = itemStates
            )
        }
    }
}

/**
 * Composes every item at once rather than lazily, splitting the list into rows of at most
 * maxChunkSize items. All rows and items write into the two remembered height states, so each
 * state holds whatever height was reported last.
 */
@Composable
private fun NonLazyGrid(
    content: @Composable (ViewState) -> Unit,
    list: List<ViewState>
) {
    // The row's integer pixel height is wrapped with .dp as is, so a 300 px row is stored as
    // 300.dp. Because this modifier comes before padding, the reported height includes the
    // vertical spacing.
    val infoRowSize: MutableState<Dp> = remember { mutableStateOf(1.dp) }
    val infoRowItemSize: MutableState<Dp> = remember { mutableStateOf(1.dp) }
    // This value sets both the row width in items and the stride used to compute each item's
    // overall index in its test tag.
    val maxChunkSize = 2
    // chunked splits the list into rows, e.g. five items become [[a, b], [c, d], [e]]. With
    // SpaceBetween, a last row holding a single item places it at the start of the row.
    list.chunked(maxChunkSize).forEachIndexed { indexList, viewStates ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { infoRowSize.value = it.size.height.dp }
                .padding(
                    horizontal = SwiftlySpacing.horizontalSpacing,
                    vertical = SwiftlySpacing.verticalSpacing
                )
                .testTag(TestTag.SwiftlyVerticalGridCouponCollection),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each item's overall index is indexList * 2 + index, e.g. the second item of the
            // second row gets 1 * 2 + 1 = 3. That index goes into the test tag so grid items can
            // be told apart.
            viewStates.forEachIndexed { index, _ ->
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .onGloballyPositioned { infoRowItemSize.value = it.size.height.dp }
                        .testTag(
                            TestTag.SwiftlyVerticalGridCouponCollection,
                            indexList * maxChunkSize + index
                        )
                ) {
                    // The item is read back by index from the current chunk; the loop's ignored
                    // element is the same value.
                    content(viewStates[index])
                }
            }
        }
    }
}

/**
 * The lambdas are top-level vals, so the same instance is passed on every composition. Each one
 * casts its argument, so an element of another type throws ClassCastException. Challenge cards are
 * drawn here with hasWidthLimit set to false.
 */
private val challengeCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyChallengeCard(state = it as SwiftlyChallengeCardViewState, hasWidthLimit = false)
}

/**
 * The coupon card is drawn from the cast state only, so a placeholder's style comes solely from
 * the state built in SwiftlyVerticalList.
 */
private val vCouponCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyVCouponCard(state = it as SwiftlyVCouponCardViewState)
}

private val featuredCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyFeaturedCard(it as SwiftlyFeaturedCardViewState)
}

private val hProductCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyHProductCard(it as SwiftlyHProductCardViewState)
}

private val rewardCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyRewardCard(state = it as SwiftlyRewardCardViewState)
}

private val hPreviewCardLambda: @Composable (ViewState) -> Unit = {
    SwiftlyHPreviewCard(it as SwiftlyHPreviewCardViewState)
}

private val selectionLambda: @Composable (ViewState) -> Unit = {
    SwiftlySelection(it as SwiftlySelectionViewState)
}

/**
 * Shopping list placeholders reach this lambda too, carrying the random key and the Skeleton style
 * set when the placeholder was built.
 */
private val shoppingListItemLambda: @Composable (ViewState) -> Unit = {
    SwiftlyShoppingListItem(it as SwiftlyShoppingListItemViewState)
}

/**
 * Instruction placeholders are drawn by this same lambda, so the directly built placeholder state
 * appears through the normal instruction view.
 */
private val instructionLambda: @Composable (ViewState) -> Unit = {
    SwiftlyInstruction(it as SwiftlyInstructionViewState)
}
