package storelocator;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeStateUpdater implements Function1 {
    public final SnapshotMutableIntStateImpl $height;
    public final SnapshotMutableIntStateImpl $width;

    /**
     * The first argument is stored as $width and the second as $height.
     */
    public IntSizeStateUpdater(SnapshotMutableIntStateImpl snapshotMutableIntState, SnapshotMutableIntStateImpl snapshotMutableIntState2) {
        $width = snapshotMutableIntState;
        $height = snapshotMutableIntState2;
    }

    @Override
    public final Object invoke(Object object) {
        long it = ((IntSize)object).getPackedValue();
        // Worked example: a packed value of 0x0000000A00000014 sets $height to 20 (the low 32 bits)
        // and $width to 10 (the high 32 bits).
        int n = (int)(it & (long)4294967295L);
        this.$height.setIntValue(n);
        n = (int)(it >> 32);
        this.$width.setIntValue(n);
        return Unit.INSTANCE;
    }
}
