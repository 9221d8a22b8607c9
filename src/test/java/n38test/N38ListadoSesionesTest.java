/*
 * Tests the session listing servlet over HTTP. It covers listing by login or by IP, the actualiza
 * option that removes the listed sessions, that the listing releases its directory client
 * connections, and refusal for a user without the authorisation or without a session.
 */
package n38test;

import static n38test.N38Pruebas.pide;
import static n38test.N38APIServletsTest.sesion;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.xpath.XPathAPI;
import org.junit.BeforeClass;
import org.junit.Test;

import n38a.exe.N38APISesion;

/** N38ServletListadoSesiones2: the sessions in the directory (ldap-dev.example through the hosts file), through Jetty. */
public class N38ListadoSesionesTest {

	/**
	 * Every request uses the same environment; the tests append login and iphostnumber, each time
	 * leaving one of them empty.
	 */
	private static final String LISTADO = "/N38ServletListadoSesiones2?entorno=desarrollo";

	@BeforeClass
	public static void iniciar() throws Exception {
		N38Pruebas.iniciar();
	}

	/**
	 * Opens a session through N38APISesion without touching the cookie store, and returns its uid.
	 */
	private static String nuevaSesion(String usuario, String password) throws Exception {
		return XPathAPI.eval(new N38APISesion().n38APISesionCrearUP(usuario, password, "DOM01"), "//parametro[@id='n38uidsesion']/valor").str();
	}

	@Test
	public void listaLasSesionesDelUsuarioOPorIP() throws Exception {
		sesion("jperez", "secreto1");
		String html = pide(LISTADO + "&login=jperez&iphostnumber=", "Listado de sesiones:",
				"<b>Uid Sesión:</b></td><td width=\"70%\" align=\"left\">S0000000001</td>",
				"<b>Uid Sesión:</b></td><td width=\"70%\" align=\"left\">S0000000002</td>",
				"<b>Nombre:</b></td><td width=\"70%\" align=\"left\">Perez Lopez,Juan</td>");
		// Listing by login shows only that user's sessions, and none belonging to the other user.
		assertFalse(html, html.contains("S0000000003") || html.contains("Garcia Ruiz,Ana"));
		html = pide(LISTADO + "&login=&iphostnumber=127.0.0.1", "S0000000001", "<b>IpHostNumber:</b></td><td width=\"70%\" align=\"left\">127.0.0.1</td>");
		assertFalse(html, html.contains("S0000000003"));
	}

	@Test
	public void actualizaBorraLasSesionesListadas() throws Exception {
		String uid = nuevaSesion("agarcia", "secreto2");
		sesion("jperez", "secreto1");
		// With actualiza=s the listed session appears once more; after that the same query finds
		// none, while the first user's session is still listed.
		pide(LISTADO + "&login=agarcia&iphostnumber=&actualiza=s", "Listado de sesiones:", uid, "Garcia Ruiz,Ana");
		pide(LISTADO + "&login=agarcia&iphostnumber=", "No se ha encontrado ninguna sesión");
		pide(LISTADO + "&login=jperez&iphostnumber=", "S0000000001");
	}

	@Test
	public void listadoCierraSusConexiones() throws Exception {
		sesion("jperez", "secreto1");
		int antes = conexiones();
		pide(LISTADO + "&login=jperez&iphostnumber=", "Listado de sesiones:");
		// Waits up to about five seconds (50 × 100 ms) for client threads to end, since
		// connections may close after the response has been sent.
		for (int i = 0; i < 50 && conexiones() > antes; i++) Thread.sleep(100);
		assertTrue(conexiones() <= antes);
	}

	/** The live connections of the directory client (netscape ldapsdk), one thread each. */
	private static int conexiones() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().equals("netscape.ldap.LDAPConnThread")) n++;
		return n;
	}

	@Test
	public void sinAutorizacionSeNiega() throws Exception {
		sesion("agarcia", "secreto2");
		pide(LISTADO + "&login=jperez&iphostnumber=", "No tienes permisos para ver el listado");
		// Having no session gets the same refusal text as a user without the authorisation.
		sesion(null, null);
		pide(LISTADO + "&login=jperez&iphostnumber=", "No tienes permisos para ver el listado");
	}
}
