package actions2

import com.caltano.platform.ui.componentCore.SwiftlyJSScript

/**
 * This matcher is used to find a specific JS script by its ID.
 */
class JsScriptMatcher(
    private val expectedName: String
) : (SwiftlyJSScript) -> Boolean {
    /**
     * Exact, case-sensitive comparison. expectedName must hold the script's ID.
     */
    override fun invoke(jsScript: SwiftlyJSScript): Boolean = jsScript.id == expectedName
}
