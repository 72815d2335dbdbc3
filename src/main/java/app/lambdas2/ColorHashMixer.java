package app.lambdas2;

import com.caltano.platform.resources.color.SemanticColor;

public abstract class ColorHashMixer {
    /**
     * An i2 of 0 always yields 0. Overflow wraps, so large hashes can come out negative.
     */
    public static final int mixColorHash(SemanticColor semanticColor, int i, int i2) {
        return (semanticColor.hashCode() + i) * i2;
    }
}
