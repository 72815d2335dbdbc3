package com.caltano.platform.feature.webview.compose.koin

import com.caltano.platform.feature.webview.compose.navigation.WebViewNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Creates the web view navigation handler and adds it to the handler set bound to the qualifier.
internal class WebViewEventHandlerSingleFactory(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, WebViewNavigationEventHandler> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WebViewNavigationEventHandler {
        val result = WebViewNavigationEventHandler()
        // Registering this same instance in the qualifier's handler set lets the router find it,
        // and the set entry and the returned single stay one object.
        scope.getSet<BaseNavigationEventHandler>(qualifier).add(result)
        return result
    }
}
