/*
 * Picks one of four callbacks by type, each reading its extra input from payload. Type 0 forwards
 * a NavGraphBuilder to a TabsNavBuilder, and type 1 puts a location search's text into the store
 * search query. Type 2 fills in a tenant configuration and its service environment. Any other type
 * sets subcategories from a list.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListModelState
import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.TenantConfigurationBuilder
import com.caltano.salfs.overrides.AndroidPlatformConfigurator

class ConfigurationLambda(
    private val payload: Any?,
    private val type: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (type) {
        // The result is whatever the TabsNavBuilder returns.
        0 -> (payload as TabsNavBuilder).invoke(p1 as NavGraphBuilder)
        1 -> {
            val state = p1 as FulfillmentStoreSearchScreenModelState

            state.copy(
                searchQuery = (payload as FulfillmentStoreSearchResultExternalEvent.DidSearchByUserLocation).locationText
            )
        }
        2 -> {
            val builder = p1 as TenantConfigurationBuilder
            with(builder) {
                tenantName = "YOUR_TENANT_NAME"
                tenantId = "YOUR_TENANT_ID"
                val environmentSwitcher = (payload as AndroidPlatformConfigurator).environmentSwitcher
                // The environment name is read from preferences under "Env". When nothing is
                // stored, the configuration's default environment is used.
                val storedEnvironment = environmentSwitcher.preferences.getString(
                    "Env",
                    environmentSwitcher.configuration.defaultEnvironment,
                )
                // An unknown stored name falls back to production
                environment = storedEnvironment?.let {
                    try {
                        // valueOf only accepts an exact constant name. A null string from
                        // getString also reaches PROD through the elvis operator.
                        ServiceEnvironment.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: ServiceEnvironment.PROD
            }
        }
        else -> {
            val state = p1 as SubcategoryListModelState

            // filterIsInstance drops every element that is not a TaxonomyNode, including nulls, so
            // a list with no nodes gives an empty list.
            state.copy(
                subcategories = (payload as List<*>).filterIsInstance<TaxonomyNode>()
            )
        }
    }
}
