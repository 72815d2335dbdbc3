/*
 * Acts as a Koin definition body with three behaviours picked by the variant fixed at
 * construction: building a category preview view model, building a coupon details view model, or
 * passing two strings to MultipleBanner.Companion.fromStrings. The two building branches treat the
 * arguments as a Scope and a ParametersHolder. They resolve the first dependency's class through
 * KoinClassRefs.resolveKotlinClass and fetch the rest by class alone, returning a new view model
 * on each call. The banner branch treats both arguments as strings and returns Unit.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;

import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.auth.DefaultSessionInteractor;
import com.caltano.platform.domain.auth.ShopperAccountInteractor;
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor;
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor;
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor;
import com.caltano.platform.feature.core.products.ProductsInteractor;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel;
import com.caltano.platform.feature.products.presentation.categorypreview.DefaultCategoryPreviewViewModel;
import com.caltano.platform.framework.mvi.ViewModelDependencies;
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService;
import com.caltano.platform.presentation.ads.AdsViewModel;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel;
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class CategoryPreviewAndCouponDetailsFactory implements Function2 {
    // 0 builds the category preview view model, 1 a multiple banner, anything else the coupon details view model
    public final int variant;

    public CategoryPreviewAndCouponDetailsFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The checks run as 0, then anything not 1, then 1, so a variant such as 2 or -1 builds
        // the coupon details view model.
        if (variant == 0) {
            Scope scope = (Scope) first;
            // Only this first lookup sees the request's ParametersHolder, and only through
            // resolveKotlinClass; the second argument must be a ParametersHolder or the cast
            // throws.
            ProductsInteractor productsInteractor = (ProductsInteractor) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder) second, "it", ProductsInteractor.class), null, null);
            StringQualifier stringQualifier = QualifiersKt.getViewModelDispatcherQualifier();
            // The dispatcher must be registered under the view model dispatcher qualifier for this
            // lookup to match.
            CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier, null);
            ViewModelDependencies viewModelDependencies = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
            AdsViewModel adsViewModel = (AdsViewModel) scope.get(Reflection.getOrCreateKotlinClass(AdsViewModel.class), null, null);
            UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, null);
            ProductComponentViewModel productComponentViewModel = (ProductComponentViewModel) scope.get(Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null, null);
            // All six resolved dependencies are passed in the constructor's own order, with the
            // view model dependencies fifth and the home store interactor last.
            return new DefaultCategoryPreviewViewModel(productsInteractor, coroutineDispatcher, adsViewModel, productComponentViewModel, viewModelDependencies, userHomeStoreInteractor);
        } else if (variant != 1) {
            Scope scope = (Scope) first;
            // Fourteen dependencies are fetched for coupon details. The coupons interactor is the
            // one whose class comes from resolveKotlinClass, and only the dispatcher lookup below
            // uses a qualifier.
            DefaultCouponsInteractor defaultCouponsInteractor = (DefaultCouponsInteractor) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder) second, "it", DefaultCouponsInteractor.class), null, null);
            DefaultRebatesInteractor defaultRebatesInteractor = (DefaultRebatesInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultRebatesInteractor.class), null, null);
            ShopperAccountInteractor shopperAccountInteractor = (ShopperAccountInteractor) scope.get(Reflection.getOrCreateKotlinClass(ShopperAccountInteractor.class), null, null);
            StringQualifier stringQualifier2 = QualifiersKt.getViewModelDispatcherQualifier();
            // This is the same qualified dispatcher lookup as in the first branch; if no matching
            // definition exists, scope.get fails and the error leaves invoke.
            CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier2, null);
            ViewModelDependencies viewModelDependencies2 = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
            UsersCurrentStoreViewModel usersCurrentStoreViewModel = (UsersCurrentStoreViewModel) scope.get(Reflection.getOrCreateKotlinClass(UsersCurrentStoreViewModel.class), null, null);
            DefaultSessionInteractor defaultSessionInteractor = (DefaultSessionInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultSessionInteractor.class), null, null);
            ProductsInteractor productsInteractor2 = (ProductsInteractor) scope.get(Reflection.getOrCreateKotlinClass(ProductsInteractor.class), null, null);
            DefaultAppRatingInteractor defaultAppRatingInteractor = (DefaultAppRatingInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultAppRatingInteractor.class), null, null);
            UserHomeStoreInteractor userHomeStoreInteractor2 = (UserHomeStoreInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, null);
            BraleVoViewModel braleVoViewModel = (BraleVoViewModel) scope.get(Reflection.getOrCreateKotlinClass(BraleVoViewModel.class), null, null);
            ProductComponentViewModel productComponentViewModel2 = (ProductComponentViewModel) scope.get(Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null, null);
            DefaultBraleVoInteractor defaultBraleVoInteractor = (DefaultBraleVoInteractor) scope.get(Reflection.getOrCreateKotlinClass(DefaultBraleVoInteractor.class), null, null);
            TordaTecFactoryService tordaTecFactoryService = (TordaTecFactoryService) scope.get(Reflection.getOrCreateKotlinClass(TordaTecFactoryService.class), null, null);
            // The argument order does not follow the lookup order: it starts with the current
            // store view model and ends with TordaTecFactoryService. Several positions hold view
            // models or interactors, so check each one against the constructor when adding or
            // moving an argument.
            return new DefaultCouponDetailsViewModel(usersCurrentStoreViewModel, braleVoViewModel, productComponentViewModel2, defaultCouponsInteractor, defaultRebatesInteractor, defaultAppRatingInteractor, productsInteractor2, coroutineDispatcher2, defaultSessionInteractor, viewModelDependencies2, userHomeStoreInteractor2, shopperAccountInteractor, defaultBraleVoInteractor, tordaTecFactoryService);
        } else {
            // Here both the first and second arguments must be Strings, or the casts throw; the
            // value from fromStrings is not kept, so the caller receives only Unit.
            SwiftlyAdPlacementViewState.MultipleBanner.Companion.fromStrings((String) first, (String) second);
            return Unit.INSTANCE;
        }
    }
}
