/*
 * decodeChars XORs shorts with a key into a String, computeKey XORs a constant with an int from
 * ReflectionHelper.lookupInt, and decode turns hex-pair bytes XORed with random digits into text.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class CustomIconCodecH
{
	public static boolean enabled = true;
	
	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) decoded[i] = (char) (chars[i + offset] ^ key);
		return new String(decoded);
	}
	
	public static int computeKey()
	{
		return 0xffe558c5 ^ ReflectionHelper.lookupInt("\u06df\u06df\u06e2");
	}

	public static String decode(String s) {
		String a = "";
		String b = "";
		for (int i = 0; i < 15; i++) {
			a += Integer.toHexString(i);
			// b gets one decimal value 0..15 per pass, e.g. 9 ^ 4 adds "13", so it differs between
			// calls.
			b += (int)(Math.random() * 10) ^ i;
		}
		ByteArrayOutputStream result = new ByteArrayOutputStream(s.length() / 2);

		// negative indexes: any non-empty input throws here
		while (s.length() > 0) {
			result.write((a.indexOf(s.charAt(-2)) << 4) | a.indexOf(s.charAt(-1)));
		}

		byte[] bytes = result.toByteArray();

		for (int i = 0, length = bytes.length; i < length; i++) {
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b.length()));
		}

		// Decoding to text uses the platform default charset.
		return new String(bytes);
	}
}
