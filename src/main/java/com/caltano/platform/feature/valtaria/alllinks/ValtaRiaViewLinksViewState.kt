/*
 * Describes what the links screen draws: shared view and screen state, a URL, a title text, the
 * search bar state and one text state for each screen route.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * linkTexts is a LinkedHashMap, so the link texts are iterated in the order they were inserted.
 * commonScreenViewState falls back to a new CommonScreenViewState when the caller omits it.
 */
internal data class ValtaRiaViewLinksViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val tordaTecUrl: String,
    val titleText: SwiftlyTextViewState,
    val searchLinksViewState: SwiftlySearchBarViewState,
    val linkTexts: LinkedHashMap<ScreenRoute, SwiftlyTextViewState>
) : ScreenViewState<ValtaRiaViewLinksViewState>
