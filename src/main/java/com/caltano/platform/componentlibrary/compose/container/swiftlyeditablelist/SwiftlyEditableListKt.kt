/*
 * Renders an editable list of cart or shopping-list rows where each row can be swiped sideways to
 * reveal leading and trailing action buttons and, when the state supplies onOrderChanged,
 * long-pressed and dragged vertically to reorder. Both the Column composable and the LazyListScope
 * extension wrap every item in SwipeableRow and pass all rows one shared map from item id to
 * measured pixel height. Each row writes its own height into that map as it is laid out. A drag
 * reads the map to find how far the row may travel (calculateOffsetLimits) and which index it
 * lands on (calculateFinalPosition). The resulting from and to indices go to onOrderChanged, and
 * state.items itself is never modified here.
 */
@file:JvmName("SwiftlyEditableListKt")

package com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.toDp
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItem
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState
import com.caltano.platform.util.testTag.TestTag
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Stacks the optional headline above the items; when isExpanded is false only the headline is
 * shown.
 */
@Composable
public fun SwiftlyEditableList(modifier: Modifier = Modifier, state: SwiftlyEditableListViewState) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.headline?.let {
            SwiftlyHeadline(it)
        }

        EditableItems(state)
    }
}

// To add a new editable list type, add a corresponding sealed class to SwiftlyEditableListViewState and add
// here the logic to render it.
@Composable
private fun EditableItems(state: SwiftlyEditableListViewState) {
    // Remembered so measured heights survive recomposition; each SwipeableRow replaces the map
    // with a copy that includes its own id, and the drag math in every row reads the latest map.
    val itemsHeight: MutableState<Map<String, Int>> = remember { mutableStateOf(mapOf()) }

    if (state.isExpanded) {
        // Each branch wraps its rows in key(id), so a row's remembered swipe and drag state
        // follows its item when the order changes instead of staying at a position.
        when (state) {
            is SwiftlyEditableListViewState.Cart -> {
                state.items.toList().forEachIndexed { index, item ->
                    val dividerThickness: Dp = item.dividerViewState?.thickness?.toDp() ?: 0.dp

                    key(item.id) { SwipeableRow(dividerThickness, itemsHeight, state, item.id) {
                        SwiftlyCartItem(
                            state = item,
                            modifier = Modifier.testTag(TestTag.SwiftlyCartItem, index = index),
                        )
                    } }
                }
            }
            is SwiftlyEditableListViewState.OldShoppingList -> {
                state.items.toList().forEach { item ->
                    val dividerThickness: Dp = item.dividerViewState?.thickness?.toDp() ?: 0.dp

                    key(item.itemId) { SwipeableRow(dividerThickness, itemsHeight, state, item.itemId) {
                        OldSwiftlyShoppingListItem(
                            state = item,
                        )
                    } }
                }
            }
            is SwiftlyEditableListViewState.ShoppingList -> {
                // Shopping-list rows pass zero divider thickness, so their action buttons cover
                // the full height of the row.
                state.items.toList().forEachIndexed { index, item ->
                    key(item.id) { SwipeableRow(0.dp, itemsHeight, state, item.id) {
                        SwiftlyShoppingListItem(
                            state = item,
                            modifier = Modifier.testTag(TestTag.SwiftlyShoppingListItem, index = index),
                        )
                    } }
                }
            }
        }
    }
}

@Composable
private fun SwipeActionButton(modifier: Modifier, state: SwiftlySwipeActionViewState, onClick: () -> Unit) {
    val backgroundColor = state.backgroundColor.toThemeColor()

    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The icon is drawn only when both an icon and its tint are set; otherwise the button is a
        // plain colored clickable area.
        state.icon?.let { icon ->
            state.iconForegroundColor?.let { iconForegroundColor ->
                Icon(
                    painter = icon.painter(),
                    contentDescription = icon.name,
                    modifier = Modifier.padding(
                        horizontal = SwiftlySpacing.medium,
                    ),
                    tint = iconForegroundColor.toThemeColor(),
                )
            }
        }
    }
}

