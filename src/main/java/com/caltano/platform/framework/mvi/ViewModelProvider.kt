package com.caltano.platform.framework.mvi

/**
 * Handed to view models through ViewModelDependencies; a single instance is shared app-wide.
 */
class ViewModelProvider
