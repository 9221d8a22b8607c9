package n38test;

import static n38test.N38Pruebas.contiene;
import static n38test.N38Pruebas.get;
import static n38test.N38Pruebas.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpCookie;
import java.net.URLEncoder;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Before;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;

/** The login flow of N38LoginInicioServlet and the pages around it, through Jetty, the GS stand-in and the directory. */
public class N38LoginTest {

	/**
	 * Each session entry is named n38uidsesion=<uid> under this branch, and logoff builds its DN
	 * from it.
	 */
	private static final String SESIONES = "ou=Sesion,o=Repositorios,o=Administracion Vasca";

	/**
	 * Emptying the store also drops JSESSIONID, so the next request opens a new HTTP session.
	 * Until then N38Pruebas.sesion() gives null. Tests call this mid-run to act as a fresh
	 * browser.
	 */
	@Before
	public void sinCookies() {
		N38Pruebas.cookies.getCookieStore().removeAll();
	}

	/**
	 * Matches the name exactly, case included, and gives the value of the first such cookie, or
	 * null. N38PortalTest reuses it.
	 */
	static String cookie(String nombre) {
		for (HttpCookie c : N38Pruebas.cookies.getCookieStore().getCookies())
			if (c.getName().equals(nombre)) return c.getValue();
		return null;
	}


	/**
	 * The fields are joined without URL-encoding, so the user and password must not hold '&', '='
	 * or '%'. The uid comes from the n38UidSesion cookie, not from the form.
	 */
	private static String entrar(String usuario, String password) throws Exception {
		contiene(post("/N38LoginInicioServlet", "idUsuario=" + usuario + "&idPassword=" + password),
				"name=\"datosCookies\"", "action=\"/N38PresentacionO53.jsp\"", "name=\"n38uidsesion\"");
		return cookie("n38UidSesion");
	}

