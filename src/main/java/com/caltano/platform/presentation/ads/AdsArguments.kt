/*
 * Describes what an ads screen receives: either a Request naming a screen and placement plus
 * loading options, or an Ad wrapping a resolved SwiftlyAdPlacement. Both expose screenAttributes
 * through the shared abstract property.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.objects.DefaultListOfPairs
import com.caltano.platform.objects.ListOfPairs
import com.caltano.platform.objects.emptyListOfPairs
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import kotlinx.serialization.Serializable

@Serializable
public sealed class AdsArguments : Arguments {

    public abstract val screenAttributes: ListOfPairs<String, String>

    /**
     * With only the two required fields given, loading is Immediate, forceReload is true and no
     * attributes are attached.
     */
    public data class Request(
        val adScreenName: ScreenName,
        val adPlacementId: AdPlacement,
        val adCategoryId: String? = null,
        val adIdx: String? = null,
        val sharedStrategy: ShareStrategy? = null,
        val loadingStrategy: AdLoadingStrategy = AdLoadingStrategy.Immediate,
        val forceReload: Boolean = true,
        override val screenAttributes: ListOfPairs<String, String> = emptyListOfPairs(),
    ) : AdsArguments()

    /**
     * Narrows screenAttributes to DefaultListOfPairs and gives it no default, so every Ad must be
     * built with its attributes.
     */
    public data class Ad(
        val adPlacement: SwiftlyAdPlacement,
        override val screenAttributes: DefaultListOfPairs<String, String>,
    ) : AdsArguments()
}
