package com.caltano.platform.compose.componentlib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.compose.componentlib.ui.SwiftlyAdPlacementSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyAnimatedIconSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyBottomSheetSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyCategoryPickerSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyCountBadgeSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyEmptyStateSampleScreenKt
import com.caltano.platform.compose.componentlib.ui.SwiftlyFixedSizeImageCarouselSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyHorizontalListSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlyNarrativeSampleScreen
import com.caltano.platform.compose.componentlib.ui.SwiftlySelectSampleScreenKt

/**
 * The components that the component library's demo shows, one sample screen each; the home screen
 * lists them grouped by [section], and each entry's name is its route.
 */
enum class Component(val title: String, val section: Section) {
    SwiftlyBackground("Background", Section.Particle),
    SwiftlyAnimatedIcon("Animated Icon", Section.Atom),
    SwiftlyBannerImage("Banner Image", Section.Atom),
    SwiftlyButton("Button", Section.Atom),
    SwiftlyCountBadge("Count Badge", Section.Atom),
    SwiftlyImage("Image", Section.Atom),
    SwiftlyMapPin("Map Pin", Section.Atom),
    SwiftlyText("Text", Section.Atom),
    SwiftlyAdPlacement("Ad Placement", Section.Molecule),
    SwiftlyAlert("Alert", Section.Molecule),
    SwiftlyDateInput("Date Input", Section.Molecule),
    SwiftlyDecorator("Decorator", Section.Molecule),
    SwiftlyDirectionsButton("Directions Button", Section.Molecule),
    SwiftlyEmptyState("Empty State", Section.Molecule),
    SwiftlyFlag("Flag", Section.Molecule),
    SwiftlyFlyerMenuItem("Flyer Menu Item", Section.Molecule),
    SwiftlyHeadline("Headline", Section.Molecule),
    SwiftlyMessage("Message", Section.Molecule),
    SwiftlyNarrative("Narrative", Section.Molecule),
    SwiftlyPrireTix("Prire Tix", Section.Molecule),
    SwiftlyProp65("Prop65", Section.Molecule),
    SwiftlyReceipt("Receipt", Section.Molecule),
    SwiftlyRow("Row", Section.Molecule),
    SwiftlySearchBar("Search Bar", Section.Molecule),
    SwiftlySelect("Select", Section.Molecule),
    SwiftlySelection("Selection", Section.Molecule),
    SwiftlyStepper("Stepper", Section.Molecule),
    SwiftlyStoreHours("Store Hours", Section.Molecule),
    SwiftlyStoreLocator("Store Locator", Section.Molecule),
    SwiftlyTabBarItem("Tab Bar Item", Section.Molecule),
    SwiftlyTabs("Tabs", Section.Molecule),
    SwiftlyTextInput("Text Input", Section.Molecule),
    SwiftlyTile("Tile", Section.Molecule),
    SwiftlyTopBar("Top Bar", Section.Molecule),
    SwiftlyTotalAction("Total Action", Section.Molecule),
    SwiftlyZalsaNoBadge("Zalsa No Badge", Section.Molecule),
    OldSwiftlyCircularCore("Old Circular Core", Section.Organism),
    OldSwiftlyShoppingListItem("Old Shopping List Item", Section.Organism),
    SwiftlyAddressCard("Address Card", Section.Organism),
    SwiftlyAddressItem("Address Item", Section.Organism),
    SwiftlyCashbackHistoryRow("Cashback History Row", Section.Organism),
    SwiftlyCategoryPicker("Category Picker", Section.Organism),
    SwiftlyChallengeCard("Challenge Card", Section.Organism),
    SwiftlyChallengeCore("Challenge Core", Section.Organism),
    SwiftlyCircularCore("Circular Core", Section.Organism),
    SwiftlyCouponCore("Coupon Core", Section.Organism),
    SwiftlyFeaturedCard("Featured Card", Section.Organism),
    SwiftlyFilterOptions("Filter Options", Section.Organism),
    SwiftlyFittedImage("Fitted Image", Section.Organism),
    SwiftlyFixedSizeImageCarousel("Fixed Size Image Carousel", Section.Organism),
    SwiftlyFullWidthImage("Full Width Image", Section.Organism),
    SwiftlyHCouponCard("HCoupon Card", Section.Organism),
    SwiftlyHProductCard("HProduct Card", Section.Organism),
    SwiftlyHtmlWebView("Html Web View", Section.Organism),
    SwiftlyIxmeTor("Ixme Tor", Section.Organism),
    SwiftlyLanraRio("Lanra Rio", Section.Organism),
    SwiftlyMelroZo("Melro Zo", Section.Organism),
    SwiftlyOnSaleForYou("On Sale For You", Section.Organism),
    SwiftlyProgramEligibility("Program Eligibility", Section.Organism),
    SwiftlyRefineDrawer("Refine Drawer", Section.Organism),
    SwiftlyRewardCard("Reward Card", Section.Organism),
    SwiftlyRewardCore("Reward Core", Section.Organism),
    SwiftlyShoppingListItem("Shopping List Item", Section.Organism),
    SwiftlySingleChoiceFilter("Single Choice Filter", Section.Organism),
    SwiftlySortOptions("Sort Options", Section.Organism),
    SwiftlyTextTable("Text Table", Section.Organism),
    SwiftlyTileCollection("Tile Collection", Section.Organism),
    SwiftlyToggleTile("Toggle Tile", Section.Organism),
    SwiftlyWebView("Web View", Section.Organism),
    SwiftlyZalsaNoMessage("Zalsa No Message", Section.Organism),
    SwiftlyBottomSheet("Bottom Sheet", Section.Container),
    SwiftlyCategoryGrid("Category Grid", Section.Container),
    SwiftlyDialog("Dialog", Section.Container),
    SwiftlyHorizontalList("Horizontal List", Section.Container),
    SwiftlyItemCard("Item Card", Section.Container),
    SwiftlySection("Section", Section.Container),
    SwiftlyShareSheet("Share Sheet", Section.Container),
    SwiftlyVerticalList("Vertical List", Section.Container);

    /** The row's text under the title in the home screen's list. */
    val description: String get() = "$title ${section.name.lowercase()}"

    /**
     * This component's sample screen; a component whose samples are not built yet shows the bare
     * sample frame with its title.
     */
    @Composable
    fun SampleScreen() {
        when (this) {
            SwiftlyAdPlacement -> SwiftlyAdPlacementSampleScreen()
            SwiftlyAnimatedIcon -> SwiftlyAnimatedIconSampleScreen()
            SwiftlyBottomSheet -> SwiftlyBottomSheetSampleScreen()
            SwiftlyCategoryPicker -> SwiftlyCategoryPickerSampleScreen()
            SwiftlyCountBadge -> SwiftlyCountBadgeSampleScreen()
            // The decompiled Java screens take the composer and the changed mask themselves.
            SwiftlyEmptyState -> SwiftlyEmptyStateSampleScreenKt.SwiftlyEmptyStateSampleScreen(0, currentComposer)
            SwiftlyFixedSizeImageCarousel -> SwiftlyFixedSizeImageCarouselSampleScreen()
            SwiftlyHorizontalList -> SwiftlyHorizontalListSampleScreen()
            SwiftlyNarrative -> SwiftlyNarrativeSampleScreen()
            SwiftlySelect -> SwiftlySelectSampleScreenKt.SwiftlySelectSampleScreen(0, currentComposer)
            else -> com.caltano.platform.compose.componentlib.ui.SampleScreen(component = this) {}
        }
    }

    /** The design system's levels, from the smallest part up. */
    enum class Section { Particle, Atom, Molecule, Organism, Container }
}
