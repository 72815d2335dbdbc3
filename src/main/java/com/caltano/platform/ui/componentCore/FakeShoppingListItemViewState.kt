/*
 * Supplies ready-made shopping-list item view states: manual entries with a text input, a skeleton
 * placeholder, and product (SKU) rows in six price styles. Each SKU style comes in a maximal form,
 * with every optional field set, and a minimal form, with those fields cleared. Shared image,
 * flag, title and decorator values are built once in private fields and reused by the states.
 * Highlighted variants are derived from their base state with copy, so each must be declared after
 * its base. Item taps go to a ShoppingListItemTapLogger's invoke, and icon taps go to a lambda
 * from iconTapped that logs a label.
 */
package com.caltano.platform.ui.componentCore

import app.lambdas2.ShoppingListItemTapLogger
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.util.logger
import java.util.UUID

/** Fake data builders for shopping-list item component states */

internal object FakeShoppingListItemViewState {

    /**
     * Shared building blocks for the SKU states below. They sit first because object properties
     * initialize in declaration order and every SKU state reads them. Each state receives these
     * same instances rather than fresh ones. Moving a field below a state that uses it would hand
     * that state an uninitialized value.
     */
    private val productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
    /**
     * Read from another object, so initializing this object first initializes FakeFlagViewState if
     * nothing has touched it yet. Maximal states and skuCompletedState pass this flag, and every
     * minimal state passes null instead.
     */
    private val productSaleFlag = FakeFlagViewState.productSaleCard
    /**
     * Short title used by the minimal states and by skuCompletedState.
     */
    private val titleText = "Title Text"
    /**
     * Long title used by every maximal state and its highlighted copy, so those rows always carry
     * a multi-word title.
     */
    private val longTitleText = "This is a product title to show what the card would look like"
    /**
     * The aisle label is literal text wrapped in SemanticText.Raw. It is passed only to the
     * maximal states and skuCompletedState, and the minimal ones pass null.
     */
    private val aisleText = SwiftlyDecoratorViewState(style = SwiftlyDecoratorStyle.Aisle(SemanticText.Raw("Aisle 42")))
    /**
     * Unlike the aisle label, the coupon wording is not written here. SemanticText.Res points at a
     * key in Strings, so the displayed text comes from the string resources.
     */
    private val couponText = SwiftlyDecoratorViewState(style = SwiftlyDecoratorStyle.Coupons(SemanticText.Res(Strings.shopping_list_item_coupon_text)))

