/*
 * Builds sample circular core states in three families: maximal, minimal and truncated. Each
 * family has an Add base and copies of it for the Added, None and Highlighted variants, and there
 * is also one skeleton. Because each variant is made with copy, it keeps every text, the image and
 * the flags of its base and changes only the fields it names. The Added and None copies swap in
 * new no-op click handlers, while the Highlighted copies keep the base's handlers and its Add
 * style.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticImage

@Suppress("TooManyFunctions", "LongMethod")
object FakeCircularCoreViewState {
    /**
     * One long paragraph reused in every text slot of the truncated family, so each slot receives
     * the same text.
     */
    private val text =
        SemanticText.Raw(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In odio augue, vestibulum id ipsum eleifend, tincidunt ultricies purus. Fusce ex ipsum, congue efficitur volutpat at, suscipit in nisl. In tristique purus quis diam tristique, vel posuere enim ornare. Maecenas commodo magna vitae turpis imperdiet maximus. Nunc pulvinar faucibus lectus eu lacinia. Sed odio massa, hendrerit vitae augue vel, vestibulum consectetur turpis. Nullam iaculis, purus ac pretium luctus, nisl ante tincidunt eros, nec placerat lacus tellus pharetra erat. Duis vehicula ligula vel magna faucibus maximus. Vestibulum feugiat odio massa, eu malesuada mauris pulvinar sagittis."
        )

    /**
     * Shared by all three families, so changing it changes the image of every state here except
     * the skeleton.
     */
    private val productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)

    /**
     * Base for the other maximal states.
     */
    val maximalAdd =
        SwiftlyCircularCoreViewState(
            id = "Maximal Add",
            imageSource = productImage,
            addToListButtonAction = {},
            brandText = SemanticText.Raw("LF Sparkling Water"),
            productNameText = SemanticText.Raw("LF Sparkling Natural Mineral Water – Refreshingly Crisp, Naturally Carbonated, Glass Bottle, 750ml"),
            promoStringText = SemanticText.Raw("$1.99 PER BOTTLE WHEN YOU PURCHASE 6 OR MORE"),
            regularPriceText = SemanticText.Raw("$2.99"),
            priceDetailsText = SemanticText.Raw("Must buy 6"),
            validDateText = SemanticText.Raw("Valid 05/01 – 05/07"),
            descriptionText = SemanticText.Raw(
                "LF Sparkling Natural Mineral Water delivers a crisp and refreshing taste, bottled at the source to preserve its natural carbonation and mineral balance. Free from artificial additives, LF Sparkling Water is perfect for any occasion — from daily hydration to elegant dining. Available in a premium 750ml glass bottle that keeps the water cold and fresh."
            ),
            viewAllButtonContent = SwiftlyButtonContent.Text("View Qualifying Products"),
            viewAllButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Add,
            isHighlighted = false,
            isSkeleton = false,
        )

    val maximalAdded =
        maximalAdd.copy(
            id = "Maximal Added",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Added,
            viewAllButtonAction = {},
        )

    /**
     * Moves maximalAdd to the None button style but still supplies both click handlers, as every
     * variant in this object does.
     */
    val maximalNone =
        maximalAdd.copy(
            id = "Maximal None",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.None,
            viewAllButtonAction = {},
        )

    val maximalHighlighted =
        maximalAdd.copy(
            id = "Maximal Highlighted",
            isHighlighted = true,
        )

    /**
     * Keeps only the image and the product name. The brand, both price texts, promo, valid date,
     * description and view-all button content are null, while both click handlers are still
     * supplied.
     */
    val minimalAdd =
        SwiftlyCircularCoreViewState(
            id = "Minimal Add",
            imageSource = productImage,
            viewAllButtonAction = {},
            regularPriceText = null,
            productNameText = SemanticText.Raw("LF Sparkling Natural Mineral Water – Refreshingly Crisp, Naturally Carbonated, Glass Bottle, 750ml"),
            brandText = null,
            promoStringText = null,
            priceDetailsText = null,
            validDateText = null,
            descriptionText = null,
            viewAllButtonContent = null,
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Add,
            isHighlighted = false,
            isSkeleton = false,
        )

    val minimalAdded =
        minimalAdd.copy(
            id = "Minimal Added",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Added,
            viewAllButtonAction = {},
        )

    val minimalNone =
        minimalAdd.copy(
            id = "Minimal None",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.None,
            viewAllButtonAction = {},
        )

    val minimalHighlighted =
        minimalAdd.copy(
            id = "MinimalHighlighted",
            isHighlighted = true,
        )

    /**
     * Built through the companion skeleton factory, which receives only an id and the two click
     * handlers; every other field comes from that factory.
     */
    val skeleton =
        SwiftlyCircularCoreViewState.skeleton(
            id = "Skeleton",
            addToListButtonAction = {},
            viewAllButtonAction = {},
        )

    /**
     * Fills the brand, product name, promo, both price texts, valid date and description with the
     * same long paragraph, and keeps the view-all button, so every text slot is populated at once.
     */
    val truncatedAdd =
        SwiftlyCircularCoreViewState(
            id = "Truncated Add",
            imageSource = productImage,
            viewAllButtonAction = {},
            regularPriceText = text,
            productNameText = text,
            brandText = text,
            promoStringText = text,
            priceDetailsText = text,
            validDateText = text,
            descriptionText = text,
            viewAllButtonContent = SwiftlyButtonContent.Text("View Qualifying Products"),
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Add,
            isHighlighted = false,
            isSkeleton = false,
        )

    /**
     * The Added and None copies of truncatedAdd follow the same pattern as the maximal and minimal
     * families and keep the long paragraph in every slot.
     */
    val truncatedAdded =
        truncatedAdd.copy(
            id = "Truncated Added",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.Added,
            viewAllButtonAction = {},
        )

    val truncatedNone =
        truncatedAdd.copy(
            id = "Truncated None",
            addToListButtonAction = {},
            addToListButtonStyle = SwiftlyAddToListButtonStyle.None,
            viewAllButtonAction = {},
        )

    val truncatedHighlighted =
        truncatedAdd.copy(
            id = "Truncated Highlighted",
            isHighlighted = true,
        )
}
