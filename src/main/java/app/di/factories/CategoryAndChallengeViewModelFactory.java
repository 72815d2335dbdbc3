/*
 * Serves as a Koin factory body: given a Scope and the request's ParametersHolder, it resolves
 * dependencies from the scope and builds a new view model on each call, choosing which one by the
 * variant fixed at construction. Each branch gets its first dependency's class through
 * KoinClassRefs.resolveKotlinClass with the caller's parameters, then fetches the rest by class
 * with no parameters. An exception thrown by any scope lookup propagates out of invoke.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;

import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.auth.ShopperAccountInteractor;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;
import com.caltano.platform.feature.products.presentation.categorylist.DefaultCategoryListViewModel;
import com.caltano.platform.framework.mvi.ViewModelDependencies;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewModel;
import com.caltano.platform.ui.loyalty.challenges.details.DefaultChallengeDetailsCompositeViewModel;
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel;
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class CategoryAndChallengeViewModelFactory implements Function2 {
    // 0 builds the category list view model, anything else the challenge details view model
    public final int variant;

    public CategoryAndChallengeViewModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The first argument must be the Scope and the second the ParametersHolder; any other type
        // throws ClassCastException here, before any lookup runs.
        Scope scope = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        switch (variant) {
            case 0:
                // The class for this first lookup comes from resolveKotlinClass, which is the only
                // step that receives the request's parameters; the get call itself passes null
                // parameters.
                DefaultTaxonomyInteractor defaultTaxonomyInteractor = (DefaultTaxonomyInteractor) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", parameters, "it", DefaultTaxonomyInteractor.class), null, (Function0<ParametersHolder>) null);
                StringQualifier stringQualifier = QualifiersKt.getViewModelDispatcherQualifier();
                // The dispatcher is looked up under the view model dispatcher qualifier, so it
                // must be registered with that qualifier; an unqualified CoroutineDispatcher does
                // not match.
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier, (Function0<ParametersHolder>) null);
                ViewModelDependencies viewModelDependencies = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, (Function0<ParametersHolder>) null);
                UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, (Function0<ParametersHolder>) null);
                // Constructor arguments are positional and do not follow the lookup order: the
                // home store interactor comes second and the dispatcher third, so take care when
                // reordering.
                return new DefaultCategoryListViewModel(defaultTaxonomyInteractor, userHomeStoreInteractor, coroutineDispatcher, viewModelDependencies);
            default:
                // Any variant other than 0 takes this path; as in the first branch, only the first
                // dependency's class goes through resolveKotlinClass.
                ChallengeDetailsViewModel challengeDetailsViewModel = (ChallengeDetailsViewModel) scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", parameters, "it", ChallengeDetailsViewModel.class), null, (Function0<ParametersHolder>) null);
                NearbyStoresViewModel nearbyStoresViewModel = (NearbyStoresViewModel) scope.get(Reflection.getOrCreateKotlinClass(NearbyStoresViewModel.class), null, (Function0<ParametersHolder>) null);
                StringQualifier stringQualifier2 = QualifiersKt.getViewModelDispatcherQualifier();
                CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), stringQualifier2, (Function0<ParametersHolder>) null);
                ViewModelDependencies viewModelDependencies2 = (ViewModelDependencies) scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, (Function0<ParametersHolder>) null);
                BraleVoViewModel braleVoViewModel = (BraleVoViewModel) scope.get(Reflection.getOrCreateKotlinClass(BraleVoViewModel.class), null, (Function0<ParametersHolder>) null);
                ShopperAccountInteractor shopperAccountInteractor = (ShopperAccountInteractor) scope.get(Reflection.getOrCreateKotlinClass(ShopperAccountInteractor.class), null, (Function0<ParametersHolder>) null);
                UsersCurrentStoreViewModel usersCurrentStoreViewModel = (UsersCurrentStoreViewModel) scope.get(Reflection.getOrCreateKotlinClass(UsersCurrentStoreViewModel.class), null, (Function0<ParametersHolder>) null);
                // All seven resolved dependencies are passed, with the shopper account interactor
                // placed after the current store view model even though it was looked up first.
                return new DefaultChallengeDetailsCompositeViewModel(challengeDetailsViewModel, nearbyStoresViewModel, braleVoViewModel, usersCurrentStoreViewModel, shopperAccountInteractor, coroutineDispatcher2, viewModelDependencies2);
        }
    }
}
