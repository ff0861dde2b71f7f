/*
 * Abstract fluent builder ending in a RedeemRequest, with its query, scopes and path setters left
 * to subclasses. withSource is the concrete setter: it sends a fixed opcode to dispatchInternal,
 * whose only case, 5, passes the argument to withQuery. Any other reduced value returns null.
 */
package app.auth;

import java.util.Set;

public abstract class RequestBuilder14 {

    private Object dispatchInternal(int $op, Object... args) {
      switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 5: { return withQuery((String) args[0]);
        }
      }

      return null;

    }

    public RequestBuilder14 withSource(String source) {
      return (RequestBuilder14) dispatchInternal(62530, source); }

    public abstract RequestBuilder14 withQuery(String query);
    public abstract RequestBuilder14 withScopes(Set<AbstractUsernamePair> scopes);
    public abstract RequestBuilder14 withPath(String path);
    public abstract RedeemRequest build();

    public Object dispatch(int explain, Object... conditions) {
        return dispatchInternal(explain, conditions);
    }
}
