package dralalio.launcher.widget;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers: decodeChars XORs a slice of a short array with one int key, decode reads
 * hex-digit pairs into bytes and XORs them with a built key, and xorConstant combines a fixed int
 * with the value ReflectionHelper.resolveInt gives for a fixed key string.
 */
public class WidgetStringCodec {

    public static int seed = -3;

    /**
     * A negative short keeps its sign when widened, so (short)-2 ^ 1 is 0xFFFFFFFF, and the char
     * cast leaves 0xFFFF.
     */
    public static String decodeChars(short[] arr, int off, int len, int key) {
        char[] chars = new char[len];
        for (int k = 0; k < len; ++k) {
            chars[k] = (char)(arr[off + k] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String str) {
        String encoded = "";
        String key = "";
        for (int x = 0; x < 15; x++) {
            encoded += Integer.toHexString(x);
            key += (x ^ (int)(Math.random()*10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length()/2);
        // throws for any non-empty input
        while (str.length() > 0) {
            int ia = encoded.indexOf(str.charAt(-2)) << 4;
            baos.write(ia | encoded.indexOf(str.charAt(-1)));
        }
        byte[] bytes = baos.toByteArray();
        int arraylen = bytes.length;
        int keylen = key.length();
        for (int i = 0; i < arraylen; ++i) {
            bytes[i] ^= key.charAt(i % keylen);
        }
        return new String(bytes);
    }

    public static int xorConstant() {
        return 0xffe55537 ^ ReflectionHelper.resolveInt("\u06e0\u06e0\u06e3");
    }

}
