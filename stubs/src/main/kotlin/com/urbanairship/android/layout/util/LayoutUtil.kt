// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): its small
// helpers.
package com.urbanairship.android.layout.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

fun interface Factory<T> {
    fun create(): T
}

fun interface ImageCache {
    fun get(url: String): String?
}

class PagerScrollEvent(val pageIndex: Int, val isInternalScroll: Boolean)

val MotionEvent.isActionUp: Boolean get() = actionMasked == MotionEvent.ACTION_UP

/** Keeps a full-screen view's height (c) above the keyboard; a is the view, b its last visible height. */
class FullScreenAdjustResizeWorkaround(@JvmField val a: View) {
    @JvmField
    var b: Int = 0

    val c: ViewGroup.LayoutParams get() = a.layoutParams
}
