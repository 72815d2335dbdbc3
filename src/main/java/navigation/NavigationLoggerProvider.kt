package navigation

import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import org.koin.core.context.GlobalContext

/**
 * Hands the AppsFlyer wrapper the app's logger. The wrapper is built before Koin starts and asks
 * for the logger only on first use, so the logger is looked up in Koin then.
 */
class NavigationLoggerProvider : () -> DefaultSwiftlyLogger {
    override fun invoke(): DefaultSwiftlyLogger = GlobalContext.get().get()
}
