/*
 * Feeds text into a CRC32 and, when a shared ConfigRegistry has an entry for the formatted
 * checksum, applies that entry's value to a per-key section of a JSONObject through
 * JsonEntryUpdater. The static registry, the crc and the json fields are read and written through
 * reflection, with class and field names rebuilt at runtime from encoded text. CharCodec loops
 * shift each character by keys taken from the random and seed helpers. Every reflection failure is
 * swallowed, so a lookup that fails leaves a null that only surfaces as an exception at the next
 * cast and call. The static block and the constructor must have stored the registry and the CRC
 * and JSON objects before updateChecksum can work.
 */
package app.auth;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class ChecksumJsonStore
  implements AuthMarker
{
  /**
   * Declared null; the static block below tries to replace it through reflection with a fresh
   * registry.
   */
  private static final ConfigRegistry registry = null;
  private CRC32 crc;
  private JSONObject json;
  
  // Installs the shared registry through reflection
  static
  {
    ConfigRegistry newRegistry = new ConfigRegistry();
    int mask = EntropySource.randomInt() ^ 0x33621279;
    // The target class name is rebuilt by SdkBootstrap.buildText using two keys mixed from
    // RandomSource values.
    String className = SdkBootstrap.buildText("", (short)(RandomSource.nextInt2() ^ 0x123E), (short)(mask ^ RandomSource.nextInt2()));
    short key1 = (short)(MersenneRandom.nextInt() ^ 0xFFFF9F99);
    short key2 = (short)(MersenneRandom.nextInt() ^ 0xFFFFCB59);
    int[] codes = new int[1];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      // Each character is encoded, shifted by the index times key2 xor key1, and decoded again;
      // the other loops in this class follow the same pattern with different key mixing.
      codes[i] = codec.decodeChar((i * key2 ^ key1) + codec.encodeChar(ch));
      i += 1;
    }
    String fieldName = new String(codes, 0, i);
    try
    {
      Field field = Class.forName(className).getDeclaredField(fieldName);
      field.setAccessible(true);
      field.set(null, newRegistry);
    }
    catch (Throwable ignored) {}
  }
  
  // Fields are assigned through reflection by decoded class and field names
  public ChecksumJsonStore()
  {
    // Creates the CRC32 and JSONObject and stores each into a field found by a decoded class and
    // field name, rather than assigning crc and json directly.
    CRC32 newCrc = new CRC32();
    short key1 = (short)(ConstantsA.getValue() ^ 0x67AD);
    int[] codes1 = new int[5];
    CharCursor cursor1 = new CharCursor("");
    int count1 = 0;
    while (cursor1.hasNext())
    {
      int ch = cursor1.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes1[count1] = codec.decodeChar((key1 ^ count1) + codec.encodeChar(ch));
      count1 += 1;
    }
    String crcClassName = new String(codes1, 0, count1);
    int mask = MersenneRandom.nextInt() ^ 0xCE6EA066;
    short key2 = (short)(RandomSource.nextInt2() ^ 0x74F1);
    short key3 = (short)(mask ^ RandomSource.nextInt2());
    int[] codes2 = new int[1];
    CharCursor cursor2 = new CharCursor("");
    int count2 = 0;
    while (cursor2.hasNext())
    {
      int ch = cursor2.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes2[count2] = codec.decodeChar(codec.encodeChar(ch) - (count2 * key3 ^ key2));
      count2 += 1;
    }
    String crcFieldName = new String(codes2, 0, count2);
    try
    {
      // A failed lookup here leaves the CRC field unset, and updateChecksum then fails when it
      // casts and calls the value it reads.
      Field field = Class.forName(crcClassName).getDeclaredField(crcFieldName);
      field.setAccessible(true);
      field.set(this, newCrc);
    }
    catch (Throwable ignored) {}
    JSONObject newJson = new JSONObject();
    // The JSON holder's class name is decoded by HookLauncher, and its field name by the loop
    // below, which also mixes in KeyTable.keys.
    String jsonClassName = HookLauncher.decodeString("", (short)(EntropySource.randomInt() ^ 0x3CD5));
    short key4 = (short)(SeedGenerator2.getIntValue() ^ 0x7CCD);
    int[] codes3 = new int[1];
    CharCursor cursor3 = new CharCursor("");
    int count3 = 0;
    while (cursor3.hasNext())
    {
      int ch = cursor3.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes3[count3] = codec.decodeChar(codec.encodeChar(ch) - (KeyTable.keys[count3 % KeyTable.keys.length] ^ key4 + count3));
      count3 += 1;
    }
    String jsonFieldName = new String(codes3, 0, count3);
    try
    {
      Field field = Class.forName(jsonClassName).getDeclaredField(jsonFieldName);
      field.setAccessible(true);
      field.set(this, newJson);
    }
    catch (Throwable ignored) {}
  }
  
  /**
   * Adds text to the CRC, reads the value, then resets the CRC, so each call's checksum covers
   * only that call's text. The checksum picks a registry entry, and that entry's value is applied
   * to the JSON section named by its key.
   */
  public void updateChecksum(String text)
  {
    short key1 = (short)(EntropySource.randomInt() ^ 0x7A00);
    int[] codes1 = new int[5];
    CharCursor cursor1 = new CharCursor("");
    int count1 = 0;
    while (cursor1.hasNext())
    {
      int ch = cursor1.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes1[count1] = codec.decodeChar(key1 + key1 + key1 + count1 + codec.encodeChar(ch));
      count1 += 1;
    }
    String className1 = new String(codes1, 0, count1);
    short key2 = (short)(SeedGenerator3.getSeed() ^ 0x78CD);
    int[] codes2 = new int[1];
    CharCursor cursor2 = new CharCursor("");
    int count2 = 0;
    while (cursor2.hasNext())
    {
      int ch = cursor2.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes2[count2] = codec.decodeChar(codec.encodeChar(ch) - (key2 + count2));
      count2 += 1;
    }
    String fieldName1 = new String(codes2, 0, count2);
    Object jsonValue = null;
    Object crcValue1 = null;
    try
    {
      Field field = Class.forName(className1).getDeclaredField(fieldName1);
      field.setAccessible(true);
      crcValue1 = field.get(this);
    }
    catch (Throwable ignored) {}
    ((CRC32)crcValue1).update(text.getBytes());
    // text.getBytes uses the platform default charset, so the checksum depends on it for non-ASCII
    // text.
    short key3 = (short)(EntropySource.randomInt() ^ 0x30AA);
    int[] codes3 = new int[5];
    CharCursor cursor3 = new CharCursor("");
    int count3 = 0;
    while (cursor3.hasNext())
    {
      int ch = cursor3.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes3[count3] = codec.decodeChar(key3 + count3 + codec.encodeChar(ch));
      count3 += 1;
    }
    String className2 = new String(codes3, 0, count3);
    String fieldName2 = StringTools.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x5560), (short)(StateMixer.getSeedHash() ^ 0x7FA5));
    Object crcValue2 = null;
    try
    {
      Field field = Class.forName(className2).getDeclaredField(fieldName2);
      field.setAccessible(true);
      crcValue2 = field.get(this);
    }
    catch (Throwable ignored) {}
    // Narrows the 32-bit CRC from long to int, then reads it back as an int through
    // ReflectionUtils.toBytes and ByteBuffer.getInt, which is big-endian by default.
    int checksum = ByteBuffer.wrap(ReflectionUtils.toBytes((int)((CRC32)crcValue2).getValue())).getInt();
    short key4 = (short)(MersenneRandom.nextInt() ^ 0xFFFF909A);
    int[] codes4 = new int[5];
    CharCursor cursor4 = new CharCursor("");
    int count4 = 0;
    while (cursor4.hasNext())
    {
      int ch = cursor4.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes4[count4] = codec.decodeChar(key4 + key4 + count4 + codec.encodeChar(ch));
      count4 += 1;
    }
    String className3 = new String(codes4, 0, count4);
    String fieldName3 = LookupStrings.decodeWithKey("", (short)(RandomSource.nextInt2() ^ 0x20F2));
    Object crcValue3 = null;
    try
    {
      Field field = Class.forName(className3).getDeclaredField(fieldName3);
      field.setAccessible(true);
      crcValue3 = field.get(this);
    }
    catch (Throwable ignored) {}
    ((CRC32)crcValue3).reset();
    // The lookup key is the checksum formatted with a decoded pattern, so text that hashes to the
    // same CRC selects the same entry.
    String key = String.format(LookupStrings.decodeWithShift("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFF8E16)), new Object[] { Integer.valueOf(checksum) });
    short key5 = (short)(ConstantsA.getValue() ^ 0x33AF);
    short key6 = (short)(ConstantsA.getValue() ^ 0x4ACE);
    int[] codes5 = new int[5];
    CharCursor cursor5 = new CharCursor("");
    int count5 = 0;
    while (cursor5.hasNext())
    {
      int ch = cursor5.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes5[count5] = codec.decodeChar(codec.encodeChar(ch) - (key5 + count5) + key6);
      count5 += 1;
    }
    String className4 = new String(codes5, 0, count5);
    String fieldName4 = ServiceProbe.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x7B90));
    Object registryValue1 = null;
    try
    {
      Field field = Class.forName(className4).getDeclaredField(fieldName4);
      field.setAccessible(true);
      registryValue1 = field.get(null);
    }
    catch (Throwable ignored) {}
    // With no entry for this checksum nothing is recorded and the JSON stays untouched.
    if (!((ConfigRegistry)registryValue1).getEntries().containsKey(key)) {
      return;
    }
    short key7 = (short)(SeedGenerator3.getSeed() ^ 0x17F6);
    short key8 = (short)(SeedGenerator3.getSeed() ^ 0x25E);
    int[] codes6 = new int[5];
    CharCursor cursor6 = new CharCursor("");
    int count6 = 0;
    while (cursor6.hasNext())
    {
      int ch = cursor6.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes6[count6] = codec.decodeChar(key7 + count6 + codec.encodeChar(ch) - key8);
      count6 += 1;
    }
    String className5 = new String(codes6, 0, count6);
    String fieldName5 = ClassProbe.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0x1DD5), (short)(SeedGenerator2.getIntValue() ^ 0x7FBF));
    Object registryValue2 = null;
    try
    {
      Field field = Class.forName(className5).getDeclaredField(fieldName5);
      field.setAccessible(true);
      registryValue2 = field.get(null);
    }
    catch (Throwable ignored) {}
    // The registry is fetched again under separately decoded names before the entry is read; its
    // key names the JSON section to update.
    RegistryEntry entry = (RegistryEntry)((ConfigRegistry)registryValue2).getEntries().get(key);
    String entryKey = entry.getKey();
    short key9 = (short)(SeedGenerator2.getIntValue() ^ 0x3B87);
    short key10 = (short)(SeedGenerator2.getIntValue() ^ 0x4E7E);
    int[] codes7 = new int[5];
    CharCursor cursor7 = new CharCursor("");
    int count7 = 0;
    while (cursor7.hasNext())
    {
      int ch = cursor7.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes7[count7] = codec.decodeChar(codec.encodeChar(ch) - (KeyTable.keys[count7 % KeyTable.keys.length] ^ count7 * key10 + key9));
      count7 += 1;
    }
    String className6 = new String(codes7, 0, count7);
    String fieldName6 = SdkBootstrap.buildText("", (short)(RandomSource.nextInt2() ^ 0xCFC), (short)(RandomSource.nextInt2() ^ 0x2EFB));
    Object jsonValue1 = null;
    try
    {
      Field field = Class.forName(className6).getDeclaredField(fieldName6);
      field.setAccessible(true);
      jsonValue1 = field.get(this);
    }
    catch (Throwable ignored) {}
    // Create an empty section for the entry when none exists yet
    if (!((JSONObject)jsonValue1).has(entryKey))
    {
      JSONObject section = new JSONObject();
      String className7 = StringDecoder.decode("", (short)(MersenneRandom.nextInt() ^ 0xFFFFD618), (short)(MersenneRandom.nextInt() ^ 0xFFFF8C6B));
      short key11 = (short)(MersenneRandom.nextInt() ^ 0xFFFFE264);
      int[] codes8 = new int[1];
      CharCursor cursor8 = new CharCursor("");
      int count8 = 0;
      while (cursor8.hasNext())
      {
        int ch = cursor8.nextChar();
        CharCodec codec = CharCodec.forCode(ch);
        codes8[count8] = codec.decodeChar((key11 ^ count8) + codec.encodeChar(ch));
        count8 += 1;
      }
      String fieldName7 = new String(codes8, 0, count8);
      Object jsonValue2 = null;
      try
      {
        Field field = Class.forName(className7).getDeclaredField(fieldName7);
        field.setAccessible(true);
        jsonValue2 = field.get(this);
      }
      catch (Throwable ignored) {}
      // A JSONException from put is ignored; the section then stays missing, and the later get
      // throws a JSONException that is caught as well.
      try
      {
        ((JSONObject)jsonValue2).put(entryKey, section);
      }
      catch (JSONException ignored) {}
    }
    short key12 = (short)(SeedGenerator3.getSeed() ^ 0x2397);
    short key13 = (short)(SeedGenerator3.getSeed() ^ 0x50D5);
    int[] codes9 = new int[5];
    CharCursor cursor9 = new CharCursor("");
    int count9 = 0;
    while (cursor9.hasNext())
    {
      int ch = cursor9.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes9[count9] = codec.decodeChar(codec.encodeChar(ch) - (count9 * key13 ^ key12));
      count9 += 1;
    }
    String className8 = new String(codes9, 0, count9);
    short key14 = (short)(ConstantsA.getValue() ^ 0x3B0D);
    int[] codes10 = new int[1];
    CharCursor cursor10 = new CharCursor("");
    int count10 = 0;
    while (cursor10.hasNext())
    {
      int ch = cursor10.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes10[count10] = codec.decodeChar(codec.encodeChar(ch) - (key14 ^ count10));
      count10 += 1;
    }
    String fieldName8 = new String(codes10, 0, count10);
    try
    {
      Field field = Class.forName(className8).getDeclaredField(fieldName8);
      field.setAccessible(true);
      jsonValue = field.get(this);
    }
    catch (Throwable ignored) {}
    try
    {
      // get throws JSONException when the key is absent, and that exception is caught, so the
      // update is silently skipped; otherwise JsonEntryUpdater writes the entry's value into the
      // section.
      JSONObject section = (JSONObject)((JSONObject)jsonValue).get(entry.getKey());
      new JsonEntryUpdater(this, section).apply(entry.getValue());
    }
    catch (JSONException ignored) {}
  }
}
