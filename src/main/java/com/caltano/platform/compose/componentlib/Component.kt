/*
 * Lists every component the demo app shows and ties each one to its sample screen. An entry
 * carries a display title and a design-system Section. description joins the title with the
 * section's name in lower case, and SampleScreen switches on the entry to call that component's
 * sample composable. The 88 entries are declared section by section from Particle to Container.
 * Within a section they are sorted by name, except that the two Old entries lead the organisms, so
 * values() yields them in that order. A new component needs both an entry and a branch in
 * SampleScreen.
 */
package com.caltano.platform.compose.componentlib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.amplitude.experiment.SwiftlyTileCollectionSampleScreenKt
import com.amplitude.experiment.util.SwiftlyTileSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.OldSwiftlyCircularCoreSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.OldSwiftlyShoppingListItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyAdPlacementSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyAddressCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyAddressItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyAnimatedIconSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyBackgroundSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyBannerImageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyBottomSheetSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyCategoryGridSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCategoryPickerSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyChallengeCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCircularCoreSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyChallengeCoreSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCountBadgeSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyDateInputSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyDecoratorSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyDialogSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyDirectionsButtonSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyEmptyStateSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFeaturedCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFilterOptionsSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFixedSizeImageCarouselSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyFlagSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFlyerMenuItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFullWidthImageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyHorizontalListSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyImageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyIxmeTorSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyMapPinSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyMelroZoSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyMemberCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyMessageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyNarrativeSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyPipsSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyOnSaleForYouSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyPrireTixSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyAlertSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyProgramEligibilitySampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyProp65SampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyReceiptSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyRefineDrawerSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyRewardCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyRowSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySearchBarSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySectionSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySelectSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySelectionSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyShareSheetSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySingleChoiceFilterSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlySortOptionsSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyStoreHoursSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyStoreLocatorSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTabBarItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTabsSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTextInputSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTextSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTextTableSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyToggleTileSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTopBarSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyTotalActionSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyVerticalListSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyWebViewSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyZalsaNoBadgeSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyZalsaNoMessageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCashbackHistoryRowSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCouponCoreSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFittedImageSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyHCouponCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyHProductCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyHeadlineSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyItemCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyRewardCoreSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyShoppingListItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyStepperSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyCartItemSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyKeyTileSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyLocationRowSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyLogoSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyNavTilesMenuSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyPageIndicatorSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyVCouponCardSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyVProductCardSampleScreenKt

/**
 * The components that the component library's demo shows, one sample screen each; the home screen
 * lists them grouped by [section], and each entry's name is its route.
 */
