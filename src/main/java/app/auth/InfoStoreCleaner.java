package app.auth;

public class InfoStoreCleaner {

    private final PrefsStore store;

    public InfoStoreCleaner(PrefsStore store) {
        this.store = store;
    }

    public void clear() {
        store.clear();
    }
}
