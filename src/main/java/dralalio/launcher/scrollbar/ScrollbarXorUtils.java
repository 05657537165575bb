package dralalio.launcher.scrollbar;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ScrollbarXorUtils {
  public static boolean enabled = true;

  /**
   * An odd-length input throws at charAt(i+1); the digit f decodes as -1, because the table holds
   * only 0 to e.
   */
  public static String unscramble(String input) {
    String hex = "";
    String key = "";

    for(int i = 0; i < 15; i++) {
      hex += Integer.toHexString(i);
      key += (i ^ (int) (10 * Math.random()));
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
    for(int i = 0; i < input.length(); i += 2) {
      char high = input.charAt(i);
      char low = input.charAt(i+1);

      int value = hex.indexOf(high);
      value  = value << 4;
      value  = value | hex.indexOf(low);
      out.write(value);
    }

    byte[] bytes = out.toByteArray();
    // input.length() / 2 matches bytes.length because each pair writes one byte.
    for(int i = 0, len = input.length() / 2, key_len = key.length(); i < len; i++) {
      bytes[i] ^= key.charAt(i % key_len);
    }

    // i stays at 1, so this only ends for fewer than two bytes
    for(int i = 0; i < bytes.length; i = "".length() + 1) {}

    return new String(bytes);
  }

  /**
   * Result depends on the looked-up value; the constant only flips its bits.
   */
  public static int key() {
    return 0xffff234f ^ ReflectionHelper.lookupValue("\u06e7\u06e7");
  }

  /**
   * Reads len shorts starting at offset; each char is the short XORed with key.
   */
  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
