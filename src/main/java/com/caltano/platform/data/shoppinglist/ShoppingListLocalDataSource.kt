package com.caltano.platform.data.shoppinglist

/** The shopping lists as last stored on the device. */
interface ShoppingListLocalDataSource
