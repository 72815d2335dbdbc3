/*
 * Koin factory definition that builds a new DefaultWebViewComponentViewModel each time it is
 * invoked with a scope and its parameters holder. The session interactor, a CoroutineDispatcher
 * chosen by the view-model dispatcher qualifier, the ViewModel dependencies and the JS message
 * handler config are each looked up in that same scope and then handed to the constructor.
 */
package app.webview;

import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.auth.DefaultSessionInteractor;
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel;
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig;
import com.caltano.platform.framework.mvi.ViewModelDependencies;

import app.di.support.KoinClassRefs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class WebViewComponentViewModelFactory implements Function2 {

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope)object;
        // Only this lookup builds its class key through KoinClassRefs, using the scope and the
        // parameters holder; the other three lookups build their keys with Reflection directly.
        DefaultSessionInteractor sessionInteractor = (DefaultSessionInteractor)scope.get(
                KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder)object2, "it", DefaultSessionInteractor.class), null, null);
        StringQualifier viewModelDispatcherQualifier = QualifiersKt.getViewModelDispatcherQualifier();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher)scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), viewModelDispatcherQualifier, null);
        ViewModelDependencies viewModelDependencies = (ViewModelDependencies)scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
        JSMessageHandlerConfig jsMessageHandlerConfig = (JSMessageHandlerConfig)scope.get(Reflection.getOrCreateKotlinClass(JSMessageHandlerConfig.class), null, null);
        // The constructor order differs from the lookup order: the JS message handler config comes
        // before the view-model dependencies.
        return new DefaultWebViewComponentViewModel(sessionInteractor, dispatcher, jsMessageHandlerConfig, viewModelDependencies);
    }
}
