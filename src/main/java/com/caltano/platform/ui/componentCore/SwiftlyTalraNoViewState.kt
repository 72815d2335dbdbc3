/*
 * Serializable view state holding a style, an optional headline state and an expanded flag.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Leaving id out gives a new random UUID, so otherwise identical instances are not equal.
 */
@Serializable
public data class SwiftlyTalraNoViewState(
    override val id: String = UUID.randomUUID().toString(),
    val style: SwiftlyTalraNoStyle,
    val headlineViewState: SwiftlyHeadlineViewState?,
    val isExpanded: Boolean,
) : ViewState
