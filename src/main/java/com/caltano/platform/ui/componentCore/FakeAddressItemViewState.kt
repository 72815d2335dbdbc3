/*
 * Builds sample address items that combine an item status with a trailing style. The status is
 * Closed, ClosingSoon, Open or null, and the style is Info, InfoTag, Directions, Arrow or null.
 * Each status is paired with all five, giving twenty items, while Pencil appears only with a null
 * status. Every item except skeleton goes through viewState, which fixes the title, address, a
 * no-op onClick and skeleton = false, so only the id, status and style differ.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

@Suppress("TooManyFunctions")
internal object FakeAddressItemViewState {

    /**
     * Each private style is a getter rather than a stored value, so every read builds a new object
     * and each item that uses it holds its own instance. The click handlers do nothing.
     */
    private val Arrow
        get() = SwiftlyAddressItemStyle.IconTag(
            icon = SemanticIcon.ArrowRight,
            tagText = null,
            onIconClicked = {},
        )

    /**
     * The directions button shows a fixed mileage of 45.9 and is built with skeleton = false.
     */
    private val Directions
        get() = SwiftlyAddressItemStyle.Directions(
            directionsButtonViewState = SwiftlyDirectionsButtonViewState(
                id = "directions",
                mileage = 45.9f,
                onButtonClicked = {},
                skeleton = false,
            ),
        )

    private val Info
        get() = SwiftlyAddressItemStyle.IconTag(
            icon = SemanticIcon.Info,
            tagText = null,
            onIconClicked = {},
        )

    /**
     * Identical to Info except for the tag text, so items built with it show "2.09 mi" beside the
     * icon.
     */
    private val InfoTag
        get() = SwiftlyAddressItemStyle.IconTag(
            icon = SemanticIcon.Info,
            tagText = "2.09 mi",
            onIconClicked = {},
        )

    private val Pencil
        get() = SwiftlyAddressItemStyle.IconTag(
            icon = SemanticIcon.Pencil,
            tagText = null,
            onIconClicked = {},
        )

    /**
     * Changing the title or address here changes it for every item below except skeleton, which
     * calls the constructor directly and so keeps the constructor default onClick.
     */
    private fun viewState(
        id: String,
        status: SwiftlyAddressItemStatus?,
        style: SwiftlyAddressItemStyle?,
    ) = SwiftlyAddressItemViewState(
        id = id,
        titleString = "Mooselookmeguntic",
        itemStatus = status,
        addressString = "7090 N. Jean Point, Mooselookmeguntic, ME, 93412",
        onClick = {},
        style = style,
        skeleton = false,
    )

    val closedInfo = viewState(
        id = "Closed Info",
        status = SwiftlyAddressItemStatus.Closed(text = "Closed"),
        style = Info,
    )

    val closedInfoTag = viewState(
        id = "Closed InfoTag",
        status = SwiftlyAddressItemStatus.Closed(text = "Closed"),
        style = InfoTag,
    )

    val closedDirections = viewState(
        id = "Closed Directions",
        status = SwiftlyAddressItemStatus.Closed(text = "Closed"),
        style = Directions,
    )

    val closedArrow = viewState(
        id = "Closed Arrow",
        status = SwiftlyAddressItemStatus.Closed(text = "Closed"),
        style = Arrow,
    )

    val closedNone = viewState(
        id = "Closed None",
        status = SwiftlyAddressItemStatus.Closed(text = "Closed"),
        style = null,
    )

    /**
     * ClosingSoon is built with its default arguments, while Closed and Open pass their label text
     * explicitly.
     */
    val closingInfo = viewState(
        id = "Closing Info",
        status = SwiftlyAddressItemStatus.ClosingSoon(),
        style = Info,
    )

    val closingInfoTag = viewState(
        id = "Closing InfoTag",
        status = SwiftlyAddressItemStatus.ClosingSoon(),
        style = InfoTag,
    )

    val closingDirections = viewState(
        id = "Closing Directions",
        status = SwiftlyAddressItemStatus.ClosingSoon(),
        style = Directions,
    )

    val closingArrow = viewState(
        id = "Closing Arrow",
        status = SwiftlyAddressItemStatus.ClosingSoon(),
        style = Arrow,
    )

    val closingNone = viewState(
        id = "Closing None",
        status = SwiftlyAddressItemStatus.ClosingSoon(),
        style = null,
    )

    val openInfo = viewState(
        id = "Open Info",
        status = SwiftlyAddressItemStatus.Open(text = "Open"),
        style = Info,
    )

    val openInfoTag = viewState(
        id = "Open InfoTag",
        status = SwiftlyAddressItemStatus.Open(text = "Open"),
        style = InfoTag,
    )

    val openDirections = viewState(
        id = "Open Directions",
        status = SwiftlyAddressItemStatus.Open(text = "Open"),
        style = Directions,
    )

    val openArrow = viewState(
        id = "Open Arrow",
        status = SwiftlyAddressItemStatus.Open(text = "Open"),
        style = Arrow,
    )

    val openNone = viewState(
        id = "Open None",
        status = SwiftlyAddressItemStatus.Open(text = "Open"),
        style = null,
    )

    /**
     * With a null status, the items from here on carry only a trailing style, or neither a status
     * nor a style in noneNone.
     */
    val noneInfo = viewState(
        id = "None Info",
        status = null,
        style = Info,
    )

    val noneInfoTag = viewState(
        id = "None InfoTag",
        status = null,
        style = InfoTag,
    )

    val noneDirections = viewState(
        id = "None Directions",
        status = null,
        style = Directions,
    )

    val noneArrow = viewState(
        id = "None Arrow",
        status = null,
        style = Arrow,
    )

    /**
     * The only item that uses the Pencil style.
     */
    val nonePencil = viewState(
        id = "None Pencil",
        status = null,
        style = Pencil,
    )

    val noneNone = viewState(
        id = "None None",
        status = null,
        style = null,
    )

    /**
     * Uses the same underscore sizing as the address card skeleton: 40 for the title and two
     * 48-character lines for the address. No onClick is passed, so the constructor default applies.
     */
    val skeleton = SwiftlyAddressItemViewState(
        id = "Skeleton",
        titleString = "_".repeat(40),
        itemStatus = null,
        skeleton = true,
        style = null,
        addressString = "${"_".repeat(48)}\n${"_".repeat(48)}",
    )
}
