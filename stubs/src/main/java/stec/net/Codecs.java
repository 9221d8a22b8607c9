/* Stand-in (stubs/) for the Base64 codec of an outside library that no registry serves: the members the project
   calls, handing on to java.util.Base64. Decoding skips line breaks and other characters outside the alphabet. */
package stec.net;

import java.util.Base64;

public class Codecs {

	public Codecs() {
	}

	public static byte[] base64Encode(byte[] datos) {
		return Base64.getEncoder().encode(datos);
	}

	public static byte[] base64Decode(byte[] datos) {
		return Base64.getMimeDecoder().decode(datos);
	}
}
