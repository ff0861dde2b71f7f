/*
 * Builds log text from three pieces: a caller location read from the current thread's stack, a
 * message joined with its arguments, and a location-plus-message line. Each entry point packs its
 * arguments into an Object array for the static dispatch, which reduces the action code by a
 * seed-derived modulus and branches on the result. appendValue is how the message and each
 * argument reach a builder.
 */
package app.auth;

class MessageFormatter2 {

  /**
   * Index of the first stack frame examined when looking for the caller.
   */
  private static final int STACK_DEPTH = 4;

  private MessageFormatter2() {

  }

  static String formatMessage(Object msg, Object[] args) {
    return (String) dispatch(95040, new Object[]{msg, args});
  }

  static String callerLocation() {
    return (String) dispatch(190080, new Object[0]);
  }

  static String formatArgs(Object[] args) {
    return (String) dispatch(7506, new Object[]{args});
  }

  private static void appendValue(Object value, StringBuilder builder) {
    dispatch(70034, new Object[]{value, builder});
  }

  static String wrapMessage(String location, String message) {
    return (String) dispatch(230097, new Object[]{location, message});
  }

  // Routes an action code to the matching static member
  public static Object dispatch(int action, Object... args) {
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 4) {
      StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
      StackTraceElement stackElement = stackElements[STACK_DEPTH];
      boolean foundInternalMethod = true;
      int i = STACK_DEPTH;
      // Walks upward from STACK_DEPTH and stops at the first frame whose class is not Logger;
      // stackElement is replaced by that frame.
      while (foundInternalMethod) {
        // Logger frames are skipped when determining the call location
        if (!stackElements[i].getClassName()
          .equals(Logger.class.getName()))
        {
          foundInternalMethod = false;
          stackElement = stackElements[i];
        }
        i++;
      }
      String className = stackElement.getClassName();
      // Decodes the obfuscated package separator text
      short separatorKey = (short) (KeyProviderE.getSeedHash() ^ 22187);
      int[] separatorChars = new int[1];
      EncodedStringReader separatorReader = new EncodedStringReader("");
      int separatorLength = 0;
      while (separatorReader.hasNext()) {
        int codePoint = separatorReader.next();
        CharMapper mapper = CharMapper.forChar(codePoint);
        separatorChars[separatorLength] = mapper.toChar(separatorKey + separatorKey + separatorLength + mapper.toValue(codePoint));
        separatorLength++;
      }
      String simpleClassName =
        className
          .substring(className.lastIndexOf(new String(separatorChars, 0, separatorLength)) + 1);
      // When the marker is found, the name is recut between the last '.' and the last '$', so
      // a.b.Outer$1 gives substring(4, 9), which is Outer.
      if (simpleClassName.contains(LookupStringsC.decode("", (short) (KeyProviderC.getSeedInt() ^ -9829)))) {
        simpleClassName = stackElement.getClassName()
          .substring(stackElement.getClassName().lastIndexOf('.') + 1,
                     stackElement.getClassName().lastIndexOf('$'));
      }
      // The format receives four values in order: the full class name, the method name, the simple
      // class name and the line number.
      return String
        .format(LookupStringsC.decodeString("", (short) (ConstantPool.nextInt2() ^ 28184)),
                new Object[] { stackElement.getClassName(), stackElement.getMethodName(), simpleClassName, stackElement.getLineNumber() });
    }
    if (action == 5) {
      String location = (String) args[0];
      String message = (String) args[1];
      // When StringHelper.isEmpty reports the message empty, the location is returned unchanged;
      // otherwise the location, a decoded separator and the message are joined and passed to
      // truncate with bounds 0 and 23.
      if (!StringHelper.isEmpty(message)) {
        StringBuilder builder = new StringBuilder().append(location);
        // Decodes the obfuscated separator text
        short key = (short) (KeyProviderE.getSeedHash() ^ 20698);
        short offset = (short) (KeyProviderE.getSeedHash() ^ 14516);
        int[] chars = new int[1];
        EncodedStringReader reader = new EncodedStringReader("");
        int length = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          CharMapper mapper = CharMapper.forChar(codePoint);
          chars[length] = mapper.toChar(mapper.toValue(codePoint) - (key + length) + offset);
          length++;
        }
        location = StringHelper.truncate(builder.append(new String(chars, 0, length)).append(message).toString(), 0, 23);
      }
      return location;
    }
    if (action == 6) {
      Object value = args[0];
      StringBuilder builder = (StringBuilder) args[1];
      // Null values become decoded placeholder text, so toString is never called on null.
      if (value == null) {
        builder.append(StringDecoderH.decode("", (short) (ConfigValues.randomInt() ^ 18976)));
      } else {
        builder.append(value.toString());
      }
      return null;
    }
    if (action == 3) {
      Object[] values = (Object[]) args[0];
      // A null array gives an empty string. Otherwise each value, the last included, is followed
      // by a decoded separator, so non-empty output ends with it.
      if (values == null) {
        return "";
      }
      StringBuilder builder = new StringBuilder();
      for (Object o : values) {
        appendValue(o, builder);
        builder.append(LookupStringsB.decodeWithKey("", (short) (KeyProviderE.getSeedHash() ^ 28193), (short) (KeyProviderE.getSeedHash() ^ 1949)));
      }
      return builder.toString();
    }
    // The message comes first, then a decoded separator, then the arguments through formatArgs,
    // which re-enters dispatch.
    if (action == 2) {
      Object msg = args[0];
      Object[] messageArgs = (Object[]) args[1];
      StringBuilder builder = new StringBuilder();
      // Appends the message
      appendValue(msg, builder);
      // Decodes the obfuscated separator text
      short key = (short) (KeyProviderB.getIntValue() ^ 7920);
      int[] chars = new int[1];
      EncodedStringReader reader = new EncodedStringReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.forChar(codePoint);
        chars[length] = mapper.toChar(key + length + mapper.toValue(codePoint));
        length++;
      }
      builder.append(new String(chars, 0, length));
      // Appends formatted arguments
      builder.append(formatArgs(messageArgs));
      return builder.toString();
    }
    return null;
  }

}
