/*
 * Immutable holder for a list of cookies, with equality, hashing and text built inside one private
 * dispatch. The constructor rejects a null list with a NullPointerException carrying a message
 * decoded at run time, so later cases use the list without checks. Public methods forward
 * selectors that are reduced modulo a seed-derived value, and an unmatched selector returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.util.List;

final class CookieSession extends CookieSessionProviderBase{

  /**
   * Stored as the same reference the caller passed in, so later changes to the caller's list show
   * through here.
   */
  private final List<Cookie> cookies;

  CookieSession(List<Cookie> cookies) {
    if(cookies!=null){
      this.cookies = cookies;
    }else{
      short seed = (short) (KeyProviderC.value() ^ 0xffffa9ca);
      int[] decoded = new int[12];
      CharCursor _chars = new CharCursor("");
      int _idx = 0;
      while (_chars.hasNext()) {
        int _code = _chars.nextChar();
        CharCodec _codec = CharCodec.forCode(_code);
        int _prepared = seed + _idx;
        int _encoded = _codec.encodeChar(_code);
        int _mask = _idx % KeyTable.values.length;
        int _keyed = _prepared ^ KeyTable.values[_mask];
        int _final = _encoded - _keyed;
        decoded[_idx] = _codec.decodeChar(_final);
        _idx++;
      }
      String message = new String(decoded, 0, _idx);
      throw new NullPointerException(message);
    }
}

  private Object dispatch(int selector, Object... args) {
    switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 547: {
        Object other = args[0];
        if (this == other) return true;
        // Compares against any CookieSessionProviderBase through its cookies() accessor using
        // List.equals, so both the elements and their order must match.
        if (other instanceof CookieSessionProviderBase) {
          CookieSessionProviderBase that = (CookieSessionProviderBase) other;
          return this.cookies.equals(that.cookies());
        }
        return false;
      }
      case 1168:
        // 0xf4243 is 1000003. An empty cookie list hashes to 1 under the List contract, giving
        // 1000003 ^ 1 = 1000002.
        return 0xf4243 ^ cookies.hashCode();
      case 2190: {
        // The text is a decoded prefix, then the list's own toString, then a decoded suffix.
        short prefixSeed = (short) (SeedGenerator3.getSeed() ^ 0x667);
        String prefix = StringDecoder.decode("", prefixSeed);
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(this.cookies);
        short suffixSeed = (short) (KeyProviderE.getSeedHash() ^ 0x49fa);
        int[] decoded = new int[1];
        CharCursor _chars = new CharCursor("");
        int _idx = 0;
        while (_chars.hasNext()) {
          int _code = _chars.nextChar();
          CharCodec _codec = CharCodec.forCode(_code);
          int _position = _idx;
          int _shifted = _position + suffixSeed;
          int _keyApplied = _codec.encodeChar(_code);
          int _diff = _keyApplied - _shifted;
          decoded[_idx] = _codec.decodeChar(_diff);
          _idx++;
        }
        return sb.append(new String(decoded, 0, _idx)).toString();
      }
      case 361:
        return cookies;
    }
    return null;
  }

  @Override
  public List<Cookie> cookies() {
    return (List<Cookie>) dispatch(242958);
  }

  @Override
  public boolean equals(Object other) {
    return (Boolean) dispatch(15553, other);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch(56190);
  }

  @Override
  public String toString() {
    return (String) dispatch(207272);
  }

  public Object invoke(int id, Object... args) {
    return dispatch(id, args);
  }
}
