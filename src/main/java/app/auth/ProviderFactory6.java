package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory6 implements Factory {
  public ReflectiveRunner2 provide() {
     return (ReflectiveRunner2) dispatchImpl(152562);
  }

  public static ReflectiveRunner2 createInstance() {
     return (ReflectiveRunner2) dispatchStatic(195082);
  }

  public static ProviderFactory6 create() {
     return (ProviderFactory6) dispatchStatic(120051);
  }

  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case    1:
       return ProviderFactory6.createInstance();
      case  647:
       return this.provide();
      default: 
        // unknown method
        break;
    }
     return null;
  }

  public static Object dispatchStatic(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 3: {
                return SecondaryHolder.getInstance();
        }
        case 4: {
                return new ReflectiveRunner2();
        }
        default: {
                break;
        }
    }
    return null;
  }

  public Object invoke(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }

  @Override
  public Object get() {
    return (Object) dispatchImpl(165713);
  }
}
