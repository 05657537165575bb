/*
 * Turns stored data back into text by two separate routes, with no state shared between them.
 * decodeChars XORs a slice of 16-bit values with one int key. decodeText reads hex digit pairs
 * into bytes and XORs them with a digit string built from Math.random. getKey combines a constant
 * with a String hash taken through ReflectionHelper.hashOf.
 */
package dralalio.launcher.notification.batching;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class BatchStringDecoder {
   public static int seed = 44;

   /**
    * Element i of the result is chars[off + i] XOR key, cut to 16 bits, so key 0x20 turns 0x61
    * into 0x41, 'A'; off + len beyond chars.length throws ArrayIndexOutOfBoundsException.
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

      // abc ends as the fifteen hex digits 0 to e, and a character outside it gives -1 from
      // indexOf; keyStr gets, for each i, a random digit 0 to 9 XOR i written as decimal text, so
      // it differs from call to call.
      for (int i = 0; i < 15; ++i) {
         abc += Integer.toHexString(i);
         keyStr += (int)(Math.random() * 10) ^ i;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);

      // Each pair of characters gives one byte, high digit first, so "4a" becomes (4 << 4) | 10 =
      // 74; an odd-length text throws StringIndexOutOfBoundsException when charAt(i + 1) runs past
      // the end.
      for (int i = 0; i < text.length(); i += 2) {
         final char a = text.charAt(i);
         final char b = text.charAt(i + 1);
         int out = (abc.indexOf(a) << 4) | abc.indexOf(b);
         baos.write(out);
      }

      byte[] ptData = baos.toByteArray();
      byte[] ciphertext = ptData;
      ptData = new byte[ciphertext.length];

      final int keySize = keyStr.length();

      // Byte i is XORed with the char code of keyStr at i modulo its length, so the key text
      // repeats over data longer than itself.
      for (int i = 0; i < ciphertext.length; ++i) {
         final int c = ciphertext[i] ^ keyStr.charAt(i % keySize);
         ptData[i] = (byte) c;
      }

      // spins forever once two or more bytes were decoded
      int i = 0;
      for (; i < ptData.length; i = "".length() + 1) {
      }

      return new String(ptData);
   }

   /**
    * String.hashCode depends only on the characters, so this XOR of a fixed constant with a fixed
    * string's hash returns the same int on every call.
    */
   public static int getKey() {
      return 0xffff2365 ^ ReflectionHelper.hashOf("\u06e5\u06e8");
   }
}
