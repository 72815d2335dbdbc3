/*
 * Checks rules computed inside componentCore view states and mappers, with no Android runtime. The
 * rules covered are tap-action copying per row type, arrow and amount-change mapping, flag and
 * highlight colors, extra product-card lines, dialog button pairing, featured-card skeletons,
 * coupon-card buttons and the Rebate-to-coupon-card mapping. Each test builds a state directly and
 * reads its derived properties. Lambdas append to local lists, so the tests can assert which
 * handler ran, how often and in what order.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.models.rebates.RebateTag
import com.caltano.platform.feature.loyalty.rebates.toVCouponCardViewState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.rawValue
import com.caltano.platform.stub
import com.caltano.platform.util.date.DateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewStateRulesTest {
    @Test
    fun copyTapActionSwapsOnlyTheHandlerAndSkeletonAndToggleRowsKeepTheirs() {
        // One list is shared by all three rows, so the final check proves that neither the
        // skeleton nor the toggle added anything.
        val tapped = mutableListOf<String>()
        val row = SwiftlyRowViewState.WithChevron(id = "r", labelText = "Label", trailingText = "t", showDivider = true, tapAction = {})
        // The copy's handler is the new lambda; calling it with "r" appends "r".
        val copied = row.copyTapAction { tapped += it }
        copied.tapAction("r")
        assertEquals(listOf("r"), tapped)
        // Comparing with row.copy that carries the new handler proves every other field is
        // unchanged. Lambdas compare by reference, so this holds only because the same handler
        // instance is reused.
        assertEquals(row.copy(tapAction = copied.tapAction), copied)

        val skeleton = SwiftlyRowViewState.Skeleton(showDivider = false)
        // The skeleton comes back as the very same instance, not an equal copy.
        assertSame(skeleton, skeleton.copyTapAction { tapped += it })
        val toggle = SwiftlyRowViewState.WithToggle(
            labelText = "Toggle",
            toggleState = SwiftlyToggleViewState.Loaded(isChecked = true),
            showDivider = false,
        )
        // The toggle's copy is called with "x", yet the list still holds only "r", so the toggle
        // never runs the new lambda.
        toggle.copyTapAction { tapped += it }.tapAction("x")
        assertEquals(listOf("r"), tapped)
    }

    @Test
    fun rowsMapArrowsAndAmountChangesToIconsAndColors() {
        // The local helper varies only the arrow and returns the mapped icon.
        fun large(icon: SwiftlyRowArrowIcon?) = SwiftlyRowViewState.MultiLineLargeLabel(
            labelText = "l", labelColor = SemanticColor.LayoutOnSurface, subtitleText = "s",
            rowArrowIcon = icon, showDivider = false, tapAction = {},
        ).semanticRowArrowIcon
        assertEquals(SemanticIcon.ArrowDropUp, large(SwiftlyRowArrowIcon.Up))
        assertEquals(SemanticIcon.ArrowDropDown, large(SwiftlyRowArrowIcon.Down))
        assertEquals(SemanticIcon.ArrowRight, large(SwiftlyRowArrowIcon.Right))
        // A null arrow maps to a null icon, not to a default.
        assertNull(large(null))

        // The amount text "+5" is the same for all three types, so the color follows
        // amountChangeType alone, not the sign in the text.
        fun points(type: SwiftlyRowViewState.AmountChangeType) = SwiftlyRowViewState.PointsHistory(
            labelText = "l", subtitleText = "s", amountChangeText = "+5", amountChangeType = type,
            totalRemainingText = "10", showDivider = false, tapAction = {},
        ).amountChangeColor
        assertEquals(SemanticColor.AdditionalSuccess, points(SwiftlyRowViewState.AmountChangeType.Positive))
        assertEquals(SemanticColor.AdditionalFail, points(SwiftlyRowViewState.AmountChangeType.Negative))
        // Equal falls back to the ordinary on-surface color.
        assertEquals(SemanticColor.LayoutOnSurface, points(SwiftlyRowViewState.AmountChangeType.Equal))
    }

    @Test
    fun flagTextAndHighlightColorsFollowTheirStyle() {
        // With the ProductSale style and the ProductCard radius, the background and text take the
        // sale colors and the corners are top-left and bottom-right.
        val flag = SwiftlyFlagViewState(text = "Sale", style = SwiftlyFlagStyle.ProductSale, radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard)
        assertEquals(SemanticColor.FlagProductSale, flag.backgroundViewState.backgroundColor)
        assertEquals(Corners.TopLeftBottomRight, flag.backgroundViewState.corners)
        assertEquals(SemanticColor.FlagOnProductSale, flag.textViewState.color)
        // With CouponNew and IxmeTor, the corners become TopRight.
        assertEquals(
            Corners.TopRight,
            flag.copy(style = SwiftlyFlagStyle.CouponNew, radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor).backgroundViewState.corners,
        )

        // The plain text keeps its own semantic color and has no background.
        val plain = SwiftlyTextViewState(semanticText = SemanticText.Raw("1.99"), typography = SemanticTypography.TitleBold, semanticColor = SemanticColor.AccentsAccent)
        val highlighted = plain.copy(isHighlighted = true)
        assertEquals(SemanticColor.AccentsAccent, plain.color)
        assertNull(plain.backgroundViewState)
        // isHighlighted replaces the color with PricesOnHighlightSurface and adds a
        // PricesHighlightSurface background.
        assertEquals(SemanticColor.PricesOnHighlightSurface, highlighted.color)
        assertEquals(SemanticColor.PricesHighlightSurface, highlighted.backgroundViewState?.backgroundColor)
    }

    @Test
    fun productCardAddsSponsoredAndCouponLinesOnlyWhenFlaggedAndDialogsPairCancelWithConfirm() {
        // hasCoupons is false and isSponsored is true, so only the sponsored line is expected.
        val card = SwiftlyHProductCardViewState.Loaded.Simple(
            id = "p", imageSource = SwiftlyImageSource.Remote("https://example.test/p.png"), flag = null,
            priceSemanticText = SemanticText.Raw("2.49"), productDescriptionSemanticText = null,
            hasCoupons = false, isSponsored = true, aisleText = null, addToListButtonViewState = null,
            buttonOrStepper = null,
        )
        assertEquals("2.49", card.priceText)
        assertNull(card.couponsTextViewState)
        // The sponsored line wraps the price_sponsored resource.
        assertEquals(SemanticText.Res(com.caltano.platform.resources.Strings.price_sponsored), card.sponsoredTextViewState?.semanticText)
        assertNull(card.copy(isSponsored = false).sponsoredTextViewState)
        // priceTextViewState carries the same Raw text, and rawValue reads "2.49" back.
        assertEquals("2.49", card.priceTextViewState.semanticText.rawValue())

        val calls = mutableListOf<String>()
        // Cancel is given before confirm, and the result keeps that order with the CANCEL and
        // CONFIRMATION roles.
        val buttons = ModalButtonViewState.defaultButtons("Cancel", "Go", { calls += "cancel" }, { calls += "go" })
        assertEquals(listOf(ModalButtonRole.CANCEL, ModalButtonRole.CONFIRMATION), buttons.map { it.role })
        // Each action runs in list order and records its own name, which proves the actions are
        // not swapped between roles.
        buttons.forEach { it.action() }
        assertEquals(listOf("cancel", "go"), calls)
    }

    @Test
    fun featuredCardsMapTheirArgumentsAndSkeletonListsHoldThreePlaceholderCards() {
        val clicked = mutableListOf<String>()
        // The click callback receives the card's id, so calling onClick with card.id records "c".
        val card = SwiftlyFeaturedCardViewState.simple(
            id = "c", title = "T", description = "D", image = SwiftlyImageSource.Remote("https://example.test/c.png"),
            onDidClick = { clicked += it }, alignment = ImageHorizontalAlignment.Right, trailingImage = null,
        )
        card.onClick(card.id)
        assertEquals(listOf("c"), clicked)
        assertEquals(ImageHorizontalAlignment.Right, card.imageAlignment)
        assertNull(card.icon)

        // The featured skeleton holds three cards with ids "1" to "3", each with a skeleton image.
        // The vertical list's skeleton holds equal cards.
        val skeletons = SwiftlyHorizontalListViewState.Featured.skeleton.featuredViewStates
        assertEquals(listOf("1", "2", "3"), skeletons.map { it.id })
        assertEquals(listOf(true, true, true), skeletons.map { it.image.skeleton })
        assertEquals(skeletons, SwiftlyVerticalListViewState.Featured.skeleton.featuredViewStates)
    }

    @Test
    fun couponCardsPickTheirButtonFromTheirStateAndStyleAndShowNoneWithoutTextOrAction() {
        val image = SwiftlyImageSource.Remote("https://example.test/c.png")
        val style = SwiftlyVCouponCardStyle.BUTTON
        // The extension renders a button as "style state shown", where an icon with text shows as
        // "icon text", and returns null when there is no button. For example, the Available card
        // gives Tertiary, Active, icon Clip and text "Clip", so "Tertiary Active Clip Clip".
        fun SwiftlyVCouponCardViewState.button() = buttonViewState?.run {
            val shown = when (val content = content) {
                is SwiftlyButtonContent.IconWithText -> "${content.icon.icon} ${content.text}"
                is SwiftlyButtonContent.Icon -> "${content.icon.icon}"
                else -> (content as SwiftlyButtonContent.Text).text
            }
            "${this.style} $state $shown"
        }
        assertEquals("Tertiary Active Clip Clip", SwiftlyVCouponCardViewState.Content.Available("c", style, null, image, "B", null, "D", "E", "Clip").button())
        assertEquals("Tertiary Success Check Clipped", SwiftlyVCouponCardViewState.Content.Clipped("c", style, null, image, "B", null, "D", "E", "Clipped").button())
        // The Clipping card's empty button text does not appear; its button shows Loading with
        // Pending.
        assertEquals("Tertiary Loading Pending", SwiftlyVCouponCardViewState.Content.Clipping("c", style, null, image, "B", null, "D", "E", "").button())
        assertEquals("Tertiary Failed Refresh Retry", SwiftlyVCouponCardViewState.Content.Failed("c", style, null, image, "B", null, "D", "E", "Retry").button())
        // An expired card reuses the Failed state but shows Expired, with no retry icon.
        assertEquals("Tertiary Failed Expired", SwiftlyVCouponCardViewState.Content.Expired("c", style, null, image, "B", null, "D", "E", "Expired").button())
        assertEquals("Tertiary Inactive Redeemed", SwiftlyVCouponCardViewState.Content.Redeemed("c", style, null, image, "B", null, "D", "E", "Redeemed").button())

        // The ticket style clips with the Clip button; no text or no action, no button; a skeleton shows a placeholder while it has an action.
        val ticket = SwiftlyVCouponCardViewState.Content.Available("c", SwiftlyVCouponCardStyle.TICKET, null, image, "B", null, "D", "E", "Clip")
        // The TICKET style turns the button style from Tertiary into Clip, while the state and
        // content stay as in the BUTTON style.
        assertEquals("Clip Active Clip Clip", ticket.button())
        assertNull(ticket.copy(buttonText = null).buttonViewState)
        assertNull(ticket.copy(buttonAction = null).buttonViewState)
        assertEquals(SwiftlyButtonStyle.Skeleton, SwiftlyVCouponCardViewState.Skeleton(style = style).buttonViewState?.style)
        assertNull(SwiftlyVCouponCardViewState.Skeleton(style = style, buttonAction = null).buttonViewState)
    }

    @Test
    fun aRebateMapsToItsCardClippingBeforeFailedBeforeItsStateWithItsFlagOnlyWhenAsked() {
        // The rebate starts Clipped with an ExpiringSoon tag, which lets the same object test both
        // the state mapping and the flag.
        val rebate = Rebate(
            "r", "Brand", "T", null, "Summary", "", "", "https://example.test/r.png", "", 100, "$1", null, null, null, 1, 1,
            RebateState.Clipped, RebateTag.ExpiringSoon,
        )
        // The helper forwards clipping, failed, hidden and flag in that order, with stubbed string
        // and date dependencies and no-op callbacks.
        fun Rebate.card(clipping: Boolean = false, failed: Boolean = false, hidden: Boolean = false, flag: Boolean = true) =
            toVCouponCardViewState(stub(), stub(), DateFormat.MonthDayDoubleDigit, SwiftlyVCouponCardStyle.BUTTON, clipping, failed, {}, {}, hidden, flag) { _, _ -> }
        // With both clipping and failed set, Clipping is chosen. With failed alone the card is
        // Failed, and with neither it follows the rebate's own state.
        assertTrue(rebate.card(clipping = true, failed = true) is SwiftlyVCouponCardViewState.Content.Clipping)
        assertTrue(rebate.card(failed = true) is SwiftlyVCouponCardViewState.Content.Failed)
        assertTrue(rebate.card() is SwiftlyVCouponCardViewState.Content.Clipped)
        assertTrue(rebate.copy(state = RebateState.Redeemed).card() is SwiftlyVCouponCardViewState.Content.Redeemed)
        // The ExpiringSoon tag maps to the CouponExpires flag style.
        assertEquals(SwiftlyFlagStyle.CouponExpires, rebate.card().flag?.style)
        assertNull(rebate.card(flag = false).flag)
        // Without a tag there is no flag, even when flag is true.
        assertNull(rebate.copy(tag = null).card().flag)
        // hidden removes the button even for a Clipped rebate.
        assertNull(rebate.card(hidden = true).buttonViewState)
        // The visibility tracker uses the rebate's id.
        assertEquals("r", rebate.card().visibilityTrackerViewState?.id)
    }
}
