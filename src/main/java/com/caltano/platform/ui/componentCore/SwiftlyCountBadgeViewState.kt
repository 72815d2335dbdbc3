/*
 * Models a count badge as a sealed type with two cases: an empty badge and a numeric badge whose
 * display text is capped at an optional maximum. Both cases fix their id to an empty string. Each
 * case writes its own equality, hash and string forms by hand.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyCountBadgeViewState : ViewState {
    abstract override val id: String
    public abstract val text: String

    public class NoCount : SwiftlyCountBadgeViewState() {
        override val id: String = ""
        override val text: String = ""

        override fun toString(): String {
            return "NoCount(id=$id)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoCount) return false

            // Because id is always empty here, any two NoCount instances compare equal.
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    public class Count(
        public val count: Int,
        public val maxCount: Int?,
    ) : SwiftlyCountBadgeViewState() {
        override val id: String = ""
        override val text: String
            get() = when {
                // When maxCount is set and count exceeds it, the text shows the cap with a plus:
                // count 120 with max 99 gives "99+", while count 99 gives "99". A null maxCount
                // always shows the raw count.
                maxCount?.let { max -> count > max } ?: false -> "$maxCount+"
                else                                          -> "$count"
            }

        override fun toString(): String {
            return "Count(id=$id, count=$count, maxCount=$maxCount)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState.Count) return false

            if (id != other.id) return false
            if (count != other.count) return false
            if (maxCount != other.maxCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + count
            // A null maxCount hashes the same as 0, which still agrees with equals because equal
            // badges always produce equal hashes.
            result = 31 * result + (maxCount ?: 0)
            return result
        }
    }
}
