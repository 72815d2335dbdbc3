/*
 * Koin factory body that resolves a taxonomy interactor, the view-model dispatcher, view-model
 * dependencies and the home-store interactor from the Scope, then builds a
 * DefaultTopCategoriesViewModel. The arguments must be a Scope and a ParametersHolder. The
 * parameters reach only the class argument of the first lookup.
 */
package app.di.factories;

import app.di.support.KoinClassRefs;
import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor;
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor;
import com.caltano.platform.feature.products.presentation.topcategories.DefaultTopCategoriesViewModel;
import com.caltano.platform.framework.mvi.ViewModelDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class TopCategoriesFactory implements Function2 {
    public TopCategoriesFactory() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        // Resolved first; if Koin has no definition for it, the call throws before any other
        // dependency is fetched.
        Object resolved = scope.get(KoinClassRefs.resolveKotlinClass(scope, "$this$factory", parameters, "it", DefaultTaxonomyInteractor.class), null, null);
        DefaultTaxonomyInteractor taxonomyInteractor = (DefaultTaxonomyInteractor) resolved;
        // Only the dispatcher uses a qualifier; the other lookups take the unqualified definition.
        StringQualifier dispatcherQualifier = QualifiersKt.getViewModelDispatcherQualifier();
        resolved = scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), dispatcherQualifier, null);
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) resolved;
        resolved = scope.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null);
        ViewModelDependencies dependencies = (ViewModelDependencies) resolved;
        resolved = scope.get(Reflection.getOrCreateKotlinClass(UserHomeStoreInteractor.class), null, null);
        UserHomeStoreInteractor userHomeStoreInteractor = (UserHomeStoreInteractor) resolved;
        // Arguments are passed as taxonomy, home store, dispatcher, dependencies, which is not the
        // lookup order.
        return new DefaultTopCategoriesViewModel(taxonomyInteractor, userHomeStoreInteractor, dispatcher, dependencies);
    }
}
