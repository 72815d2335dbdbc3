/*
 * Holds the state for the upload screen as one serializable value, with a headline, description
 * text and back button that every instance must have, and optional primary, secondary and support
 * email buttons, end state and progress animation that may each be null.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import com.caltano.platform.ui.componentCore.animation.SwiftlyRemoteAnimationJsonUrlViewState
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every property type here to be serializable too, and the two common
 * states can be left out of decoded input because they have default values.
 */
@Serializable
public class UploadBraleVoViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    public val swiftlyHeadlineViewState: SwiftlyHeadlineViewState.Simple,
    public val descriptionText: String,
    public val primaryButtonViewState: SwiftlyButtonViewState?,
    public val backButtonIconViewState: SwiftlyIconButtonViewState,
    public val endStateViewState: EndStateViewState?,
    public val secondaryButtonViewState: SwiftlyButtonViewState?,
    public val progressAnimationViewState: SwiftlyRemoteAnimationJsonUrlViewState?,
    public val supportEmailButton: SwiftlyButtonViewState?,
) : ScreenViewState<UploadBraleVoViewState>
