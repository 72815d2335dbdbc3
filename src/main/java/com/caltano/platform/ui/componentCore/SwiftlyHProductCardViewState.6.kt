package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyHProductCardViewState : ViewState {

  @Serializable
  public sealed class Loaded : SwiftlyHProductCardViewState() {

    /**
     * As a data class, equals and hashCode include cardAction. Lambdas compare by reference, so
     * two otherwise equal cards with separately created lambdas are unequal.
     */
    @Serializable
    public data class Qualified(
      val id: String,
      val imageSource: SwiftlyImageSource,
      val flag: SwiftlyFlagViewState?,
      private val priceSemanticText: SemanticText,
      val promoText: String?,
      private val productDescriptionSemanticText: SemanticText?,
      val hasCoupons: Boolean,
      val isSponsored: Boolean,
      private val aisleText: String?,
      val addToListButtonViewState: SwiftlyButtonViewState?,
      val cardAction: (id: String) -> Unit = { },
      val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
      val dividerViewState: SwiftlyDividerViewState? = null,
      private val validDatesText: String? = null,
      private val currentPriceText: String? = null,
      val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
      @Suppress("unused", "UNUSED_PARAMETER") private val isHighlighted: Boolean = false,
    ) : Loaded() {

      // Plain strings are wrapped with asSemanticText, and a null description stays null. This
      // constructor has no visibilityTrackerViewState or isHighlighted parameters, so they take
      // their defaults of null and false.
      @Deprecated("Use the constructor that takes a SemanticText price")
      constructor(
        id: String,
        imageSource: SwiftlyImageSource,
        flag: SwiftlyFlagViewState?,
        priceText: String,
        promoText: String?,
        productDescriptionText: String?,
        hasCoupons: Boolean,
        isSponsored: Boolean,
        aisleText: String?,
        addToListButtonViewState: SwiftlyButtonViewState?,
        cardAction: (id: String) -> Unit = {},
        buttonOrStepper: SwiftlyButtonOrStepperViewState?,
        dividerViewState: SwiftlyDividerViewState? = null,
        validDatesText: String? = null,
        currentPriceText: String? = null,
      ): this (
        id = id,
        imageSource = imageSource,
        flag = flag,
        priceSemanticText = priceText.asSemanticText(),
        promoText = promoText,
        productDescriptionSemanticText = productDescriptionText?.asSemanticText(),
        hasCoupons = hasCoupons,
        isSponsored = isSponsored,
        aisleText = aisleText,
        addToListButtonViewState = addToListButtonViewState,
        cardAction = cardAction,
        buttonOrStepper = buttonOrStepper,
        dividerViewState = dividerViewState,
        validDatesText = validDatesText,
        currentPriceText = currentPriceText,
      )
    }

    /**
     * This is not a data class, so equality is by identity. All properties are private, so callers
     * cannot read the state back.
     */
    @Serializable
    public class Simple(
      private val id: String,
      private val imageSource: SwiftlyImageSource,
      private val flag: SwiftlyFlagViewState?,
      private val priceSemanticText: SemanticText,
      private val productDescriptionSemanticText: SemanticText?,
      private val hasCoupons: Boolean,
      private val isSponsored: Boolean,
      private val aisleText: String?,
      private val addToListButtonViewState: SwiftlyButtonViewState?,
      private val cardAction: (id: String) -> Unit = {},
      private val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
      private val dividerViewState: SwiftlyDividerViewState? = null,
      private val validDatesText: String? = null,
      private val currentPriceText: String? = null,
      private val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Loaded() {

      // Each text view state gets a fresh random id when the card is built, so two cards built
      // from identical arguments never share text ids. Footnote style and the secondary color set
      // the aisle line apart from the price lines. A null aisle text means no aisle view state.
      private val aisleTextViewState: SwiftlyTextViewState? = aisleText?.let {
        SwiftlyTextViewState(
          id = UUID.randomUUID().toString(),
          text = SemanticText.Raw(it),
          style = SemanticTypography.FootnoteMedium,
          color = SemanticColor.LayoutOnSurfaceSecondary,
        )
      }
      // Shares CaptionMedium styling with the description and valid-dates lines, so those three
      // render alike.
      private val currentPriceTextViewState: SwiftlyTextViewState? = currentPriceText?.let {
        SwiftlyTextViewState(
          id = UUID.randomUUID().toString(),
          text = SemanticText.Raw(it),
          style = SemanticTypography.CaptionMedium,
          color = SemanticColor.LayoutOnSurface,
        )
      }
      private val productDescriptionTextViewState: SwiftlyTextViewState? =
        productDescriptionSemanticText
          ?.let {
            SwiftlyTextViewState(
              id = UUID.randomUUID().toString(),
              text = it,
              style = SemanticTypography.CaptionMedium,
              color = SemanticColor.LayoutOnSurface,
            )
          }
      private val validDatesTextViewState =
        validDatesText?.let {
          SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            text = SemanticText.Raw(it),
            style = SemanticTypography.CaptionMedium,
            color = SemanticColor.LayoutOnSurface,
          )
        }
      // The price is the only text view state that is always present. The other text states are
      // null whenever their source text is null.
      private val priceTextViewState = SwiftlyTextViewState(
        id = UUID.randomUUID().toString(),
        text = priceSemanticText,
        style = SemanticTypography.TitleBold,
        color = SemanticColor.LayoutOnSurface,
      )

      // String-based entry point. The price is wrapped with asSemanticText and a null description
      // stays null. Unlike Qualified's string constructor, it passes visibilityTrackerViewState
      // through.
      public constructor(
        id: String,
        imageSource: SwiftlyImageSource,
        flag: SwiftlyFlagViewState?,
        priceText: String,
        productDescriptionText: String?,
        hasCoupons: Boolean,
        isSponsored: Boolean,
        aisleText: String?,
        addToListButtonViewState: SwiftlyButtonViewState?,
        cardAction: (id: String) -> Unit = {},
        buttonOrStepper: SwiftlyButtonOrStepperViewState?,
        dividerViewState: SwiftlyDividerViewState? = null,
        validDatesText: String? = null,
        currentPriceText: String? = null,
        visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
      ) : this (
        id = id,
        imageSource = imageSource,
        flag = flag,
        priceSemanticText = priceText.asSemanticText(),
        productDescriptionSemanticText = productDescriptionText?.asSemanticText(),
        hasCoupons = hasCoupons,
        isSponsored = isSponsored,
        aisleText = aisleText,
        addToListButtonViewState = addToListButtonViewState,
        cardAction = cardAction,
        buttonOrStepper = buttonOrStepper,
        dividerViewState = dividerViewState,
        validDatesText = validDatesText,
        currentPriceText = currentPriceText,
        visibilityTrackerViewState = visibilityTrackerViewState,
      )
    }

    public companion object
  }
}
