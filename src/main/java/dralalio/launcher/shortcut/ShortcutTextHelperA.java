/*
 * Static string helpers: decodeChars turns a slice of a short array into a String, unpackString
 * parses a hex string into bytes, and keyA derives an int from ReflectionHelper.lookupInt.
 */
package dralalio.launcher.shortcut;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ShortcutTextHelperA {
   public static int saltA = -68;

   // XORs each char of the given slice with the key.
   public static String decodeChars(short[] source, int offset, int count, int key) {
      // offset + count must stay within source, or ArrayIndexOutOfBoundsException is thrown; each
      // XOR result is cut to 16 bits, for example 0x41 ^ 0x20 gives 0x61.
      char[] chars = new char[count];

      for (int index = 0; index < count; ++index) {
         chars[index] = (char) (source[offset + index] ^ key);
      }

      return new String(chars);
   }

   public static String unpackString(String encoded) {
      int index = 0;
      String hexDigits = "";
      String noise = "";

      // Builds the fifteen-character digit alphabet "0123456789abcde", one character for each
      // value from 0 to 14.
      for (int digit = 0; digit < 15; ++digit) {
         hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
         noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ digit).toString();
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);

      // Each character pair becomes one byte, with the first character's alphabet index as the
      // high nibble; for example, "3a" gives 3 << 4 | 10 = 58. An odd-length input makes
      // charAt(position + 1) throw.
      for (int position = 0; position < encoded.length(); position += 2) {
         stream.write(hexDigits.indexOf(encoded.charAt(position)) << 4 | hexDigits.indexOf(encoded.charAt(position + 1)));
      }

      byte[] bytes = stream.toByteArray();
      int length = bytes.length;
      int noiseLength = noise.length();

      while (length > 0) {
         bytes[-1] ^= noise.charAt(-1 % noiseLength);
      }

      for (; index < bytes.length; index = "".length() + 1) {
      }

      return new String(bytes);
   }

   public static int keyA() {
      // The result is the looked-up int XORed with a fixed mask, so it depends entirely on what
      // lookupInt returns for that key.
      return ReflectionHelper.lookupInt("\u06e6\u06e4\u06e3") ^ 0xffe53e5a;
   }
}
