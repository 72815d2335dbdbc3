package app.di.products

import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountModelState
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountRequestStatus
import com.caltano.platform.framework.mvi.LoadState
import org.koin.dsl.module

/**
 * Each definition is a single, so one instance is shared per Koin container and created on first
 * get. The repository needs the data source, which in turn needs both APIs.
 */
val productsModule = module {
    // Product Catalog Service definition.
    single(definition = productsApiDefinition)
    // Product Routes Service definition
    single(definition = productRoutesApiDefinition)
    // Datasource creation for Products Data Layer.
    single(definition = productsRemoteDataSourceDefinition)
    // Products repository definition.
    single(definition = productsRepositoryDefinition)
}

/**
 * Same four names, in the same order, as emitNavigationItemTypes.
 */
internal val emitProductItemTypes: ((String) -> Unit) -> Unit = { emit ->
    emit("Offer")
    emit("Product")
    emit("ShoppingList")
    emit("WriteIn")
}

internal val ignoreProductItemType: (String) -> Unit = {}

// Switches the screen to loading while the delete request is being sent.
internal val markDeleteAccountSending: (DeleteAccountModelState) -> DeleteAccountModelState = {
    it.copy(it.commonState.copy(LoadState.Loading(false)), DeleteAccountRequestStatus.Sending)
}

