/*
 * Holds a serializable facet name with its count, printed as FacetItem(name=..., count=...).
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class FacetItem(
    val name: String,
    val count: Int,
) {
    override fun toString(): String {
        return "FacetItem(name=$name, count=$count)"
    }
}
