/*
 * Checks Rc4Cipher against a known ciphertext. It encrypts in two chunks to show the keystream
 * carries on between calls, and decrypts with a new instance. It then checks that
 * N38Constantes.n38Decrypt reverses the base64 of text encrypted under n38Zona.
 */
package n38i.exe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

import stec.net.Codecs;

public class Rc4CipherTest {

	/**
	 * Prefixes 01 so that BigInteger keeps any leading zero bytes and adds no sign byte, then
	 * drops that first byte.
	 */
	private static byte[] hex(String h) {
		byte[] b = new BigInteger("01" + h, 16).toByteArray();
		return java.util.Arrays.copyOfRange(b, 1, b.length);
	}

	@Test
	public void cifraComoElVectorPublicadoYSeDescifraEnBase64() {
		byte[] claro = "Attack at dawn".getBytes();
		byte[] cifrado = new byte[claro.length];
		Rc4Cipher rc4 = new Rc4Cipher("Secret");
		rc4.encrypt(claro, 0, cifrado, 0, 6);
		rc4.encrypt(claro, 6, cifrado, 6, claro.length - 6);
		assertArrayEquals(hex("45A01F645FC35B383552544B9BF5"), cifrado);
		byte[] vuelta = new byte[claro.length];
		// A new instance starts the keystream again from the beginning, which decryption needs.
		new Rc4Cipher("Secret").decrypt(cifrado, 0, vuelta, 0, cifrado.length);
		assertArrayEquals(claro, vuelta);

		byte[] valor = "secreto".getBytes();
		byte[] cifradoZona = new byte[valor.length];
		new Rc4Cipher(N38Constantes.n38Zona).encrypt(valor, 0, cifradoZona, 0, valor.length);
		String base64 = new String(Codecs.base64Encode(cifradoZona));
		assertEquals("secreto", new N38Constantes().n38Decrypt(base64));
	}
}
