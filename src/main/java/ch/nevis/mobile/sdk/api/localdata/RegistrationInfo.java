package ch.nevis.mobile.sdk.api.localdata;

import java.util.Set;

public interface RegistrationInfo {

    Set<Account> registeredAccounts();

    boolean isRegistered(String username);
}
