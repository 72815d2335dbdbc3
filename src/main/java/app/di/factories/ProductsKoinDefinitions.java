/*
 * The constructor's kind fixes which definition a given instance serves. The product details and
 * deals branches cast the first argument to Scope and the second to ParametersHolder, then fetch
 * each dependency with scope.get in a fixed sequence before constructing the result. The product
 * details branch reads the products configuration first, because two of its flags decide whether a
 * coupons-and-rebates view model is fetched at all.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;
import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.feature.core.products.ProductsInteractor;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource;
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource;
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsRepository;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel;
import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel;
import com.caltano.platform.framework.config.AppConfigurationProvider;
import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.config.ProductsConfiguration;
import com.caltano.platform.framework.mvi.ViewModelDependencies;
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

/**
 * One Function2 that backs three Koin definitions, chosen by kind. Kind 0 builds the product
 * details view model, kind 1 ignores two strings, and any other kind
 * builds the deals repository.
 */
public final class ProductsKoinDefinitions implements Function2 {
    /**
     * Read on every invoke; 0 and 1 select their own cases, and every other value, negative ones
     * included, falls to the deals repository branch.
     */
    public final int kind;

    public ProductsKoinDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Scope scope = (Scope) first;
                // The class argument comes from KoinClassRefs.resolveKotlinClass together with the
                // parameters; later lookups use Reflection directly and pass no parameters.
                Object resolved = scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", (ParametersHolder) second, "it", AppConfigurationProvider.class), null, null);
                AppConfigurationProvider provider = (AppConfigurationProvider) resolved;
                // The resolved provider must be an AppConfigurationProviderImpl, otherwise this
                // cast throws ClassCastException before any other dependency is fetched.
                ProductsConfiguration config = ((AppConfigurationProviderImpl) provider).getProductsConfiguration();
                resolved = scope.get(Reflection.getOrCreateKotlinClass(ProductsInteractor.class), null, null);
                ProductsInteractor productsInteractor = (ProductsInteractor) resolved;
                CouponsAndRebatesListViewModel couponsAndRebatesViewModel;
                // The coupons-and-rebates view model is fetched only when at least one flag is on.
                // For example, coupons off and rebates on still fetches it, while both off passes
                // null to the constructor without touching Koin.
                if (!config.getQualifyingCouponsEnabled() && !config.getQualifyingRebatesEnabled()) {
                    couponsAndRebatesViewModel = null;
                } else {
                    resolved = scope.get(Reflection.getOrCreateKotlinClass(CouponsAndRebatesListViewModel.class), null, null);
                    couponsAndRebatesViewModel = (CouponsAndRebatesListViewModel) resolved;
                }

                resolved = scope.get(Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null, null);
                ProductComponentViewModel productComponentViewModel = (ProductComponentViewModel) resolved;
                resolved = scope.get(Reflection.getOrCreateKotlinClass(UsersCurrentStoreViewModel.class), null, null);
                UsersCurrentStoreViewModel usersCurrentStoreViewModel = (UsersCurrentStoreViewModel) resolved;
                // Only the dispatcher lookup is qualified, selecting the view-model dispatcher
                // registration.
                StringQualifier dispatcherQualifier = QualifiersKt.getViewModelDispatcherQualifier();
                resolved = scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), dispatcherQualifier, null);
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) resolved;
                resolved = scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
                ViewModelDependencies dependencies = (ViewModelDependencies) resolved;
                resolved = scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, null);
                UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) resolved;
                resolved = scope.get(Reflection.getOrCreateKotlinClass(TordaTecFactoryService.class), null, null);
                TordaTecFactoryService tordaTecFactoryService = (TordaTecFactoryService) resolved;
                // Argument order differs from lookup order: the dispatcher comes before
                // dependencies, and the home-store interactor and TordaTecFactoryService come
                // last.
                return new DefaultProductDetailsScreenViewModel(productsInteractor, productComponentViewModel, couponsAndRebatesViewModel, usersCurrentStoreViewModel, dispatcher, dependencies, userHomeStoreInteractor, tordaTecFactoryService);
            }
            // Kind 1 neither casts nor reads its arguments and returns Unit instead of a built
            // object.
            case 1:
                // The two strings are ignored.
                return Unit.INSTANCE;
            default: {
                Scope scope = (Scope) first;
                // Uses the "$this$single" label where the other branch uses "$this$factory"; the
                // local data source is fetched before the remote one.
                Object resolved = scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$single", (ParametersHolder) second, "it", DefaultDealsInMemoryLocalDataSource.class), null, null);
                DefaultDealsInMemoryLocalDataSource localDataSource = (DefaultDealsInMemoryLocalDataSource) resolved;
                resolved = scope.get(Reflection.getOrCreateKotlinClass(DefaultDealsRemoteDataSource.class), null, null);
                DefaultDealsRemoteDataSource remoteDataSource = (DefaultDealsRemoteDataSource) resolved;
                // The repository takes the remote source first and the local one second, the
                // opposite of the order in which they were fetched.
                return new DefaultDealsRepository(remoteDataSource, localDataSource);
            }
        }
    }
}
