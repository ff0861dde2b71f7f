/*
 * Joins character sequences with a delimiter between neighbours, so "-" with tokens a, b and c
 * gives a-b-c.
 */
package app.auth;

public final class Joiner {
  public static String join(CharSequence delimiter, CharSequence[] tokens) {
    return (String) dispatch(202582, delimiter, tokens);
  }

  public static Object dispatch(int opcode, Object... args) {
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        CharSequence delimiter = (CharSequence)args[0];
        CharSequence[] tokens = (CharSequence[])args[1];
        // A null delimiter is rejected even when the array is empty; an empty array gives an empty
        // string, and a null token is appended as the text null.
        if (delimiter == null) {
          throw new NullPointerException(ReflectionUtils.transformText("", (short)(EntropySource.randomInt() ^ 0x3d45)));
        }
        StringBuilder sb = new StringBuilder();
        if (tokens.length > 0) {
          sb.append(tokens[0]);
          for (int i = 1; i < tokens.length; i++) {
            sb.append(delimiter);
            sb.append(tokens[i]);
          }
        }
        return sb.toString();
    }
    return null;
  }

}
