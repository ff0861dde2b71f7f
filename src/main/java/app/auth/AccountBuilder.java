/*
 * Abstract builder that assembles a MissingAuthenticatorBase from a name, an Account and an id.
 * Its package-private constructor limits subclasses to this package.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

public abstract class AccountBuilder {

      AccountBuilder() { }

      abstract AccountBuilder withName(String name);

      abstract AccountBuilder withAccount(Account account);

      abstract AccountBuilder withId(String id);

      abstract MissingAuthenticatorBase build();

      public abstract Object dispatch(int opcode, Object... args);

}
