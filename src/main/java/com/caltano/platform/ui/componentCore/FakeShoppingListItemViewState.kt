package com.caltano.platform.ui.componentCore

import app.lambdas2.ShoppingListIconHandler
import app.lambdas2.ShoppingListItemTapLogger
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import java.util.UUID

/** Fake data builders for shopping-list item component states */

internal object FakeShoppingListItemViewState {

    /**
     * Shared by every SKU state: all of them point at these same instances, so editing one here
     * changes every state that uses it.
     */
    private val productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
    private val productSaleFlag = FakeFlagViewState.productSaleCard
    /**
     * Short title used by the minimal and completed SKU states.
     */
    private val titleText = SemanticText.Raw("Title Text")
    /**
     * Long title used by the maximal SKU states.
     */
    private val longTitleText = SemanticText.Raw("This is a product title to show what the card would look like")
    private val aisleText = SemanticText.Raw("Aisle 42")
    /**
     * The only text here resolved from a string resource; the others are raw literals.
     */
    private val couponText = SemanticText.Res(Strings.shopping_list_item_coupon_text)

    /**
     * All manual states share this input text and no-op callbacks, so typing, focus changes and
     * the Close icon click do nothing. Logger and handler ids match the state id here.
     */
    val manualState = SwiftlyShoppingListItemViewState(
        id = "Manual",
        style = SwiftlyShoppingListItemStyle.Manual(
            manualText = "Manual Text",
            manualInput = SwiftlyTextInputViewState.Bare(
                hintDefaultText = "",
                inputText = "Organic Whole Grain Rolex Seeds",
                iconTrailing = SemanticIcon.Close,
                onValueChange = {},
                onFocusChange = {},
                onIconTrailingClick = {},
            ),
            manualButtonState = null,
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "Manual"),
        iconCheckAction = ShoppingListIconHandler(id = "Manual", 0),
    )

