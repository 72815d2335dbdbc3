/*
 * A dual-purpose callback that data chooses between. With 0, it copies challenge-list model state
 * with value as the challenge being activated. With any other value, it treats the input as a map
 * marker, runs the marker view state's selection action and returns false.
 */
package app.challenges

import com.google.android.gms.maps.model.Marker
import com.caltano.platform.feature.priretix.presentation.util.StoreLocatorMapMarkerViewState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState

class ChallengeStateOrMarkerClick(
    val value: Any,
    data: Int
) : (Any?) -> Any? {
    val data: Int

    init {
        this.data = data
    }

    override fun invoke(input: Any?): Any? {
        val data = data
        if (data == 0) {
            val modelState = input as ChallengeListModelState
            return modelState.copy(currentlyActivatingChallengeId = value as String)
        }
        (input as Marker)
        val viewState = value as StoreLocatorMapMarkerViewState
        viewState.mapSelectedAction()
        return false
    }
}
