package com.caltano.platform.net.client.observer

/** Marks an app-provided monitor of the network; the client checks for one in Koin on its first request. */
interface NetworkMonitor
