/*
 * Ignores the context and returns the single banner view, first removed from any parent so a new
 * container can add it.
 */
package app.ads3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.appnexus.opensdk.BannerAdView

class BannerAdDetacher(
    private val adView: BannerAdView,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        (adView.parent as? ViewGroup)?.removeView(adView)
        return adView
    }
}
