package app.lambdas2;

import com.caltano.platform.resources.images.SemanticIcon;

public abstract class IconHashMixer {
    /**
     * Int overflow wraps silently. For example, hash -5, i 5, i2 7 gives 0.
     */
    public static final int mixIconHash(SemanticIcon semanticIcon, int i, int i2) {
        return (semanticIcon.hashCode() + i) * i2;
    }
}