    /**
     * Baseline manual entry: a Bare text input with an empty label, a Close trailing icon and
     * no-op lambdas for every action, with no button and not completed. Both handlers get the
     * label "Manual", matching the id. The other three manual states repeat this input literally
     * instead of sharing it, so a change to the input must be made in all four.
     */
    val manualState = SwiftlyShoppingListItemViewState(
        id = "Manual",
        style = SwiftlyShoppingListItemStyle.Manual(
            text = "Manual Text",
            textInput = SwiftlyTextInputViewState.Bare(
                label = "",
                text = "Organic Whole Grain Rolex Seeds",
                trailingIcon = SemanticIcon.Close,
                textChangedAction = {},
                focusChangedAction = {},
                onTrailingIconClick = {},
            ),
            buttonViewState = null,
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("Manual")::invoke,
        onIconTapped = iconTapped("Manual"),
    )

    /**
     * The id is "Manual Button" + 'U' + "nFocused", which gives "Manual ButtonUnFocused" with no
     * space between the words. The button id calls UUID.randomUUID() once, when the object is
     * first initialized. It then stays fixed for the life of the process but differs from run to
     * run, so nothing should compare it across runs. Both handlers log "Manual Button", the same
     * label as manualButtonFocusedState, so taps from the two are logged identically.
     */
    val manualButtonUnfocusedState = SwiftlyShoppingListItemViewState(
        id = "Manual Button" + 'U' + "nFocused",
        style = SwiftlyShoppingListItemStyle.Manual(
            text = "Manual Text",
            textInput = SwiftlyTextInputViewState.Bare(
                label = "",
                text = "Organic Whole Grain Rolex Seeds",
                trailingIcon = SemanticIcon.Close,
                textChangedAction = {},
                focusChangedAction = {},
                onTrailingIconClick = {},
            ),
            buttonViewState = SwiftlyButtonViewState(
                id = UUID.randomUUID().toString(),
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Search,
                        orientation = SwiftlyIconOrientation.Leading,
                    ),
                    text = "Find Items"
                ),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Short,
                width = SwiftlyButtonWidth.Hug,
                isEnabled = true,
                onClick = {},
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("Manual Button")::invoke,
        onIconTapped = iconTapped("Manual Button"),
    )

    /**
     * "Manual Button" + 'F' + "ocused" gives "Manual ButtonFocused". Unlike the unfocused state it
     * carries no button (buttonViewState = null). The input and completion flag match
     * manualState.
     */
    val manualButtonFocusedState = SwiftlyShoppingListItemViewState(
        id = "Manual Button" + 'F' + "ocused",
        style = SwiftlyShoppingListItemStyle.Manual(
            text = "Manual Text",
            textInput = SwiftlyTextInputViewState.Bare(
                label = "",
                text = "Organic Whole Grain Rolex Seeds",
                trailingIcon = SemanticIcon.Close,
                textChangedAction = {},
                focusChangedAction = {},
                onTrailingIconClick = {},
            ),
            buttonViewState = null,
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("Manual Button")::invoke,
        onIconTapped = iconTapped("Manual Button"),
    )

    /**
     * Same as manualState except completed = true and its ids.
     */
    val manualCompletedState = SwiftlyShoppingListItemViewState(
        id = "Manual Completed",
        style = SwiftlyShoppingListItemStyle.Manual(
            text = "Manual Text",
            textInput = SwiftlyTextInputViewState.Bare(
                label = "",
                text = "Organic Whole Grain Rolex Seeds",
                trailingIcon = SemanticIcon.Close,
                textChangedAction = {},
                focusChangedAction = {},
                onTrailingIconClick = {},
            ),
            buttonViewState = null,
            completed = true,
        ),
        onItemTapped = ShoppingListItemTapLogger("Manual Completed")::invoke,
        onIconTapped = iconTapped("Manual Completed"),
    )

    /**
     * Passes no onItemTapped or onIconTapped, so it takes whatever defaults the constructor
     * declares for them.
     */
    val skeletonState = SwiftlyShoppingListItemViewState(
        id = "Skeleton",
        style = SwiftlyShoppingListItemStyle.Skeleton,
    )

    /**
     * Maximal Simple row: the sale flag, long title, and aisle and coupon decorators are all set,
     * and the Simple style carries only a regular price text. Its handler label "SKU Simple" is
     * shared with skuSimpleMinimalState, so logged taps name the style but not which of the two
     * states was tapped.
     */
    val skuSimpleMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Simple Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Simple")::invoke,
        onIconTapped = iconTapped("SKU Simple"),
    )

    /**
     * Clears aisle and coupon text and uses the short title. The sale flag is null here, as in
     * the other minimal states.
     */
    val skuSimpleMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Simple Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Simple")::invoke,
        onIconTapped = iconTapped("SKU Simple"),
    )

