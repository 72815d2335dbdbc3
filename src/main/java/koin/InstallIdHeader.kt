/*
 * Supplies the install id request header, resolving the analytics interactor from the scope on
 * each call so the id is read when the header is built.
 */
package koin

import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import org.koin.core.scope.Scope

internal class InstallIdHeader(private val scope: Scope) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> =
        Pair(
            first = "X-Swiftly-App-InstallId",
            second = scope.get<AnalyticsInteractorImpl>().getAppInstallId()
        )
}
