/*
 * Turns an Integer code into an Authenticator2 through Authenticator2.fromCode, with apply
 * forwarding its argument through the seed-reduced switch.
 */
package app.auth;

public final class IntegerMapper implements Mapper {
  
  private Object dispatch(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 2489:
        {
          // The argument must be an Integer; any other type fails the cast.
          return Authenticator2.fromCode(((Integer) vararg[0]));
        }
    }
    return null;
  }

  public Object invoke(final int op, final Object... vararg) {
    return dispatch(op, vararg);
  }

  @Override
  public final Object apply(Object object) {
    return dispatch(192565, object);
  }
}
