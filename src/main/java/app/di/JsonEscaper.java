/*
 * Writes a string as a quoted JSON literal. A static table maps each character that needs escaping
 * to its escape text, and escapeString copies runs of plain characters between escapes. A parallel
 * flag table is filled in the same static block.
 */
package app.di;

public final class JsonEscaper {

  /**
   * Sized 0x5D so that backslash, at 0x5C, is the last slot. Any char at 0x5D or above falls
   * outside the table and is written as is.
   */
  public static final String[] ESCAPES = new String[0x5D];
  public static final byte[] ESCAPE_FLAGS = new byte[0x5D];

  public static char hexDigit(int value) {
    int digit = value & 0xf;
    return (char) (digit < 10 ? (digit + '0') : (digit - 10 + 'a'));
  }

  static {
    for (int i = 0x00; i < 0x20; i++) {
      ESCAPES[i] = ("\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) +
          hexDigit(i >> 4) + hexDigit(i));
    }
    ESCAPES[0x22] = "\\\"";
    ESCAPES[0x5C] = "\\\\";
    ESCAPES[0x09] = "\\t";
    ESCAPES[0x08] = "\\b";
    ESCAPES[0x0A] = "\\n";
    ESCAPES[0x0D] = "\\r";
    ESCAPES[0x0C] = "\\f";

    // set flags as needed for quoting
    for (int i = 0x00; i < 0x20; i++) {
      ESCAPE_FLAGS[i] = 1;
    }
    ESCAPE_FLAGS[0x22] = 0x22;
    ESCAPE_FLAGS[0x5C] = 0x5C;
    ESCAPE_FLAGS[0x09] = 0x74;
    ESCAPE_FLAGS[0x08] = 0x62;
    ESCAPE_FLAGS[0x0A] = 0x6E;
    ESCAPE_FLAGS[0x0D] = 0x72;
    ESCAPE_FLAGS[0x0C] = 0x66;
  }

  public static void escapeString(StringBuilder builder, String value) {
    builder.append('"');

    final int length = value.length();
    int lastPos = 0;
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if (c >= ESCAPES.length || ESCAPES[c] == null) {
        continue;
      }
      // Copy the unescaped run since the previous escape, then the escape itself.
      builder.append(value, lastPos, i);
      builder.append(ESCAPES[c]);
      lastPos = i + 1;
    }

    // lastPos stays 0 only when nothing was escaped, since any escape at index i sets it to at
    // least 1. For "a\"b", lastPos ends at 2 and only "b" remains to copy.
    if (lastPos != 0) {
      builder.append(value, lastPos, value.length());
    } else {
      builder.append(value);
    }

    builder.append('"');
  }
}
