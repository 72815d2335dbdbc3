// Stand-in for Airship's Message Center (com.urbanairship.android:urbanairship-message-center): the
// web view that shows a message's body.
package com.urbanairship.messagecenter.webkit

import android.content.Context
import android.util.AttributeSet
import com.urbanairship.messagecenter.Message
import com.urbanairship.webkit.AirshipWebView

class MessageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : AirshipWebView(context, attrs, defStyleAttr, defStyleRes) {
    fun loadMessage(message: Message) {
        message.messageBodyUrl?.let(::loadUrl)
    }
}
