/*
 * A Dagger module that binds CryptoServiceValidator as the implementation injected wherever
 * CryptoValidator is requested.
 */
package app.auth;

import dagger.Binds;

@dagger.Module
public abstract class SelectionModule {

    @Binds
    public abstract CryptoValidator bindProvider(CryptoServiceValidator policyDelegate);

    public abstract Object invoke(int _opcode_, Object... _operands_);
}
