/*
 * Serializable view state grouping optional sort, filter and single-choice filter states with a
 * list of button states.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyLanraRioViewState(
    override val id: String = UUID.randomUUID().toString(),
    public val sortOptionsViewState: SwiftlySortOptionsViewState? = null,
    public val filterOptionsViewState: SwiftlyFilterOptionsViewState? = null,
    public val singleChoiceFilterViewState: SwiftlySingleChoiceFilterViewState? = null,
    public val buttonViewStates: List<SwiftlyButtonViewState> = emptyList(),
) : ViewState
