/*
 * Works as a Koin definition body whose variant, fixed at construction, selects between building a
 * product list view model, building a coupons list view model, or passing two strings to
 * MultipleBanner.Companion.fromStrings. In the building branches the arguments are a Scope and a
 * ParametersHolder. The first dependency's class comes from KoinClassRefs.resolveKotlinClass with
 * those parameters and the rest are fetched by class, so each call yields a new view model. The
 * banner branch returns Unit.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;

import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.auth.DefaultSessionInteractor;
import com.caltano.platform.domain.auth.ShopperAccountInteractor;
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor;
import com.caltano.platform.feature.core.products.ProductsInteractor;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel;
import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel;
import com.caltano.platform.framework.mvi.ViewModelDependencies;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.loyalty.coupons.DefaultCouponsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class ProductAndCouponsViewModelFactory implements Function2 {
    // 0 builds the product list view model, 1 a multiple banner, anything else the coupons list view model
    public final int variant;

    public ProductAndCouponsViewModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The branches are checked in the order 0, then not 1, then 1, so variants such as 2 or -5
        // build the coupons list view model.
        if (variant == 0) {
            Scope scope = (Scope) first;
            // The second argument must be a ParametersHolder; it reaches only resolveKotlinClass,
            // and every scope.get call here passes null parameters.
            ProductsInteractor productsInteractor = (ProductsInteractor) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder) second, "it", ProductsInteractor.class), null, null);
            ProductComponentViewModel productComponentViewModel = (ProductComponentViewModel) scope.get(Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null, null);
            StringQualifier stringQualifier = QualifiersKt.getViewModelDispatcherQualifier();
            // Only a CoroutineDispatcher bound under the view model dispatcher qualifier satisfies
            // this lookup.
            CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier, null);
            ViewModelDependencies viewModelDependencies = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
            UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, null);
            // The five dependencies are passed in constructor order, home store interactor first
            // and dispatcher last, which differs from the lookup order.
            return new DefaultProductListViewModel(userHomeStoreInteractor, productsInteractor, productComponentViewModel, viewModelDependencies, coroutineDispatcher);
        } else if (variant != 1) {
            Scope scope = (Scope) first;
            // Six dependencies are fetched for the coupons list, with the coupons interactor as
            // the parameter-aware first lookup.
            DefaultCouponsInteractor defaultCouponsInteractor = (DefaultCouponsInteractor) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder) second, "it", DefaultCouponsInteractor.class), null, null);
            DefaultSessionInteractor defaultSessionInteractor = (DefaultSessionInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultSessionInteractor.class), null, null);
            ShopperAccountInteractor shopperAccountInteractor = (ShopperAccountInteractor) scope.get(Reflection.getOrCreateKotlinClass(ShopperAccountInteractor.class), null, null);
            StringQualifier stringQualifier2 = QualifiersKt.getViewModelDispatcherQualifier();
            CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier2, null);
            ViewModelDependencies viewModelDependencies2 = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
            DefaultAppRatingInteractor defaultAppRatingInteractor = (DefaultAppRatingInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultAppRatingInteractor.class), null, null);
            // The constructor order starts with the dispatcher and ends with the shopper account
            // interactor; each position must match the constructor's parameter types.
            return new DefaultCouponsListViewModel(coroutineDispatcher2, defaultSessionInteractor, viewModelDependencies2, defaultCouponsInteractor, defaultAppRatingInteractor, shopperAccountInteractor);
        } else {
            // Both arguments must be Strings here. The value built by fromStrings is not returned,
            // so the caller receives Unit.
            SwiftlyAdPlacementViewState.MultipleBanner.Companion.fromStrings((String) first, (String) second);
            return Unit.INSTANCE;
        }
    }
}
