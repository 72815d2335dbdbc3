package app.cart.reducers;

import com.caltano.platform.framework.mvi.MviViewModel;

public abstract class ModelStringBuilder {
    /**
     * Appends the model's string form to str, and a null model appends "null".
     */
    public static String appendModel(String str, MviViewModel mviViewModel) {
        return new StringBuilder(str).append(mviViewModel).toString();
    }
}
