/*
 * Holds a deal category's id and name, compared by value on both fields like a data class.
 */
package com.caltano.platform.feature.deals.presentation.models

class DealCategoryUI(
    val id: String,
    val name: String,
) {
    companion object {
        val ALL = DealCategoryUI(id = "All", name = "All")
    }

    override fun toString(): String = "DealCategoryUI(id=$id, name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealCategoryUI) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Mixes both fields as 31 * id.hashCode() + name.hashCode(), keeping hashes consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

}
