/*
 * Mapper whose apply casts its argument to Exception and converts it through the held
 * PinPasswordOperations toFailure method.
 */
package app.auth;

public final class ExceptionMapper3
  implements Mapper
{

  public final PinPasswordOperations mapper;

  public ExceptionMapper3(PinPasswordOperations pinpasswordoperations)
  {
    mapper = pinpasswordoperations;
  }

  private Object invoke(int methodSeed, Object... params)
  {
    // Only remainder 2489 maps; other seeds yield null, and a non-Exception argument fails the
    // cast with ClassCastException.
    if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2489)
      return null;
    Object obj = params[0];
    return mapper.toFailure((Exception) obj);
  }

  public Object dispatch(int methodSeed, Object... params)
  {
    return invoke(methodSeed, params);
  }

  @Override
  public final Object apply(Object obj)
  {
    return invoke(150048, obj);
  }
}
