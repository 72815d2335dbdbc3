package com.caltano.platform.domain.store.detail

/**
 * Passes the id straight to the repository, with no validation or mapping.
 */
internal suspend fun DefaultStoreDetailInteractor.getStoreDetailV2(storeId: String) =
    repository.getStoreDetailV2(storeId)
