/*
 * Holds a start and end index pair and flattens it into an Android Parcel as two ints, rebuilding
 * it through CREATOR.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils

import android.os.Parcel
import android.os.Parcelable

data class RangeChanged(val startIndex: Int, val endIndex: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RangeChanged> {
        override fun createFromParcel(parcel: Parcel): RangeChanged {
            // Reads the ints in the order writeToParcel writes them, start then end; reordering
            // either side would swap the indices.
            return RangeChanged(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RangeChanged?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startIndex)
        parcel.writeInt(endIndex)
    }

    override fun describeContents(): Int {
        return 0
    }
}
