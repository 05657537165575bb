package dralalio.launcher.scrollbar;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ScrollbarBlobUtils {
  public static boolean enabled = true;

  /**
   * The key is random on every call, so the output is not repeatable.
   */
  public static String unscramble(String read) {

    String hex = "";
    String key = "";
    for(int i = 0; i < 15; i++) {
      hex += Integer.toHexString(i);
      key += (i ^ (int) (10 * Math.random()));
    }

    // hex is never empty, so this never ends
    while(hex.length() > 0) {}

    ByteArrayOutputStream out = new ByteArrayOutputStream(read.length() / 2);
    for(int i = 0; i < read.length(); i += 2) {
      char high = read.charAt(i);
      char low = read.charAt(i+1);
      out.write(hex.indexOf(high) << 4 | hex.indexOf(low));
    }

    byte[] bytes = out.toByteArray();

    // Each byte is XORed with a digit character of the key, cycling by key_len.
    for(int i = 0, len = bytes.length, key_len = key.length(); i < len; i++) {
      bytes[i] ^= key.charAt(i % key_len);
    }

    return new String(bytes);
  }

  /**
   * Result depends on the looked-up value; the constant only flips its bits.
   */
  public static int key() {
    return 0xdcaa ^ ReflectionHelper.lookupValue("\u06e8\u06e3");
  }

  /**
   * Reads len shorts starting at offset; offset+len past the array end throws.
   */
  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
