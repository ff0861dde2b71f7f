package app.auth;

import java.util.Set;

/**
 * Mapper that wraps a Set of operations into a CredentialSet.
 */
public final class SetConverter implements Mapper {
  @Override
  public final Object apply(Object operations) {
    return dispatch(100028, operations);
  }

  public Object dispatch(int disp, Object... args) {
    // The selector is reduced by the runtime key; only the matching slot converts.
    switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
      case 2489:
        // Arguments that are not a Set throw ClassCastException.
        return CredentialSet.ofSet((Set) args[0]);
    }

    return null;
  }
}
