// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): display
// requests. The stand-in carries no layouts, so a loader carries nothing.
package com.urbanairship.android.layout.display

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class DisplayArgs

class DisplayRequest {
    fun interface Callback {
        fun display(context: Context, args: DisplayArgs)
    }
}

class DisplayArgsLoader private constructor() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        /**
         * Drops displayArgs, unlike Airship's loader, which keeps them to be read back after
         * parcelling.
         */
        @JvmStatic
        fun newLoader(displayArgs: DisplayArgs): DisplayArgsLoader = DisplayArgsLoader()

        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayArgsLoader> {
            override fun createFromParcel(source: Parcel) = DisplayArgsLoader()

            override fun newArray(size: Int) = arrayOfNulls<DisplayArgsLoader>(size)
        }
    }
}
