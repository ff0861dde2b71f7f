package app.auth;

/**
 * Mapper that casts its input to Flag and returns its getResult value, reached through a mode
 * check that returns null for non-matching remainders.
 */
public final class ResultMapper2 implements Mapper {

  private Object dispatchApply(int mode, Object... args) {
    if(mode % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2489) return null; 
    Flag flag = (Flag)args[0];
    return flag.getResult();
  }

  public Object dispatch(int mode, Object... args) {
    return dispatchApply(mode, args);
  }

  @Override
  public final Object apply(Object o) {
    return dispatchApply(155050, o);
  }
}
