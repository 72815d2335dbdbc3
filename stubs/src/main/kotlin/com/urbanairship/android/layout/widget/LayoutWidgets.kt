// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): its widgets,
// as plain Android widgets.
package com.urbanairship.android.layout.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

abstract class CheckableViewAdapter {
    interface OnCheckedChangeListener
}

class ClippableFrameLayout(context: Context) : FrameLayout(context)

class CropImageView(context: Context) : ImageView(context)

class PagerRecyclerView(context: Context) : RecyclerView(context)

abstract class PagerAdapter {
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

class ShapeButton(context: Context) : Button(context) {
    interface OnCheckedChangeListener
}

class WeightlessLinearLayout(context: Context) : LinearLayout(context) {
    /** A child's max width (a) and max height (b) percent. */
    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
        @JvmField
        var a: Float = 0f

        @JvmField
        var b: Float = 0f
    }

    companion object {
        /** Read by the app's code; it has no meaning here. */
        @JvmField
        val d: Int = 0
    }
}
