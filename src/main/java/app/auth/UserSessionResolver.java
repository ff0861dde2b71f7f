/*
 * Turns an EnrollmentStatus and a username into an AuthOperation, with one instance per
 * MobileAuthenticationClientScoped scope. It scans the accounts of status.getSource() in order and
 * uses the first whose username equals the argument, pairing its user id and server URL through
 * NamedValue.of with the status code and an empty list. When nothing matches it throws
 * IllegalStateException naming the username and the status.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Collections;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class UserSessionResolver {
    @Inject
    public UserSessionResolver() {
    }

    private Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 1: 
        }
        EnrollmentStatus status = (EnrollmentStatus)arrobject[0];
        String username = (String)arrobject[1];
        // The first match wins, so later accounts with the same username are ignored; equals is
        // called on the account's username, so a null argument just never matches.
        for (AccountStore2 account : status.getSource().getAccounts()) {
            if (account.getAccount().username().equals(username)) {
                // Collections.emptyList is immutable, so the operation receives no extra entries
                // it could add to.
                return AuthOperation.create(NamedValue.of(account.getUserId(), account.getServerUrl()), status.getCode(), Collections.emptyList());
            }
        }
        StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeWithKey("", (short)(EntropySource.randomInt() ^ 0x412b))).append(username);
        // Decodes the message inline.
        short seed = (short)(ShiftSource.next() ^ 0x1dfa);
        int[] codePoints = new int[22];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed + seed + count));
            count++;
        }
        // Message order: decoded prefix, username, decoded middle text, then the status's
        // toString.
        String message = builder.append(new String(codePoints, 0, count)).append(status).toString();
        throw new IllegalStateException(message);
    }

    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    public AuthOperation resolveSession(EnrollmentStatus accountStore2, String string) {
        return (AuthOperation)this.runSwitch(207584, accountStore2, string);
    }
}
