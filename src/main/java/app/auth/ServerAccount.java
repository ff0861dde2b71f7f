/*
 * Value object that pairs a required account name with a required Server and implements the
 * Account accessors, equality and hashing. Each public method passes a fixed tag to dispatch,
 * which reduces the tag by a seed-derived modulus and switches on the remainder. Equality compares
 * username() and server() of any AccountBase, so different AccountBase types holding the same pair
 * compare equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Server;

abstract class ServerAccount extends AccountBase {
  /**
   * Never null, because the constructor rejects null before assigning.
   */
  private final String accountName;

  private final Server serverInfo;

  @Override
  public boolean equals(Object obj) {
    return (Boolean) dispatch(230639, obj);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch(38683);
  }

  @Override
  public Server server() {
    return (Server) dispatch(139555);
  }

  @Override
  public String toString() {
    return (String) dispatch(104731);
  }

  /**
   * The arguments are checked in order, so a null name is reported even when serverInfo is also
   * null.
   */
  ServerAccount(String accountName, Server serverInfo) {
    if (accountName == null) {
      throw new NullPointerException(InvokeStrings.decode(
        "",
        (short) (KeyProvider2.getSeed() ^ 0x657a),
        (short) (KeyProvider2.getSeed() ^ 0x2cb2)
      ));
    }
    this.accountName = accountName;
    if (serverInfo == null) {
      throw new NullPointerException(LookupStringDecoderB.decodeString(
        "",
        (short) (KeyProviderC.getSeedInt() ^ 0xffffad96)
      ));
    }
    this.serverInfo = serverInfo;
  }

  @Override
  public String username() {
    return (String) dispatch(62282);
  }

  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  private Object dispatch(int tag, Object... args) {
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      // Builds the string form as a text, accountName, a second text, serverInfo and a closing
      // text.
      case 2190: {
        StringBuilder b;
        b = new StringBuilder();
        // decode the obfuscated text
        short base = (short) (ConfigValues.randomInt() ^ 0x5cdb);
        short step = (short) (ConfigValues.randomInt() ^ 0x240e);
        int[] codes = new int[24];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          int value = codec.toIndex(codePoint);
          // Each character is offset by a ShiftTable entry, cycled by index and XORed with base +
          // base + index * step.
          codes[index] = codec.fromIndex((ShiftTable.values[index % ShiftTable.values.length] ^ base + base + index * step) + value);
          index++;
        }
        b.append(new String(codes, 0, index));
        b.append(accountName);
        // decode the obfuscated text
        short offset = (short) (KeyProviderB.getSeed() ^ 0x50e5);
        short factor = (short) (KeyProviderB.getSeed() ^ 0x5e0);
        int[] codes1 = new int[9];
        CodePointReader reader1 = new CodePointReader("");
        int index1 = 0;
        while (reader1.hasNext()) {
          int codePoint = reader1.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes1[index1] = codec.fromIndex(codec.toIndex(codePoint)
                  - (ShiftTable.values[index1 % ShiftTable.values.length] ^ index1 * factor + offset));
          index1++;
        }
        b.append(new String(codes1, 0, index1));
        b.append(serverInfo);
        b.append(StringDecoderE.buildText(
          "",
          (short) (KeyProviderE.getSeedHash() ^ 0x7217),
          (short) (KeyProviderE.getSeedHash() ^ 0x274b)
        ));
        return b.toString();
      }
      case 1168:
        // XORs the name hash with a constant, multiplies the result by 1000003 and XORs in the
        // server hash. Both fields are non-null, so neither hashCode call can throw.
        return (accountName.hashCode() ^ 0xf4243) * 1000003 ^ serverInfo.hashCode();
      case 2258:
        return accountName;
      case 2000:
        return serverInfo;
      case 547: {
        Object obj;
        obj = args[0];
        // Identity returns true before any field is compared.
        if (obj == this) {
          return true;
        }
        boolean ok;
        ok = false;
        // Anything that is not an AccountBase, null included, compares unequal.
        if (!(obj instanceof AccountBase)) {
          return ok;
        }
        Account acc;
        acc = (AccountBase) obj;
        // Compares through the other object's accessors rather than its fields, so any AccountBase
        // whose username() and server() match counts as equal.
        ok = accountName.equals(acc.username()) && serverInfo.equals(acc.server());
        return ok;
      }
      default:
        return null;
    }
  }
}
