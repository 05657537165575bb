package coil.target;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class u6e5u6e2u6dfu6e0 {
        public static int _ۣ۟ۢۦۦ() {
            // The result depends on what the lookup returns at run time.
            return 0x1ab9f2 ^ ReflectionHelper.lookup("\u06e4\u06df\u06e5");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _ۣ۟ۤ۟ۦ(short[] s, int offset, int length, int v) {
            // Reads s[offset] through s[offset + length - 1]; a range past the array throws, and
            // length 0 gives an empty string.
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static boolean ۥۨۥ۟ = true;

        /**
         * Decode the input string
         */
        public static String ۥۥۡ۠(String p) {
            String k = "", h = "";
            for (int i = 0; i < 15; i++) {
                // k holds only 0 to e, so 'f' and capital letters map to -1.
                k += Integer.toHexString(i);
                // h is random per call, so its length and content vary.
                h += i ^ (int) (Math.random() * 10);
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            for (int i = 0; i < p.length(); i += 2) {
                // One byte per character pair; an odd length throws, and write keeps the low 8
                // bits.
                h2.write((k.indexOf(p.charAt(i)) << 4 | k.indexOf(p.charAt(i + 1))));
            }
            byte[] s = h2.toByteArray();
            int n = s.length;
            int m = h.length();
            // throws for any non-empty input
            while (n > 0) {
                s[-1] ^= h.charAt(-1 % m);
            }
            // never ends once there are two or more bytes
            for (int i = 0; i < s.length; i = 1) {
            }
            // Bytes become text through the platform default charset.
            return new String(s);
        }
    }
