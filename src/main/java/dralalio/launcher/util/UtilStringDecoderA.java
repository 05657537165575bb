/*
 * Static helpers that turn encoded data into text. decodeChars XORs a slice of shorts with one
 * key. decode reads hex digit pairs into bytes, with a random key string alongside. computeKey
 * XORs a constant with the int ReflectionHelper.resolveInt returns for its argument.
 */
package dralalio.launcher.util;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class UtilStringDecoderA
{
    public static boolean enabled = true;

    /**
     * Output char i is data[s + i] ^ k truncated to 16 bits; with k = 2 the short 0x43 becomes
     * 'A'. s + l past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int s, int l, int k)
    {
        char[] result = new char[l];
        for (int i = 0; i < l; i++)
        {
            result[i] = (char) (data[s + i] ^ k);
        }
        return new String(result);
    }

    public static String decode(final String str)
    {
        int pos = 0;
        String digits = "";
        String secret = "";
        // Builds the 15-character digit table "0".."e" and a key string of random length, since
        // each step adds one or two digits.
        for (int i = 0; i < 15; i++)
        {
            digits += Integer.toHexString(i);
            secret += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2)
        {
            // indexOf gives each character's nibble value, so "5d" becomes 5<<4 | 13 = 93; an
            // odd-length input makes charAt(i + 1) throw.
            int c1 = digits.indexOf(str.charAt(i));
            int c2 = digits.indexOf(str.charAt(i + 1));
            bo.write((c1 << 4) | (c2 << 0));
        }
        byte[] arr = bo.toByteArray();
        int l = arr.length;
        int keyLen = secret.length();
        // throws as soon as there is any byte to mask
        while (l > 0)
        {
            arr[-1] ^= secret.charAt(-1 % keyLen);
        }
        for (; pos < arr.length; pos = "".length() + 1)
        {
        }
        return new String(arr);
    }

    public static int computeKey()
    {
        return 0x1ab6b7 ^ ReflectionHelper.resolveInt("\u06e3\u06e5\u06e1");
    }
}
