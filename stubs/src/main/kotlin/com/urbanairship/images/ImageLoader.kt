// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): image loading
// callbacks (the stand-in loads no images).
package com.urbanairship.images

interface ImageLoader {
    fun interface ImageLoadedCallback {
        fun onImageLoaded(success: Boolean)
    }
}
