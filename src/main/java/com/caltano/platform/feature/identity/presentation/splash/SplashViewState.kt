/*
 * Describes the splash screen: a logo that is standard by default, an optional environment text,
 * and the common states. Every constructor parameter has a default, so SplashViewState() builds a
 * complete state. commonScreenViewState is fixed per instance rather than passed in. Hand-written
 * equals, hashCode and toString cover the same four properties, so equal states hash alike.
 */
package com.caltano.platform.feature.identity.presentation.splash

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

class SplashViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val logoViewState: SwiftlyLogoViewState = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Standard),
    val environment: SwiftlyTextViewState? = null,
) : ScreenViewState<SplashViewState> {
    /**
     * Not a constructor parameter: each instance creates its own CommonScreenViewState(), so
     * equality here depends on that type's equals.
     */
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState()

    /**
     * Combines the four properties as result = 31 × result + hash, with a null environment adding
     * 0.
     */
    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + logoViewState.hashCode()
        result = 31 * result + (environment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashViewState) return false

        if (commonViewState != other.commonViewState) return false
        if (commonScreenViewState != other.commonScreenViewState) return false
        if (logoViewState != other.logoViewState) return false
        if (environment != other.environment) return false

        return true
    }

    override fun toString(): String =
        "SplashViewState(commonViewState=$commonViewState, commonScreenViewState=$commonScreenViewState, " +
            "logoViewState=$logoViewState, environment=$environment)"
}
