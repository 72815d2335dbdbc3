package app.lambdas2;

import com.caltano.platform.resources.color.SemanticColor;

public abstract class ColorHashMixer {
    /**
     * A multiplier of 0 always yields 0. Overflow wraps, so large hashes can come out negative.
     */
    public static final int mixColorHash(SemanticColor semanticColor, int offset, int multiplier) {
        return (semanticColor.hashCode() + offset) * multiplier;
    }
}
