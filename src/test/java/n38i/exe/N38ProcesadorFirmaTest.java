/*
 * Generates an RSA key pair and checks that N38ProcesadorFirma signs a parameter map with the
 * private key and verifies it with the public one. It rejects values joined into one parameter, a
 * changed value, and a truncated signature.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;

import org.junit.Test;

public class N38ProcesadorFirmaTest {

	@Test
	public void firmaYVerificaLosParametros() throws Exception {
		KeyPair claves = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		HashMap parametros = new HashMap();
		parametros.put("n38uidsesion", "S0000000001");
		parametros.put("n38dominiouid", "DOM01");
		String firma = new N38ProcesadorFirma(claves.getPrivate(), "SHA256withRSA").n38GenerarFirma(parametros);
		assertTrue(new N38ProcesadorFirma(claves.getPublic(), "SHA256withRSA").n38ValidarFirma(parametros, firma));
		HashMap juntos = new HashMap(); // los mismos valores seguidos, en un solo parametro
		// The values of the signed map are joined into one parameter, and verification is expected
		// to fail, so the signed data must differ from the plain joined values.
		juntos.put("n38uidsesion", String.join("", parametros.values()));
		assertFalse(new N38ProcesadorFirma(claves.getPublic(), "SHA256withRSA").n38ValidarFirma(juntos, firma));
		parametros.put("n38dominiouid", "DOM02");
		assertFalse(new N38ProcesadorFirma(claves.getPublic(), "SHA256withRSA").n38ValidarFirma(parametros, firma));
		try {
			// Dropping the first eight characters makes the signature malformed rather than just
			// wrong, and this is reported as an N38Excepcion with code E220 instead of a false
			// result.
			new N38ProcesadorFirma(claves.getPublic(), "SHA256withRSA").n38ValidarFirma(parametros, firma.substring(8));
			fail();
		} catch (N38Excepcion e) {
			assertEquals("E220", e.getCodigo());
		}
	}
}
