/*
 * Wraps an AuthenticatorResult2 and exposes its status code as a TLV configuration tree. The
 * static factories and getConfig pass their arguments to route or dispatch. These pick a case from
 * the numeric code modulo a value read from SeedGenerator3.getSeed(). One route case wraps a
 * result in a HandleBinding. Another turns a bare status code into a result through
 * OptionalStatusResult.ofStatus and goes back through the wrapping factory.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthenticatorResult3 implements ConfigProvider {

  protected AuthenticatorResult3() {
  }

  /**
   * Subclasses supply the wrapped result; getConfig calls getStatusCode on it, so a null result
   * fails there.
   */
  public abstract AuthenticatorResult2 getResult();

  public static AuthenticatorResult3 fromAuthenticatorResult(final AuthenticatorResult2 result) {
    return  (AuthenticatorResult3) AuthenticatorResult3.route(202584, result);
  }

  public static AuthenticatorResult3 fromStatusCode(final AuthenticatorStatusCode statusCode) {
    return  (AuthenticatorResult3) AuthenticatorResult3.route(167571, statusCode);
  }

  @Override
  public TlvNode getConfig() {
    return  (TlvNode) dispatch(245091);
  }

  /**
   * _seed carries the caller's arguments in order, and each case casts them back by position; an
   * unmatched code yields null, which the factories return as is.
   */
  public static Object route(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3: {
        final AuthenticatorResult2 result = (AuthenticatorResult2) _seed[0];
        return new HandleBinding(result);
      }

      case 4: {
        final AuthenticatorStatusCode status = (AuthenticatorStatusCode) _seed[0];
        // Re-enters fromAuthenticatorResult, so a result built from a status code ends up as the
        // same wrapper as one built from a full result.
        return fromAuthenticatorResult(OptionalStatusResult.ofStatus(status));
      }

      default:
        return null;
    }
  }

  private Object dispatch(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2494: {
        final int value = getResult().getStatusCode().code();
        try {
          // The integer status becomes bytes via ByteUtils.intToBytes under the statusCode tag,
          // and is then nested as the only child of a children node.
          TlvNode statusNode = TlvNode.deserialize(FieldTag.statusCode, ByteUtils.intToBytes(value));
          List<TlvNode> children = new ArrayList<>();
          children.add(statusNode);
          return TlvNode.ofChildren(FieldTag.children, children);
        } catch (AuthClientException2 e) {
          // Rethrown unchecked, so getConfig declares no checked exception and callers see an
          // IllegalStateException carrying the cause.
          throw new IllegalStateException(e);
        }
      }

      default:
        return null;
    }
  }

  public Object invoke(final int code, Object... args) {
    return dispatch(code, args);
  }

}
