/*
 * Requests JSP pages through pide, which demands status 200 and every text given, so each test
 * pins literal markup of fixed and session-driven pages. Where a page reads a session attribute,
 * the test first requests a page to open an HTTP session, then sets or removes the attribute
 * directly through N38Pruebas.sesion().
 */
package n38test;

import static n38test.N38Pruebas.get;
import static n38test.N38Pruebas.pide;

import org.junit.Test;

/** The pages that need only the JSP runtime, through the embedded Jetty and the real web.xml. */
public class N38PaginasTest {

	@Test
	public void paginasFijas() throws Exception {
		pide("/N38ItxiWindow.jsp", "onload=\"self.window.close()\"");
		pide("/N38PuntoAccesoNoIntegrado.jsp", "window.parent.location=\"N38LoginInicioServlet\";", "</html>");
		pide("/n38ErrorResolverDominio.jsp", "Se ha producido un error al Resolver el dominio.", "</html>");
		pide("/N38MetaPortal.jsp", "src=\"/n38a/N38hrefPortales.jsp\"", "</HTML>");
		pide("/n38a/N38hrefPortales.jsp", "<A href=\"/N38PresentacionFusion.jsp\" target=\"portal\">Portal Fusion</A>");
	}

	@Test
	public void avisosLlevanAlLogin() throws Exception {
		// The urlPortal value is copied into the refresh URL as the N38API parameter of the login
		// servlet.
		pide("/N38AvisoLoginPortal.jsp?urlPortal=http://portal.example/p", "URL=N38LoginInicioServlet?N38API=http://portal.example/p\"", "</HTML>");
		// The session is the one the previous request opened, found through its stored JSESSIONID
		// cookie.
		N38Pruebas.sesion().setAttribute("urlPresentacionJsp", "N38PresentacionO53.jsp");
		for (String aviso : new String[] {"/N38AvisoLoginPortalFusion.jsp", "/N38AvisoLoginPortalO53.jsp"})
			pide(aviso, "var url='N38PresentacionO53.jsp';", "window.parent.location=\"N38LoginInicioServlet?N38API=\" + url;", "</SCRIPT>");
	}

	@Test
	public void presentacionesEnmarcanElPortal() throws Exception {
		get("/N38ItxiWindow.jsp");
		// Removed first because the cookie store, and so the HTTP session, can carry over from
		// other tests.
		N38Pruebas.sesion().removeAttribute("urlAvisoLoginPortalJsp");
		pide("/n38PresentacionReducido.jsp", "src='N38servletPortal?xsl=O53/portalO53&amp;mostrarUsuario=s'");
		pide("/N38PresentacionFusion.jsp", "src='N38servletPortal?xsl=fusion/portalFusion&mostrarUsuario=s'");
		pide("/N38PresentacionO53.jsp", "src='N38servletPortal?xsl=O53/portalO53\\u0026amp;mostrarUsuario=s");
		// Once this attribute is set, each presentation puts urlAvisoLogin before mostrarUsuario
		// in the portal frame URL.
		N38Pruebas.sesion().setAttribute("urlAvisoLoginPortalJsp", "N38AvisoLoginPortalO53.jsp");
		pide("/N38PresentacionFusion.jsp", "src='N38servletPortal?xsl=fusion/portalFusion&urlAvisoLogin=N38AvisoLoginPortalO53.jsp&mostrarUsuario=s'", "</html>");
		pide("/N38PresentacionO53.jsp", "src='N38servletPortal?xsl=O53/portalO53\\u0026amp;urlAvisoLogin=N38AvisoLoginPortalO53.jsp", "</html>");
		pide("/n38PresentacionReducido.jsp", "src='N38servletPortal?xsl=O53/portalO53&amp;urlAvisoLogin=N38AvisoLoginPortalO53.jsp", "</html>");
		pide("/N38PresentacionFusion.jsp?volver=s", "http://intranet.example");
	}

	@Test
	public void integracionPortalEncadenaLasRedirecciones() throws Exception {
		// The first redirection gets a URL back to the page, whose siguientes holds the remaining
		// redirections and then the portal, joined by "jjj". The second redirection leads straight
		// to the portal URL.
		String xml = "<parametro id=\"n38urlportal\"><valor>http://portal.example</valor></parametro>"
				+ "<parametro id=\"n38urlsredireccion\"><valor>http://a.example/r</valor><valor>http://b.example/r</valor></parametro>";
		pide("/n38IntegracionPortal.jsp?xmlsesion=" + java.net.URLEncoder.encode(xml, "UTF-8"),
				"url =\"http://a.example/r\"+\"?URL=http://appserver.intranet.example:8081/n38a/n38IntegracionPortal.jsp?siguientes=http://b.example/rjjjhttp://portal.example\"",
				"url =\"http://b.example/r\"+\"?URL=http://portal.example\"", "</html>");
	}

	@Test
	public void cambiarPasswordSinLoginSeNiega() throws Exception {
		// With no cookies there is no HTTP session, and each change-password page answers 200 with
		// a no-access message.
		N38Pruebas.cookies.getCookieStore().removeAll();
		for (String p : new String[] {"/N38CambiarPassword.jsp", "/N38CambiarPasswordFusion.jsp", "/N38CambiarPasswordO53.jsp"})
			pide(p, "A UNA PAGINA A LA CUAL NO TIENES ACCESO", "</HTML>");
	}
}