enum class Component(val title: String, val section: Section) {
    /**
     * The only Particle entry, and the first in values(); its description is "Background
     * particle".
     */
    SwiftlyBackground("Background", Section.Particle),
    /**
     * The atoms run from here through SwiftlyText, seven entries in all; this one's description is
     * "Animated Icon atom".
     */
    SwiftlyAnimatedIcon("Animated Icon", Section.Atom),
    SwiftlyBannerImage("Banner Image", Section.Atom),
    /**
     * The title is a single word, so the description is just "Button atom".
     */
    SwiftlyButton("Button", Section.Atom),
    SwiftlyCountBadge("Count Badge", Section.Atom),
    SwiftlyImage("Image", Section.Atom),
    SwiftlyMapPin("Map Pin", Section.Atom),
    /**
     * The last atom; the entries after it switch to the Molecule section.
     */
    SwiftlyText("Text", Section.Atom),
    /**
     * The molecules run from here through SwiftlyZalsaNoBadge, 32 entries in all; the description
     * here is "Ad Placement molecule".
     */
    SwiftlyAdPlacement("Ad Placement", Section.Molecule),
    SwiftlyAlert("Alert", Section.Molecule),
    SwiftlyDateInput("Date Input", Section.Molecule),
    SwiftlyDecorator("Decorator", Section.Molecule),
    /**
     * Multi-word titles pass through unchanged and only the section name is lowercased, so the
     * description becomes "Directions Button molecule".
     */
    SwiftlyDirectionsButton("Directions Button", Section.Molecule),
    SwiftlyEmptyState("Empty State", Section.Molecule),
    SwiftlyFlag("Flag", Section.Molecule),
    SwiftlyFlyerMenuItem("Flyer Menu Item", Section.Molecule),
    SwiftlyHeadline("Headline", Section.Molecule),
    SwiftlyKeyTile("Key Tile", Section.Molecule),
    SwiftlyLogo("Logo", Section.Molecule),
    SwiftlyMessage("Message", Section.Molecule),
    SwiftlyNarrative("Narrative", Section.Molecule),
    SwiftlyNavTilesMenu("Nav Tiles Menu", Section.Molecule),
    SwiftlyPageIndicator("Page Indicator", Section.Molecule),
    /**
     * The title splits the name at its capital letter, giving "Prire Tix" and the description
     * "Prire Tix molecule".
     */
    SwiftlyPrireTix("Prire Tix", Section.Molecule),
    /**
     * Titles are free text rather than derived from the name. "Prop65" keeps the digits attached,
     * so the description reads "Prop65 molecule".
     */
    SwiftlyProp65("Prop65", Section.Molecule),
    SwiftlyReceipt("Receipt", Section.Molecule),
    SwiftlyRow("Row", Section.Molecule),
    SwiftlySearchBar("Search Bar", Section.Molecule),
    /**
     * Select and Selection are two entries with two sample screens; sorted by name, Select comes
     * first.
     */
    SwiftlySelect("Select", Section.Molecule),
    SwiftlySelection("Selection", Section.Molecule),
    SwiftlyStepper("Stepper", Section.Molecule),
    SwiftlyStoreHours("Store Hours", Section.Molecule),
    SwiftlyStoreLocator("Store Locator", Section.Molecule),
    SwiftlyTabBarItem("Tab Bar Item", Section.Molecule),
    SwiftlyTabs("Tabs", Section.Molecule),
    SwiftlyTextInput("Text Input", Section.Molecule),
    /**
     * Its sample screen file, SwiftlyTileSampleScreenKt, is imported from a different package from
     * the other sample screens, as is the file for SwiftlyTileCollection.
     */
    SwiftlyTile("Tile", Section.Molecule),
    SwiftlyTopBar("Top Bar", Section.Molecule),
    SwiftlyTotalAction("Total Action", Section.Molecule),
    /**
     * The last molecule; the similarly named SwiftlyZalsaNoMessage is filed under Organism
     * instead.
     */
    SwiftlyZalsaNoBadge("Zalsa No Badge", Section.Molecule),
    /**
     * The organisms run from here through SwiftlyZalsaNoMessage, 40 entries in all, with the two
     * Old ones first; this description is "Old Circular Core organism".
     */
    OldSwiftlyCircularCore("Old Circular Core", Section.Organism),
    /**
     * The Old prefix is part of both the name and the title. The description is therefore "Old
     * Shopping List Item organism", distinct from SwiftlyShoppingListItem's "Shopping List Item
     * organism".
     */
    OldSwiftlyShoppingListItem("Old Shopping List Item", Section.Organism),
    SwiftlyAddressCard("Address Card", Section.Organism),
    SwiftlyAddressItem("Address Item", Section.Organism),
    SwiftlyCartItem("Cart Item", Section.Organism),
    SwiftlyCashbackHistoryRow("Cashback History Row", Section.Organism),
    SwiftlyCategoryPicker("Category Picker", Section.Organism),
    SwiftlyChallengeCard("Challenge Card", Section.Organism),
    SwiftlyChallengeCore("Challenge Core", Section.Organism),
    /**
     * A separate entry with a separate sample screen from OldSwiftlyCircularCore; its description
     * is "Circular Core organism".
     */
    SwiftlyCircularCore("Circular Core", Section.Organism),
    SwiftlyCouponCore("Coupon Core", Section.Organism),
    SwiftlyFeaturedCard("Featured Card", Section.Organism),
    SwiftlyFilterOptions("Filter Options", Section.Organism),
    SwiftlyFittedImage("Fitted Image", Section.Organism),
    SwiftlyFixedSizeImageCarousel("Fixed Size Image Carousel", Section.Organism),
    SwiftlyFullWidthImage("Full Width Image", Section.Organism),
    /**
     * "HCoupon Card" keeps the H joined to the word, giving the description "HCoupon Card
     * organism"; SwiftlyHProductCard follows the same pattern.
     */
    SwiftlyHCouponCard("HCoupon Card", Section.Organism),
    SwiftlyHProductCard("HProduct Card", Section.Organism),
    /**
     * Has no sample screen file of its own: SampleScreen calls the HTML screen in SwiftlyWebView's
     * file.
     */
    SwiftlyHtmlWebView("Html Web View", Section.Organism),
    SwiftlyIxmeTor("Ixme Tor", Section.Organism),
    SwiftlyLanraRio("Lanra Rio", Section.Organism),
    SwiftlyLocationRow("Location Row", Section.Organism),
    SwiftlyMelroZo("Melro Zo", Section.Organism),
    SwiftlyMemberCard("Member Card", Section.Organism),
    SwiftlyOnSaleForYou("On Sale For You", Section.Organism),
    SwiftlyPips("Pips", Section.Organism),
    SwiftlyProgramEligibility("Program Eligibility", Section.Organism),
    SwiftlyRefineDrawer("Refine Drawer", Section.Organism),
    SwiftlyRewardCard("Reward Card", Section.Organism),
    SwiftlyRewardCore("Reward Core", Section.Organism),
    SwiftlyShoppingListItem("Shopping List Item", Section.Organism),
    SwiftlySingleChoiceFilter("Single Choice Filter", Section.Organism),
    SwiftlySortOptions("Sort Options", Section.Organism),
    SwiftlyTextTable("Text Table", Section.Organism),
    /**
     * Filed under Organism, while the single SwiftlyTile sits under Molecule.
     */
    SwiftlyTileCollection("Tile Collection", Section.Organism),
    SwiftlyToggleTile("Toggle Tile", Section.Organism),
    SwiftlyVCouponCard("VCoupon Card", Section.Organism),
    SwiftlyVProductCard("VProduct Card", Section.Organism),
    /**
     * Its description is "Web View organism"; the HTML variant is the separate SwiftlyHtmlWebView
     * entry above.
     */
    SwiftlyWebView("Web View", Section.Organism),
    /**
     * The last organism; the containers follow.
     */
    SwiftlyZalsaNoMessage("Zalsa No Message", Section.Organism),
    /**
     * The containers run from here to the end, eight entries in all, so they come last in
     * values(); this description is "Bottom Sheet container".
     */
    SwiftlyBottomSheet("Bottom Sheet", Section.Container),
    SwiftlyCategoryGrid("Category Grid", Section.Container),
    SwiftlyDialog("Dialog", Section.Container),
    SwiftlyHorizontalList("Horizontal List", Section.Container),
    SwiftlyItemCard("Item Card", Section.Container),
    SwiftlySection("Section", Section.Container),
    SwiftlyShareSheet("Share Sheet", Section.Container),
    /**
     * The semicolon closes the constant list, which Kotlin requires before the enum's own members.
     */
    SwiftlyVerticalList("Vertical List", Section.Container);

