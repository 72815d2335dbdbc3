/*
 * Runs one of three unrelated actions chosen by kind, and list and value are cast differently in
 * each. The actions are updating delivery stores and the selected id, passing a banner ad view to
 * a listener, or binding strings to a database statement.
 */
package app.callbacks

import app.ads.MultiAdLoadedListener
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.privivan.model.BannerAd
import app.cash.sqldelight.driver.android.AndroidStatement

class StoreSelectionReducer(
    val kind: Int,
    val list: Any?,
    val value: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(inputValue: Any?): Any? =
        when (kind) {
            0 -> {
                val state = inputValue as PrireTixDeliveryViewModelState
                val storeId =
                    (value as FulfillmentStoreSearchResultExternalEvent.DidSelectStore).storeId
                state.copy(
                    stores = list as java.util.ArrayList<SwiftlySelectionViewState>,
                    selectedStoreId = storeId,
                )
            }
            // Hands the listener the ad's id together with the view, then returns Unit.
            1 -> {
                val bannerAdView = inputValue as BannerAdView
                val bannerId = (value as BannerAd).id
                (list as MultiAdLoadedListener)(bannerId, bannerAdView)
                Unit
            }
            else -> {
                // Binds each list entry at its own index, then binds value at the index equal to
                // the list size. For a list of two entries, the value goes to index 2.
                val statement = inputValue as AndroidStatement
                val paramValues = list as java.util.ArrayList<*>
                paramValues.forEachIndexed { index, paramValue ->
                    statement.bindString(index, paramValue as String?)
                }
                statement.bindString(paramValues.size, value as String?)
            }
        }
}
