package app.lambdas2;

import com.caltano.platform.resources.SemanticText;

public abstract class TextHashMixer {
    /**
     * Int arithmetic wraps on overflow. For example, hash 10, i 3, i2 31 gives 403.
     */
    public static final int mixTextHash(SemanticText semanticText, int i, int i2) {
        return (semanticText.hashCode() + i) * i2;
    }
}
