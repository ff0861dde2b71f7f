/*
 * Keeps an in-memory list of CookieWrapper entries behind the PageStore interface, where adding a
 * cookie first drops any stored cookie with the same name, domain and path. Each public method
 * passes a seed to dispatch, which reduces it modulo a value taken from SeedGenerator3.getSeed()
 * and picks the case by the remainder. The public methods are synchronized on this instance, and
 * the add case holds the same lock while it removes old entries and appends the new one.
 */
package app.auth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Cookie;

public class CookieStore3 implements PageStore {

  /**
   * Insertion-ordered backing list; the case that reads the store returns this list object itself,
   * not a copy, so later changes show through to the caller.
   */
  private final List<CookieWrapper> cookies;

  public Object dispatch(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    List<CookieWrapper> result = null;
    switch (op) {
      default: break;
      case 308:
        synchronized (this) {
          CookieStore3.this.cookies.clear();
        }
        break;
      case 2: {
        Object value = args[0];
        CookieWrapper newCookie = (CookieWrapper) value;
        okhttp3.Cookie httpCookie = newCookie.getHttpCookie();
        Iterator<CookieWrapper> iterator = CookieStore3.this.cookies.iterator();
        while (iterator.hasNext()) {
          CookieWrapper storedCookie = iterator.next();
          okhttp3.Cookie storedHttpCookie = storedCookie.getHttpCookie();
          // Objects.equals makes null names, domains or paths compare equal to each other; every
          // match is dropped through the iterator, which avoids the
          // ConcurrentModificationException a direct list removal inside the loop would raise.
          if (Objects.equals(storedHttpCookie.name(), httpCookie.name()) && Objects.equals(storedHttpCookie.domain(), httpCookie.domain()) && Objects.equals(storedHttpCookie.path(), httpCookie.path())) {
            iterator.remove();
          }
        }
        break;
      }
      case 2369:
        synchronized (this) {
          result = CookieStore3.this.cookies;
        }
        break;
      case 2479:
        Object value = args[0];
        CookieWrapper inputCookie = (CookieWrapper) value;
        // Removal and append run under one lock, so no reader sees the list between the two steps.
        synchronized (this) {
          removeExisting(inputCookie);
          CookieStore3.this.cookies.add(inputCookie);
        }
        break;
    }
    return result;
  }

  @Override
  public synchronized void clear() {
    dispatch(150368);
  }

  @Override
  public synchronized List<CookieWrapper> getPages() {
    Object result = dispatch(207451);
    return (List<CookieWrapper>) result;
  }

  @Override
  public synchronized void addPage(CookieWrapper cookie) {
    dispatch(142535, cookie);
  }

  private void removeExisting(CookieWrapper newCookie) {
    dispatch(200082, newCookie);
  }

  public CookieStore3() {
    this.cookies = new ArrayList<>();
  }
}
