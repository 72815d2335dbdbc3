// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): its views, as
// plain Android views with the fields the app's code reads by their obfuscated names.
package com.urbanairship.android.layout.view

import android.content.Context
import android.view.View
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.urbanairship.android.layout.widget.CropImageView
import com.urbanairship.android.layout.widget.PagerRecyclerView
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class LinearLayoutView(context: Context) : LinearLayout(context)

class MediaView(context: Context) : FrameLayout(context) {
    /** A retry to run when the image failed to load. */
    @JvmField
    var c: Runnable? = null
}

/** The image retry of MediaView; the stand-in loads no images, so it does nothing. */
class `MediaView$configureImageView$loadImage$options$1$1`(
    val mediaView: MediaView,
    val imageView: CropImageView,
    val url: String,
    val isLoaded: Ref.BooleanRef,
) : Runnable {
    override fun run() = Unit
}

class PagerView(context: Context) : FrameLayout(context) {
    @JvmField
    var b: OnScrollListener? = null

    @JvmField
    val e: View = PagerRecyclerView(context)

    fun interface OnScrollListener {
        fun onScrollTo(position: Int, isInternalScroll: Boolean)
    }
}

/** a: clicks; b: the selection listener; d: the selected score; e: enabled. */
class ScoreView(context: Context) : LinearLayout(context) {
    @JvmField
    val a = Channel<Unit>(Channel.CONFLATED)

    @JvmField
    var b: OnScoreSelectedListener? = null

    @JvmField
    var d: Int? = null

    @JvmField
    var e: Boolean = true

    interface OnScoreSelectedListener
}

/** l: taps on the input. */
class TextInputView(context: Context) : EditText(context) {
    @JvmField
    val l = Channel<Unit>(Channel.CONFLATED)
}

/** o: the URL it shows. */
class WebViewView(context: Context) : FrameLayout(context) {
    @JvmField
    var o: String = "about:blank"
}

/** The web client of WebViewView; d is its view. */
class `WebViewView$loadWebView$client$1$1`(@JvmField val d: WebViewView) : WebViewClient()
