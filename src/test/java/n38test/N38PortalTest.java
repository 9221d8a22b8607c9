/*
 * Exercises the portal servlet over HTTP, checking the markup it renders for a logged-in user, its
 * redirects when no valid session exists, and its error page. Sessions and cookies are set up with
 * sesion and cookie from N38APIServletsTest. The directory is changed directly over LDAP where a
 * test needs a broken session entry.
 */
package n38test;

import static n38test.N38APIServletsTest.cookie;
import static n38test.N38Pruebas.pide;
import static n38test.N38APIServletsTest.sesion;
import static n38test.N38Pruebas.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

/** N38ServletPortal (/N38servletPortal) and the presentation pages that frame it, through Jetty and the real web.xml. */
public class N38PortalTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		// Returns at once after the first start, so the shared server, directory and cookie store
		// stay up for all test classes in the JVM.
		N38Pruebas.iniciar();
	}

	@Test
	public void portalMuestraLasAplicacionesDelUsuario() throws Exception {
		sesion("jperez", "secreto1");
		String html = pide("/N38servletPortal", "<body class=\"portal\">", "<h3>Aplicaciones</h3>",
				"<a href=\"/N38servletAplicacion\" target=\"_top\">Consultas por perfil de la aplicacion web</a>",
				"<a href=\"/N38CambiarPassword.jsp\" target=\"_top\">Cambiar la contrasena de acceso</a>");
		// Without mostrarUsuario the user paragraph is left out.
		assertFalse(html, html.contains("class=\"usuario\""));
	}

	@Test
	public void usuarioYVistasPedidas() throws Exception {
		sesion("jperez", "secreto1");
		pide("/N38servletPortal?mostrarUsuario=s", "<p class=\"usuario\">Usuario: Juan Perez Lopez</p>");
		// xsl picks another view (body class portalO53), and n38Idioma=Eusk turns the labels to
		// Basque.
		pide("/N38servletPortal?xsl=O53/portalO53&n38Idioma=Eusk", "<body class=\"portalO53\">", "<h3>Aplikazioak</h3>");
		pide("/N38servletPortal?n38Idioma=Eusk&mostrarUsuario=s", "<body class=\"portal\">", "Erabiltzailea: Juan Perez Lopez");
		// A view path climbing out with ".." is not used; the default view and language are
		// rendered instead.
		pide("/N38servletPortal?xsl=../portalO53", "<body class=\"portal\">", "<h3>Aplicaciones</h3>");
	}

	@Test
	public void sinSesionLlevaAlAvisoDeLogin() throws Exception {
		String base = N38Pruebas.iniciar();
		sesion(null, null);
		N38Pruebas.Respuesta r = get("/N38servletPortal?xsl=O53/portalO53");
		assertEquals(302, r.estado);
		// The Location carries the full requested URL, query included and not encoded, as
		// urlPortal.
		assertEquals(base + "/N38AvisoLoginPortal.jsp?urlPortal=" + base + "/N38servletPortal?xsl=O53/portalO53", r.cabecera("Location"));
		cookie("n38UidSesion", "S0000000002"); // expired
		cookie("n38DominioUid", "DOM01");
		r = get("/N38servletPortal?urlAvisoLogin=N38AvisoLoginPortalO53.jsp");
		assertEquals(302, r.estado);
		// With an expired session, a notice page on the same site named in urlAvisoLogin is used.
		// One on another site gives the default notice.
		assertTrue(r.cabecera("Location"), r.cabecera("Location").startsWith(base + "/N38AvisoLoginPortalO53.jsp?urlPortal=" + base + "/N38servletPortal?"));
		r = get("/N38servletPortal?urlAvisoLogin=http://otro.example/aviso.jsp"); // another site: the default notice
		assertTrue(r.cabecera("Location"), r.cabecera("Location").startsWith(base + "/N38AvisoLoginPortal.jsp?urlPortal=" + base + "/N38servletPortal?"));
	}

	@Test
	public void errorSeMuestraConSesionPortal() throws Exception {
		sesion(null, null);
		cookie("n38UidSesion", "S0000000003"); // its person is not in the directory
		cookie("n38DominioUid", "DOM01");
		// A session whose person cannot be found renders the error page with code E115.
		pide("/N38servletPortal?mostrarUsuario=s", "<body class=\"error\">", "<h3>E115: ");
		sesion("jperez", "secreto1");
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) { // a session without its login
			// Deleting n38login from the live session entry gives the same E115 page.
			ldap.modify("n38uidsesion=" + N38LoginTest.cookie("n38UidSesion") + ",ou=Sesion,o=Repositorios,o=Administracion Vasca",
					new Modification(ModificationType.DELETE, "n38login"));
		}
		pide("/N38servletPortal", "<body class=\"error\">", "<h3>E115: ");
	}

	@Test
	public void portalLocalDelMetaPortal() throws Exception {
		sesion("jperez", "secreto1");
		// The regex keeps only the src of the FRAME named portal. The links page must offer that
		// same URL, which answers a refresh whose URL is the portal.
		String marco = pide("/N38MetaPortal.jsp").replaceAll("(?s).*<FRAME name=\"portal\" [^>]*src=\"([^\"]*)\".*", "$1");
		pide("/n38a/N38hrefPortales.jsp", "<A href=\"" + marco + "\" target=\"portal\">Portal local</A>");
		String portal = pide(marco).replaceAll("(?s).*URL=([^\"]*)\".*", "$1");
		pide(portal, "<body class=\"portal\">", "Consultas por perfil de la aplicacion web");
	}

	@Test
	public void presentacionesEnmarcanElPortalDelUsuario() throws Exception {
		String[][] paginas = {{"/N38PresentacionO53.jsp", "portalO53"}, {"/N38PresentacionFusion.jsp", "portalFusion"},
			{"/n38PresentacionReducido.jsp", "portalO53"}};
		for (String[] p : paginas) {
			sesion("jperez", "secreto1");
			String marco = pide(p[0], "<iframe id='xlnets2'");
			String src = marco.replaceAll("(?s).*?src='(N38servletPortal[^']*)'.*", "$1").replace("\\u0026", "&").replace("&amp;", "&");
			pide("/" + src, "<body class=\"" + p[1] + "\">", "Usuario: Juan Perez Lopez", "Consultas por perfil de la aplicacion web");
		}
	}
}
