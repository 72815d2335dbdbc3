/*
 * Models a remote JSON animation URL as one of three serializable view states, loading, success or
 * error, each carrying an id.
 */
package com.caltano.platform.ui.componentCore.animation

import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
public sealed class SwiftlyRemoteAnimationJsonUrlViewState : ViewState {
    public abstract override val id: String

    /**
     * The URL may still be null while loading, while Success requires one and Error carries none.
     */
    @Serializable
    public data class Loading(override val id: String = "", val animationUrl: String?) :
        SwiftlyRemoteAnimationJsonUrlViewState()

    @Serializable
    public data class Success(override val id: String = "", val animationUrl: String) :
        SwiftlyRemoteAnimationJsonUrlViewState()

    @Serializable
    public data class Error(override val id: String = "") : SwiftlyRemoteAnimationJsonUrlViewState()
}
