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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

/**
 * One class serves three definitions. Variant 0 and any value other than 1 take a Koin Scope and a
 * ParametersHolder, and variant 1 takes two Strings. A mismatch throws ClassCastException at
 * invoke.
 */
public final class CategoryPreviewAndCouponDetailsFactory implements Function2 {
    // 0 builds the category preview view model, 1 a multiple banner, anything else the coupon details view model
    public final int variant;

    public CategoryPreviewAndCouponDetailsFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        if (i == 0) {
            Scope factory = (Scope) obj;
            // Only this first lookup sees the parameters holder. All later lookups resolve default
            // definitions from the scope.
            ProductsInteractor productsInteractor = (ProductsInteractor) factory.get(null, KoinClassRefs.resolveKotlinClass(factory, "$this$factory", (ParametersHolder) obj2, "it", ProductsInteractor.class), null);
            StringQualifier stringQualifier = QualifiersKt.viewModelDispatcherQualifier;
            // The dispatcher is taken from the viewModelDispatcherQualifier definition. An
            // unqualified dispatcher would not match.
            CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) factory.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier);
            ViewModelDependencies viewModelDependencies = (ViewModelDependencies) factory.get(null, Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null);
            AdsViewModel adsViewModel = (AdsViewModel) factory.get(null, Reflection.getOrCreateKotlinClass(AdsViewModel.class), null);
            UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) factory.get(null, Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null);
            ProductComponentViewModel productComponentViewModel = (ProductComponentViewModel) factory.get(null, Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null);
            // Constructor order differs from lookup order: the ads view model is third, the
            // product component fourth and the home store last.
            return new DefaultCategoryPreviewViewModel(productsInteractor, coroutineDispatcher, adsViewModel, productComponentViewModel, viewModelDependencies, userHomeStoreInteractor);
        } else if (i != 1) {
            Scope factory2 = (Scope) obj;
            // The coupons interactor gets the parameters holder. The ProductsInteractor further
            // down is resolved without it, unlike the one in variant 0.
            DefaultCouponsInteractor defaultCouponsInteractor = (DefaultCouponsInteractor) factory2.get(null, KoinClassRefs.resolveKotlinClass(factory2, "$this$factory", (ParametersHolder) obj2, "it", DefaultCouponsInteractor.class), null);
            DefaultRebatesInteractor defaultRebatesInteractor = (DefaultRebatesInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(DefaultRebatesInteractor.class), null);
            ShopperAccountInteractor shopperAccountInteractor = (ShopperAccountInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(ShopperAccountInteractor.class), null);
            StringQualifier stringQualifier2 = QualifiersKt.viewModelDispatcherQualifier;
            // This resolves the same qualified dispatcher definition as variant 0.
            CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) factory2.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier2);
            ViewModelDependencies viewModelDependencies2 = (ViewModelDependencies) factory2.get(null, Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null);
            UsersCurrentStoreViewModel usersCurrentStoreViewModel = (UsersCurrentStoreViewModel) factory2.get(null, Reflection.getOrCreateKotlinClass(UsersCurrentStoreViewModel.class), null);
            DefaultSessionInteractor defaultSessionInteractor = (DefaultSessionInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(DefaultSessionInteractor.class), null);
            ProductsInteractor productsInteractor2 = (ProductsInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(ProductsInteractor.class), null);
            DefaultAppRatingInteractor defaultAppRatingInteractor = (DefaultAppRatingInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(DefaultAppRatingInteractor.class), null);
            UserHomeStoreInteractor userHomeStoreInteractor2 = (UserHomeStoreInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null);
            BraleVoViewModel braleVoViewModel = (BraleVoViewModel) factory2.get(null, Reflection.getOrCreateKotlinClass(BraleVoViewModel.class), null);
            ProductComponentViewModel productComponentViewModel2 = (ProductComponentViewModel) factory2.get(null, Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null);
            DefaultBraleVoInteractor defaultBraleVoInteractor = (DefaultBraleVoInteractor) factory2.get(null, Reflection.getOrCreateKotlinClass(DefaultBraleVoInteractor.class), null);
            TordaTecFactoryService tordaTecFactoryService = (TordaTecFactoryService) factory2.get(null, Reflection.getOrCreateKotlinClass(TordaTecFactoryService.class), null);
            // Fourteen dependencies are passed in a different order from the one they are looked
            // up in. Each Koin get throws if its definition is missing, so one absent registration
            // fails the whole construction of this view model.
            return new DefaultCouponDetailsViewModel(usersCurrentStoreViewModel, braleVoViewModel, productComponentViewModel2, defaultCouponsInteractor, defaultRebatesInteractor, defaultAppRatingInteractor, productsInteractor2, coroutineDispatcher2, defaultSessionInteractor, viewModelDependencies2, userHomeStoreInteractor2, shopperAccountInteractor, defaultBraleVoInteractor, tordaTecFactoryService);
        } else {
            // Both arguments must be Strings. A Scope or a parameters holder here makes the cast
            // throw ClassCastException.
            return SwiftlyAdPlacementViewState.MultipleBanner.ignoreStringPairSuccess((String) obj, (String) obj2);
        }
    }
}
