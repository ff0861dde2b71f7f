package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

import java.util.Set;

final class AccountFilter implements Mapper<KeyValue, Boolean> {

    private final Set<AccountStore2> accounts;
    private final Set<EnrollmentStatus> records;

    AccountFilter(Set<AccountStore2> accounts, Set<EnrollmentStatus> records) {
        this.accounts = accounts;
        this.records = records;
    }

    @Override
    public Boolean apply(KeyValue usernameAndAaid) {
        boolean accountFound = false;
        for (AccountStore2 store : accounts) {
            Account account = store.getAccount();
            if (account != null && account.username().equals(usernameAndAaid.getKey())) {
                accountFound = true;
                break;
            }
        }
        if (!accountFound) {
            return Boolean.FALSE;
        }
        for (EnrollmentStatus record : records) {
            if (record.getPolicy().getEndpoint().toString().equalsIgnoreCase(usernameAndAaid.getValue())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
