/*
 * Builds the sample cart item states used for previews. The image, stepper and divider states are
 * created once at top level and shared between entries. previewItems combines them into four
 * SwiftlyCartItemViewState cases, from blank to fully populated.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem

import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState

/**
 * Every image state here uses this size and padding, so the placeholder and remote images render
 * at the same dimensions.
 */
private val size = SwiftlyImageSize.XSmall
private val padding = SwiftlyImagePadding.None
/**
 * This one instance is shared by the second, third and fourth preview items, so editing it changes
 * all three.
 */
private val remoteImageState = SwiftlyImageViewState(source = SwiftlyImageSource.Remote("https://picsum.photos/160"), size = size, padding = padding)
private val height = SwiftlyStepperHeight.Short
/**
 * Empty lambdas make both stepper taps no-ops. This state backs every non-placeholder item.
 */
private val stepperState = SwiftlyStepperViewState(height = height, label = "2", onTrailingClick = {}, onLeadingClick = {})

// Placeholder parts used for the empty cart item
private val productImageState = SwiftlyImageViewState(source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage), size = size, padding = padding)
/**
 * The first of the four price slots is an empty string and the other three are null, which gives
 * the blank price case.
 */
private val emptyPriceTemplate = SwiftlyCartItemViewState.PriceTemplate("", null, null, null)
/**
 * Uses the same short height as the filled stepper but has an empty label.
 */
private val emptyStepperState = SwiftlyStepperViewState(height = height, label = "", onTrailingClick = {}, onLeadingClick = {})
/**
 * Built from constructor defaults. Only the placeholder item passes a divider explicitly.
 */
private val dividerState = SwiftlyDividerViewState()

/**
 * The cases are a blank placeholder, one price, long wrapping text, and all four price slots
 * filled. Only the first item passes id and divider; the rest use the constructor
 * defaults.
 */
internal val previewItems = listOf(
    SwiftlyCartItemViewState(
        id = "",
        cartTitle = "",
        imageViewState = productImageState,
        priceTemplate = emptyPriceTemplate,
        stepperViewState = emptyStepperState,
        dividerViewState = dividerState
    ),
    SwiftlyCartItemViewState(
        cartTitle = "reg price",
        imageViewState = remoteImageState,
        priceTemplate = SwiftlyCartItemViewState.PriceTemplate("regPrice", null, null, null),
        stepperViewState = stepperState
    ),
    SwiftlyCartItemViewState(
        cartTitle = "reg price reg price reg price reg price reg price reg price reg price reg price reg price reg price reg price",
        imageViewState = remoteImageState,
        priceTemplate = SwiftlyCartItemViewState.PriceTemplate(
            "regPrice reg price reg price reg price reg price",
            null,
            null,
            null
        ),
        stepperViewState = stepperState
    ),
    SwiftlyCartItemViewState(
        cartTitle = "reg price reg price reg price reg price",
        imageViewState = remoteImageState,
        priceTemplate = SwiftlyCartItemViewState.PriceTemplate(
            "regPrice reg price reg price reg price reg price",
            "discountPrice",
            "BOGO",
            "savings"
        ),
        stepperViewState = stepperState
    )
)
