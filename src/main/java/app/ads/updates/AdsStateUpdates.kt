package app.ads.updates

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsIntent
import com.caltano.platform.presentation.ads.AdsModelState
import com.caltano.platform.presentation.ads.IdentifiableImageSource

/** The ads model's state updates, each applied to the current state through updateState. */

/** Back in the foreground: the pending reload is taken. */
class ActivateAdsStateUpdate : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(shouldRefreshAfterForeground = false)
}

/** The ad left the screen before it counted as viewed. */
class AdViewRemovedState(private val adId: String) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(adsViewed = state.adsViewed - adId)
}

/** The placement's arguments and the ad environment ("TEST" or "LIVE"). */
class AttachAdsStateUpdate(
    private val adsArguments: AdsArguments,
    private val environment: String,
) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(adsArguments = adsArguments, environment = environment)
}

class ImagesLoadedStateUpdate(private val images: List<IdentifiableImageSource>) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(adImageSources = images)
}

class LoadedAdDataStateUpdate(
    private val adPlacement: SwiftlyAdPlacement,
    private val userId: String?,
    private val appInstallId: String?,
) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) =
        state.copy(swiftlyAdPlacement = adPlacement, userId = userId, appInstallId = appInstallId)
}

/** A refresh takes the request it carries as the placement's new arguments. */
class ReceiptSubmissionLockedMapper(private val intent: AdsIntent.OnAdRefreshed) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(adsArguments = intent.adsArguments)
}

class SearchAdsStateUpdate(private val intent: AdsIntent.OnAdSearched) : (AdsModelState) -> AdsModelState {
    override fun invoke(state: AdsModelState) = state.copy(adSearchTerm = intent.adSearchTerm)
}
