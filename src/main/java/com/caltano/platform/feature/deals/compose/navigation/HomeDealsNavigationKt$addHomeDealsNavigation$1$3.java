/*
 * Renders the deal details destination. It resolves the details view model through Koin against
 * the composition's ViewModelStoreOwner, reads the deal id from the back-stack entry's arguments,
 * and passes both, together with the router and a prebuilt content lambda, to the shared screen
 * composable. The four parameters match a Navigation Compose composable content lambda. A missing
 * ViewModelStoreOwner ends the call with an IllegalStateException.
 */
package com.caltano.platform.feature.deals.compose.navigation;

import injection.KoinViewModelResolver;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsArguments;
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModelAndroid;
import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.compose.ViewModelInternalsKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

final class HomeDealsNavigationKt$addHomeDealsNavigation$1$3 implements Function4 {

    /**
     * Navigation router used to route the user to other parts of the app.
     */
    public final BaseNavigationRouter router;

    public HomeDealsNavigationKt$addHomeDealsNavigation$1$3(BaseNavigationRouter router) {
        this.router = router;
    }

    public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        // Receives the raw dealId value before the fallback below replaces a null.
        String string;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj1;
        Composer composer = (Composer) obj2;
        a_2.d((Number) obj3, animatedContentScope, "$this$composable", navBackStackEntry, "backStackEntry");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1614864554);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composerImpl);
        if (current != null) {
            CreationExtras defaultExtras = ViewModelInternalsKt.defaultExtras(current, composerImpl);
            Scope currentKoinScope = KoinApplicationKt.currentKoinScope(composerImpl);
            DealDetailsViewModelAndroid dealDetailsViewModelAndroid = (DealDetailsViewModelAndroid) KoinViewModelResolver.resolve(current, Reflection.getOrCreateKotlinClass(DealDetailsViewModelAndroid.class), defaultExtras, currentKoinScope, composerImpl);
            // getArguments may return null, and getString returns null for an absent key; both
            // cases keep the id as an empty string, so a route without dealId still builds
            // DealDetailsArguments("") instead of failing.
            BaseBundle arguments = navBackStackEntry.getArguments();
            String string2 = "";
            if (arguments != null && (string = arguments.getString("dealId")) != null) {
                string2 = string;
            }
            // Each composition builds a new arguments object holding the id and an empty list;
            // lambda2 from ComposableSingletons$HomeDealsNavigationKt supplies the screen content.
            SwiftlyScreenKt.SwiftlyScreen_NpZTi58(dealDetailsViewModelAndroid, new DealDetailsArguments(string2, EmptyList.INSTANCE), this.router, false, 0L, null, null, ComposableSingletons$HomeDealsNavigationKt.lambda2, composerImpl, 12582912, 120);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
}
