/*
 * Static helpers of three kinds. Several methods rebuild class and method names from encoded code
 * points, then call the named static method by reflection. indexOfPattern reads a byte block at an
 * offset and searches it for several byte patterns at once using per-pattern prefix tables.
 * loadLoopbackPorts reads a text table of hex address and port pairs and collects the local ports
 * of entries with a zero remote side and a wildcard local address. The decoding loops share one
 * scheme: CharCodec.forCode picks a codec per code point, encodeChar maps it, a position-dependent
 * key is added or subtracted, and decodeChar maps the sum back.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Set;

public class HostsFileParser
{
  /**
   * Thin wrapper over Float.isInfinite: true for positive or negative infinity, false for NaN and
   * finite values.
   */
  public static boolean isInfinite(float f)
  {
    return Float.isInfinite(f);
  }
  
  /**
   * Builds a class name and a method name, then hands both to ReflectionUtils.invokeStaticMethod;
   * msg is not read by the shown code.
   */
  public static void dispatchMessage(AuthMarker msg)
  {
    // Both keys mix fixed constants with seed sources, so the decoded text depends on those
    // sources returning the values the encoder expected.
    short key1 = (short)(EntropySource.randomInt() ^ 0x33620902 ^ SeedGenerator3.getSeed());
    short key2 = (short)(SeedGenerator3.getSeed() ^ 0x3E98);
    int[] result1 = new int[5]; int idx1 = 0;
    CharCursor iter1 = new CharCursor(""); while (iter1.hasNext()) { int codePoint = iter1.nextChar();
      CharCodec codec = CharCodec.forCode(codePoint);
      int encodedChar = codec.encodeChar(codePoint);
      // Each position adds key1 + idx1 - key2, so the same input character decodes differently at
      // different positions.
      int originalChar = key1 + idx1 + encodedChar - key2;
      originalChar = codec.decodeChar(originalChar);
      result1[idx1] = originalChar; idx1++;}
    // Only the first idx1 slots are used, so the array length is just a capacity.
    String className = new String(result1, 0, idx1);
    
    int key3 = StateMixer.getSeedHash() ^ 0xCD471F39;
    short key4 = (short)(SeedGenerator2.getIntValue() ^ 0xC0);
    short key5 = (short)(key3 ^ SeedGenerator2.getIntValue());
    
    int[] result2 = new int[1]; int idx2 = 0;
    CharCursor iter2 = new CharCursor(""); while (iter2.hasNext()) { int codePoint2 = iter2.nextChar();
      CharCodec codec2 = CharCodec.forCode(codePoint2);
      int encodedChar2 = codec2.encodeChar(codePoint2);
      // Position idx2 takes a table entry chosen by idx2 modulo the table length, so longer text
      // reuses table entries cyclically.
      int adjustedDecoded = KeyTable.entries[idx2 % KeyTable.entries.length] ^ (key4 + key4 + idx2 * key5);
      encodedChar2 += adjustedDecoded;
      encodedChar2 = codec2.decodeChar(encodedChar2);
      result2[idx2] = encodedChar2; idx2++;}
    String methodName = new String(result2, 0, idx2);
    
    ReflectionUtils.invokeStaticMethod(className, methodName);
  }
  
  public static void dispatchDefault() {

    // Same pattern as dispatchMessage: a class name from an inline loop, a method name from
    // SdkBootstrap.buildText, then one reflective static call.
    short key1 = (short)(RandomSource.nextInt2() ^ 0x4F6B);
    short key2 = (short)(RandomSource.nextInt2() ^ 0x420A);
    
    int[] result = new int[5]; int index = 0;
    CharCursor cursor = new CharCursor(""); while (cursor.hasNext()) { int codePoint = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(codePoint);
      int encoded = codec.encodeChar(codePoint);
      // The key mixes a cyclic table entry with index * key2 + key1, and it is subtracted from the
      // encoded value.
      int keyVal = (KeyTable.entries[index % KeyTable.entries.length] ^ (index * key2 + key1));
      int adjusted = encoded - keyVal;
      int decoded = codec.decodeChar(adjusted);
      result[index] = decoded; index++;}
    
    String className = new String(result, 0, index);

    String methodName = SdkBootstrap.buildText("", (short)(RandomSource.nextInt2() ^ 0xEFE4300F ^ StateMixer.getSeedHash()),
        (short)(StateMixer.getSeedHash() ^ 0x3D28));
    ReflectionUtils.invokeStaticMethod(className, methodName);
  }
  
  /**
   * Returns the index of the first pattern whose bytes fully match while scanning the block, or a
   * seed-derived notFound value. states[j] holds how many leading bytes of pattern j are currently
   * matched, and lps[j] is that pattern's prefix table.
   */
  public static int indexOfPattern(long offset, ByteArrayKey[] pattern, int[][] lps, long fillSize) {
    int[] states = new int[pattern.length];
    // fillSize is narrowed to int before it is used as the byte count to fetch.
    int length = (int)fillSize;
    int notFound = SeedGenerator.getSeedInt() ^ 0xDED17D85;
    byte[] block;
    try {
      block = InputValidator.fetchBytes(offset, length);
    }
    catch (IOException e) {
      // A failed read reports the same notFound value as a completed search that found nothing.
      return notFound;
    }
    for (byte block_byte : block) {
      // Within one byte, patterns are checked in array order, so if two patterns complete on the
      // same byte the lower index wins.
      for (int j = 0; j < pattern.length; j++) {
        byte[] bytes = pattern[j].bytes;
        int state = states[j];
        // Example with pattern ABAB and lps {0,0,1,2}: after ABA (state 3), byte A fails against
        // B, so the state drops to lps[2]=1; A fails against B again, so it drops to lps[0]=0;
        // then A matches, giving state 1.
        if (block_byte == bytes[state]) {
          if ((states[j] = state + 1) == pattern[j].bytes.length) {
            return j;
          }
        } else if (state != 0) {
          // fall back along the prefix table and retry this pattern with the same byte
          states[j] = lps[j][state - 1];
          j--;
        }
      }
    }
    return notFound;
  }
  
  /**
   * Adds nothing if the file is missing. An IOException ends reading with whatever ports were
   * already added, and a line with non-hex numbers is skipped.
   */
  public static void loadLoopbackPorts(Set<Integer> destSet, String filename, int flags) {
    int keyMix = SeedGenerator3.getSeed() ^ 0xED250563;
    short key = (short)(ConstantsA.getConstant() ^ 0x10BD);
    short separatorKey = (short)(keyMix ^ ConstantsA.getConstant());
    
    int[] result = new int[1]; int index = 0;
    CharCursor cursor = new CharCursor(""); while (cursor.hasNext()) { int codePoint = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(codePoint);
      int encoded = codec.encodeChar(codePoint);
      // The per-position key is index * separatorKey XOR key, added to the encoded value.
      int adjusted = (index * separatorKey ^ key) + encoded;
      int decoded = codec.decodeChar(adjusted);
      result[index] = decoded; index++;}
    
    String portSeparator = new String(result, 0, index);
    
    File f = new File(filename);
    if (f.exists()) {
      try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
        String line; while ((line = reader.readLine()) != null) {
          String trimmed = line.trim();
          String keyword = decodeString("", (short)(ConstantsA.getConstant() ^ 0x5D12));
          // Skips blank lines and lines starting with the decoded keyword, such as a header row.
          if (trimmed.startsWith(keyword) || line.trim().length() == 0) {
            continue;
          }
          String line1 = line.trim();
          String fieldSeparator = CipherHelper.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0xB01), (short)(SeedGenerator2.getIntValue() ^ 0x413B));
          String[] fields = line1.split(fieldSeparator);
          // Field 1 is the local address:port pair and field 2 the remote pair; a line with at
          // most one field is ignored.
          if (fields.length <= 1) {
            continue;
          }
          String[] localParts = fields[1].split(portSeparator);
          if (localParts.length != 2) {
            continue;
          }
          String[] remoteParts = fields[2].split(portSeparator);
          try {
            // Only entries whose remote address and remote port both parse to zero are considered.
            if ((Integer.parseInt(remoteParts[0], 16) == 0) && (Integer.parseInt(remoteParts[1], 16) == 0)) {
              String hexIp = localParts[0];
              // Two hex digits per byte: 8 hex characters give a 4-byte IPv4 address, and 32 give
              // 16 bytes for IPv6.
              byte[] addr = new byte[hexIp.length() / 2];
              for (int i = 0; i < hexIp.length(); i += 2) {
                addr[(i / 2)] = ((byte)((Character.digit(hexIp.charAt(i), 16) << 4) + Character.digit(hexIp.charAt(i + 1), 16)));
              }
              // IPv4 addresses are stored with their bytes reversed
              if (addr.length == 4) {
                for (int i = 0; i < addr.length / 2; i++) {
                  byte tmp = addr[i];
                  addr[i] = addr[(addr.length - i - 1)];
                  addr[(addr.length - i - 1)] = tmp;
                }
              }
              // Keeps only entries bound to the wildcard address (all zeros); any specific
              // address, loopback included, is skipped.
              if (!InetAddress.getByAddress(addr).isAnyLocalAddress()) {
                continue;
              }
              // The port is hex and is XORed with flags before storing. Example: 1F90 is 8080, so
              // flags 0 stores 8080. Duplicates collapse in the Set.
              destSet.add(Integer.valueOf(Integer.parseInt(localParts[1], 16) ^ flags));
            }
          } catch (NumberFormatException localNumberFormatException) {}
        }
      } catch (IOException localIOException) {}
    }
  }
  
  /**
   * Decodes one code point at a time, adding key ^ index to each encoded value. Example: key 5 at
   * index 2 adds 7. The output length equals the number of code points read.
   */
  public static String decodeString(String encoded, short key)
  {
    int[] result = new int[encoded.length()]; int index = 0;
    CharCursor cursor = new CharCursor(encoded); while (cursor.hasNext()) { int codePoint = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(codePoint);
      int encodedCodePoint = codec.encodeChar(codePoint);
      int adjusted = key ^ index;
      int sum = encodedCodePoint + adjusted;
      int decoded = codec.decodeChar(sum); 
      result[index] = decoded; index++;}
    return new String(result, 0, index);
  }
  
  /**
   * Loads a class by decoded name, finds its declared no-argument method by decoded name, and
   * calls it statically. The Boolean result is unboxed.
   */
  public static boolean invokeBooleanMethod() throws Throwable {
    Class<?> clazz = Class.forName(HookLauncher.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xCE6EEB49 ^ StateMixer.getSeedHash())));

    short key = (short)(EntropySource.randomInt() ^ 0x395D);
    
    int[] result = new int[1]; int index = 0;
    CharCursor cursor = new CharCursor(""); while (cursor.hasNext()) { int codePoint = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(codePoint);
      int encodedCodePoint = codec.encodeChar(codePoint);
      int adjustedKey = KeyTable.entries[(index % KeyTable.entries.length)] ^ (key + index);
      int diff = encodedCodePoint - adjustedKey;
      int decoded = codec.decodeChar(diff); 
      result[index] = decoded; index++;}
    String methodName = new String(result, 0, index);
    
    Method method = clazz.getDeclaredMethod(methodName, new Class[0]);
    try {
      // setAccessible lets a private or package-private method be called.
      method.setAccessible(true);
      return ((Boolean)method.invoke(null, new Object[0])).booleanValue();
    } catch (InvocationTargetException e) {
      // Rethrows the method's own exception instead of the reflection wrapper. Class or method
      // lookup failures propagate unchanged.
      throw e.getCause();
    }
  }

  /**
   * Returns value unchanged and ignores key.
   */
  public static String appendMarker(String value, short key) {
    return value;
  }

  public static String decode(String value, short key) {
    return value;
  }

  /**
   * Always returns 0.
   */
  public static int getSeedByte() {
    return 0;
  }

  /**
   * Same arguments and result as indexOfPattern.
   */
  public static int findPattern(long offset, ByteArrayKey[] pattern, int[][] lps, long fillSize) {
    return indexOfPattern(offset, pattern, lps, fillSize);
  }

  public static String decodeString(String value, short key, short key2) {
    return value;
  }
}
