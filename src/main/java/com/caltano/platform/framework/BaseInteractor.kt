package com.caltano.platform.framework

import kotlinx.coroutines.CoroutineDispatcher

/**
 * An interactor: its work runs on [dispatcher], whatever the caller's context.
 */
abstract class BaseInteractor(protected val dispatcher: CoroutineDispatcher)
