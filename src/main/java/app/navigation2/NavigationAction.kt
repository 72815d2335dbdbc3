/*
 * Wraps two deferred actions. One finishes the given activity. The other looks up the scan
 * navigation router in a Koin scope each time it is called, not when the lambda is created.
 */
package app.navigation2

import android.app.Activity
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

fun finishActivityAction(activity: Activity): () -> Unit = { activity.finish() }

fun navigationRouterProvider(scope: Scope): () -> BaseNavigationRouter =
    { scope.get<BaseNavigationRouter>(scanNavigationRouterQualifier) }
