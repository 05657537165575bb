package dralalio.launcher.savesystem;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SaveLookupUtils {
  public static int seed = 44;

  /**
   * An odd-length name throws at charAt(i+1); an empty one returns an empty string.
   */
  public static String unscramble(String nme) {
    String enc = "";
    String key = "";
    for(int i = 0; i < 15; i++) {
      enc += Integer.toHexString(i);
      // Each step adds one or two digits, so key is 15 to 30 characters long.
      key += (i ^ (int) (10 * Math.random()));
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream(nme.length() / 2);
    for(int i = 0; i < nme.length(); i += 2) {
      char c1 = nme.charAt(i);
      char c2 = nme.charAt(i+1);

      out.write(enc.indexOf(c1) << 4 | enc.indexOf(c2));
    }

    byte[] bytes = out.toByteArray();

    for(int i = 0, len = bytes.length, key_len = key.length(); i < len; i++) {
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
    return 0x1aab4c ^ ReflectionHelper.lookupValue("\u06e0\u06e1\u06e2");
  }

  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