/**
 * Wraps one item with two independent gestures: a horizontal drag that slides the content to
 * expose the action buttons drawn behind it, and, only when onOrderChanged is set, a long-press
 * vertical drag that moves the whole row. offsetState drives the horizontal slide and
 * maxOffsetState the vertical one; both pass through animateFloatAsState before use, so snaps and
 * resets glide instead of jumping.
 */
@Composable
private fun SwipeableRow(
    dividerThickness: Dp,
    itemsHeight: MutableState<Map<String, Int>>,
    state: SwiftlyEditableListViewState,
    id: String,
    itemContent: @Composable () -> Unit,
) {
    var isOpenState by remember { mutableStateOf(false) }
    var offsetState by remember { mutableFloatStateOf(0f) }
    val offsetAnim by animateFloatAsState(offsetState, label = "")
    // Measured pixel widths of the leading and trailing action groups; they bound the horizontal
    // slide and set its snap points.
    var leadingWidth by remember { mutableIntStateOf(0) }
    var trailingWidth by remember { mutableIntStateOf(0) }
    var isDragging by remember { mutableStateOf(false) }
    // Vertical drag distance in pixels, positive downward; kept inside offsetLimits while dragging
    // and reset to 0 when the drag ends or is cancelled.
    var maxOffsetState by remember { mutableFloatStateOf(0f) }
    val maxOffset by animateFloatAsState(targetValue = maxOffsetState, label = "yOffset")

    // Allowed pixel range for maxOffsetState, recomputed at each drag start from the heights of
    // the items above and below this row.
    var offsetLimits by remember { mutableStateOf(0f..0f) }

    // While dragging, the row grows to 110% and gets a 5dp shadow, and zIndex 1 keeps it drawn
    // above the siblings it passes over.
    val scale by animateFloatAsState(targetValue = if (isDragging) 1.1f else 1f, label = "scale")
    val elevation by animateDpAsState(targetValue = if (isDragging) 5.dp else 0.dp, label = "shadow")

    val hasOrderChanged: Boolean = state.onOrderChanged != null

    // The height recorded here is the row's layout height in pixels; the later offset and scale
    // only move or enlarge the drawing, so they do not change the stored value.
    val modifier = Modifier
        .onGloballyPositioned { itemsHeight.value = itemsHeight.value + (id to it.size.height) }
        .offset { IntOffset(0, maxOffset.roundToInt()) }
        .zIndex(if (isDragging) 1f else 0f)
        .scale(scale)
        .shadow(elevation)

    Box(
        modifier = modifier.pointerInput(state) {
            if (hasOrderChanged) {
                offsetLimits = 0f..0f

                // At drag start the row's current index and the height map give the travel range,
                // e.g. 100 px of items above and 120 px below give -100..120. Each drag step adds
                // its vertical delta, clamped to that range. At drag end the offset becomes a
                // target index and onOrderChanged receives (from, to) before the offset resets to
                // 0, so the row animates back while the caller reorders. A cancelled drag resets
                // without reporting anything.
                detectDragGesturesAfterLongPress(
                    onDragStart = {
                        isDragging = true
                        val items: List<Any> = when (state) {
                            is SwiftlyEditableListViewState.Cart -> state.items.toList()
                            is SwiftlyEditableListViewState.OldShoppingList -> state.items.toList()
                            is SwiftlyEditableListViewState.ShoppingList -> state.items.toList()
                        }
                        offsetLimits = calculateOffsetLimits(itemPosition(id, state), items, itemsHeight.value)
                    },
                    onDragEnd = {
                        val index = itemPosition(id, state)
                        val items: List<Any> = when (state) {
                            is SwiftlyEditableListViewState.Cart -> state.items.toList()
                            is SwiftlyEditableListViewState.OldShoppingList -> state.items.toList()
                            is SwiftlyEditableListViewState.ShoppingList -> state.items.toList()
                        }
                        val finalIndex = calculateFinalPosition(items, maxOffsetState, index, itemsHeight.value)
                        state.onOrderChanged?.invoke(index, finalIndex)
                        maxOffsetState = 0f
                        isDragging = false
                    },
                    onDragCancel = {
                        maxOffsetState = 0f
                        isDragging = false
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        maxOffsetState = (maxOffsetState + dragAmount.y).coerceIn(offsetLimits)
                    },
                )
            }
        }.testTag(TestTag.SwipeableRow),
        contentAlignment = Alignment.TopStart,
    ) {
        // Skeleton rows get no action buttons, and their content is pinned at zero horizontal
        // offset below.
        if (!state.isSkeleton) {
            // matchParentSize sizes the button strip to the item without affecting how the Box is
            // measured; the bottom padding leaves a strip of divider thickness uncovered below the
            // buttons.
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .padding(bottom = dividerThickness),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Leading swipe actions box aligned to the start.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { leadingWidth = it.size.width },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A click reports (action id, item id) and snaps the row closed; the trailing
                    // actions below behave the same way.
                    state.leadingActions.forEach { action ->
                        SwipeActionButton(
                            Modifier.fillMaxHeight(1f),
                            action,
                            onClick = {
                                action.action(action.id, id)
                                isOpenState = false
                                offsetState = 0f
                            },
                        )
                    }
                }

                // The weighted spacer pushes the trailing group to the end edge, where a leftward
                // slide of the content uncovers it.
                Spacer(Modifier.width(0.dp).weight(1f))

                // Trailing swipe actions box aligned to the end.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { trailingWidth = it.size.width },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    state.trailingActions.forEach { action ->
                        SwipeActionButton(
                            Modifier.fillMaxHeight(1f),
                            action,
                            onClick = {
                                action.action(action.id, id)
                                isOpenState = false
                                offsetState = 0f
                            },
                        )
                    }
                }
            }
        }

        // Content that can be swiped.
        Box(
            modifier = Modifier
                .offset { IntOffset(if (state.isSkeleton) 0 else offsetAnim.roundToInt(), 0) }
                .pointerInput(Unit) {
                    // Dragging right moves the content by up to leadingWidth and dragging left by
                    // up to trailingWidth; a side with no actions has width 0 and cannot open. On
                    // release the slide snaps fully open once it passes half the group's width and
                    // closes otherwise: with leadingWidth 200, releasing at 120 snaps to 200 and
                    // releasing at 80 snaps back to 0. The widths are read when each event
                    // arrives, so the Unit key needs no restart when they change.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            offsetState = when {
                                offsetState > leadingWidth / 2f -> leadingWidth.toFloat()
                                offsetState < -trailingWidth / 2f -> -trailingWidth.toFloat()
                                else -> 0f
                            }
                            isOpenState = offsetState != 0f
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            offsetState = (offsetState + dragAmount)
                                .coerceIn(-trailingWidth.toFloat(), leadingWidth.toFloat())
                        },
                    )
                },
        ) {
            itemContent()
        }
    }
}

