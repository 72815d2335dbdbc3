/*
 * Holds what the store search screen renders: the shared common view state, the search bar, and
 * two optional buttons, one for current location and one for shopping at this store. It is a plain
 * class rather than a data class, so equality, hashing and the string form are written out by hand
 * over the same five values, and two states built from equal parts compare equal.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

class FulfillmentStoreSearchScreenViewState(
   override val commonViewState: CommonViewState,
   val searchBarViewState: SwiftlySearchBarViewState,
   val currentLocationButtonViewState: SwiftlyButtonViewState?,
   val shopThisStoreButtonViewState: SwiftlyButtonViewState?,
) : ScreenViewState<FulfillmentStoreSearchScreenViewState> {
   /**
    * Not a constructor parameter, so each instance gets its own default CommonScreenViewState. It
    * still takes part in equals and hashCode, so it must compare equal across instances for two
    * states to match.
    */
   override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState()

   /**
    * Combines the five values with the multiply-by-31 scheme, in the order equals checks them; a
    * null button contributes 0, which keeps hashCode consistent with equals.
    */
   override fun hashCode(): Int {
      var hash = commonViewState.hashCode()
      hash = 31 * hash + commonScreenViewState.hashCode()
      hash = 31 * hash + searchBarViewState.hashCode()
      hash = 31 * hash + (currentLocationButtonViewState?.hashCode() ?: 0)
      hash = 31 * hash + (shopThisStoreButtonViewState?.hashCode() ?: 0)
      return hash
   }

   /**
    * Returns false at the first of the five values that differs; a null button equals only another
    * null button.
    */
   override fun equals(other: Any?): Boolean {
      when {
         this === other -> return true
         other !is FulfillmentStoreSearchScreenViewState -> return false
         commonViewState != other.commonViewState -> return false
         commonScreenViewState != other.commonScreenViewState -> return false
         searchBarViewState != other.searchBarViewState -> return false
         currentLocationButtonViewState != other.currentLocationButtonViewState -> return false
         shopThisStoreButtonViewState != other.shopThisStoreButtonViewState -> return false
      }
      return true
   }

   override fun toString(): String {
      return "FulfillmentStoreSearchScreenViewState(" +
         "commonViewState=$commonViewState, " +
         "commonScreenViewState=$commonScreenViewState, " +
         "searchBarViewState=$searchBarViewState, " +
         "currentLocationButtonViewState=$currentLocationButtonViewState, " +
         "shopThisStoreButtonViewState=$shopThisStoreButtonViewState" +
         ")"
   }
}
