package app.lambdas2

import com.caltano.platform.ui.componentCore.TopBarTrailingContent

/**
 * Function1 whose [kind] picks a no-op boolean callback, a mapping from a string to a
 * top bar trailing icon, or a no-op string callback.
 */
class TopBarIconFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only kind 1 returns a value; every other kind returns Unit.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // Throws on null or a non-boolean argument.
            p0 as Boolean
            Unit
        }
        1 -> Unit.also { p0 as String }
        else -> {
            p0 as String
            Unit
        }
    }
}
