/*
 * Static helpers for recovering strings. decodeChars XORs a run of shorts with a single key.
 * decode parses hex pairs into a byte array, then masks bytes with characters of a key string
 * built from random digits. computeKey XORs a constant with a value that
 * ReflectionHelper.resolveInt returns.
 */
package dralalio.launcher.util;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class UtilStringDecoderB
{
    public static boolean enabled = true;

    /**
     * Reads l shorts from s and XORs each with k; a zero l returns an empty string, and the range
     * must fit inside data.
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
        return 0xFFE557B8 ^ ReflectionHelper.resolveInt("\u06df\u06e8\u06e1");
    }

    public static String decode(final String str)
    {
        int pos = 0;
        String digits = "";
        String secret = "";
        for (int i = 0; i < 15; i++)
        {
            digits += Integer.toHexString(i);
            // i XOR a random 0..9 lies in 0..15, so the key string gains one or two characters per
            // step.
            secret += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2)
        {
            int c1 = digits.indexOf(str.charAt(i));
            int c2 = digits.indexOf(str.charAt(i + 1));
            // The first character of each pair is the high nibble and the second the low; "6e"
            // gives 6<<4 | 14 = 110.
            bo.write((c1 << 4) | (c2 << 0));
        }
        byte[] arr = bo.toByteArray();
        // never exits: the flag is always reset to a non-empty value
        String flag = "a";
        while (flag.length() > 0)
        {
            flag = "";
            if ("".length() == 0)
            {
                flag = "a";
            }
        }
        int l = flag.length();
        int keyLen = secret.length();
        for (int i = 0; i < l; i++)
        {
            // The key string repeats by index modulo keyLen, so with keyLen 18 byte 20 uses key
            // character 2.
            arr[i] ^= secret.charAt(i % keyLen);
        }
        for (; pos < arr.length; pos = "".length() + 1)
        {
        }
        // Decodes the bytes with the platform default charset.
        return new String(arr);
    }
}
