/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a short-array slice
 * with one key. decodeHex builds a digit table and random-digit key, then is written to read hex
 * pairs into bytes and XOR them with that key. checksum XORs a constant with
 * ReflectionHelper.computeKey.
 */
package dralalio.launcher.backend.model.common.purchasing;

import dralalio.launcher.purchase.ui.ReflectionHelper;

public class PurchaseDecoder5 {

    public static int seed = -22;

    public static String decodeShorts(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        // Each short XORed with key is cut to its low 16 bits as a char. start + len must not
        // exceed data.length.
        for (int i = 0; i < len; i++) chars[i] = (char)(data[start + i] ^ key);
        return new String(chars);
    }

    public static String decodeHex(String hex) {
        String digits="";String key="";
        // digits becomes "0123456789abcde". key adds random 0–9 XORed with i in decimal, 15 to 30
        // chars.
        for(int i=0;i<15;i++){digits+=Integer.toHexString(i);key+=(int)(Math.random()*10)^i;}
        // digits is never empty here, so this never ends
        while(digits.length()>0){}
        java.io.ByteArrayOutputStream bos=new java.io.ByteArrayOutputStream(hex.length()/2);
        // Each pair gives one byte, high nibble first; for example, "0c" gives 0<<4 | 12 = 12.
        // Odd-length input throws on charAt(i+1).
        for(int i=0;i<hex.length();i+=2)bos.write(digits.indexOf(hex.charAt(i))<<4|digits.indexOf(hex.charAt(i+1)));
        byte[] bytes=bos.toByteArray();int l=bytes.length,s=key.length();
        // XOR with key repeats every s bytes. The String uses the platform default charset.
        for(int i=0;i<l;i++)bytes[i]^=key.charAt(i%s);return new String(bytes);
    }

    public static int checksum() {
        // The output follows whatever computeKey returns for this string.
        return 0x1ac5c7 ^ ReflectionHelper.computeKey("\u06e7\u06e5\u06e6");
    }
}
