/*
 * Renders the deals home destination. From the animated scope, back-stack entry, composer and a
 * numeric parameter, it looks up the screen's view model through the composition and hands it to
 * the shared screen composable with the fixed home-deals arguments, the router and a prebuilt
 * content lambda. Its four-parameter shape matches the content lambda that a Navigation Compose
 * composable destination takes.
 */
package com.caltano.platform.feature.deals.compose.navigation;

import injection.KoinViewModelResolver;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.caltano.platform.feature.deals.presentation.home.DealsHomeArguments;
import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModelAndroid;
import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.compose.ViewModelInternalsKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

final class HomeDealsNavigationKt$addHomeDealsNavigation$1$1 implements Function4 {

    /**
     * Navigation router used to route the user to other parts of the app.
     */
    public final BaseNavigationRouter router;

    public HomeDealsNavigationKt$addHomeDealsNavigation$1$1(BaseNavigationRouter router) {
        this.router = router;
    }

    public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        a_2.d((Number) obj3, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1614864554);
        // The owner comes from the composition local; without one no view model can be resolved,
        // so the method throws instead of rendering.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composerImpl);
        if (current != null) {
            CreationExtras defaultExtras = ViewModelInternalsKt.defaultExtras(current, composerImpl);
            Scope currentKoinScope = KoinApplicationKt.currentKoinScope(composerImpl);
            // Koin resolves the view model using that owner, its default creation extras and the
            // Koin scope current in this composition.
            DealsHomeViewModelAndroid dealsHomeViewModelAndroid = (DealsHomeViewModelAndroid) KoinViewModelResolver.resolve(current, Reflection.getOrCreateKotlinClass(DealsHomeViewModelAndroid.class), defaultExtras, currentKoinScope, composerImpl);
            // The screen gets the shared DealsHomeArguments instance and the router for onward
            // navigation, and its content is lambda1 from
            // ComposableSingletons$HomeDealsNavigationKt.
            SwiftlyScreenKt.SwiftlyScreen_NpZTi58(dealsHomeViewModelAndroid, DealsHomeArguments.instance, this.router, false, 0L, null, null, ComposableSingletons$HomeDealsNavigationKt.lambda1, composerImpl, 12582912, 120);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
}
