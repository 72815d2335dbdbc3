/*
 * Renders a store's details page from one view-state object: a scrolling list of info sections
 * above a fixed footer of action buttons. StoreDetailsScreen picks which sections appear and in
 * what order, then hands each section's state to a component-library composable or to one of the
 * three private helpers below. Sections whose state is null are left out, while the name and the
 * contact card are always emitted. Nothing is remembered here, so every change arrives as a new
 * viewState.
 */
package com.caltano.platform.compose.priretix.storedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHours
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTable
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Sections are emitted in a fixed order: name, address, store hours, department hours, ways to
 * shop, amenities, payments, contact info, languages. Each optional section becomes its own lazy
 * item only when its state is non-null.
 */
@Composable
internal fun StoreDetailsScreen(
    viewState: StoreDetailsViewStateV2
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) inside the Column gives the list only the height left over once the footer is
        // measured. The footer therefore stays on screen while the list scrolls alone.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .testTag(tag = TestTag.StoreDetailsLazyColumn),
            content = {
                viewState.nameViewState.let { storeName ->
                    item {
                        // With maxLines 1 and Ellipsis, a name wider than the screen is cut to a
                        // single line that ends in an ellipsis.
                        SwiftlyText(
                            state = storeName,
                            modifier = Modifier
                                .padding(horizontal = SwiftlySpacing.e)
                                .padding(
                                    top = SwiftlySpacing.e
                                )
                                .testTag(TestTag.StoreDetailsName),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                viewState.addressViewState?.let { address ->
                    item {
                        // The address gets bottom padding only and no horizontal padding from this
                        // screen.
                        SwiftlyAddressItem(
                            state = address,
                            modifier = Modifier
                                .padding(
                                    bottom = SwiftlySpacing.e
                                )
                        )
                    }
                }
                viewState.timetable?.let { storeHours ->
                    item {
                        SwiftlyStoreHours(
                            state = storeHours,
                            modifier = Modifier
                                .testTag(TestTag.StoreDetailsOpeningHours)
                        )
                    }
                }
                viewState.departmentsTimetable?.let { departmentHoursList ->
                    departmentHoursList.forEach { departmentHours ->
                        item {
                            // Each department gets its own lazy item, so three entries yield three
                            // stacked hours blocks that share one test tag, and an empty list
                            // yields none. Every element must be a SwiftlyStoreHoursViewState, or
                            // the cast throws ClassCastException during composition.
                            SwiftlyStoreHours(
                                state = departmentHours as SwiftlyStoreHoursViewState,
                                modifier = Modifier
                                    .testTag(TestTag.StoreDetailsDepartmentOpeningHours)
                            )
                        }
                    }
                }
                viewState.waysToShopViewState?.let { moreInfo ->
                    item {
                        // Ways to shop, payments and languages all render through StoreInfoView
                        // with the same layout. Only their test tags tell them apart.
                        StoreInfoView(
                            title = moreInfo.title,
                            info = moreInfo.info,
                            modifier = Modifier
                                .testTag(TestTag.StoreDetailsWaysToShop)
                        )
                    }
                }
                viewState.amenitiesViewState?.let { amenitiesTable ->
                    item {
                        // The amenities table uses spacing a horizontally and d below, unlike the
                        // e padding used by the text sections.
                        SwiftlyTextTable(
                            state = amenitiesTable,
                            modifier = Modifier
                                .padding(
                                    horizontal = SwiftlySpacing.a
                                )
                                .padding(
                                    bottom = SwiftlySpacing.d
                                )
                                .testTag(TestTag.StoreDetailsAmenitiesTable)
                        )
                    }
                }
                viewState.paymentsViewState?.let { moreInfo ->
                    item {
                        StoreInfoView(
                            title = moreInfo.title,
                            info = moreInfo.info,
                            modifier = Modifier
                                .testTag(TestTag.StoreDetailsPaymentMethods)
                        )
                    }
                }
                item {
                    // This item has no null check, so the contact card is always part of the list.
                    // filterIsInstance drops any element that is not a SwiftlyRowViewState, and if
                    // none remain an empty card is still drawn.
                    ContactInfoView(
                        rows = viewState.contactInformationViewState.filterIsInstance<SwiftlyRowViewState>()
                    )
                }
                viewState.languagesViewState?.let { moreInfo ->
                    item {
                        StoreInfoView(
                            title = moreInfo.title,
                            info = moreInfo.info,
                            modifier = Modifier
                                .testTag(TestTag.StoreDetailsAvailableLanguages)
                        )
                    }
                }
            }
        )
        // Placed after the LazyColumn in the outer Column, so the footer sits below the list and
        // does not scroll.
        FooterView(
            viewState = viewState
        )
    }
}

/**
 * Both buttons carry weight(1f), so when a weekly-ads state exists the two split the row width
 * equally with a gap of spacing c. When it is null, the set-my-store button alone fills the width.
 */
@Composable
private fun FooterView(
    viewState: StoreDetailsViewStateV2
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SwiftlySpacing.e),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.c),
        verticalAlignment = Alignment.Top
    ) {
        viewState.weeklyAdsButtonViewState?.let {
            SwiftlyButton(
                viewState = it,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = SwiftlySpacing.b)
                    .testTag(tag = TestTag.SwiftlyButtonWeeklyAds)
            )
        }
        // storeButtonViewState is read without a null check, so this button is always shown.
        SwiftlyButton(
            viewState = viewState.storeButtonViewState,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SwiftlySpacing.b)
                .testTag(tag = TestTag.SwiftlyButtonSetMyStore)
        )
    }
}

/**
 * Emits a headline and a text straight into the caller's item scope, with no wrapping layout of
 * its own. The passed modifier, which carries the caller's test tag, is applied only to the text.
 * The tag therefore does not cover the headline, which also gets no padding from here.
 */
@Composable
private fun StoreInfoView(
    title: SwiftlyHeadlineViewState.Simple,
    info: SwiftlyTextViewState,
    modifier: Modifier
) {
    SwiftlyHeadline(state = title)
    SwiftlyText(
        state = info,
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.e)
            .padding(bottom = SwiftlySpacing.e)
    )
}

/**
 * Wraps the rows in a full-width card with spacing e on every side and corners rounded to radius
 * b. Its height follows its content.
 */
@Composable
private fun ContactInfoView(
    rows: List<SwiftlyRowViewState>
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(SwiftlySpacing.e)
            .testTag(tag = TestTag.StoreDetailsContactInfo),
        shape = RoundedCornerShape(SwiftlyRadius.b)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are emitted top to bottom in list order, one SwiftlyRow per element.
            rows.map {
                SwiftlyRow(state = it)
            }
        }
    }
}