/**
 * Returns the item's current index in state.items by id, or -1 when no item matches; old
 * shopping-list items are matched on itemId rather than id.
 */
private fun itemPosition(id: String, state: SwiftlyEditableListViewState): Int = when (state) {
    is SwiftlyEditableListViewState.Cart -> state.items.indexOfFirst { it.id == id }
    is SwiftlyEditableListViewState.OldShoppingList -> state.items.indexOfFirst { it.itemId == id }
    is SwiftlyEditableListViewState.ShoppingList -> state.items.indexOfFirst { it.id == id }
}

/**
 * Calculates the 'offset' the item in question has with all items before and after it.
 * Returns the offset limits as a range whose starting value is never positive,
 * as an item cant be more than 0 positions on the wrong direction.
 *
 * @param index Current index of the item.
 * @param list List of all items involved in rearrangements.
 * @param itemsHeight Map that has each list item's key as the key, and an Integer value with its height.
 */
public fun <T> calculateOffsetLimits(
    index: Int,
    list: List<T>,
    itemsHeight: Map<String, Int>,
): ClosedFloatingPointRange<Float> {
    // index must lie in 0 until list.size or subList throws, and an item with no recorded height
    // counts as 0. Example: heights 100, 80 and 120 with index 1 give the range -100..120.
    val prevItems: List<T> = list.subList(0, index)
    val nextItems: List<T> = list.subList(index + 1, list.size)

    val lowerOffsetLimit: Float = prevItems.fold(0) { lowerLimitAcc: Int, item: T ->
        lowerLimitAcc + (itemsHeight[getItemId(item)] ?: 0)
    }.toFloat().unaryMinus()
    val upperOffsetLimit: Float = nextItems.fold(0) { upperLimitAcc: Int, item: T ->
        upperLimitAcc + (itemsHeight[getItemId(item)] ?: 0)
    }.toFloat()

    return lowerOffsetLimit..upperOffsetLimit
}

