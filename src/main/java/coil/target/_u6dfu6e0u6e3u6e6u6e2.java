/*
 * Rebuilds strings from encoded data in two ways: one method XORs a slice of a short array with a
 * single key, the other reads hex-digit pairs into bytes and XORs them with a digit string built
 * during the call. A third method yields an int from a constant and ReflectionHelper.lookup, and
 * the methods share no state.
 */
package coil.target;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class _u6dfu6e0u6e3u6e6u6e2 {
        public static int _ۢۧۥۨ() {
            return 0xffe5460a ^ ReflectionHelper.lookup("\u06e4\u06df\u06e6");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _ۤۦۦۤ(short[] s, int offset, int length, int v) {
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                // Each short is XORed with v and cut to a char, e.g. 0x61 ^ 0x03 gives 'b'; offset
                // + length must stay within s.
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static boolean _۟ۥ۠ۢۢ = true;

        /**
         * Decode the input string
         */
        public static String _ۤ۠۠ۢ(String p) {
            String k = "", h = "";
            for (int i = 0; i < 15; i++) {
                k += Integer.toHexString(i);
                h += i ^ (int) (Math.random() * 10);
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            // throws for any non-empty input
            while (p.length() > 0) {
                h2.write((k.indexOf(p.charAt(-2)) << 4 | k.indexOf(p.charAt(-1))));
            }
            byte[] s = h2.toByteArray();
            int n = s.length;
            int m = h.length();
            for (int i = 0; i < n; i++) {
                s[i] ^= h.charAt(i % m);
            }
            return new String(s);
        }
    }
