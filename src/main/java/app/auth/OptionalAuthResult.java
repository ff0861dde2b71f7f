/*
 * Abstract AuthSession2 base whose static factory, of, wraps a possibly null FidoException in an
 * Optional and returns a CauseHolder built from it. The factory goes through dispatchOf, which
 * returns null when the seed-reduced selector matches no case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OptionalAuthResult implements AuthSession2 {

  protected OptionalAuthResult() {
  }

  public static Object dispatchOf(int i, Object... args) {
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 2: {
        FidoException error = (FidoException) args[0];

        // A null error becomes an empty Optional, so a CauseHolder is built whether or not an
        // error is given.
        Optional<FidoException> wrapped = Optional.ofNullable(error);
        
        return new CauseHolder(wrapped);
      }
    }
    return null;
  }

  public static OptionalAuthResult of(FidoException maybeError) {
    return (OptionalAuthResult) dispatchOf(30014, maybeError);
  }
}
