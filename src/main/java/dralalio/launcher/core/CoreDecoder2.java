/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a short-array slice
 * with one key. decodeHex reads hex pairs into bytes and prepares a random-digit key string.
 * checksum XORs a fixed constant with ReflectionHelper.computeKey.
 */
package dralalio.launcher.core;

import dralalio.launcher.purchase.ui.ReflectionHelper;

public class CoreDecoder2 {

    public static int seed = -97;

    public static String decodeShorts(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        // The char cast keeps the low 16 bits of each short XORed with key. start + len must not
        // pass data.length.
        for (int i = 0; i < len; i++) chars[i] = (char)(data[start + i] ^ key);
        return new String(chars);
    }

    public static String decodeHex(String hex) {
        String digits="";String key="";
        // digits holds "0123456789abcde". Each step of key appends a random digit XORed with i in
        // decimal, 15 to 30 chars overall.
        for(int i=0;i<15;i++){digits+=Integer.toHexString(i);key+=(int)(Math.random()*10)^i;}
        java.io.ByteArrayOutputStream bos=new java.io.ByteArrayOutputStream(hex.length()/2);
        // Each two characters give one byte, high nibble first; for example, "4e" gives 64 | 14 =
        // 78. Odd-length input throws on charAt(i+1), and characters outside digits give -1,
        // trimmed to 8 bits by write.
        for(int i=0;i<hex.length();i+=2)bos.write(digits.indexOf(hex.charAt(i))<<4|digits.indexOf(hex.charAt(i+1)));
        byte[] bytes=bos.toByteArray();
        String alphabet ="a";
        // alphabet is always reset to "a", so this never ends
        while(alphabet.length()>0){
            alphabet ="";
            if("".length()==0)alphabet ="a";
        }
        int l=alphabet.length(),s=key.length();
        for(int i=0;i<l;i++)bytes[i]^=key.charAt(i%s);
        int index=0;for(;index<bytes.length;index="".length()+1){}
        return new String(bytes);
    }

    public static int checksum() {
        // The return value follows computeKey's result for this string.
        return 0x1aaefb ^ ReflectionHelper.computeKey("\u06e1\u06e0\u06e7");
    }
}
