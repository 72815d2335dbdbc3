/*
 * Describes one product card as an immutable view state. The primary constructor takes the texts,
 * image source, button callbacks and two flags, and the class body turns them into ready-made
 * child view states for the background, the image and each text. Every text and image child state
 * copies isSkeleton, so one flag switches the card into its loading look, while isHighlighted
 * reaches only the promo text. A null optional text yields a null child state, and the companion
 * skeleton factory builds a filled placeholder card through the secondary constructor.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticImage
import java.util.UUID

/**
 * The child states are declared in the body, not in the primary constructor, so equals, hashCode
 * and toString use only the constructor values. Because copy runs the primary constructor again,
 * every child state is rebuilt from the new values. The add-to-list style and the view-all button
 * content and action are stored as given and are not turned into child states here.
 */
public data class SwiftlyCircularCoreViewState(
    override val id: String,
    val imageSource: SwiftlyImageSource,
    val addToListButtonAction: (((String) -> Unit))?,
    val addToListButtonStyle: SwiftlyAddToListButtonStyle,
    val brandText: SemanticText?,
    val productNameText: SemanticText,
    val promoStringText: SemanticText?,
    val regularPriceText: SemanticText?,
    val priceDetailsText: SemanticText?,
    val validDateText: SemanticText?,
    val descriptionText: SemanticText?,
    val viewAllButtonContent: SwiftlyButtonContent?,
    val viewAllButtonAction: (((String) -> Unit))?,
    val isHighlighted: Boolean,
    val isSkeleton: Boolean,
) : ViewState {
    // Uses the default add-to-list style and is never highlighted
    public constructor(
        id: String,
        imageSource: SwiftlyImageSource.Semantic,
        addToListButtonAction: (((String) -> Unit))?,
        brandText: SemanticText.Raw?,
        productNameText: SemanticText.Raw,
        promoStringText: SemanticText.Raw?,
        regularPriceText: SemanticText.Raw?,
        priceDetailsText: SemanticText.Raw?,
        validDateText: SemanticText.Raw?,
        descriptionText: SemanticText.Raw?,
        viewAllButtonContent: SwiftlyButtonContent.Text?,
        viewAllButtonAction: (((String) -> Unit))?,
        isSkeleton: Boolean,
    ) : this(
        id = id,
        imageSource = imageSource,
        addToListButtonAction = addToListButtonAction,
        addToListButtonStyle = SwiftlyAddToListButtonStyle.Add,
        brandText = brandText,
        productNameText = productNameText,
        promoStringText = promoStringText,
        regularPriceText = regularPriceText,
        priceDetailsText = priceDetailsText,
        validDateText = validDateText,
        descriptionText = descriptionText,
        viewAllButtonContent = viewAllButtonContent,
        viewAllButtonAction = viewAllButtonAction,
        isHighlighted = false,
        isSkeleton = isSkeleton,
    )

    /**
     * The background takes no skeleton flag of its own; isSkeleton only chooses between two
     * colours, while the other child states pass the flag on.
     */
    public val backgroundState: SwiftlyBackgroundViewState =
        SwiftlyBackgroundViewState(
            id = ViewState.UNIQUE_ID,
            backgroundColor =
                if (isSkeleton) {
                    SemanticColor.AccentsInactiveSurface
                } else {
                    SemanticColor.LayoutLightbox
                },
        )

    /**
     * The image always uses XLarge size and no padding, whatever source is given.
     */
    public val imageState: SwiftlyImageViewState =
        SwiftlyImageViewState(
            id = ViewState.UNIQUE_ID,
            source = imageSource,
            size = SwiftlyImageSize.XLarge,
            padding = SwiftlyImagePadding.None,
            skeleton = isSkeleton,
        )

    /**
     * A null brandText gives a null state, and any non-null text, even an empty one, gives a
     * state.
     */
    public val brandTextState: SwiftlyTextViewState? =
        brandText?.let {
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = it,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isSkeleton,
            )
        }

    public val productNameTextState: SwiftlyTextViewState =
        SwiftlyTextViewState(
            id = ViewState.UNIQUE_ID,
            semanticText = productNameText,
            typography = SemanticTypography.BodyMedium,
            color = SemanticColor.LayoutOnSurface,
            skeleton = isSkeleton,
        )

    /**
     * Promo is the only text that receives isHighlighted, so highlighting changes this state
     * alone; through the secondary constructor it is always false.
     */
    public val promoTextState: SwiftlyTextViewState? =
        promoStringText?.let {
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = it,
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.AccentsAccent,
                isHighlighted = isHighlighted,
                skeleton = isSkeleton,
            )
        }

    /**
     * The regular price uses a strikethrough caption in the secondary colour.
     */
    public val regularPriceTextState: SwiftlyTextViewState? =
        regularPriceText?.let {
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = it,
                typography = SemanticTypography.CaptionRegularStrikethrough,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = isSkeleton,
            )
        }

    /**
     * Price details and description get the same typography and colour and differ only in their
     * text.
     */
    public val priceDetailsTextState: SwiftlyTextViewState? =
        priceDetailsText?.let { semanticText ->
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = semanticText,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = isSkeleton,
            )
        }

    /**
     * The valid date uses a regular caption in the secondary colour, like the regular price but
     * without the strikethrough.
     */
    public val validDateTextState: SwiftlyTextViewState? =
        validDateText?.let {
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = it,
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = isSkeleton,
            )
        }

    public val descriptionTextState: SwiftlyTextViewState? =
        descriptionText?.let {
            SwiftlyTextViewState(
                id = ViewState.UNIQUE_ID,
                semanticText = it,
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = isSkeleton,
            )
        }

    public companion object {
        /**
         * Each call without an id draws a fresh random UUID, so two default skeletons differ in id
         * and are not equal to each other.
         */
        public fun skeleton(
            id: String = UUID.randomUUID().toString(),
            addToListButtonAction: (((String) -> Unit))? = null,
            viewAllButtonAction: (((String) -> Unit))? = null,
        ): SwiftlyCircularCoreViewState {
            // Every optional text gets a run of W characters, so all six optional text states
            // exist next to the product name; the run length sets each placeholder's size, for
            // example 25 for the product name and 6 for the promo. The call goes through the
            // secondary constructor, so the style is Add and isHighlighted is false.
            return SwiftlyCircularCoreViewState(
                id = id,
                imageSource =
                    SwiftlyImageSource.Semantic(
                        semanticImage = SemanticImage.SwiftlyProductImage,
                    ),
                addToListButtonAction = addToListButtonAction,
                brandText = SemanticText.Raw("W".repeat(10)),
                productNameText = SemanticText.Raw("W".repeat(25)),
                promoStringText = SemanticText.Raw("W".repeat(6)),
                regularPriceText = SemanticText.Raw("W".repeat(6)),
                priceDetailsText = SemanticText.Raw("W".repeat(7)),
                validDateText = SemanticText.Raw("W".repeat(20)),
                descriptionText = SemanticText.Raw("W".repeat(25)),
                viewAllButtonContent = SwiftlyButtonContent.Text("View All Button"),
                viewAllButtonAction = viewAllButtonAction,
                isSkeleton = true,
            )
        }
    }
}
