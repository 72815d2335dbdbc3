/*
 * Keeps the component's store flags in step with the user's home store state. Ready states supply
 * the selection and membership values, and other states clear both flags.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import kotlinx.coroutines.flow.filter

private suspend fun DefaultProductComponentViewModel.collectUserHomeStoreDetails() {
    // Example: a Ready state with a selected store sets isStoreSelected to true. A later non-ready
    // state passes the filter and resets both flags to false, and any further non-ready states are
    // dropped.
    userHomeStoreInteractor.userHomeStoreState
        // Skip states that would not change what the component already shows
        .filter { userHomeStoreState ->
            userHomeStoreState is DataState.Ready || modelState.isStoreSelected
        }
        .collect { userHomeStoreState ->
            val (isStoreSelected, isStoreMembershipRequired) = if (userHomeStoreState is DataState.Ready) {
                val state = userHomeStoreState.value
                state.hasSelectedStore to state.requiresMembership
            } else {
                false to false
            }

            updateModelState { current ->
                current.copy(
                    isStoreMembershipRequired = isStoreMembershipRequired,
                    isStoreSelected = isStoreSelected,
                )
            }
        }
}
