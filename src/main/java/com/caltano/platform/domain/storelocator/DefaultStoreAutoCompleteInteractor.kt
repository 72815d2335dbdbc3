package com.caltano.platform.domain.storelocator

/** The store search's autocomplete; its Koin definitions build it with no arguments. */
class DefaultStoreAutoCompleteInteractor