    /**
     * The id joins a string, a Char and a string: "Manual Button" + 'U' + "nFocused" gives "Manual
     * ButtonUnFocused", with no space before the U. The logger and handler use the shorter "Manual
     * Button", shared with manualButtonFocusedState, so they do not carry this state's id. The
     * button id comes from UUID.randomUUID() once, when the object is first initialized. It stays
     * fixed for the process but differs from run to run.
     */
    val manualButtonUnfocusedState = SwiftlyShoppingListItemViewState(
        id = "Manual Button" + 'U' + "nFocused",
        style = SwiftlyShoppingListItemStyle.Manual(
            manualText = "Manual Text",
            manualInput = SwiftlyTextInputViewState.Bare(
                hintDefaultText = "",
                inputText = "Organic Whole Grain Rolex Seeds",
                iconTrailing = SemanticIcon.Close,
                onValueChange = {},
                onFocusChange = {},
                onIconTrailingClick = {},
            ),
            manualButtonState = SwiftlyButtonViewState(
                id = UUID.randomUUID().toString(),
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Search,
                        orientation = SwiftlyIconOrientation.Leading,
                    ),
                    text = "Find Items"
                ),
                style = SwiftlyButtonStyle.Tertiary,
                buttonState = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Short,
                width = SwiftlyButtonWidth.Hug,
                isEnabled = true,
                metricsLogAction = {},
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "Manual Button"),
        iconCheckAction = ShoppingListIconHandler(id = "Manual Button", 0),
    )

    /**
     * "Manual Button" + 'F' + "ocused" gives "Manual ButtonFocused". Unlike the unfocused state it
     * carries no button (manualButtonState = null). The input and completion flag match
     * manualState.
     */
    val manualButtonFocusedState = SwiftlyShoppingListItemViewState(
        id = "Manual Button" + 'F' + "ocused",
        style = SwiftlyShoppingListItemStyle.Manual(
            manualText = "Manual Text",
            manualInput = SwiftlyTextInputViewState.Bare(
                hintDefaultText = "",
                inputText = "Organic Whole Grain Rolex Seeds",
                iconTrailing = SemanticIcon.Close,
                onValueChange = {},
                onFocusChange = {},
                onIconTrailingClick = {},
            ),
            manualButtonState = null,
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "Manual Button"),
        iconCheckAction = ShoppingListIconHandler(id = "Manual Button", 0),
    )

    /**
     * Same as manualState except isCompleted = true and its ids.
     */
    val manualCompletedState = SwiftlyShoppingListItemViewState(
        id = "Manual Completed",
        style = SwiftlyShoppingListItemStyle.Manual(
            manualText = "Manual Text",
            manualInput = SwiftlyTextInputViewState.Bare(
                hintDefaultText = "",
                inputText = "Organic Whole Grain Rolex Seeds",
                iconTrailing = SemanticIcon.Close,
                onValueChange = {},
                onFocusChange = {},
                onIconTrailingClick = {},
            ),
            manualButtonState = null,
            isCompleted = true,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "Manual Completed"),
        iconCheckAction = ShoppingListIconHandler(id = "Manual Completed", 0),
    )

    /**
     * Passes no metricsLogAction or iconCheckAction, so it takes whatever defaults the constructor
     * declares for them.
     */
    val skeletonState = SwiftlyShoppingListItemViewState(
        id = "Skeleton",
        style = SwiftlyShoppingListItemStyle.Skeleton,
    )

    /**
     * Maximal states set every optional SKU field: sale flag, long title, aisle and coupon text.
     * The logger and handler id "SKU Simple" is shared with the minimal state, not equal to this
     * state's id.
     */
    val skuSimpleMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Simple Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Simple"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Simple", 0),
    )

    /**
     * Clears aisle and coupon text and uses the short title. The sale flag stays set here, while
     * the other minimal states pass null.
     */
    val skuSimpleMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Simple Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Simple"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Simple", 0),
    )

    /**
     * Qualified adds qualificationText to the regular price. Logger and handler use "SKU
     * Qualified", shared with the minimal state.
     */
    val skuQualifiedMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Qualified Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Qualified"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Qualified", 0),
    )

    /**
     * Built with copy from skuQualifiedMaximalState, so the base must stay declared above it:
     * object properties initialize top to bottom, and reading one not yet assigned gives null
     * during init. The id becomes "SKU Qualified Maximal" + ' ' + "Highlighted" = "SKU Qualified
     * Maximal Highlighted", and the logger and handler get that same string. style is passed
     * whole, so the only change from the base style is isContentHighlighted = true. Fields not
     * named in copy carry over from the base.
     */
    val skuQualifiedMaximalHighlightedState = skuQualifiedMaximalState.copy(
        id = skuQualifiedMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuQualifiedMaximalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuQualifiedMaximalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * Minimal form: no sale flag, short title, no aisle or coupon text.
     */
    val skuQualifiedMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Qualified Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Qualified"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Qualified", 0),
    )

    /**
     * Same copy pattern as skuQualifiedMaximalHighlightedState, so it must follow its base. The id
     * becomes "SKU Qualified Minimal Highlighted". Only isContentHighlighted differs.
     */
    val skuQualifiedMinimalHighlightedState = skuQualifiedMinimalState.copy(
        id = skuQualifiedMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuQualifiedMinimalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuQualifiedMinimalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * Discount carries both new and regular price text. Logger and handler use "SKU Discount",
     * shared with the minimal state.
     */
    val skuDiscountMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Discount"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Discount", 0),
    )

    /**
     * Must follow skuDiscountMaximalState for the same init-order reason. The id becomes "SKU
     * Discount Maximal Highlighted". Only isContentHighlighted differs.
     */
    val skuDiscountMaximalHighlightedState = skuDiscountMaximalState.copy(
        id = skuDiscountMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuDiscountMaximalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuDiscountMaximalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * Minimal form of Discount. Both price texts are still set.
     */
    val skuDiscountMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Discount"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Discount", 0),
    )

    /**
     * Must follow skuDiscountMinimalState. The id becomes "SKU Discount Minimal Highlighted".
     */
    val skuDiscountMinimalHighlightedState = skuDiscountMinimalState.copy(
        id = skuDiscountMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuDiscountMinimalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuDiscountMinimalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * qualificationText is "Promo Text" here, while the Qualified variant uses "Qualification
     * Text".
     */
    val skuDiscountQualifiedMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Qualified Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Promo Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Discount Qualified"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Discount Qualified", 0),
    )

    /**
     * Must follow skuDiscountQualifiedMaximalState. The id becomes "SKU Discount Qualified Maximal
     * Highlighted".
     */
    val skuDiscountQualifiedMaximalHighlightedState = skuDiscountQualifiedMaximalState.copy(
        id = skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Promo Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * Minimal form of DiscountQualified. All three price and promo texts are still set.
     */
    val skuDiscountQualifiedMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Qualified Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Promo Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Discount Qualified"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Discount Qualified", 0),
    )

    /**
     * Must follow skuDiscountQualifiedMinimalState. The id becomes "SKU Discount Qualified Minimal
     * Highlighted".
     */
    val skuDiscountQualifiedMinimalHighlightedState = skuDiscountQualifiedMinimalState.copy(
        id = skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Promo Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * WeeklyAd is the only variant here with price details and a valid-date line.
     */
    val skuWeeklyAdMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Weekly Ad Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                priceDetailsText = SemanticText.Raw("Price Details Text"),
                validDateText = SemanticText.Raw("Valid Date Text"),
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Weekly Ad"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Weekly Ad", 0),
    )

    /**
     * Must follow skuWeeklyAdMaximalState. The id becomes "SKU Weekly Ad Maximal Highlighted".
     */
    val skuWeeklyAdMaximalHighlightedState = skuWeeklyAdMaximalState.copy(
        id = skuWeeklyAdMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                priceDetailsText = SemanticText.Raw("Price Details Text"),
                validDateText = SemanticText.Raw("Valid Date Text"),
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuWeeklyAdMaximalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuWeeklyAdMaximalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * Every text in the WeeklyAd variant is null, so the variant is built with no price, details
     * or date text at all.
     */
    val skuWeeklyAdMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Weekly Ad Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = null,
                regPriceText = null,
                priceDetailsText = null,
                validDateText = null,
                isContentHighlighted = false,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Weekly Ad"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Weekly Ad", 0),
    )

    /**
     * Must follow skuWeeklyAdMinimalState. The id becomes "SKU Weekly Ad Minimal Highlighted". All
     * price and date texts stay null, as in the base.
     */
    val skuWeeklyAdMinimalHighlightedState = skuWeeklyAdMinimalState.copy(
        id = skuWeeklyAdMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = null,
                regPriceText = null,
                priceDetailsText = null,
                validDateText = null,
                isContentHighlighted = true,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = skuWeeklyAdMinimalState.id + ' ' + "Highlighted"),
        iconCheckAction = ShoppingListIconHandler(id = skuWeeklyAdMinimalState.id + ' ' + "Highlighted", 0),
    )

    /**
     * TextValue replaces the price texts with a single textValue.
     */
    val skuTextValueMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Text Value Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = longTitleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.TextValue(
                textValue = SemanticText.Raw("TextValue Text"),
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Text Value"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Text Value", 0),
    )

    /**
     * textValue is null, so this variant is built with no text beyond the title.
     */
    val skuTextValueMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Text Value Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = null,
            productTitle = titleText,
            aisleText = null,
            couponText = null,
            skuVariant = SwiftlyShoppingListItemSKUStyle.TextValue(
                textValue = null,
            ),
            isCompleted = false,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Text Value"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Text Value", 0),
    )

    /**
     * Combines the short title with a full set of sale flag, aisle and coupon text on the Simple
     * variant, with isCompleted = true.
     */
    val skuCompletedState = SwiftlyShoppingListItemViewState(
        id = "SKU Completed",
        style = SwiftlyShoppingListItemStyle.SKU(
            productImage = productImage,
            productSaleFlag = productSaleFlag,
            productTitle = titleText,
            aisleText = aisleText,
            couponText = couponText,
            skuVariant = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            isCompleted = true,
        ),
        metricsLogAction = ShoppingListItemTapLogger(id = "SKU Completed"),
        iconCheckAction = ShoppingListIconHandler(id = "SKU Completed", 0),
    )
}
