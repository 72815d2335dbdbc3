package app.cart.reducers;

import com.caltano.platform.framework.mvi.MviViewModel;

public abstract class ModelStringBuilder {
    /**
     * Appends the model's string form to prefix, and a null model appends "null".
     */
    public static String appendModel(String prefix, MviViewModel mviViewModel) {
        return new StringBuilder(prefix).append(mviViewModel).toString();
    }
}
