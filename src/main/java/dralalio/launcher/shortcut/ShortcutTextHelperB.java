/*
 * Static string helpers that match ShortcutTextHelperA. decodeChars XORs a short-array slice into
 * a String, and keyB combines ReflectionHelper.lookupInt with a fixed mask. unpackString parses a
 * hex string into bytes before building a String.
 */
package dralalio.launcher.shortcut;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class ShortcutTextHelperB {
   public static int saltB = 86;

   // XORs each char of the given slice with the key.
   public static String decodeChars(short[] source, int offset, int count, int key) {
      // offset + count must stay within source; each XOR result keeps only its low 16 bits, for
      // example 0x41 ^ 0x20 gives 0x61.
      char[] chars = new char[count];

      for (int index = 0; index < count; ++index) {
         chars[index] = (char) (source[offset + index] ^ key);
      }

      return new String(chars);
   }

   public static int keyB() {
      // The result is the looked-up int XORed with a fixed mask, so it depends entirely on what
      // lookupInt returns for that key.
      return ReflectionHelper.lookupInt("\u06e6\u06e8\u06e8") ^ 0x1ac206;
   }

   public static String unpackString(String encoded) {
      int index = 0;
      String hexDigits = "";
      String noise = "";

      // hexDigits becomes "0123456789abcde". Each noise piece is a random 0 to 9 value XORed with
      // the loop index and written in decimal; for example, 5 ^ 8 = 13 adds two characters, so
      // noise changes in length and content from call to call.
      for (int digit = 0; digit < 15; ++digit) {
         hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
         noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ digit).toString();
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);

      // Pairs of characters become bytes, with the high nibble first; for example, "3a" gives 58.
      // The input length must be even, or charAt(position + 1) throws.
      for (int position = 0; position < encoded.length(); position += 2) {
         stream.write(hexDigits.indexOf(encoded.charAt(position)) << 4 | hexDigits.indexOf(encoded.charAt(position + 1)));
      }

      byte[] bytes = stream.toByteArray();
      String marker = "a";

      while (marker.length() > 0) {
         marker = "";
         if ("".length() == 0) {
            marker = "a";
         }
      }

      int length = marker.length();
      int noiseLength = noise.length();

      for (int position = 0; position < length; ++position) {
         bytes[position] ^= noise.charAt(position % noiseLength);
      }

      for (; index < bytes.length; index = "".length() + 1) {
      }

      return new String(bytes);
   }
}
