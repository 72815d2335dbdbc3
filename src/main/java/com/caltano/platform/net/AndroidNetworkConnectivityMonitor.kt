/*
 * Reads the active network's capabilities once at construction to seed the state, then keeps it
 * current from a default-network callback registered in init.
 */
package com.caltano.platform.net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.caltano.platform.net.client.observer.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's default network: [isOnline] is true while it has one that reaches the
 * internet.
 */
class AndroidNetworkConnectivityMonitor(connectivityManager: ConnectivityManager) : NetworkMonitor {

    /**
     * Starts false when there is no active network or it reports no capabilities, because == true
     * turns a null result into false.
     */
    private val online = MutableStateFlow(
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
    )

    val isOnline: StateFlow<Boolean> = online.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    // Every capability change of the default network overwrites the value, so
                    // losing the internet capability sets false even while the network stays
                    // connected.
                    online.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }

                override fun onLost(network: Network) {
                    // Once the default network is lost the state stays false until a new one
                    // reports its capabilities.
                    online.value = false
                }
            },
        )
    }
}
