package com.caltano.platform.data.shoppinglist.impl.database

import android.content.Context

/** Gives the shopping list database the context its Android driver opens the file with. */
class DatabaseDriverFactory(val context: Context)
