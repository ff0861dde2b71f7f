/*
 * A Mapper that casts each input to KeyValue and returns
 * FidoAuthenticationOperation.matchesSelection's verdict for it against the captured allowed and
 * blocked sets.
 */
package app.auth;

import java.util.Set;

public final class SetFilter implements Mapper {
    public final Set allowed;
    public final Set blocked;

    public SetFilter(Set allowed, Set blocked) {
        this.allowed = allowed;
        this.blocked = blocked;
    }

    @Override
    public final Object apply(Object policy) {
        // An input that is not a KeyValue fails here with a ClassCastException.
        return FidoAuthenticationOperation.matchesSelection(allowed, blocked, (KeyValue) policy);
    }
}
