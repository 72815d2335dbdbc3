/*
 * Holds the display state of a date input: prefix, date and optional supporting texts, a status,
 * an optional valid range and a callback that receives the chosen date or null. Equality, hash and
 * string form are written by hand over every property, including the callback.
 */
package com.caltano.platform.ui.componentCore

public class SwiftlyDateInputViewState(
    public val prefixText: String,
    public val dateText: String,
    public val supportingText: String?,
    public val status: DateInputStatus,
    public val validDateRange: DateRange?,
    public val onDateChanged: (DateValue?) -> Unit
) : ViewState {
    /**
     * The id is fixed to empty, so it never tells two states apart.
     */
    override val id: String = ""

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + prefixText.hashCode()
        result = 31 * result + dateText.hashCode()
        result = 31 * result + (supportingText?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (validDateRange?.hashCode() ?: 0)
        result = 31 * result + onDateChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyDateInputViewState(" +
                "id=$id, " +
                "prefixText=$prefixText, " +
                "dateText=$dateText, " +
                "supportingText=$supportingText, " +
                "status=$status, " +
                "validDateRange=$validDateRange, " +
                "onDateChanged=$onDateChanged" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyDateInputViewState) return false

        if (id != other.id) return false
        if (prefixText != other.prefixText) return false
        if (dateText != other.dateText) return false
        if (supportingText != other.supportingText) return false
        if (status != other.status) return false
        if (validDateRange != other.validDateRange) return false
        // A lambda compares by identity, so two otherwise identical states built with separate
        // callback instances are unequal.
        if (onDateChanged != other.onDateChanged) return false

        return true
    }
}
