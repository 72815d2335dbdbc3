/*
 * Builds the store-details lazy list from one view state: a name item always comes first, and then
 * optional sections follow in a fixed order. Those sections are address, timetable, per-department
 * timetables, ways to shop, amenities, payments, contact and languages. Each section is added only
 * when its part of the view state is present. The class is a function over LazyListScope that the
 * caller invokes inside a list builder.
 */
package com.caltano.platform.compose.priretix.storedetails

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2

/**
 * The list content of store details. Every item has a stable key:
 * "name", "address", "timetable", the id of each department timetable,
 * "waysToShop", "amenities", "payments", "contact" and "languages".
 */
internal class StoreDetailsContent(
    private val viewState: StoreDetailsViewStateV2,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        item(key = "name") {
            StoreDetailsNameItem(viewState = viewState.nameViewState)
        }

        // The value is read into a local, so the null check lets the item lambda use it as
        // non-null.
        val addressViewState = viewState.addressViewState
        if (addressViewState != null) {
            item(key = "address") {
                StoreDetailsAddressItem(viewState = addressViewState)
            }
        }

        val timetableViewState = viewState.timetable
        if (timetableViewState != null) {
            item(key = "timetable") {
                StoreDetailsTimetableItem(viewState = timetableViewState)
            }
        }

        val departmentsTimetableViewState = viewState.departmentsTimetable
        if (departmentsTimetableViewState != null) {
            for (departmentTimetableViewState in departmentsTimetableViewState) {
                // Department ids become lazy-list keys, so they must be unique among themselves
                // and must differ from the fixed string keys; a lazy list rejects duplicate keys
                // at runtime.
                item(key = departmentTimetableViewState.id) {
                    StoreDetailsDepartmentItem(viewState = departmentTimetableViewState)
                }
            }
        }

        viewState.waysToShopViewState?.let { waysToShopViewState ->
            item(key = "waysToShop") {
                StoreDetailsWaysToShopItem(viewState = waysToShopViewState)
            }
        }

        viewState.amenitiesViewState?.let { amenitiesViewState ->
            item(key = "amenities") {
                StoreDetailsAmenitiesItem(viewState = amenitiesViewState)
            }
        }

        viewState.paymentsViewState?.let { paymentsViewState ->
            item(key = "payments") {
                StoreDetailsPaymentsItem(viewState = paymentsViewState)
            }
        }

        // Contact appears only when there is at least one entry, and it receives the whole view
        // state rather than only the contact list.
        if (viewState.contactInformationViewState.isNotEmpty()) {
            item(key = "contact") {
                StoreDetailsContactItem(viewState = viewState)
            }
        }

        viewState.languagesViewState?.let { languagesViewState ->
            item(key = "languages") {
                StoreDetailsLanguagesItem(viewState = languagesViewState)
            }
        }
    }
}
