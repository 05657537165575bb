/*
 * Converts encoded input back to text: a short-array slice XORed with one key, or hex-digit pairs
 * read as bytes and XORed with a digit string made fresh on each call. A separate method returns a
 * constant XORed with the int that ReflectionHelper.lookup gives for a key.
 */
package com.ezylang.evalex.functions;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

    public class _u6dfu6e1u6e2u6e4u6e8 {
        public static int _ۨ۠ۡ = 86;

        public static int _۟۟ۦ۠ۥ() {
            // The constant and the looked-up value are combined with XOR, so changing either
            // changes the result.
            return 0xffe550e5 ^ ReflectionHelper.lookup("\u06e1\u06e3\u06e6");
        }

        /**
         * XORs a range of the short array with a single integer key v
         */
        public static String _ۤۨۧۡ(short[] s, int offset, int length, int v) {
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                // Only the low 16 bits of each XOR survive the char cast.
                r[i] = (char) (s[offset + i] ^ v);
            }
            return new String(r);
        }

        public static String _ۣ۟ۡۤۦ(String p) {
            String s = "", h = "";
            for (int i = 0; i < 15; i++) {
                s += Integer.toHexString(i);
                h += i ^ (int) (Math.random() * 10);
            }
            ByteArrayOutputStream h2 = new ByteArrayOutputStream(p.length() / 2);
            for (int i = 0; i < p.length(); i += 2) {
                // The first character of a pair gives the high four bits and the second the low
                // four, so "3c" becomes 0x3c; reading i + 1 means p needs an even length.
                h2.write((s.indexOf(p.charAt(i)) << 4 | s.indexOf(p.charAt(i + 1))));
            }
            byte[] b = h2.toByteArray();
            int n = b.length;
            int m = h.length();
            for (int i = 0; i < n; i++) {
                // Each byte is XORed with h.charAt(i % m), cycling through h when there are more
                // bytes than characters.
                b[i] ^= h.charAt(i % m);
            }
            // never ends once there are two or more bytes
            for (int i = 0; i < b.length; i = 1) {
            }

            return new String(b);
        }

    }
