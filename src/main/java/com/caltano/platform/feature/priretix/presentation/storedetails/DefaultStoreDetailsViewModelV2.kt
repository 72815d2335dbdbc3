package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDepartment
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.storelocator.MobileLocationPermission
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import dev.icerock.moko.permissions.PermissionsControllerImpl

public class DefaultStoreDetailsViewModelV2 {

    /**
     * Screen state; updates go through copy, so fields an update doesn't name keep their values.
     */
    internal data class StoreDetailsModelStateV2(
        val storeId: String,
        val storeDetails: StoreDetailV2?,
        val storeTimetableExpanded: Boolean,
        val storeDepartments: List<StoreDepartment>,
        val expandedDepartments: List<String>,
        val settingStore: Boolean,
        val cartHasProducts: Boolean,
        val selectedFulfillmentMethod: FulfillmentMethod?,
        val showFlyersButton: Boolean,
        val userStoreId: String?,
        val userWaysToShop: WaysToShop?,
        val usersLocation: SwiftlyLatLong?,
        val userHomeStoreCoordinates: SwiftlyLatLong?,
        val searchQueryCoordinates: SwiftlyLatLong?,
        override val commonState: CommonState
    ) : StateCommon {
        override
        /**
         * Replaces only commonState; all store-specific fields stay as they were.
         */
        fun copyCommon(commonState: CommonState): StoreDetailsModelStateV2 {
            return copy(
                commonState = commonState
            )
        }
    }

    /**
     * Sets one origin for directions: the live location if permission is granted, otherwise the
     * home store's coordinates. With no home store the state stays unchanged.
     */
    private suspend fun grabCoordinatesForDirections(storeDetails: StoreDetailV2) {
        // Expects a MobileLocationPermission backed by PermissionsControllerImpl; any other type
        // throws ClassCastException here.
        val permission = this.locationPermission as MobileLocationPermission
        if ((permission.permissionsController as PermissionsControllerImpl).isPermissionGranted(permission.permission)) {
            grabUsersCurrentLocation()
        }
        else {
            userHomeStoreInteractor.getUserHomeStore()?.let { userStore ->
                updateState { modelState ->
                    modelState.copy(
                        userHomeStoreCoordinates = userStore.location.coordinates
                    )
                }
            }
        }
    }
}
