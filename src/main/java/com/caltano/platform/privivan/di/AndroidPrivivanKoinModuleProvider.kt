/*
 * Holds one Android SDK instance and exposes the same object under two property names.
 */
package com.caltano.platform.privivan.di

import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk

public class AndroidPrivivanKoinModuleProvider(
    public val privivanSdk: DefaultAndroidPrivivanSdk,
) {
    public val androidPrivivanSdk: DefaultAndroidPrivivanSdk = privivanSdk
}
