package app.auth;

public abstract class UriBuilder2 {
  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case   5:
         return this.host(((String) args[0]));
      case   9:
         return this.path(((String) args[0]));
      default: 
        // unknown method
        break;
    }
     return null;
  }

  public abstract BaseSerializedItem baseUri ();

  public abstract UriBuilder2 host (String host);

  public abstract UriBuilder2 scheme (AuthenticatorVersion scheme);

  public Object invoke(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }

  public abstract UriBuilder2 setPort(long port);

  public UriBuilder2 appendQuery(String query) {
     return (UriBuilder2) dispatchImpl(85039, query);
  }

  public abstract UriBuilder2 query(String query);

  public abstract UriBuilder2 fragment(String fragment);

  public UriBuilder2 appendPath(String path) {
     return (UriBuilder2) dispatchImpl(162574, path);
  }

  public abstract UriBuilder2 path(String path);
}
