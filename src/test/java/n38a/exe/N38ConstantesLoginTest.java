/*
 * Checks that loading N38ConstantesLogin fills static fields shared with N38Constantes and the
 * other loaders, and that a missing file leaves defaults. The @After reload brings back the real
 * configuration, because the second test overwrites those statics with defaults.
 */
package n38a.exe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import n38i.exe.N38Constantes;
import n38i.exe.N38ConstantesEJBs;
import n38i.exe.N38Propiedades;

import org.junit.After;
import org.junit.Test;

public class N38ConstantesLoginTest {

	@After
	public void recargar() throws Exception {
		new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
	}

	@Test
	public void cargaLosFicherosYCompartenLasEstaticas() throws Exception {
		new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
		assertEquals("anonimo", N38ConstantesLogin.n38UsuarioAnonimo);
		assertEquals("xlnets/", N38ConstantesLogin.n38PathWeb);
		assertEquals(3, N38ConstantesLogin.hrefPortales.length);
		assertEquals("cargado", N38Constantes.n38Estado);
		assertArrayEquals(new String[] {"localhost:8838"}, (String[]) N38Constantes.n38HashServidores.get("GS"));
		String clave = N38Constantes.n38KeyRC4;
		new N38ConstantesALToolkit("config/n38a/n38a.properties");
		assertEquals("N38Sesion", N38ConstantesALToolkit.n38TipoSesion);
		new N38ConstantesEJBs("/config/n38c/n38c.properties");
		assertEquals("n38c", N38ConstantesEJBs.n38Componente);
		// The RC4 key read by the login loader must survive loading the toolkit and EJB files
		// afterwards.
		assertEquals(clave, N38Constantes.n38KeyRC4);
	}

	@Test
	public void unaClaveQueFaltaTomaSuDefecto() throws Exception {
		// Confirms n38dominio is absent from the real file before relying on that absence.
		assertNull(new N38Propiedades(N38Constantes.n38AnteponeEntorno(N38ConstantesLogin.n38PathN38a)).n38GetRegistro("n38dominio"));
		new N38ConstantesLogin("config/n38a/no-existe.properties");
		assertEquals("pn38", N38Constantes.n38ProtocoloCabecera);
		// With no file, no GS server list is loaded, so contieneKEY is false.
		assertFalse(N38Constantes.contieneKEY("GS"));
		assertEquals("", N38ConstantesLogin.urlXslPortal);
		assertEquals("1", N38ConstantesLogin.hrefPortales[0]);
		new N38ConstantesALToolkit("config/n38a/no-existe.properties");
		assertEquals("GS", N38ConstantesALToolkit.n38TipoServicio);
	}
}
