package dralalio.launcher.savesystem;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class SaveKeyUtils {
  public static boolean enabled = true;

  /**
   * Reads content as pairs of hex digits; an odd length throws at charAt(i+1), and a digit outside
   * the 15-character table maps to -1.
   */
  public static String unscramble(String content) {
    String checksums = "";
    String checksum_key = "";
    // The table holds 0 to e only, so the digit f is never found.
    for(int i = 0; i < 15; i++) {
      checksums += Integer.toHexString(i);
      // The key is random on every call, so the same input never decodes the same way twice.
      checksum_key += (i ^ (int) (10 * Math.random()));
    }

    ByteArrayOutputStream byte_out = new ByteArrayOutputStream(content.length() / 2);
    for(int i = 0; i < content.length(); i += 2) {
      char h = content.charAt(i);
      char l = content.charAt(i+1);
      byte_out.write(checksums.indexOf(h) << 4 | checksums.indexOf(l));
    }

    byte[] bytes = byte_out.toByteArray();

    // k is set back to "a" on every pass, so this never ends
    String k = "a";
    while(k.length() > 0) {
      k = "";
      if("".length() == 0) {
        k = "a";
      }
    }
    // len comes from k, not from bytes, so at most one byte is changed.
    for(int i = 0, key_len = checksum_key.length(), len = k.length(); i < len; i++) {
      bytes[i] ^= checksum_key.charAt(i % key_len);
    }

    // i stays at 1, so this only ends for fewer than two bytes
    for(int i = 0; i < bytes.length; i = "".length() + 1) {}

    return new String(bytes);
  }

  public static int key() {
    return 0xffe541bd ^ ReflectionHelper.lookupValue("\u06e5\u06e6\u06e4");
  }

  public static String decodeChars(short[] chars, int offset, int len, int key) {
      char[] array = new char[len];
      for(int i=0;i<len;i++) {
          array[i] = (char) (chars[offset+i] ^ key);
      }
      return new String(array);
  }
}
