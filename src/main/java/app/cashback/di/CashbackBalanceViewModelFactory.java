/*
 * Builds a DefaultCashbackBalanceV2ViewModel as a Koin factory definition. It is invoked with the
 * resolving Scope and a ParametersHolder, takes every constructor dependency from that scope, and
 * passes them in a fixed order: dispatcher, view-model dependencies, cashback interactor, then
 * rebates interactor.
 */
package app.cashback.di;

import app.di.support.KoinClassRefs;

import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor;
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor;
import com.caltano.platform.framework.mvi.ViewModelDependencies;
import com.caltano.platform.ui.cashback.balance.DefaultCashbackBalanceV2ViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CashbackBalanceViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        // Koin supplies the scope as the first argument and the call parameters as the second, so
        // these casts fail with ClassCastException if the arguments arrive in any other order.
        Scope factory = (Scope) scopeArg;
        ParametersHolder it = (ParametersHolder) paramsArg;
        // The class to look up comes from the KoinClassRefs helper. The lookup itself passes no
        // qualifier and no parameters, so a missing binding fails here, before the view model is
        // built.
        Object cashbackInteractor = factory.get(KoinClassRefs.resolveKotlinClass(factory, "$this$factory", it, "it", DefaultCashbackInteractor.class), null, null);
        // Only the dispatcher is looked up under the view-model dispatcher qualifier, so an
        // unqualified CoroutineDispatcher binding will not satisfy it. The other two lookups are
        // unqualified, and the argument order must match the view model's constructor.
        return new DefaultCashbackBalanceV2ViewModel((CoroutineDispatcher) factory.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), QualifiersKt.getViewModelDispatcherQualifier(), null), (ViewModelDependencies) factory.get(Reflection.getOrCreateKotlinClass(ViewModelDependencies.class), null, null), (DefaultCashbackInteractor) cashbackInteractor, (DefaultRebatesInteractor) factory.get(Reflection.getOrCreateKotlinClass(DefaultRebatesInteractor.class), null, null));
    }
}
