/*
 * Models a barcode view with fixed data, CODE_128 style and a random UUID id per instance,
 * overriding equals, hashCode and toString by hand over those three properties.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID

class SwiftlyBarcodeViewState : ViewState {
    /**
     * Random per instance, so two separately built states are unequal in practice.
     */
    override val id: String = UUID.randomUUID().toString()
    val data: String = "555-555-5555"
    val style: SwiftlyBarcodeStyle =
        SwiftlyBarcodeStyle.CODE_128

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyBarcodeViewState) return false

        if (id != other.id) return false
        if (data != other.data) return false
        if (style != other.style) return false

        return true
    }

    override fun toString(): String {
        return "SwiftlyBarcodeViewState(id=$id, data=$data, style=$style)"
    }
}
