/*
 * Renders the product details destination. It resolves the product details view model through Koin
 * against the composition's ViewModelStoreOwner, reads the product id from the back-stack
 * arguments and starts collecting the view model's state. It then passes the view model,
 * arguments, router and a prebuilt content lambda to the shared screen composable. It throws
 * IllegalStateException when no ViewModelStoreOwner is provided.
 */
package com.caltano.platform.feature.deals.compose.navigation;

import injection.KoinViewModelResolver;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel;
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenArguments;
import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.compose.ViewModelInternalsKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

final class HomeDealsNavigationKt$addHomeDealsNavigation$1$5 implements Function4 {

    /**
     * Navigation router used to route the user to other parts of the app.
     */
    public final BaseNavigationRouter router;

    public HomeDealsNavigationKt$addHomeDealsNavigation$1$5(BaseNavigationRouter router) {
        this.router = router;
    }

    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String string;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.d((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "backStackEntry");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1614864554);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composerImpl);
        if (current != null) {
            CreationExtras defaultExtras = ViewModelInternalsKt.defaultExtras(current, composerImpl);
            Scope currentKoinScope = KoinApplicationKt.currentKoinScope(composerImpl);
            // The resolved instance is held through its MviViewModelWrapper type, which exposes
            // the stateFlow and initialState read below.
            MviViewModelWrapper androidProductDetailsScreenViewModel = (AndroidProductDetailsScreenViewModel) KoinViewModelResolver.resolve(current, Reflection.getOrCreateKotlinClass(AndroidProductDetailsScreenViewModel.class), defaultExtras, currentKoinScope, composerImpl);
            BaseBundle arguments = navBackStackEntry.getArguments();
            String string2 = "";
            // A null bundle and an absent productId both leave the id as an empty string, so the
            // arguments are still built; for example, a route without productId yields a
            // ProductDetailsScreenArguments whose id is "".
            if (arguments != null && (string = arguments.getString("productId")) != null) {
                string2 = string;
            }
            // collectAsState subscribes this composition to the state flow, seeded with
            // initialState so there is a value before the flow emits; the returned State is not
            // kept here.
            SnapshotStateKt.collectAsState(androidProductDetailsScreenViewModel.stateFlow, androidProductDetailsScreenViewModel.initialState, null, composerImpl, 0, 2);
            // The arguments pair the id with the map from MapsKt.a() and a true flag, and the
            // content lambda is lambda3 from ComposableSingletons$HomeDealsNavigationKt.
            SwiftlyScreenKt.SwiftlyScreen_NpZTi58(androidProductDetailsScreenViewModel, new ProductDetailsScreenArguments(string2, MapsKt.a(), true), this.router, false, 0L, null, null, ComposableSingletons$HomeDealsNavigationKt.lambda3, composerImpl, 12582912, 120);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
}
