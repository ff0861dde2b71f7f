package app.auth;

import java.util.List;
import java.util.Objects;

public abstract class ProviderRequest {
  abstract ProviderRequest forKeyInternal(BiometricMarker key);

  abstract ProviderRequest forIdInternal(Integer id);

  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case    1:
        {
          Integer id = (Integer) args[0];
          int idValue = id;
          if (idValue < 0 || idValue > 127) {
            StringBuilder builder = new StringBuilder();
            short seed = (short) (SeedGenerator3.getSeed() ^ 0x791d);
            int[] chars = new int[28];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              chars[length] = codec.encode(seed + length + codec.decode(codePoint));
              length++;
            }
             throw  new IllegalArgumentException(
              builder.append(new String(chars, 0, length)).append(idValue).toString());
          }
           return this.forIdInternal(id);
        }
      case    6:
         return this.forKeyInternal(
          Objects.requireNonNull(
            ((BiometricMarker) args[0])));
      default:
    }
     return null;
  }

  public abstract ProviderRequest withOptions(ProviderKey options);

  public abstract ProviderRequest withEntries(List<HeaderEntry> entries);

  public abstract AuthOperation build();

  public Object invoke(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }

  public ProviderRequest forKey(BiometricMarker key) {
     return (ProviderRequest) dispatchImpl(20014, key);
  }

  public ProviderRequest forId(int id) {
     return (ProviderRequest) dispatchImpl(75031, id);
  }
}
