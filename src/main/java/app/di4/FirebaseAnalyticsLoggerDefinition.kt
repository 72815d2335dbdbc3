/*
 * Lets Koin build the Firebase Analytics logger from the SDK captured at construction. Scope and
 * parameters are unused, and each call wraps the same SDK in a new logger.
 */
package app.di4

import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.telemetry.logger.FirebaseAnalyticsTelemetryLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single building the Firebase Analytics logger around the captured SDK.
class FirebaseAnalyticsLoggerDefinition(val sdk: AndroidFirebaseAnalyticsNativeSdk) :
    Function2<Scope, ParametersHolder, FirebaseAnalyticsTelemetryLogger> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseAnalyticsTelemetryLogger {
        return FirebaseAnalyticsTelemetryLogger(sdk)
    }
}
