/*
 * An OkHttp CookieJar that can also be emptied through clear().
 */
package app.auth;

import okhttp3.CookieJar;

public interface CookieStore extends CookieJar {

    void clear();
}