    /** The row's text under the title in the home screen's list. */
    val description: String get() = "$title ${section.name.lowercase()}"

    /** This component's sample screen. */
    @Composable
    fun SampleScreen() {
        // Each of the 88 constants has exactly one branch and there is no else. The branches are
        // not in declaration order, so look an entry up by its name.
        when (this) {
            // Ten branches call the sample composable by its function name with no arguments: this
            // first group of five, four more just below the SwiftlyEmptyState line, and
            // SwiftlyRefineDrawer.
            SwiftlyAdPlacement -> SwiftlyAdPlacementSampleScreen()
            SwiftlyAnimatedIcon -> SwiftlyAnimatedIconSampleScreen()
            SwiftlyBottomSheet -> SwiftlyBottomSheetSampleScreen()
            SwiftlyCategoryPicker -> SwiftlyCategoryPickerSampleScreen()
            SwiftlyCountBadge -> SwiftlyCountBadgeSampleScreen()
            // The decompiled Java screens take the composer and the changed mask themselves.
            SwiftlyEmptyState -> SwiftlyEmptyStateSampleScreenKt.SwiftlyEmptyStateSampleScreen(0, currentComposer)
            // A return to direct composable calls, for the carousel, the two list containers and
            // SwiftlyNarrative.
            SwiftlyFixedSizeImageCarousel -> SwiftlyFixedSizeImageCarouselSampleScreen()
            SwiftlyHorizontalList -> SwiftlyHorizontalListSampleScreen()
            SwiftlyNarrative -> SwiftlyNarrativeSampleScreen()
            SwiftlyVerticalList -> SwiftlyVerticalListSampleScreen()
            // This branch and most of the later ones call the screen through its file's Kt class
            // with 0 and the current composer, the same form as SwiftlyEmptyState above.
            SwiftlySelect -> SwiftlySelectSampleScreenKt.SwiftlySelectSampleScreen(0, currentComposer)
            SwiftlySearchBar -> SwiftlySearchBarSampleScreenKt.SwiftlySearchBarSampleScreen(0, currentComposer)
            SwiftlyTabs -> SwiftlyTabsSampleScreenKt.SwiftlyTabsSampleScreen(0, currentComposer)
            SwiftlyText -> SwiftlyTextSampleScreenKt.SwiftlyTextSampleScreen(0, currentComposer)
            // Both web view entries use SwiftlyWebViewSampleScreenKt but call two different
            // functions in it, so the two entries open different screens from one file.
            SwiftlyWebView -> SwiftlyWebViewSampleScreenKt.SwiftlyWebViewSampleScreen(0, currentComposer)
            // SwiftlyHtmlWebView's screen is SwiftlyWebViewHtmlSampleScreen in that shared file.
            SwiftlyHtmlWebView -> SwiftlyWebViewSampleScreenKt.SwiftlyWebViewHtmlSampleScreen(0, currentComposer)
            SwiftlyZalsaNoBadge -> SwiftlyZalsaNoBadgeSampleScreenKt.SwiftlyZalsaNoBadgeSampleScreen(0, currentComposer)
            SwiftlyZalsaNoMessage -> SwiftlyZalsaNoMessageSampleScreenKt.SwiftlyZalsaNoMessageSampleScreen(0, currentComposer)
            SwiftlyTabBarItem -> SwiftlyTabBarItemSampleScreenKt.SwiftlyTabBarItemSampleScreen(0, currentComposer)
            SwiftlySingleChoiceFilter -> SwiftlySingleChoiceFilterSampleScreenKt.SwiftlySingleChoiceFilterSampleScreen(0, currentComposer)
            SwiftlyFeaturedCard -> SwiftlyFeaturedCardSampleScreenKt.SwiftlyFeaturedCardSampleScreen(0, currentComposer)
            SwiftlyFullWidthImage -> SwiftlyFullWidthImageSampleScreenKt.SwiftlyFullWidthImageSampleScreen(0, currentComposer)
            SwiftlyBannerImage -> SwiftlyBannerImageSampleScreenKt.SwiftlyBannerImageSampleScreen(0, currentComposer)
            SwiftlyDateInput -> SwiftlyDateInputSampleScreenKt.SwiftlyDateInputSampleScreen(0, currentComposer)
            SwiftlyChallengeCard -> SwiftlyChallengeCardSampleScreenKt.SwiftlyChallengeCardSampleScreen(0, currentComposer)
            SwiftlyImage -> SwiftlyImageSampleScreenKt.SwiftlyImageSampleScreen(0, currentComposer)
            SwiftlyTextInput -> SwiftlyTextInputSampleScreenKt.SwiftlyTextInputSampleScreen(0, currentComposer)
            SwiftlyTextTable -> SwiftlyTextTableSampleScreenKt.SwiftlyTextTableSampleScreen(0, currentComposer)
            SwiftlyFlag -> SwiftlyFlagSampleScreenKt.SwiftlyFlagSampleScreen(0, currentComposer)
            SwiftlySelection -> SwiftlySelectionSampleScreenKt.SwiftlySelectionSampleScreen(0, currentComposer)
            SwiftlyAddressItem -> SwiftlyAddressItemSampleScreenKt.SwiftlyAddressItemSampleScreen(0, currentComposer)
            // The only Particle entry is handled here in the middle of the when; a branch's
            // position carries no meaning.
            SwiftlyBackground -> SwiftlyBackgroundSampleScreenKt.SwiftlyBackgroundSampleScreen(0, currentComposer)
            SwiftlyRow -> SwiftlyRowSampleScreenKt.SwiftlyRowSampleScreen(0, currentComposer)
            SwiftlySection -> SwiftlySectionSampleScreenKt.SwiftlySectionSampleScreen(0, currentComposer)
            SwiftlyIxmeTor -> SwiftlyIxmeTorSampleScreenKt.SwiftlyIxmeTorSampleScreen(0, currentComposer)
            SwiftlyAddressCard -> SwiftlyAddressCardSampleScreenKt.SwiftlyAddressCardSampleScreen(0, currentComposer)
            SwiftlyDecorator -> SwiftlyDecoratorSampleScreenKt.SwiftlyDecoratorSampleScreen(0, currentComposer)
            SwiftlyDirectionsButton -> SwiftlyDirectionsButtonSampleScreenKt.SwiftlyDirectionsButtonSampleScreen(0, currentComposer)
            SwiftlyReceipt -> SwiftlyReceiptSampleScreenKt.SwiftlyReceiptSampleScreen(0, currentComposer)
            SwiftlyProp65 -> SwiftlyProp65SampleScreenKt.SwiftlyProp65SampleScreen(0, currentComposer)
            SwiftlyFlyerMenuItem -> SwiftlyFlyerMenuItemSampleScreenKt.SwiftlyFlyerMenuItemSampleScreen(0, currentComposer)
            SwiftlyProgramEligibility -> SwiftlyProgramEligibilitySampleScreenKt.SwiftlyProgramEligibilitySampleScreen(0, currentComposer)
            SwiftlyRewardCard -> SwiftlyRewardCardSampleScreenKt.SwiftlyRewardCardSampleScreen(0, currentComposer)
            SwiftlyTotalAction -> SwiftlyTotalActionSampleScreenKt.SwiftlyTotalActionSampleScreen(0, currentComposer)
            SwiftlyMessage -> SwiftlyMessageSampleScreenKt.SwiftlyMessageSampleScreen(0, currentComposer)
            SwiftlyTopBar -> SwiftlyTopBarSampleScreenKt.SwiftlyTopBarSampleScreen(0, currentComposer)
            SwiftlyToggleTile -> SwiftlyToggleTileSampleScreenKt.SwiftlyToggleTileSampleScreen(0, currentComposer)
            SwiftlyFilterOptions -> SwiftlyFilterOptionsSampleScreenKt.SwiftlyFilterOptionsSampleScreen(0, currentComposer)
            SwiftlyPrireTix -> SwiftlyPrireTixSampleScreenKt.SwiftlyPrireTixSampleScreen(0, currentComposer)
            SwiftlyAlert -> SwiftlyAlertSampleScreenKt.SwiftlyAlertSampleScreen(0, currentComposer)
            // SwiftlyTile's screen here, and SwiftlyTileCollection's on the next line, come from
            // the separately imported Kt classes, called in the same form as the rest.
            SwiftlyTile -> SwiftlyTileSampleScreenKt.SwiftlyTileSampleScreen(0, currentComposer)
            SwiftlyTileCollection -> SwiftlyTileCollectionSampleScreenKt.SwiftlyTileCollectionSampleScreen(0, currentComposer)
            SwiftlyPips -> SwiftlyPipsSampleScreenKt.SwiftlyPipsSampleScreen(0, currentComposer)
            // The new and the Old circular core entries each call their own screen file.
            SwiftlyCircularCore -> SwiftlyCircularCoreSampleScreenKt.SwiftlyCircularCoreSampleScreen(0, currentComposer)
            OldSwiftlyCircularCore -> OldSwiftlyCircularCoreSampleScreenKt.OldSwiftlyCircularCoreSampleScreen(0, currentComposer)
            SwiftlyMemberCard -> SwiftlyMemberCardSampleScreenKt.SwiftlyMemberCardSampleScreen(0, currentComposer)
            SwiftlyMelroZo -> SwiftlyMelroZoSampleScreenKt.SwiftlyMelroZoSampleScreen(0, currentComposer)
            SwiftlyMapPin -> SwiftlyMapPinSampleScreenKt.SwiftlyMapPinSampleScreen(0, currentComposer)
            SwiftlyCategoryGrid -> SwiftlyCategoryGridSampleScreenKt.SwiftlyCategoryGridSampleScreen(0, currentComposer)
            SwiftlyDialog -> SwiftlyDialogSampleScreenKt.SwiftlyDialogSampleScreen(0, currentComposer)
            // The one direct composable call among the Kt-class calls; like the first group, it
            // takes no arguments.
            SwiftlyRefineDrawer -> SwiftlyRefineDrawerSampleScreen()
            SwiftlyStoreHours -> SwiftlyStoreHoursSampleScreenKt.SwiftlyStoreHoursSampleScreen(0, currentComposer)
            SwiftlyStoreLocator -> SwiftlyStoreLocatorSampleScreenKt.SwiftlyStoreLocatorSampleScreen(0, currentComposer)
            SwiftlyChallengeCore -> SwiftlyChallengeCoreSampleScreenKt.SwiftlyChallengeCoreSampleScreen(0, currentComposer)
            SwiftlyOnSaleForYou -> SwiftlyOnSaleForYouSampleScreenKt.SwiftlyOnSaleForYouSampleScreen(0, currentComposer)
            SwiftlyShareSheet -> SwiftlyShareSheetSampleScreenKt.SwiftlyShareSheetSampleScreen(0, currentComposer)
            SwiftlySortOptions -> SwiftlySortOptionsSampleScreenKt.SwiftlySortOptionsSampleScreen(0, currentComposer)
            SwiftlyLanraRio -> SwiftlyLanraRioSampleScreenKt.SwiftlyLanraRioSampleScreen(0, currentComposer)
            SwiftlyFittedImage -> SwiftlyFittedImageSampleScreenKt.SwiftlyFittedImageSampleScreen(0, currentComposer)
            SwiftlyHCouponCard -> SwiftlyHCouponCardSampleScreenKt.SwiftlyHCouponCardSampleScreen(0, currentComposer)
            SwiftlyHProductCard -> SwiftlyHProductCardSampleScreenKt.SwiftlyHProductCardSampleScreen(0, currentComposer)
            SwiftlyHeadline -> SwiftlyHeadlineSampleScreenKt.SwiftlyHeadlineSampleScreen(0, currentComposer)
            SwiftlyItemCard -> SwiftlyItemCardSampleScreenKt.SwiftlyItemCardSampleScreen(0, currentComposer)
            SwiftlyRewardCore -> SwiftlyRewardCoreSampleScreenKt.SwiftlyRewardCoreSampleScreen(0, currentComposer)
            // SwiftlyShoppingListItem and OldSwiftlyShoppingListItem, two branches further down,
            // open separate screens.
            SwiftlyShoppingListItem -> SwiftlyShoppingListItemSampleScreenKt.SwiftlyShoppingListItemSampleScreen(0, currentComposer)
            SwiftlyStepper -> SwiftlyStepperSampleScreenKt.SwiftlyStepperSampleScreen(0, currentComposer)
            OldSwiftlyShoppingListItem -> OldSwiftlyShoppingListItemSampleScreenKt.OldSwiftlyShoppingListItemSampleScreen(0, currentComposer)
            SwiftlyCouponCore -> SwiftlyCouponCoreSampleScreenKt.SwiftlyCouponCoreSampleScreen(0, currentComposer)
            // SwiftlyButton is handled late here, though it is declared early among the atoms.
            SwiftlyButton -> SwiftlyButtonSampleScreenKt.SwiftlyButtonSampleScreen(0, currentComposer)
            SwiftlyCashbackHistoryRow -> SwiftlyCashbackHistoryRowSampleScreenKt.SwiftlyCashbackHistoryRowSampleScreen(0, currentComposer)
            SwiftlyKeyTile -> SwiftlyKeyTileSampleScreenKt.SwiftlyKeyTileSampleScreen(0, currentComposer)
            SwiftlyLocationRow -> SwiftlyLocationRowSampleScreenKt.SwiftlyLocationRowSampleScreen(0, currentComposer)
            SwiftlyLogo -> SwiftlyLogoSampleScreenKt.SwiftlyLogoSampleScreen(0, currentComposer)
            SwiftlyNavTilesMenu -> SwiftlyNavTilesMenuSampleScreenKt.SwiftlyNavTilesMenuSampleScreen(0, currentComposer)
            SwiftlyPageIndicator -> SwiftlyPageIndicatorSampleScreenKt.SwiftlyPageIndicatorSampleScreen(0, currentComposer)
            SwiftlyVCouponCard -> SwiftlyVCouponCardSampleScreenKt.SwiftlyVCouponCardSampleScreen(0, currentComposer)
            SwiftlyVProductCard -> SwiftlyVProductCardSampleScreenKt.SwiftlyVProductCardSampleScreen(0, currentComposer)
            // The last branch; SwiftlyCartItem is an organism declared near the start of that
            // section.
            SwiftlyCartItem -> SwiftlyCartItemSampleScreenKt.SwiftlyCartItemSampleScreen(0, currentComposer)
        }
    }

    /** The design system's levels, from the smallest part up. */
    enum class Section { Particle, Atom, Molecule, Organism, Container }
}
