package app.auth;

import java.util.HashSet;
import java.util.UUID;

public abstract class UuidStorage implements KeySource {
  private final FlowServiceE store;

  protected UuidStorage(
      FlowServiceE store) {
    this.store = store;
  }

  protected abstract void write(String deviceKey) throws OperationException3;

  protected abstract String keyPrefix();

  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case   12:
      {
        // create a distinct key for each type of key storage per implementation
        String uniqueGeneratedId = keyPrefix() + this.getClass();
        String deviceKey = store.getString(uniqueGeneratedId, "");
        if (deviceKey.isEmpty()) {
          deviceKey = UUID.randomUUID().toString();
          store.putString(uniqueGeneratedId, deviceKey);
        }
        return deviceKey;
      }
      case 2468: {
        String deviceKey = deviceKey();
        String prefix = keyPrefix();
        HashSet<String> oldKeys = new HashSet<>(store.getKeys());
        for (String oldKey : oldKeys) {
          if (oldKey.startsWith(prefix)) {
            String key = store.getString(oldKey, "");
            if (!deviceKey.equals(key)) {
              try {
                write(key);
                store.remove(oldKey);
              } catch (OperationException3 e) {
                // on error, leave this key as is
              }
            }
          }
        }
        break;
      }
      default:
        // unknown method
        break;
    }
     return null;
  }

  public Object invoke(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }

  public final String deviceKey() {
     return (String) dispatchImpl(62537);
  }

  @java.lang.Override
  public void destroy() {
    dispatchImpl(122516);
  }
}
