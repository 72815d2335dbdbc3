package ui.pips;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new snapshot-backed mutable int state holding 0, so each invoke returns its own state
 * object.
 */
public final class MutableIntStateInitializer implements Function0 {
    public MutableIntStateInitializer() {
        super();
    }

    @Override
    public Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
