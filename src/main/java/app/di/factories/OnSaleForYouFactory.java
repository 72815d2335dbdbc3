/*
 * Koin factory body that resolves five dependencies from the scope and builds a
 * DefaultOnSaleForYouViewModel from them. The first argument must be the Scope and the second the
 * ParametersHolder, or the casts throw. The parameters reach only the class argument of the first
 * lookup, and every later get passes no parameters.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;
import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.feature.core.products.ProductsInteractor;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel;
import com.caltano.platform.feature.products.presentation.onsaleforyou.DefaultOnSaleForYouViewModel;
import com.caltano.platform.framework.mvi.ViewModelDependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class OnSaleForYouFactory implements Function2 {
    public OnSaleForYouFactory() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        // Any lookup that Koin cannot satisfy throws, and no view model is built.
        Object resolved = scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", parameters, "it", ProductsInteractor.class), null, (Function0<ParametersHolder>) null);
        ProductsInteractor productsInteractor = (ProductsInteractor) resolved;
        // The dispatcher is the only dependency looked up with a qualifier, so it gets the
        // registration under the view-model dispatcher qualifier rather than an unqualified
        // CoroutineDispatcher.
        StringQualifier dispatcherQualifier = QualifiersKt.getViewModelDispatcherQualifier();
        resolved = scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), dispatcherQualifier, (Function0<ParametersHolder>) null);
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) resolved;
        resolved = scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, (Function0<ParametersHolder>) null);
        ViewModelDependencies dependencies = (ViewModelDependencies) resolved;
        resolved = scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, (Function0<ParametersHolder>) null);
        UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) resolved;
        resolved = scope.get(Reflection.getOrCreateKotlinClass(ProductComponentViewModel.class), null, (Function0<ParametersHolder>) null);
        ProductComponentViewModel productComponentViewModel = (ProductComponentViewModel) resolved;
        // Constructor order differs from lookup order: the home-store interactor, resolved fourth,
        // is passed first, and the dispatcher, resolved second, is passed last.
        return new DefaultOnSaleForYouViewModel(userHomeStoreInteractor, productsInteractor, productComponentViewModel, dependencies, dispatcher);
    }
}
