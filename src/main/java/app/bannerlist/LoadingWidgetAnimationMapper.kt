/*
 * Converts a loading widget response into a ScanAnimation by passing through only its animation
 * URL, and exposes a callback that ignores any Boolean.
 */
package app.bannerlist

import com.caltano.platform.domain.bralevo.models.ScanAnimation
import com.caltano.platform.swiftlyservice.bralevo.model.LoadingWidgetResponse

public object LoadingWidgetAnimationMapper : (LoadingWidgetResponse) -> ScanAnimation {
    override fun invoke(loadingWidgetResponse: LoadingWidgetResponse): ScanAnimation {
        return ScanAnimation(
            loadingWidgetResponse.animationUrl,
        )
    }
}

/** Ignores the given flag. */
public val noOpLoadingWidgetCallback: (Boolean) -> Unit = { }
