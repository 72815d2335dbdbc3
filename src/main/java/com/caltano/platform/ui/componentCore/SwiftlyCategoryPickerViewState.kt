/*
 * Describes a category picker either as loaded Content, holding its tabs and the id of the
 * selected one, or as a Skeleton while categories load; both cases report an empty id.
 */
package com.caltano.platform.ui.componentCore

sealed class SwiftlyCategoryPickerViewState : ViewState {

    class Content(
        val selectedTabId: String,
        val tabs: List<SwiftlyCategoryTabViewState>,
    ) : SwiftlyCategoryPickerViewState() {
        override val id: String = ""

        init {
            // Throws IllegalArgumentException unless some tab's id equals selectedTabId, so an
            // empty tabs list always fails construction.
            require(tabs.any { it.id == selectedTabId })
        }

        override fun toString(): String = "Content(selectedTabId=$selectedTabId, tabs=$tabs)"

        override fun equals(
            other: Any?,
        ): Boolean {
            if (this === other) return true
            if (other !is Content) return false
            if (selectedTabId != other.selectedTabId) return false
            if (tabs != other.tabs) return false
            return true
        }

        /**
         * Hashes the same two fields that equals compares, so equal Content values share a hash
         * code.
         */
        override fun hashCode(): Int {
            var result = selectedTabId.hashCode()
            result = 31 * result + tabs.hashCode()
            return result
        }
    }

    /**
     * The picker while its categories load.
     */
    data object Skeleton : SwiftlyCategoryPickerViewState() {
        override val id: String = ""
    }
}
