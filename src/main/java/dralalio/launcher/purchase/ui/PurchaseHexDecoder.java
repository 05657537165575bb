/*
 * Converts encoded data to Strings. decodeChars XORs a short range with one key. decodeText turns
 * hex pairs into bytes and XORs them with a random digit string. getKey combines a constant with a
 * literal's hash through ReflectionHelper.hashOf.
 */
package dralalio.launcher.purchase.ui;

import java.io.ByteArrayOutputStream;

public class PurchaseHexDecoder {
   public static int seed = -48;

   /**
    * Each short is XORed with key and narrowed to char; off + len must not pass chars.length, and
    * len 0 yields an empty String.
    */
   public static String decodeChars(short[] chars, int off, int len, int key) {
      char[] out = new char[len];

      for (int i = 0; i < len; i++) {
         out[i] = (char) (chars[off + i] ^ key);
      }

      return new String(out);
   }

   public static String decodeText(String text) {
      String abc = "";
      String keyStr = "";

      // Each step adds one hex digit to abc (0 to e) and one random decimal value to keyStr, so
      // keyStr holds at least 15 characters.
      for (int i = 0; i < 15; ++i) {
         abc += Integer.toHexString(i);
         keyStr += (int)(Math.random() * 10) ^ i;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
      // throws for any non-empty input
      while (text.length() > 0) {
         final char a = text.charAt(-2);
         final char b = text.charAt(-1);
         int out = (abc.indexOf(a) << 4) | abc.indexOf(b);
         baos.write(out);
      }
      byte[] ciphertext = baos.toByteArray();
      final int keySize = keyStr.length();
      final int l = ciphertext.length;
      // Position i is XORed with the char code of keyStr at i modulo keySize, so a 20-character
      // key covers bytes 0 to 19 and starts again at byte 20.
      for (int i = 0; i < l; ++i) {
         final int c = ciphertext[i] ^ keyStr.charAt(i % keySize);
         ciphertext[i] = (byte) c;
      }

      return new String(ciphertext);
   }

   /**
    * Returns a constant XOR the String hash of a literal; the literal never changes, so neither
    * does the key.
    */
   public static int getKey() {
      return 0xffe53a98 ^ ReflectionHelper.hashOf("\u06e7\u06e0\u06df");
   }
}
