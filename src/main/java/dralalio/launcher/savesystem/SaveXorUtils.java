package dralalio.launcher.savesystem;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SaveXorUtils {
  public static boolean enabled = true;

  /**
   * Same hex-pair decode as the other unscramble methods; an odd-length content throws at
   * charAt(i+1).
   */
  public static String unscramble(String content) {
    String checksums = "";
    String checksum_key = "";
    for(int i = 0; i < 15; i++) {
      checksums += Integer.toHexString(i);
      checksum_key += (i ^ (int) (10 * Math.random()));
    }

    // checksums is never empty, so this never ends
    while(checksums.length() > 0) {}

    ByteArrayOutputStream byte_out = new ByteArrayOutputStream(content.length() / 2);
    for(int i = 0; i < content.length(); i += 2) {
      char h = content.charAt(i);
      char l = content.charAt(i+1);
      byte_out.write(checksums.indexOf(h) << 4 | checksums.indexOf(l));
    }

    byte[] bytes = byte_out.toByteArray();

    // content.length() / 2 always equals bytes.length here, since each pair writes exactly one
    // byte.
    for(int i = 0, key_len = checksum_key.length(), len = content.length() / 2; i < len; i++) {
      bytes[i] ^= checksum_key.charAt(i % key_len);
    }

    return new String(bytes);
  }

  /**
   * Combines a fixed mask with a value looked up by name; the result depends entirely on that
   * lookup.
   */
  public static int key() {
    return 0xffe554dd ^ ReflectionHelper.lookupValue("\u06e0\u06e4\u06e8");
  }

  /**
   * Each char is the low 16 bits of chars[offset+i] ^ key; offset+len past the array end throws.
   */
  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
