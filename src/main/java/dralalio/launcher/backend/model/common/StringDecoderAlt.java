package dralalio.launcher.backend.model.common;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class StringDecoderAlt {

    public static boolean initialized;

    /**
     * XORs each of the len shorts starting at chars[idx] with key, one char each. idx + len must
     * not exceed chars.length.
     */
    public static String decodeChars(short chars[], int idx, int len, int key) {
        char buf[] = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)(chars[idx+i]^key);
        }
        return new String(buf);
    }

    public static int getKey(){
        return 0xffff234b ^ ReflectionHelper.lookup("\u06e8\u06e7");
    }

    public static String decodeString(String s)
    {
        // The input is read as pairs of hex characters, one byte per pair, so an odd length fails
        // on the last charAt(i + 1).
        final ByteArrayOutputStream out = new ByteArrayOutputStream(s.length()/2);
        String hexDigits = "";
        String mask = "";

        // hex digit table 0-e and one random digit per position
        for (int i = 0; i < 15; i++)
        {
            hexDigits += Integer.toHexString(i);
            mask += (int)(Math.random() * 10) ^ i;
        }

        for (int i = 0; i < s.length(); i += 2)
        {
            // A character not in hexDigits gives -1 from indexOf. That corrupts the byte, because
            // out.write keeps only the low 8 bits.
            int value = (hexDigits.indexOf(s.charAt(i)) << 4)
                    | hexDigits.indexOf(s.charAt(i+1));
            out.write(value);
        }
        byte bytes[] = out.toByteArray();

        for (int i = 0, length = bytes.length, maskLength = mask.length(); i < length; i++)
        {
            bytes[i] = (byte)(bytes[i] ^ mask.charAt(i % maskLength));
        }

        for (int i = 0; i < bytes.length; i = "".length() + 1)
        {
        }
        return new String(bytes);
    }
}
