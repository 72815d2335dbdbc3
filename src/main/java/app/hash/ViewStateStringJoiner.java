package app.hash;

import com.caltano.platform.framework.mvi.CommonScreenViewState;
import com.caltano.platform.framework.mvi.CommonViewState;

public abstract class ViewStateStringJoiner {
    /**
     * A null prefix throws; null states append as the text "null". Returns the builder for
     * further appends.
     */
    public static StringBuilder joinStates(String prefix, CommonViewState viewState, String separator, CommonScreenViewState screenViewState, String suffix) {
        return new StringBuilder(prefix)
                .append(viewState)
                .append(separator)
                .append(screenViewState)
                .append(suffix);
    }
}
