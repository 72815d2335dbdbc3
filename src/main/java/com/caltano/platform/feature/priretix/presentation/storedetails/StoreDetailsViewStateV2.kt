/*
 * Holds the immutable view state for a store details screen: shared common and screen state plus
 * one view state per section. It implements ScreenViewState with its own type, and data-class
 * equality and copy() apply to every field.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyStoreHoursViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextTableViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Only the name and store button are required, and contact information cannot be null; every other
 * section accepts null. The star-projected list types leave their element types unchecked, so
 * readers must cast.
 */
internal data class StoreDetailsViewStateV2(
  override val commonViewState: CommonViewState,
  override val commonScreenViewState: CommonScreenViewState,
  val nameViewState: SwiftlyTextViewState,
  val addressViewState: SwiftlyAddressItemViewState?,
  val timetable: SwiftlyStoreHoursViewState?,
  val departmentsTimetable: ArrayList<*>?,
  val contactInformationViewState: List<*>,
  val languagesViewState: StoreMoreInfoViewState?,
  val paymentsViewState: StoreMoreInfoViewState?,
  val amenitiesViewState: SwiftlyTextTableViewState?,
  val waysToShopViewState: StoreMoreInfoViewState?,
  val weeklyAdsButtonViewState: SwiftlyButtonViewState?,
  val storeButtonViewState: SwiftlyButtonViewState,
) : ScreenViewState<StoreDetailsViewStateV2> {

  /**
   * Pairs a simple headline with a text body; the languages, payments and ways-to-shop fields
   * share this shape.
   */
  data class StoreMoreInfoViewState(
    val title: SwiftlyHeadlineViewState.Simple,
    val info: SwiftlyTextViewState
  )
}