	/**
	 * An empty n38fechalogoff means the session is still open; the logoff writes a non-empty value
	 * there.
	 */
	private static String logoff(String uid) throws Exception {
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
			return ldap.getEntry("n38uidsesion=" + uid + "," + SESIONES).getAttributeValue("n38fechalogoff");
		}
	}

	@Test
	public void entraConUsuarioYPassword() throws Exception {
		contiene(get("/N38LoginInicioServlet"), "action=\"N38LoginInicioServlet\"", "name=\"idPassword\"");
		String uid = entrar("jperez", "secreto1");
		assertEquals("DOM01", cookie("n38DominioUid"));
		assertEquals("", logoff(uid));
		// A wrong password gives the form again with the n38gs error text. It also leaves code
		// E001 in the HTTP session, which is the same session because its JSESSIONID cookie is
		// kept.
		contiene(post("/N38LoginInicioServlet", "idUsuario=jperez&idPassword=mala"),
				"n38gs", "usuario o contrase", "name=\"idPassword\"");
		assertEquals("E001", N38Pruebas.sesion().getAttribute("codError"));
	}

	@Test
	public void cambiaLaPassword() throws Exception {
		get("/N38LoginInicioServlet");
		// The GET before this loop opens the HTTP session these pages need; with no cookies they
		// answer with the no-access page (see N38PaginasTest).
		for (String pagina : new String[] {"/N38CambiarPassword.jsp", "/N38CambiarPasswordFusion.jsp", "/N38CambiarPasswordO53.jsp"})
			contiene(get(pagina), "N38LoginInicioServlet", "name=\"oldPassword\"", "name=\"newPassword\"", "name=\"confPassword\"", "</HTML>");
		String cambio = "/N38LoginInicioServlet", campos = "idUsuario=agarcia&oldPassword=";
		// A confirmation that differs from the new password gives E005 and the login form again.
		contiene(post(cambio, campos + "secreto2&newPassword=nueva1234&confPassword=otra12345"), "no coincide", "name=\"idPassword\"");
		assertEquals("E005", N38Pruebas.sesion().getAttribute("codError"));
		contiene(post(cambio, campos + "secreto2&newPassword=nueva1234&confPassword=nueva1234"), "name=\"datosCookies\"");
		// Logging in with the new password proves the change was stored. The next line restores
		// the old one, because the directory lives for the whole JVM and other tests log in as
		// this user.
		entrar("agarcia", "nueva1234");
		contiene(post(cambio, campos + "nueva1234&newPassword=secreto2&confPassword=secreto2"), "name=\"datosCookies\"");
	}

	@Test
	public void cierraLaSesion() throws Exception {
		String uid = entrar("jperez", "secreto1");
		// LogOff=AGUR answers a page that closes the window, clears both cookies and stamps the
		// logoff time on the session entry.
		contiene(get("/N38LoginInicioServlet?LogOff=AGUR"), "onload=\"javascript:cerrarVentana()\"");
		assertNull(cookie("n38UidSesion"));
		assertNull(cookie("n38DominioUid"));
		assertFalse(logoff(uid).isEmpty());
	}

	@Test
	public void presentaLaSesionConSuHojaDeEstilos() throws Exception {
		String uid = entrar("jperez", "secreto1");
		// Each row holds the n38Idioma value, the stylesheet suffix, and a label the rendered HTML
		// must contain.
		for (String[] idioma : new String[][] {{"Cast", "Castellano", "Cerrar sesi"}, {"Eusk", "Euskera", "Itxi saioa"}}) {
			String xsl = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/XslLoginInf" + idioma[1] + ".xsl\"?>";
			// The xml-stylesheet instruction is removed so that JAXP applies only the stylesheet
			// read from src/main/webapp, which must render the uid and the label.
			String xml = contiene(get("/N38PresentacionLoginServlet?n38Idioma=" + idioma[0]), xsl, uid).replace(xsl, "");
			StringWriter html = new StringWriter();
			TransformerFactory.newInstance().newTransformer(new StreamSource(new File("src/main/webapp/xlnets/XslLoginInf" + idioma[1] + ".xsl")))
					.transform(new StreamSource(new StringReader(xml)), new StreamResult(html));
			assertTrue(html.toString(), html.toString().contains(uid) && html.toString().contains(idioma[2]));
		}
		// With no n38Idioma the last language asked for, Euskera, is still used.
		contiene(get("/N38PresentacionLoginServlet"), "/xlnets/XslLoginInfEuskera.xsl\"?>", uid); // the language the session keeps
		sinCookies();
		N38Pruebas.Respuesta r = get("/N38PresentacionLoginServlet?n38Idioma=Cast");
		// Without cookies there is no session, so the servlet redirects to the window-closing
		// page.
		assertEquals(302, r.estado);
		assertTrue(r.cabecera("Location").endsWith("/N38ItxiWindow.jsp"));
	}

	@Test
	public void integraElPortal() throws Exception {
		N38Pruebas.Respuesta r = get("/n38IntegracionPortalJava.jsp");
		// With no xmlsesion the page redirects to itself with xmlsesion=sincandado. That second
		// request then redirects to the login servlet with N38API set to the O53 presentation.
		assertTrue(r.cabecera("Location"), r.cabecera("Location").contains("/n38IntegracionPortalJava.jsp?xmlsesion=sincandado"));
		r = get("/n38IntegracionPortalJava.jsp?xmlsesion=sincandado");
		// Strips scheme and host so the path can go through get.
		String login = r.cabecera("Location").replaceFirst("^http://[^/]*", "");
		assertEquals("/N38LoginInicioServlet?N38API=http://localhost:8080/N38PresentacionO53.jsp", login);
		contiene(get(login), "name=\"idUsuario\"");

		String uid = entrar("jperez", "secreto1");
		// copiaSesion holds the session XML. Posted URL-encoded from a new HTTP session, it makes
		// the page redirect to N38Redireccion.jsp, which rebuilds the auto-post form with the same
		// uid.
		String xml = (String) N38Pruebas.sesion().getAttribute("copiaSesion");
		sinCookies();
		r = post("/n38IntegracionPortalJava.jsp", "xmlsesion=" + URLEncoder.encode(xml, "UTF-8"));
		assertTrue(r.cabecera("Location"), r.cabecera("Location").endsWith("N38Redireccion.jsp"));
		contiene(get("/N38Redireccion.jsp"), "action=\"/N38PresentacionO53.jsp\"", "name=\"n38uidsesion\" value=\"" + uid + "\"");

		sinCookies();
		get("/N38ItxiWindow.jsp");
		// The GET before this opened an HTTP session only so this attribute can be set. With the
		// reduced presentation the page sends the browser to the non-integrated access point.
		N38Pruebas.sesion().setAttribute("urlPresentacionJsp", "http://localhost:8080/n38PresentacionReducido.jsp");
		assertTrue(get("/n38IntegracionPortalJava.jsp").cabecera("Location").endsWith("/N38PuntoAccesoNoIntegrado.jsp"));
	}

	@Test
	public void paginasTrasElLogin() throws Exception {
		get("/N38LoginInicioServlet?N38API=http://app.example/destino");
		entrar("jperez", "secreto1");
		contiene(get("/N38LoginInf_Bucle.jsp"), "Usuario: jperez;", "/N38LoginInicioServlet?LogOff=AGUR");
		contiene(get("/N38LoginInf_Funcion.jsp"), "Usuario: jperez;", "/N38PresentacionLoginServlet?n38Idioma=", "URL=http://app.example/destino\"",
				"var abrirInf = arguments [0];");
		N38Pruebas.sesion().setAttribute("Anonimo", "true");
		// With Anonimo set, the page writes abrirInf = false twice, CRLF between.
		contiene(get("/N38LoginInf.jsp"), "var abrirInf = false;\r\n  abrirInf = false;");
		N38Pruebas.Respuesta r = get("/N38Lanzadera.jsp");
		// Spaces are removed and case lowered, so any header spelling of the same type and charset
		// passes.
		assertEquals("text/html;charset=iso-8859-1", r.cabecera("Content-Type").replace(" ", "").toLowerCase());
		contiene(r, "<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=/N38PresentacionO53.jsp\">");
	}
}
