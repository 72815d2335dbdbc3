// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): banners and
// the modal activity. The stand-in shows no banners.
package com.urbanairship.android.layout.ui

import android.app.Activity
import android.content.Context
import com.urbanairship.android.layout.display.DisplayArgs

class LayoutBanner(val context: Context, val args: DisplayArgs) {
    fun display() = Unit

    companion object {
        /** Whether the banner would go on this activity: no activity takes one here. */
        @JvmStatic
        fun a(banner: LayoutBanner, activity: Activity): Boolean = false
    }
}

open class ModalActivity : Activity() {
    fun reportDismissFromOutside() = Unit
}
