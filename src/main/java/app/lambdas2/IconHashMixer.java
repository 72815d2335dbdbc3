package app.lambdas2;

import com.caltano.platform.resources.images.SemanticIcon;

public abstract class IconHashMixer {
    /**
     * Int overflow wraps silently. For example, hash -5, offset 5, multiplier 7 gives 0.
     */
    public static final int mixIconHash(SemanticIcon semanticIcon, int offset, int multiplier) {
        return (semanticIcon.hashCode() + offset) * multiplier;
    }
}
