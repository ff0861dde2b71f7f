/*
 * Abstract network-error type whose factory, of(), hands a fixed selector to create(); create
 * reduces it modulo a seed-derived divisor, builds a LocalDataFailure on case 2 with the possibly
 * null cause wrapped in Optional, and returns null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ServerErrorBase implements DeviceInformationCheckError.NetworkError {

  protected ServerErrorBase() {}

  public static Object create(int type, Object... args) {
    switch (type % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2: return new LocalDataFailure((String) args[0], Optional.ofNullable((Exception) args[1]), (Server) args[2]);
      default: return null;
    }
  }

  static ServerErrorBase of(final String errorCode, final Exception cause, final Server server) {
    return (ServerErrorBase) create(45020, errorCode, cause, server);
  }
}
