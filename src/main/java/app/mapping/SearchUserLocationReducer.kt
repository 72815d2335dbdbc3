/*
 * State reducer that turns on the in-store view state's searchUserLocation flag and copies every
 * other field from the previous state.
 */
package app.mapping

import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import kotlin.jvm.functions.Function1

internal class SearchUserLocationReducer(

): Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState =
        old.copy(searchUserLocation = true)
}
