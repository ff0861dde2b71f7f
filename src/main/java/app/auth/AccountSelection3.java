/*
 * Builds account-selection contexts from a set of authenticators. Both factory paths gather the
 * accounts registered on those authenticators and pass them to AccountSelectionOperation, together
 * with the authenticators, an optional byte payload and a policy filter. Each public entry point
 * goes through an integer dispatcher: the opcode is reduced modulo a value derived from the
 * runtime seed, and a residue with no matching case yields null. A policy compliance check wraps
 * the operation and policy strings into a KeyValue and applies the evaluator that the subclass
 * supplies.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.HashSet;
import java.util.Set;

public abstract class AccountSelection3 implements AccountSelectionContext {

    public static AccountSelection3 createWithBytes(final Set<Authenticator> authenticators, final byte[] bytes, final Mapper<KeyValue, Boolean> policyFilter) {
        // Yields null rather than a context when the reduced opcode matches no case, and the cast
        // lets that null through.
        return (AccountSelection3) dispatch(142562, authenticators, bytes, policyFilter);
    }

    private static Set<Account> toAccounts(final Set<Authenticator> authenticators) {
        return (Set<Account>) dispatch(237601, authenticators);
    }

    public static AccountSelection3 createFiltered(final Set<Authenticator> authenticators, final Mapper<KeyValue, Boolean> policyFilter) {
        return (AccountSelection3) dispatch(120052, authenticators, policyFilter);
    }

    // Selects the operation from the opcode reduced by the runtime seed
    public static Object dispatch(int _opcode_, Object... _operands_) {
        // The divisor is recomputed on every call from SeedGenerator3.getSeed(). If it came out as
        // zero, the int modulo would throw ArithmeticException.
        switch (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 4: return __createFiltered__((Set<Authenticator>) _operands_[0], (Mapper<KeyValue, Boolean>) _operands_[1]);
            case 6: return __toAccounts__((Set<Authenticator>) _operands_[0]);
            case 5: return __createWithBytes__((Set<Authenticator>) _operands_[0], (byte[]) _operands_[1], (Mapper<KeyValue, Boolean>) _operands_[2]);
            default: return null;
        }
    }

    protected AccountSelection3() {
    }

    /**
     * Merges the registered accounts of every authenticator into one HashSet, so accounts that are
     * equal by equals appear once. An empty authenticator set gives an empty account set.
     */
    private static Set<Account> __toAccounts__(final Set<Authenticator> authenticators) {
        Set<Account> accounts = new HashSet<>();
        for (Authenticator authenticator : authenticators) {
            accounts.addAll(authenticator.registration().registeredAccounts());
        }
        return accounts;
    }

    private static AccountSelection3 __createWithBytes__(final Set<Authenticator> authenticators, final byte[] bytes, final Mapper<KeyValue, Boolean> policyFilter) {
        // The payload is wrapped with Optional.of here, while createFiltered passes
        // Optional.empty() in its place.
        return new AccountSelectionOperation(toAccounts(authenticators), authenticators, Optional.of(bytes), policyFilter);
    }

    private static AccountSelection3 __createFiltered__(final Set<Authenticator> authenticators, final Mapper<KeyValue, Boolean> policyFilter) {
        return new AccountSelectionOperation(toAccounts(authenticators), authenticators, Optional.<byte[]>empty(), policyFilter);
    }

    @Override
    public boolean isPolicyCompliant(final String operation, final String policy) {
        // Unboxing to boolean throws NullPointerException if evaluatePolicy returns null because
        // the opcode residue does not match.
        return (boolean) evaluatePolicy(31338, operation, policy);
    }
    private Object evaluatePolicy(int _opcode_, Object... _operands_) {
        // Only the residue 1326 reaches policy evaluation; any other opcode returns null without
        // touching the operands.
        if (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1326) return null;
        final KeyValue keyValue = KeyValue.of((String) _operands_[0], (String) _operands_[1]);
        return policyEvaluator().apply(keyValue);
    }

    public Object invoke(int _opcode_, Object... _operands_) {
        return evaluatePolicy(_opcode_, _operands_);
    }

    /**
     * Subclasses provide the filter that decides compliance for each operation and policy pair.
     */
    abstract Mapper<KeyValue, Boolean> policyEvaluator();
}
