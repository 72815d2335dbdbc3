/*
 * Builds a LazyList content lambda that renders challenge details from two mutable states, reading
 * their values each time the lambda runs rather than when it is created. The composite view state
 * handed to the lambda is ignored, and showNearbyStores is forwarded as the showDetails flag.
 */
package app.loyalty.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.caltano.platform.compose.loyalty.challenges.details.challengeDetailsContent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeViewState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewState

fun challengeDetailsListContent(
    challengeDetailsState: MutableState<ChallengeDetailsViewState>,
    nearbyStoresState: MutableState<NearbyStoresViewState>,
    showNearbyStores: Boolean,
): LazyListScope.(ChallengeDetailsCompositeViewState) -> Unit = { _ ->
    challengeDetailsContent(
        challengeDetailsViewState = challengeDetailsState.value,
        nearbyStoresViewState = nearbyStoresState.value,
        showDetails = showNearbyStores,
    )
}
