/*
 * Abstract policy deciding, per requested size, whether hardware bitmaps may be used.
 */
package freeze.coil.memory;

import freeze.coil.size.Size;

import org.jetbrains.annotations.NotNull;

public abstract class HardwareBitmapService {

    public abstract boolean allowHardware(@NotNull Size size);
}
