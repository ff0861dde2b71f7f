/*
 * Dagger factory that supplies ChallengeThreadStarter values. get and create go through the
 * instance dispatch, while provide and getInstance go through the static one. Both switches reduce
 * the tag by a seed-derived modulus. The static switch returns either a new ChallengeThreadStarter
 * or SharedInstanceHolder5.get(), and unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory16 implements Factory {
  private Object dispatch(int tag, Object... args) {
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 647:
        return create();
      case 1:
        return provide();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return dispatch(23156);
  }

  public  static ChallengeThreadStarter provide() {
    return (ChallengeThreadStarter) dispatchStatic(160068);
  }

  /**
   * Unlike the instance dispatch, this switch needs no factory object, so the static entry points
   * can call it directly.
   */
  public  static Object dispatchStatic(int tag, Object... args) {
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
        return SharedInstanceHolder5.get();
      case 4:
        return new ChallengeThreadStarter();
      default:
        return null;
    }
  }

  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  public  ChallengeThreadStarter create() {
    return (ChallengeThreadStarter) dispatch(172570);
  }

  public  static ServiceFactory16 getInstance() {
    return (ServiceFactory16) dispatchStatic(145061);
  }
}
