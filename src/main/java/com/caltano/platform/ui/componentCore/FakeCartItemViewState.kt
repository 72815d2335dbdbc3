/*
 * Supplies sample cart items that all share one image, one stepper and one divider. maximal and
 * minimal are factories that build a new item on each call with the caller's id. The two differ
 * only in which price template fields are filled.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage
import java.util.UUID

@Suppress("TooManyFunctions")
object FakeCartItemViewState {

    /**
     * The UUID is generated once, when the object is first initialized. Every cart item therefore
     * shares this id within a run, but the id changes from one run to the next.
     */
    val cartImage =
        SwiftlyImageViewState(
            id = UUID.randomUUID().toString(),
            source = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            size = SwiftlyImageSize.XSmall,
            padding = SwiftlyImagePadding.None,
        )

    /**
     * A short stepper whose label is fixed at "2" and whose leading and trailing clicks do
     * nothing.
     */
    val cartStepper =
        SwiftlyStepperViewState(
            height = SwiftlyStepperHeight.Short,
            label = "2",
            onLeadingClick = {},
            onTrailingClick = {},
        )

    val cartDivider = FakeDividerViewState.cartItemDivider

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must
     * therefore stay below cartImage, cartStepper and cartDivider, which both factories read.
     */
    init {
        maximal("Maximal")
        minimal("Minimal")
    }

    /**
     * maximal fills every price field. minimal keeps only totalListPrice and sets the discount fields
     * to null. The caller supplies the id.
     */
    fun maximal(id: String) = SwiftlyCartItemViewState(
        id = id,
        cartTitle = "Cart Title",
        imageViewState = cartImage,
        priceTemplate = SwiftlyCartItemViewState.PriceTemplate(
            totalListPrice = "Total List Price",
            discountPrice = "Discount Price",
            discountTitle = "Discount Title",
            savings = "Savings",
        ),
        onClick = {},
        stepperViewState = cartStepper,
        dividerViewState = cartDivider,
        skeleton = false,
    )

    fun minimal(id: String) = SwiftlyCartItemViewState(
        id = id,
        cartTitle = "Cart Title",
        imageViewState = cartImage,
        priceTemplate = SwiftlyCartItemViewState.PriceTemplate(
            totalListPrice = "Total List Price",
            discountPrice = null,
            discountTitle = null,
            savings = null,
        ),
        onClick = {},
        stepperViewState = cartStepper,
        dividerViewState = cartDivider,
        skeleton = false,
    )
}