/**
 * Only cart and shopping-list item view states are recognized; any other type throws
 * NoSuchElementException, which aborts the surrounding height calculation.
 */
private fun <T> getItemId(item: T): String = when (item) {
    is SwiftlyCartItemViewState -> item.id
    is SwiftlyShoppingListItemViewState -> item.id
    else -> throw NoSuchElementException("this item doesn't have a valid ID")
}

/**
 * Returns the final index of an item based on its [offset].
 *
 * If [offset] is positive, iterate down the list from [index] and update what the final index is for each row that has
 * been taken over by the element being rearranged.
 *
 * Given our list has variable height items, we need keep in mind that an item needs to be passed by more than half of
 * its size to move positions.
 */
public fun <T> calculateFinalPosition(
    list: List<T>,
    offset: Float,
    index: Int,
    itemsHeight: Map<String, Int>,
): Int {
    // Counts how many neighbouring rows the dragged row has covered and shifts index by that
    // count. Example: heights 100, 80 and 120, index 0, offset 150: the 80 fits, so one position
    // is counted and the sum becomes 80; 80 + 120 exceeds 150, so 70 of 120 is covered, 0.58
    // rounds to 1, and the result is 2. An offset of 100 instead covers 20 of 120, which rounds to
    // 0, so the result is 1.
    var currentAccumulatedHeight: Int = 0
    var positionsChanged: Int = 0
    // A negative offset looks at the items before the row, visited from index 0 onward; any other
    // offset, including 0, looks at the items after it, and offset 0 returns index unchanged.
    val remainingItems: List<T> = if (offset < 0) list.subList(0, index) else list.subList(index + 1, list.size)

    for (item in remainingItems) {
        val itemHeight: Int = itemsHeight[getItemId(item)] ?: 0

        // An item whose whole height fits within the remaining distance counts as passed;
        // unmeasured items have height 0 and are therefore always counted.
        if (currentAccumulatedHeight + itemHeight <= abs(offset)) {
            if (offset < 0) --positionsChanged else ++positionsChanged
            currentAccumulatedHeight += itemHeight
        } else {
            // itemHeight is positive here because the accumulated height never exceeds
            // abs(offset). The first item not fully passed counts only when at least half of it is
            // covered, since roundToInt rounds 0.5 up, and the loop then stops.
            var rescaledHeight: Float = abs(offset) - currentAccumulatedHeight
            rescaledHeight = rescaledHeight.coerceIn(0f..itemHeight.toFloat())

            val factor: Int = (rescaledHeight / itemHeight.toFloat()).roundToInt()

            if (offset < 0) positionsChanged -= factor else positionsChanged += factor

            break
        }
    }

    val finalIndex: Int = index + positionsChanged

    return finalIndex
}

/**
 * Displays a [SwiftlyEditableListViewState.Cart] version of the list.
 */
public fun LazyListScope.swiftlyEditableList(state: SwiftlyEditableListViewState.Cart) {
    state.headline?.let {
        item {
            SwiftlyHeadline(it)
        }
    }

    // Created without remember, so each run of this builder starts a fresh height map, shared only
    // by the rows it emits.
    val itemsHeight: MutableState<Map<String, Int>> = mutableStateOf(mapOf())

    // A collapsed list still emits its headline; only the rows are skipped.
    if (!state.isExpanded) {
        return
    }

    val items = state.items.toList()

    // The lazy key on item.id gives each row's remembered swipe and drag state the same identity
    // that key() provides in EditableItems.
    itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
        val dividerThickness: Dp = item.dividerViewState?.thickness?.toDp() ?: 0.dp

        SwipeableRow(dividerThickness, itemsHeight, state, item.id) {
            SwiftlyCartItem(
                state = item,
                modifier = Modifier.testTag(TestTag.SwiftlyCartItem, index = index),
            )
        }
    }
}