    /**
     * Qualified style: adds qualificationText beside the regular price, with isHighlighted false.
     * It is the base of skuQualifiedMaximalHighlightedState, which reads its id. Its handlers log
     * "SKU Qualified", the same as the minimal Qualified state.
     */
    val skuQualifiedMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Qualified Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Qualified")::invoke,
        onIconTapped = iconTapped("SKU Qualified"),
    )

    /**
     * Built with copy from skuQualifiedMaximalState, so the base must stay declared above it:
     * object properties initialize top to bottom, and reading one not yet assigned gives null
     * during init. The id becomes "SKU Qualified Maximal" + ' ' + "Highlighted" = "SKU Qualified
     * Maximal Highlighted", and the logger and handler get that same string. style is passed
     * whole, so the only change from the base style is isHighlighted = true. Fields not
     * named in copy carry over from the base.
     */
    val skuQualifiedMaximalHighlightedState = skuQualifiedMaximalState.copy(
        id = skuQualifiedMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuQualifiedMaximalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuQualifiedMaximalState.id + ' ' + "Highlighted"),
    )

    /**
     * Minimal Qualified row: no flag and no decorators, a short title, and the same price and
     * qualification texts as the maximal one. It is the copy base for
     * skuQualifiedMinimalHighlightedState and has to stay above it.
     */
    val skuQualifiedMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Qualified Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Qualified")::invoke,
        onIconTapped = iconTapped("SKU Qualified"),
    )

    /**
     * Same copy pattern as skuQualifiedMaximalHighlightedState, so it must follow its base. The id
     * becomes "SKU Qualified Minimal Highlighted". Only isHighlighted differs.
     */
    val skuQualifiedMinimalHighlightedState = skuQualifiedMinimalState.copy(
        id = skuQualifiedMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Qualified(
                regPriceText = SemanticText.Raw("RegPrice Text"),
                qualificationText = SemanticText.Raw("Qualification Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuQualifiedMinimalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuQualifiedMinimalState.id + ' ' + "Highlighted"),
    )

    /**
     * Discount style: carries both newPriceText and regPriceText, with isHighlighted false. It
     * must stay above skuDiscountMaximalHighlightedState, which copies it. Its handlers log "SKU
     * Discount" rather than its own id.
     */
    val skuDiscountMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Discount")::invoke,
        onIconTapped = iconTapped("SKU Discount"),
    )

    /**
     * Must follow skuDiscountMaximalState for the same init-order reason. The id becomes "SKU
     * Discount Maximal Highlighted". Only isHighlighted differs.
     */
    val skuDiscountMaximalHighlightedState = skuDiscountMaximalState.copy(
        id = skuDiscountMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuDiscountMaximalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuDiscountMaximalState.id + ' ' + "Highlighted"),
    )

    /**
     * Minimal Discount row: only the flag, the decorators and the long title are dropped, and both
     * price texts stay set. That differs from skuWeeklyAdMinimalState, where every price text is
     * null. It is the base for the copy that follows.
     */
    val skuDiscountMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Discount")::invoke,
        onIconTapped = iconTapped("SKU Discount"),
    )

    /**
     * Id works out to "SKU Discount Minimal" + ' ' + "Highlighted" = "SKU Discount Minimal
     * Highlighted". The handlers get that full string, while the base logs the shorter "SKU
     * Discount", so log lines tell the highlighted copy apart from its base. Only isHighlighted
     * differs in the style.
     */
    val skuDiscountMinimalHighlightedState = skuDiscountMinimalState.copy(
        id = skuDiscountMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Discount(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuDiscountMinimalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuDiscountMinimalState.id + ' ' + "Highlighted"),
    )

    /**
     * promoText is "Promo Text" here, while the Qualified variant's qualificationText is
     * "Qualification Text".
     */
    val skuDiscountQualifiedMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Qualified Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                promoText = SemanticText.Raw("Promo Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Discount Qualified")::invoke,
        onIconTapped = iconTapped("SKU Discount Qualified"),
    )

    /**
     * Id becomes "SKU Discount Qualified Maximal Highlighted", and both handlers log that same
     * string. The style restates every field of the base with isHighlighted = true, so an edit to
     * the base style must be repeated here or the two drift apart.
     */
    val skuDiscountQualifiedMaximalHighlightedState = skuDiscountQualifiedMaximalState.copy(
        id = skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                promoText = SemanticText.Raw("Promo Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuDiscountQualifiedMaximalState.id + ' ' + "Highlighted"),
    )

    /**
     * Minimal DiscountQualified row: it keeps newPriceText, regPriceText and promoText, and drops
     * the flag and decorators. It is the base for skuDiscountQualifiedMinimalHighlightedState.
     */
    val skuDiscountQualifiedMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Discount Qualified Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                promoText = SemanticText.Raw("Promo Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Discount Qualified")::invoke,
        onIconTapped = iconTapped("SKU Discount Qualified"),
    )

    /**
     * Copies skuDiscountQualifiedMinimalState, so it must stay after it. The id comes out as "SKU
     * Discount Qualified Minimal Highlighted", and the style differs only by isHighlighted = true.
     */
    val skuDiscountQualifiedMinimalHighlightedState = skuDiscountQualifiedMinimalState.copy(
        id = skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.DiscountQualified(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                promoText = SemanticText.Raw("Promo Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuDiscountQualifiedMinimalState.id + ' ' + "Highlighted"),
    )

    /**
     * WeeklyAd style: sets all four texts (new price, regular price, price details and valid
     * date), with isHighlighted false. Its handlers log "SKU Weekly Ad", which is shared with the
     * minimal WeeklyAd state.
     */
    val skuWeeklyAdMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Weekly Ad Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                priceDetailsText = SemanticText.Raw("Price Details Text"),
                validDateText = SemanticText.Raw("Valid Date Text"),
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Weekly Ad")::invoke,
        onIconTapped = iconTapped("SKU Weekly Ad"),
    )

    /**
     * Copy of skuWeeklyAdMaximalState with the id "SKU Weekly Ad Maximal Highlighted". The
     * handlers log that id, and the four texts repeat the base's values with isHighlighted = true.
     */
    val skuWeeklyAdMaximalHighlightedState = skuWeeklyAdMaximalState.copy(
        id = skuWeeklyAdMaximalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = SemanticText.Raw("NewPrice Text"),
                regPriceText = SemanticText.Raw("RegPrice Text"),
                priceDetailsText = SemanticText.Raw("Price Details Text"),
                validDateText = SemanticText.Raw("Valid Date Text"),
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuWeeklyAdMaximalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuWeeklyAdMaximalState.id + ' ' + "Highlighted"),
    )

    /**
     * The only SKU minimal state whose price texts are null: all four WeeklyAd texts are null,
     * alongside the dropped flag and decorators. This shows that WeeklyAd accepts a row with no
     * price information at all.
     */
    val skuWeeklyAdMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Weekly Ad Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = null,
                regPriceText = null,
                priceDetailsText = null,
                validDateText = null,
                isHighlighted = false,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Weekly Ad")::invoke,
        onIconTapped = iconTapped("SKU Weekly Ad"),
    )

    /**
     * Copy of skuWeeklyAdMinimalState, so it must follow that declaration. The id becomes "SKU
     * Weekly Ad Minimal Highlighted". The four texts stay null and only isHighlighted is true.
     */
    val skuWeeklyAdMinimalHighlightedState = skuWeeklyAdMinimalState.copy(
        id = skuWeeklyAdMinimalState.id + ' ' + "Highlighted",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.WeeklyAd(
                newPriceText = null,
                regPriceText = null,
                priceDetailsText = null,
                validDateText = null,
                isHighlighted = true,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger(skuWeeklyAdMinimalState.id + ' ' + "Highlighted")::invoke,
        onIconTapped = iconTapped(skuWeeklyAdMinimalState.id + ' ' + "Highlighted"),
    )

    /**
     * TextValue style: a single valueText takes the place of any price fields. It has no
     * isHighlighted parameter here, and neither TextValue state has a highlighted copy. Its
     * handlers log "SKU Text Value", shared with the minimal TextValue state.
     */
    val skuTextValueMaximalState = SwiftlyShoppingListItemViewState(
        id = "SKU Text Value Maximal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = longTitleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.TextValue(
                valueText = SemanticText.Raw("TextValue Text"),
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Text Value")::invoke,
        onIconTapped = iconTapped("SKU Text Value"),
    )

    /**
     * valueText is null, so this variant is built with no text beyond the title.
     */
    val skuTextValueMinimalState = SwiftlyShoppingListItemViewState(
        id = "SKU Text Value Minimal",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = null,
            titleText = titleText,
            aisleDecoratorViewState = null,
            couponsDecoratorViewState = null,
            skuStyle = SwiftlyShoppingListItemSKUStyle.TextValue(
                valueText = null,
            ),
            completed = false,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Text Value")::invoke,
        onIconTapped = iconTapped("SKU Text Value"),
    )

    /**
     * Combines the short title with a full set of sale flag, aisle and coupon text on the Simple
     * variant, with completed = true.
     */
    val skuCompletedState = SwiftlyShoppingListItemViewState(
        id = "SKU Completed",
        style = SwiftlyShoppingListItemStyle.SKU(
            imageSource = productImage,
            flagViewState = productSaleFlag,
            titleText = titleText,
            aisleDecoratorViewState = aisleText,
            couponsDecoratorViewState = couponText,
            skuStyle = SwiftlyShoppingListItemSKUStyle.Simple(
                regPriceText = SemanticText.Raw("RegPrice Text"),
            ),
            completed = true,
        ),
        onItemTapped = ShoppingListItemTapLogger("SKU Completed")::invoke,
        onIconTapped = iconTapped("SKU Completed"),
    )

    /**
     * Logs a tap on the icon of the item named [id].
     */
    private fun iconTapped(id: String): (String) -> Unit = {
        logger.d { "NewSwiftlyShoppingListItem '$id' Icon Tapped Action" }
    }
}
