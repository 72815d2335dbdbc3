package com.caltano.platform.framework.config;

import org.jetbrains.annotations.NotNull;

/**
 * Collects optional third-party SDK configurations.
 */
public final class SdkConfigurationBuilder {

  public NewRelicSdkConfig newRelicSdkConfig;
  public AmplitudeSdkConfig amplitudeConfig;
  public OneSignalSdkConfig oneSignalSdkConfig;
  public EmbraceSdkConfig embraceSdkConfig;
  public BrimeLioSdkConfig brimeLioSdkConfig;
  public SynorioSdkConfig synorioSdkConfig;
  public AirshipSdkConfig airshipSdkConfig;
  public GooglePlacesSdkConfig googlePlacesSdkConfig;
  public WeltatixSdkConfig weltatixSdkConfig;
  public AppsFlyerConfig appsFlyerConfig;
  public PrivivanSdkConfig privivanSdkConfig;

  @NotNull
  public final SdkConfiguration build() {
    // Only the Amplitude, Weltatix and Privivan entries fall back to a default-built
    // SdkConfiguration. The other eight are passed as given, so leaving one unset yields null.
    // Weltatix's fallback is read through getWeltatixConfig().
    return new SdkConfiguration(
        newRelicSdkConfig,
        amplitudeConfig != null ? amplitudeConfig
            : new SdkConfiguration().getAmplitudeConfig(),
        oneSignalSdkConfig,
        embraceSdkConfig,
        brimeLioSdkConfig,
        synorioSdkConfig,
        airshipSdkConfig,
        googlePlacesSdkConfig,
        weltatixSdkConfig != null ? weltatixSdkConfig
            : new SdkConfiguration().getWeltatixConfig(),
        appsFlyerConfig,
        privivanSdkConfig != null ? privivanSdkConfig
            : new SdkConfiguration().getPrivivanSdkConfig()
    );
  }
}
