/*
 * Holds one SessionFactory2, created when this class is first initialized.
 */
package app.auth;

final class InstanceHolder11 {
  private static final SessionFactory2 instance = new SessionFactory2();

  private InstanceHolder11() {
  }

  static SessionFactory2 getInstance() {
    return instance;
  }
}
