/*
 * When invoked, wraps the captured SavedStateRegistryOwner in a new Recreator and adds it as an
 * observer of that same owner's lifecycle, then returns Unit. The one owner serves both as the
 * lifecycle source and as the Recreator's argument.
 */
package app.savedstate2;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedStateRecreatorInit implements Function0 {
    public final SavedStateRegistryOwner owner;

    public SavedStateRecreatorInit(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.owner = savedStateRegistryOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SavedStateRegistryOwner savedStateRegistryOwner = this.owner;
        savedStateRegistryOwner.getLifecycle().addObserver(new Recreator(savedStateRegistryOwner));
        return Unit.INSTANCE;
    }
}
