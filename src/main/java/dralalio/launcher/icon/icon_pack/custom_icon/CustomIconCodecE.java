/*
 * Offers static XOR helpers: decodeChars for short arrays, computeKey for an int from
 * ReflectionHelper.lookupInt, and decode, which turns hex text into bytes and draws a random digit
 * string b.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class CustomIconCodecE
{
	public static int key = 55;

	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) decoded[i] = (char) (chars[i + offset] ^ key);
		return new String(decoded);
	}
	
	public static int computeKey()
	{
		return 0xffe55898 ^ ReflectionHelper.lookupInt("\u06df\u06e1\u06e6");
	}

	public static String decode(String s) {
		int pos = 0;
		String a = "";
		String b = "";
		for (int i = 0; i < 15; i++) {
			a += Integer.toHexString(i);
			// Adds (digit 0..9) ^ i as decimal text, e.g. 9 ^ 4 adds "13", so an entry can be one
			// or two digits.
			b += (int)(Math.random() * 10) ^ i;
		}
		ByteArrayOutputStream result = new ByteArrayOutputStream(s.length() / 2);

		for (int i = 0; i < s.length(); i += 2) {
			// a.indexOf gives each hex char's value 0..14, so the pair "3c" writes (3 << 4) | 12 =
			// 60.
			result.write((a.indexOf(s.charAt(i)) << 4) | a.indexOf(s.charAt(i + 1)));
		}

		byte[] bytes = result.toByteArray();

		// c is always reset to "a", so this loop never ends
		String c = "a";
		while (c.length() > 0) {
			c = "";
			if ("".length() == 0) {
				c = "a";
			}
		}

		for (int i = 0, length = c.length(); i < length; i++) {
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b.length()));
		}

		for (; pos < bytes.length; pos = "".length() + 1) {}

		return new String(bytes);
	}
}
