package app.navigation5

import com.caltano.platform.framework.config.FlagIconConfiguration

/**
 * Case 1: the products' flag icons (every icon shown, the configuration's default); any other case is a
 * tile's tap that does nothing (the component library's sample).
 */
class FlagIconConfigLambda(val id: Int) : () -> Any? {
    override fun invoke(): Any? = if (id == 1) FlagIconConfiguration() else Unit
}
