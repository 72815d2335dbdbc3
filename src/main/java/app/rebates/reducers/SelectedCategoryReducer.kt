/*
 * One class serves two state types, chosen by the id given at construction. Each call hard-casts
 * both its input and the stored value, so the id must match the kind of state it is applied to, or
 * a ClassCastException is thrown.
 */
package app.rebates.reducers

import com.caltano.platform.feature.identity.presentation.oidclogin.CustomOidcConfig
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListIntent
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

/**
 * With [id] 0 applies the selected category from [intent]; otherwise stores [intent]
 * as the custom OIDC config.
 */
internal class SelectedCategoryReducer(
    private val intent: Any?,
    private val id: Int,
) : (Any?) -> Any? {
    /**
     * The result is typed Any?, so callers must cast it back to the state type they passed in.
     */
    override fun invoke(input: Any?): Any? =
        when (id) {
            // Only the category id is replaced; the rest of the rebate list state carries over.
            0 ->
                (input as RebatesListModelState).copy(
                    categoryId = (intent as RebatesListIntent.OnSelectedCategoryChanged).categoryId,
                )
            else ->
                (input as DefaultOIDCLoginViewModel.OIDCModelState).copy(
                    customOidcConfig = intent as CustomOidcConfig,
                    isLoading = false,
                )
        }
}
