/*
 * Resolves paths through a subclass-supplied resolveAbsolute, with resolve and invoke both routed
 * through one private dispatch switch keyed on the remainder of an operation code.
 */
package app.auth;

public abstract class AbstractResolver
{
  abstract AbstractResolver resolveAbsolute(String path);
  
  
  public abstract AuthResponse2 getRoot();
  
  // Operation codes are reduced by a runtime seed before being routed.
  private Object dispatch(int code, Object... args)
  {
    // Any remainder other than 2 yields null, so resolve can return null.
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    case 2: 
      return resolveAbsolute((String)args[0]);
    default: 
      return null;
    }
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
  
  public AbstractResolver resolve(String path)
  {
    return (AbstractResolver)dispatch(25012, new Object[] { path });
  }
}
