package n38i.exe;

/**
 * RC4 stream cipher. The key schedule runs on the bytes of the key; each call goes on with the
 * keystream of this instance, and encrypting and decrypting are the same operation.
 */
public class Rc4Cipher {

	private final int[] s = new int[256];
	private int i = 0;
	private int j = 0;

	public Rc4Cipher(String clave) {
		// The key bytes depend on the default charset. An empty key makes k.length 0, and the
		// modulo below throws ArithmeticException.
		byte[] k = clave.getBytes();
		for (int n = 0; n < 256; n++) {
			s[n] = n;
		}
		for (int n = 0, m = 0; n < 256; n++) {
			// Masking with 0xff turns each key byte into 0..255 and keeps m inside the table.
			m = (m + s[n] + (k[n % k.length] & 0xff)) & 0xff;
			int t = s[n]; s[n] = s[m]; s[m] = t;
		}
	}

	public void encrypt(byte[] entrada, int inicioEntrada, byte[] salida, int inicioSalida, int longitud) {
		for (int n = 0; n < longitud; n++) {
			// i and j carry over between calls: encrypting 3 bytes and then 5 gives the same
			// output as encrypting 8 at once. Decrypting needs a new instance built with the same
			// key.
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			int t = s[i]; s[i] = s[j]; s[j] = t;
			// Each byte is read before it is written at the same offset, so equal input and output
			// offsets work in place.
			salida[inicioSalida + n] = (byte) (entrada[inicioEntrada + n] ^ s[(s[i] + s[j]) & 0xff]);
		}
	}

	public void decrypt(byte[] entrada, int inicioEntrada, byte[] salida, int inicioSalida, int longitud) {
		encrypt(entrada, inicioEntrada, salida, inicioSalida, longitud);
	}
}
