/*
 * Wraps a set of AccountStore2 objects as a RegistrationInfo. create collects each store's account
 * and passes both sets to AccountsSnapshot, and the getAccounts, getDevices and devices accessors
 * all return the same store set.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractRegistrationInfo implements RegistrationInfo {

    protected AbstractRegistrationInfo() {}

    /**
     * Keeps the input's iteration order. Stores that yield equal accounts collapse to one entry,
     * so the account set can be smaller than the store set.
     */
    public static AbstractRegistrationInfo create(Set<AccountStore2> accountStores) {
        Set<Account> accounts = new LinkedHashSet<>(accountStores.size());
        for (AccountStore2 accountStore : accountStores) {
            accounts.add(accountStore.getAccount());
        }
        return new AccountsSnapshot(accounts, accountStores);
    }

    public abstract Set<AccountStore2> accountStores();

    public Set<AccountStore2> getAccounts() {
        return accountStores();
    }

    public Set<AccountStore2> getDevices() {
        return accountStores();
    }

    public Set<AccountStore2> devices() {
        return accountStores();
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    @Override
    public boolean isRegistered(String username) {
        // Uses an exact, case-sensitive match and stops at the first matching account.
        for (Account account : registeredAccounts()) {
            if (account.username().equals(username)) {
                return true;
            }
        }
        return false;
    }

}
