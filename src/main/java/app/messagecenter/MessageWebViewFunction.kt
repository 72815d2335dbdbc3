/*
 * Chosen by caseIndex: 0 returns the size of the input list, and any other value creates a
 * MessageWebView for the input Context with null attributes and zero style arguments.
 */
package app.messagecenter

import android.content.Context
import com.urbanairship.messagecenter.webkit.MessageWebView

class MessageWebViewFunction(val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> (input as List<*>).size
        else -> MessageWebView(input as Context, null, 0, 0)
    }
}
