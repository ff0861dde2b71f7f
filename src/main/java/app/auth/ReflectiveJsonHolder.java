/*
 * Keeps a JSONObject that maps keys to JSON arrays and appends values to those arrays. The
 * constructor works out a class name and a field name at runtime and writes the given JSONObject
 * into that field of this instance through reflection. appendValues reads the object back through
 * fields found the same way, makes sure an array exists under key.toString(), and appends the
 * items to it. So appendValues depends on the constructor's write having succeeded, and on its own
 * lookups finding the same object.
 */
package app.auth;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReflectiveJsonHolder {

  /**
   * Never referenced directly in this class; all access goes through fields looked up by name at
   * runtime.
   */
  private JSONObject json;

  final SessionStorage owner;

  public ReflectiveJsonHolder(SessionStorage owner, JSONObject json) {
    this.owner = owner;

    String className = StringDecoderB.transformText("", (short) (ConfigValues.randomInt() ^ 0x336257e0 ^ KeyProviderB.getIntValue()));
    // Each key is a runtime value XORed with a constant and cast to short. Every code point is
    // then shifted by the keys and its own index to produce the field name.
    short fieldKey1 = (short) (SeedGenerator3.getSeed() ^ 0x6f6b);
    short fieldKey2 = (short) (SeedGenerator3.getSeed() ^ 0x4845);
    // The size of the code array caps the decoded length; a longer name would overflow it.
    int[] fieldCodes = new int[1];
    CodePointCursor fieldCursor = new CodePointCursor("");
    int fieldLength = 0;
    while (fieldCursor.hasNext()) {
      int c = fieldCursor.nextChar();
      CharCodec codec = CharCodec.forChar(c);
      fieldCodes[fieldLength] = codec.charOf(codec.codeOf(c) - (fieldKey1 + fieldLength) - fieldKey2);
      fieldLength++;
    }
    String fieldName = new String(fieldCodes, 0, fieldLength);

    // The JSON object is stored through a reflectively resolved field.
    Field f = null;
    // Any failure, such as a missing class or field or a wrong type, is swallowed. The constructor
    // still returns normally, but without the object stored.
    try {
      f = Class.forName(className).getDeclaredField(fieldName);
      // setAccessible lets the write reach a non-public field.
      f.setAccessible(true);
      f.set(this, json);
    } catch (Throwable ignore) {
    }

  }

  /**
   * Makes sure an array exists under key.toString(), then appends the items in order; null items
   * only ensures the key. Example: with key "k" absent and items {1,2}, the result is k:[1,2]. A
   * later call with {3} gives k:[1,2,3].
   */
  public void appendValues(ActionKey key, Object[] items) {
    short classKey = (short) (ConstantsA.getValue() ^ 0x7088);
    int[] classCodes = new int[5];
    CodePointCursor classCursor = new CodePointCursor("");
    int classLength = 0;
    while (classCursor.hasNext()) {
      int c = classCursor.nextChar();
      CharCodec codec = CharCodec.forChar(c);
      classCodes[classLength] = codec.charOf(classKey + classKey + classLength + codec.codeOf(c));
      classLength++;
    }
    String className = new String(classCodes, 0, classLength);

    short fieldKey = (short) (KeyProviderC.getSeedInt() ^ 0xded14615 ^ MersenneRandom.nextInt());
    int[] fieldCodes = new int[1];
    CodePointCursor fieldCursor = new CodePointCursor("");
    int fieldLength = 0;
    while (fieldCursor.hasNext()) {
      int c = fieldCursor.nextChar();
      CharCodec codec = CharCodec.forChar(c);
      fieldCodes[fieldLength] = codec.charOf(codec.codeOf(c) - (fieldKey + fieldKey + fieldKey + fieldLength));
      fieldLength++;
    }
    String fieldName = new String(fieldCodes, 0, fieldLength);

    // Stays null if the lookup below fails, so the has check relies on the field having been
    // found.
    JSONObject jsonObject = null;

    Field f = null;
    try {
      f = Class.forName(className).getDeclaredField(fieldName);
      f.setAccessible(true);
      jsonObject = (JSONObject) f.get(this);
    } catch (Throwable ignore) {
    }

    // Only a missing key gets a fresh empty array, so earlier entries are kept and appended to
    // rather than replaced.
    if (!jsonObject.has(key.toString())) {
      JSONArray array = new JSONArray();

      short arrayClassKey = (short) (KeyProviderB.getIntValue() ^ 0x52c9);
      int[] arrayClassCodes = new int[5];
      CodePointCursor arrayClassCursor = new CodePointCursor("");
      int arrayClassLength = 0;
      while (arrayClassCursor.hasNext()) {
        int c = arrayClassCursor.nextChar();
        CharCodec codec = CharCodec.forChar(c);
        arrayClassCodes[arrayClassLength] = codec.charOf(codec.codeOf(c) - (arrayClassKey + arrayClassKey + arrayClassLength));
        arrayClassLength++;
      }
      String arrayClassName = new String(arrayClassCodes, 0, arrayClassLength);

      short arrayFieldKey1 = (short) (MersenneRandom.nextInt() ^ 0xffffde76);
      short arrayFieldKey2 = (short) (MersenneRandom.nextInt() ^ 0xffffd178);
      int[] arrayFieldCodes = new int[1];
      CodePointCursor arrayFieldCursor = new CodePointCursor("");
      int arrayFieldLength = 0;
      while (arrayFieldCursor.hasNext()) {
        int c = arrayFieldCursor.nextChar();
        CharCodec codec = CharCodec.forChar(c);
        arrayFieldCodes[arrayFieldLength] = codec.charOf(codec.codeOf(c) - (arrayFieldKey1 + arrayFieldLength) + arrayFieldKey2);
        arrayFieldLength++;
      }
      String arrayFieldName = new String(arrayFieldCodes, 0, arrayFieldLength);

      // Fetches the stored object again through a second name lookup before the new array is
      // inserted.
      Field f2 = null;
      try {
        f2 = Class.forName(arrayClassName).getDeclaredField(arrayFieldName);
        f2.setAccessible(true);
        jsonObject = (JSONObject) f2.get(this);
      } catch (Throwable ignore) {
      }
      try {
        // A JSONException from put is ignored.
        jsonObject.put(key.toString(), array);
      } catch (JSONException e) {
      }
    }

    // With null items, only the key creation above takes place.
    if (items != null) {
      JSONArray array = null;

      Field f2 = null;
      try {
        // These names come from decoder helpers rather than inline loops. The object is fetched
        // once more before its array is read.
        f2 = Class
                .forName(LookupStringDecoderB.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff900e)))
                .getDeclaredField(InvokeStrings.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffdfe1),
                        (short) (MersenneRandom.nextInt() ^ 0xffff8d4e)));
        f2.setAccessible(true);
        jsonObject = (JSONObject) f2.get(this);
      } catch (Throwable ignore) {
      }
      try {
        // get returns the stored JSONArray itself, so the puts below change the stored object in
        // place.
        array = (JSONArray) jsonObject.get(key.toString());
      } catch (JSONException e) {
      }
      for (Object item : items) {
        array.put(item);
      }
    }
  }

}
