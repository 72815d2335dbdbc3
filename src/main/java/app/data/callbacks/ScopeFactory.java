package app.data.callbacks;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call creates a new supervisor job, so one failing child does not cancel its siblings.
 * Callers own cancelling each scope.
 */
public abstract class ScopeFactory {

    // Scope backed by a supervisor job running on the given dispatcher.
    public static CoroutineScope createScope(CoroutineDispatcher dispatcher) {
        return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorKt.SupervisorJob(null),
                dispatcher));
    }

}
