/*
 * Filename filter that hands every accept decision to FileTelemetryStorage.a with the same
 * directory and name.
 */
package app.telemetry.filter;

public final class TelemetryFileFilter implements java.io.FilenameFilter {
  @Override
  public final boolean accept(java.io.File dir, String name) {
    return com.exponea.sdk.telemetry.storage.FileTelemetryStorage.a(dir, name);
  }
}
