/*
 * Runnable that holds an account selector, its selection context and a result handler, and passes
 * all three unchanged to AccountSelectionFlow.selectAccount2. Both run and dispatchEntry go
 * through runSelection1, which does the handoff only when the key's remainder against a
 * seed-derived modulus equals 1968 and otherwise returns null with no effect.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;

public final class AccountSelectionTask implements Runnable {
    public final AccountSelector selector;
    public final AccountSelectionContext selectionContext;
    public final AccountSelectionHandlerImpl resultHandler;


    public AccountSelectionTask(AccountSelector selector,
                                AccountSelectionContext selectionContext,
                                AccountSelectionHandlerImpl resultHandler) {
        this.selector = selector;
        this.selectionContext = selectionContext;
        this.resultHandler = resultHandler;
    }

    private Object runSelection1(int key, Object... args) {
        // The modulus is recomputed from SeedGenerator3 on each call, so whether run's fixed key
        // takes effect depends on that seed.
        if (key % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        AccountSelectionFlow.selectAccount2(selector, selectionContext, resultHandler);
        return null;
    }

    public Object dispatchEntry(int key, Object... args) {
        return runSelection1(key, args);
    }

    @Override
    public final void run() {
        runSelection1(124517);
    }
}
