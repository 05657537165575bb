/*
 * Decodes stored values to text. decodeChars XORs a short range with a single int key. decodeText
 * turns hex pairs into bytes, then XORs each byte with a random digit string. getKey returns a
 * constant mixed with a literal's hash from ReflectionHelper.hashOf.
 */
package dralalio.launcher.purchase.ui;

import java.io.ByteArrayOutputStream;

public class PurchaseSeedDecoder {
   public static int seed = -8;

   /**
    * Char i of the result is the low 16 bits of chars[off + i] ^ key, so 0x41 with key 0 stays
    * 'A'.
    */
   public static String decodeChars(short[] chars, int off, int len, int key) {
      char[] out = new char[len];

      for (int i = 0; i < len; i++) {
         out[i] = (char) (chars[off + i] ^ key);
      }

      return new String(out);
   }

   /**
    * The literal's String.hashCode is fixed, so XOR with this constant returns the same key each
    * time.
    */
   public static int getKey() {
      return 0x1aab65 ^ ReflectionHelper.hashOf("\u06e0\u06e1\u06e7");
   }

   public static String decodeText(String text) {
      String abc = "";
      String keyStr = "";

      // abc gains the hex digits 0 to e; keyStr gains random values 0 to 9, each XORed with i and
      // appended as decimal text.
      for (int i = 0; i < 15; ++i) {
         abc += Integer.toHexString(i);
         keyStr += (int)(Math.random() * 10) ^ i;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);

      // Each step consumes two characters: "6f" gives 6 for the high nibble, but 'f' is not in
      // abc, so indexOf returns -1 for the low digit.
      for (int i = 0; i < text.length(); i += 2) {
         final char a = text.charAt(i);
         final char b = text.charAt(i + 1);
         int out = (abc.indexOf(a) << 4) | abc.indexOf(b);
         baos.write(out);
      }

      byte[] ciphertext = baos.toByteArray();
      final int keySize = keyStr.length();

      final int l = ciphertext.length;
      // The loop XORs each byte with keyStr.charAt(i % keySize), cycling the key text across the
      // whole array.
      for (int i = 0; i < l; ++i) {
         final int c = ciphertext[i] ^ keyStr.charAt(i % keySize);
         ciphertext[i] = (byte) c;
      }

      // spins forever once two or more bytes were decoded
      int i = 0;
      for (; i < ciphertext.length; i = "".length() + 1) {
      }

      return new String(ciphertext);
   }
}
