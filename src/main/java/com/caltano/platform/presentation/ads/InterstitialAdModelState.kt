/*
 * Holds the interstitial ad screen's model state: the shared common and child view states, whether
 * the interstitial has loaded, and an optional service environment.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class InterstitialAdModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val isInterstitialAdLoaded: Boolean,
    val serviceEnvironment: ServiceEnvironment?,
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts, so the load flag and the environment carry over
     * unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): InterstitialAdModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
