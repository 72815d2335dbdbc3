package com.caltano.platform.data.auth

/** Where a debug token override is kept; the settings store is the one implementation. */
interface TokenOverrideDataSource
