package app.ui.zoom;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;

public final class CenterOffsetCalculator implements Function0 {
    public final float x;
    public final float y;
    public final MutableState offsetState;

    public CenterOffsetCalculator(float f, float f2, MutableState mutableState) {
        this.x = f;
        this.y = f2;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke() {
        State offset = this.offsetState;
        float offsetX = Float.intBitsToFloat((int) (((Offset) offset.getValue()).a >> 32));
        float diffX = this.x - offsetX;
        float divisor = 2;
        float offsetY = Float.intBitsToFloat((int) (((Offset) offset.getValue()).a & 0xffffffffL));
        float centerY = (this.y - offsetY) / divisor;
        return Offset.box_impl((long) Float.floatToRawIntBits(diffX / divisor) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
    }
}
