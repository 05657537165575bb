/*
 * Parses a string of hex pairs into bytes, XORs them with a random digit string built per call,
 * and returns a String; decodeChars and computeKey are standalone XOR helpers.
 */
package dralalio.launcher.icon.icon_pack.custom_icon;

import dralalio.launcher.purchase.ui.ReflectionHelper;

import java.io.ByteArrayOutputStream;

public class CustomIconCodecF
{
	public static boolean enabled = false;
	
	public static String decodeChars(short[] chars, int offset, int length, int key)
	{
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) decoded[i] = (char) (chars[i + offset] ^ key);
		return new String(decoded);
	}
	
	public static int computeKey()
	{
		return 0x1ac9b0 ^ ReflectionHelper.lookupInt("\u06e8\u06e8\u06e4");
	}

	public static String decode(String s) {
		String a = "";
		String b = "";
		for (int i = 0; i < 15; i++) {
			a += Integer.toHexString(i);
			b += (int)(Math.random() * 10) ^ i;
		}
		// a is never empty, so this loop never ends
		while (a.length() > 0) {}
		ByteArrayOutputStream result = new ByteArrayOutputStream(s.length() / 2);

		for (int i = 0; i < s.length(); i += 2) {
			// The pair "0a" writes (0 << 4) | 10 = 10; an s of odd length throws on charAt(i + 1).
			result.write((a.indexOf(s.charAt(i)) << 4) | a.indexOf(s.charAt(i + 1)));
		}

		byte[] bytes = result.toByteArray();

		for (int i = 0, length = bytes.length; i < length; i++) {
			// The XOR values are the char codes 48..57 of b's digits, reused from the start every
			// b.length() bytes.
			bytes[i] = (byte) (bytes[i] ^ b.charAt(i % b.length()));
		}

		return new String(bytes);
	}
}
