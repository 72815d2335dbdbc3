package app.lambdas2;

import com.caltano.platform.resources.SemanticText;

public abstract class TextHashMixer {
    /**
     * Int arithmetic wraps on overflow. For example, hash 10, offset 3, multiplier 31 gives 403.
     */
    public static final int mixTextHash(SemanticText semanticText, int offset, int multiplier) {
        return (semanticText.hashCode() + offset) * multiplier;
    }
}
