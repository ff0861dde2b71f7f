/*
 * Holds an id string and an SDK Account as a fixed pair and implements equality, hashing, text
 * form and both accessors through one private dispatcher, handleInternal. Each public method
 * passes a fixed key. The key is reduced modulo a value derived from KeyProvider2.getSeed(), and
 * the remainder picks a case. Remainders that match no case go to the parent's dispatch. Both
 * fields are set once in the constructor and are non-null from then on.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

abstract class AccountIdentity extends AbstractUsernamePair {
  private final Account account;
  private final String accountId;

  /**
   * The id is checked and stored before the account is checked, so a null account still fails when
   * the id is valid. Each null throws NullPointerException with a decoded message.
   */
  AccountIdentity(String id, Account account) {
    if (id == null) {
      throw new NullPointerException(EnvironmentChecker.decodeText("", (short) (KeyProviderB.getIntValue() ^ 0x878)));
    }
    this.accountId = id;
    if (account == null) {
      throw new NullPointerException(MethodNameDecoder.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffc458), (short) (KeyProviderC.getSeedInt() ^ 0xffffa37b)));
    }
    this.account = account;
  }

  private Object handleInternal(int methodKey, Object... args) {
    // Only this remainder is used below, and it is also what super.dispatch receives, not the
    // original key.
    int safeKey = methodKey % (KeyProvider2.getSeed() ^ 0xed2504f1);
    boolean result = false;
    Object objResult;
    switch (safeKey) {
      case 1:
        objResult = this.account;
        break;
      case 1168:
        // Mixes both hashes. With an id hash of 0 the term is 1000003 * 1000003, which wraps in
        // int arithmetic to -721379959 before the account hash is XORed in.
        objResult = Integer.valueOf((this.accountId.hashCode() ^ 0xf4243) * 1000003) ^ this.account.hashCode();
        break;
      case 1183:
        objResult = this.accountId;
        break;
      case 2190:
        // Builds the text as a decoded prefix, the id, a decoded middle piece, the account and a
        // decoded tail. Each loop shifts every code by its key plus the character's position.
        StringBuilder strBuilder2 = new StringBuilder().append(LookupStrings.decodeWithKey("", (short) (KeyProvider2.getSeed() ^ 0x1009))).append(accountId);
        short key2 = (short) (KeyProvider2.getSeed() ^ 0x7d3c);
        int[] decoded02 = new int[10];
        String enc2 = "";
        CharCursor decoder2 = new CharCursor(enc2);
        int i2 = 0;
        while (decoder2.hasNext()) {
          int chr = decoder2.nextChar();
          CharCodec codec2 = CharCodec.forCode(chr);
          decoded02[i2] = codec2.decodeChar(codec2.encodeChar(chr) - (key2 + key2 + i2));
          i2++;
        }
        StringBuilder strBuilderTail = strBuilder2.append(new String(decoded02, 0, i2)).append(this.account);
        short tailKey = (short) (KeyProviderD.getValue() ^ 0x3243);
        short tailOffset = (short) (KeyProviderD.getValue() ^ 0x4907);
        int[] tailDecoded = new int[1];
        String tailEnc = "";
        CharCursor tailDecoder = new CharCursor(tailEnc);
        int tailIndex = 0;
        while (tailDecoder.hasNext()) {
          int tailChr = tailDecoder.nextChar();
          CharCodec tailCodec = CharCodec.forCode(tailChr);
          tailDecoded[tailIndex] = tailCodec.decodeChar(tailCodec.encodeChar(tailChr) - (tailKey + tailIndex) + tailOffset);
          tailIndex++;
        }
        objResult = strBuilderTail.append(new String(tailDecoded, 0, tailIndex)).toString();
        break;
      case 547:
        Object candidate = args[0];
        if (candidate == this) {
          result = true;
        } else {
          boolean matched = false;
          // Any AbstractUsernamePair with an equal id and an equal account matches, not only
          // AccountIdentity instances. A null candidate fails instanceof and gives false.
          if (candidate instanceof AbstractUsernamePair) {
            AbstractUsernamePair pair = (AbstractUsernamePair) candidate;
            boolean idEquals = this.accountId.equals(pair.id());
            matched = idEquals && this.account.equals(pair.getAccount());
          } else {
            matched = false;
          }
          result = matched;
        }
        objResult = result;
        break;
      default:
        objResult = super.dispatch(safeKey, args);
        break;
    }
    return objResult;
  }

  @Override
  public boolean equals(final Object other) {
    return (Boolean)handleInternal(170615, other);
  }

  @Override
  public int hashCode() {
    return (Integer)handleInternal(181240);
  }

  @Override
  public String id() {
    return (String)handleInternal(61207);
  }

  @Override
  public String toString() {
    return (String)handleInternal(154751);
  }

  @Override
  public Object dispatch(int methodIdentifier, Object... params){
    return handleInternal(methodIdentifier, params);
  }

  @Override
  public Account getAccount(){
    return (Account)handleInternal(87536);
  }
}
