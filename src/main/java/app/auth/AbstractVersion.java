/*
 * Gives versions a four-part ordering and a text form, and parses version strings into
 * VersionInfo. Instance calls go through a private dispatch and parsing goes through the static
 * parseDispatch, each choosing a case from the remainder of an operation code. Parsing matches the
 * whole string against a pattern built at runtime and turns its four groups into numbers, mapping
 * empty, null or unparsable groups to zero.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.metadata.Version;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractVersion
  implements Version
{
  /**
   * Tag handed to Logger.traceWithCause on parse failures; set once by the static initializer.
   */
  private static String tag = "";
  
  protected AbstractVersion() {}
  
  // Operation codes are reduced by a runtime seed before being routed.
  private Object dispatch(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    default: 
      return null;
    case 331: 
      return compareToVersion((Version)args[0]);
    case 1: 
      Version other = (Version)args[0];
      // Objects equal by equals compare as 0 without any field checks.
      if (equals(other)) {
        return Integer.valueOf(0);
      }
      int j = Short.compare(major(), other.major());
      if (j == 0)
      {
        j = Short.compare(minor(), other.minor());
        if (j == 0)
        {
          j = Long.compare(patch(), other.patch());
          if (j == 0) {
            j = Long.compare(buildNumber(), other.buildNumber());
          }
        }
      }
      return Integer.valueOf(j);
    case 2190: 
      Locale locale = Locale.ENGLISH;
      // Supplies the four components, in this order, as arguments to the format string built
      // below.
      Object[] parts = { major(), minor(), patch(), buildNumber() };
      short s = (short)(ConstantPool.nextInt2() ^ 0x5FCE);
      short s2 = (short)(ConstantPool.nextInt2() ^ 0x3933);
      int[] codePoints = new int[11];
      CodePointIterator iterator = new CodePointIterator("");
      int k = 0;
      // Each input character is shifted by a key-table entry mixed with its index and two
      // runtime-derived values; up to 11 characters are kept.
      while (iterator.hasNext())
      {
        int m = iterator.nextChar();
        CharCodec codec = CharCodec.forCode(m);
        codePoints[k] = codec.decodeChar(codec.encodeChar(m) - (KeyTable.table[(k % KeyTable.table.length)] ^ k * s2 + s));
        k++;
      }
      // Locale.ENGLISH fixes the locale, so number formatting does not follow the device default.
      return String.format(locale, new String(codePoints, 0, k), parts);
    }
  }
  
  @Override
  public int compareTo(Version other)
  {
    return ((Integer)dispatch(67858, new Object[] { other })).intValue();
  }
  
  @Override
  public String toString()
  {
    return (String)dispatch(67216, new Object[0]);
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
  
  public int compareToVersion(Version other)
  {
    return ((Integer)dispatch(192578, new Object[] { other })).intValue();
  }
  
  public static Object parseDispatch(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    default: 
      return null;
    case 5: 
      String text = (String)args[0];
      try
      {
        // Null or empty text parses as 0; matcher.group returns null for a group that took no part
        // in the match.
        if ((text == null) || (text.isEmpty())) {
          return Integer.valueOf(0);
        }
        // NumberFormat.getInstance follows the default locale and may return a Long or a Double,
        // for example a Long 12 for "12".
        return NumberFormat.getInstance().parse(text);
      }
      catch (ParseException e)
      {
        // A parse failure is logged and treated as 0 instead of propagating.
        Logger.traceWithCause(tag, e);
        return Integer.valueOf(0);
      }
    case 4: 
      String version = (String)args[0];
      short s1 = (short)(ConfigValues.randomInt() ^ 0xD3F);
      short s3 = (short)(ConfigValues.randomInt() ^ 0xD3D);
      int[] codePoints = new int[43];
      CodePointIterator iterator = new CodePointIterator("");
      int k = 0;
      while (iterator.hasNext())
      {
        int m = iterator.nextChar();
        CharCodec codec = CharCodec.forCode(m);
        int n = codec.encodeChar(m);
        codePoints[k] = codec.decodeChar((KeyTable.table[(k % KeyTable.table.length)] ^ s1 + s1 + k * s3) + n);
        k++;
      }
      Matcher matcher = Pattern.compile(new String(codePoints, 0, k)).matcher(version);
      if (!matcher.matches()) {
        return new VersionInfo((short)0, (short)0, 0L, 0L);
      }
      // shortValue truncates values outside the short range.
      short major = parseNumber(matcher.group(1)).shortValue();
      short minor = parseNumber(matcher.group(2)).shortValue();
      long patch = parseNumber(matcher.group(3)).longValue();
      long build = parseNumber(matcher.group(4)).longValue();
      return new VersionInfo(major, minor, patch, build);
    }
  }
  
  static Number parseNumber(String text)
  {
    return (Number)parseDispatch(180077, new Object[] { text });
  }
  
  public static Version parse2(String text)
  {
    return (Version)parseDispatch(185078, new Object[] { text });
  }
  
  static
  {
    // Builds the log tag once at class load, using two StateMixer values to shift each character.
    short s1 = (short)(StateMixer.getSeedHash() ^ 0x57BA);
    short s3 = (short)(StateMixer.getSeedHash() ^ 0x37CA);
    int[] codePoints = new int[14];
    CodePointIterator iterator = new CodePointIterator("");
    int k = 0;
    while (iterator.hasNext())
    {
      int m = iterator.nextChar();
      CharCodec codec = CharCodec.forCode(m);
      codePoints[k] = codec.decodeChar(s1 + k + codec.encodeChar(m) - s3);
      k++;
    }
    tag = new String(codePoints, 0, k);
  }
}
