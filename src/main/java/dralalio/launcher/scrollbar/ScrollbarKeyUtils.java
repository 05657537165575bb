package dralalio.launcher.scrollbar;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ScrollbarKeyUtils {
  public static boolean enabled = true;

  /**
   * Hex-pair decode; an odd length throws, and any non-empty input throws in the XOR loop below.
   */
  public static String unscramble(String obj) {

    String hex = "";
    String input = obj;
    String key = "";
    for(int i = 0; i < 15; i++) {
      hex += Integer.toHexString(i);
      key += (i ^ (int) (10.0d * Math.random()));
    }

    // The size is only a capacity hint; the stream grows if needed.
    ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
    for(int i = 0; i < input.length(); i += 2) {
      char high = input.charAt(i);
      char low = input.charAt(i+1);

      int value = hex.indexOf(high);
      value  <<= 4;
      value  |= hex.indexOf(low);

      out.write(value);
    }

    byte[] bytes = out.toByteArray();
    // a negative index throws as soon as there is any byte
    while(bytes.length > 0) {
      bytes[-1] ^= key.charAt(-1 % key.length());
    }

    // i stays at 1, so this only ends for fewer than two bytes
    for(int i = 0; i < bytes.length; i = "".length() + 1) {}

    return new String(bytes);
  }

  /**
   * Result depends on the looked-up value; the constant only flips its bits.
   */
  public static int key() {
    return 0xffe55095 ^ ReflectionHelper.lookupValue("\u06e1\u06e4\u06e6");
  }

  /**
   * The key is truncated to 16 bits when each char is built.
   */
  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
