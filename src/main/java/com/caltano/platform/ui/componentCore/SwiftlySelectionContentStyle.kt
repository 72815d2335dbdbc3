package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
@Serializable
sealed class SwiftlySelectionContentStyle {
    /**
     * A row as the selection's content.
     */
    data class Row(val row: SwiftlyRowViewState) : SwiftlySelectionContentStyle()

    /**
     * An address item as the selection's content.
     */
    data class Address(val addressItem: SwiftlyAddressItemViewState) : SwiftlySelectionContentStyle()
}
