/*
 * Static helpers that turn encoded data back into text. decodeChars XORs a slice of shorts with
 * one key. decode reads a string of hex digit pairs into bytes and XORs them with a generated key
 * string. computeKey XORs a constant with an int from ReflectionHelper.resolveInt.
 */
package dralalio.launcher.ui;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecoder
{
    public static boolean enabled = true;

    /**
     * Reads l entries from index s and XORs each with k, keeping the low 16 bits as a char; with k
     * = 1 the short 0x40 becomes 'A'. s + l past the array end throws
     * ArrayIndexOutOfBoundsException, and l = 0 gives an empty string.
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

    public static int computeKey()
    {
        return 0xFFE53635 ^ ReflectionHelper.resolveInt("\u06e8\u06e7\u06e2");
    }

    public static String decode(final String str)
    {
        String digits = "";
        String secret = "";
        // Fills the digit table with "0" through "e" (15 characters) and appends i XOR a random
        // 0..9 to the key string, one or two decimal digits per step.
        for (int i = 0; i < 15; i++)
        {
            digits += Integer.toHexString(i);
            secret += i ^ (int) (Math.random() * 10);
        }
        // never exits: the digit table is never empty here
        while (digits.length() > 0)
        {
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of characters makes one byte, the first as the high nibble and the second as
        // the low; "4a" gives 4<<4 | 10 = 74. An odd-length string makes charAt(i + 1) throw.
        for (int i = 0; i < str.length(); i += 2)
        {
            int c1 = digits.indexOf(str.charAt(i));
            int c2 = digits.indexOf(str.charAt(i + 1));
            bo.write((c1 << 4) | (c2 << 0));
        }
        byte[] arr = bo.toByteArray();
        for (int i = 0, l = arr.length, keyLen = secret.length(); i < l; i++)
        {
            arr[i] ^= secret.charAt(i % keyLen);
        }
        return new String(arr);
    }
}
