/*
 * Contract for a store that collects CookieWrapper entries, lists them and empties them.
 */
package app.auth;

import java.util.List;

public interface PageStore {
    void addPage(CookieWrapper cookieObj);

    void clear();

    List<CookieWrapper> getPages();
}
