package n38test;

import static n38test.N38Pruebas.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pages that need only the JSP runtime, through the embedded Jetty and the real web.xml. */
public class N38PaginasTest {

	private static String pagina(String ruta, String... contiene) throws Exception {
		N38Pruebas.Respuesta r = get(ruta);
		assertEquals(ruta, 200, r.estado);
		for (String c : contiene) assertTrue(ruta + " lacks " + c + ":\n" + r.cuerpo, r.cuerpo.contains(c));
		return r.cuerpo;
	}

	@Test
	public void paginasFijas() throws Exception {
		pagina("/N38ItxiWindow.jsp", "onload=\"self.window.close()\"");
		pagina("/N38PuntoAccesoNoIntegrado.jsp", "window.parent.location=\"N38LoginInicioServlet\";", "</html>");
		pagina("/n38ErrorResolverDominio.jsp", "Se ha producido un error al Resolver el dominio.", "</html>");
		pagina("/N38MetaPortal.jsp", "src=\"/n38a/N38hrefPortales.jsp\"", "</HTML>");
		pagina("/n38a/N38hrefPortales.jsp", "<A href=\"/N38PresentacionFusion.jsp\" target=\"portal\">Portal Fusion</A>");
	}

	@Test
	public void avisosLlevanAlLogin() throws Exception {
		pagina("/N38AvisoLoginPortal.jsp?urlPortal=http://portal.example/p", "URL=N38LoginInicioServlet?N38API=http://portal.example/p\"", "</HTML>");
		N38Pruebas.sesion().setAttribute("urlPresentacionJsp", "N38PresentacionO53.jsp");
		for (String aviso : new String[] {"/N38AvisoLoginPortalFusion.jsp", "/N38AvisoLoginPortalO53.jsp"})
			pagina(aviso, "var url='N38PresentacionO53.jsp';", "window.parent.location=\"N38LoginInicioServlet?N38API=\" + url;", "</SCRIPT>");
	}

	@Test
	public void presentacionesEnmarcanElPortal() throws Exception {
		get("/N38ItxiWindow.jsp");
		N38Pruebas.sesion().setAttribute("urlAvisoLoginPortalJsp", "N38AvisoLoginPortalO53.jsp");
		pagina("/N38PresentacionFusion.jsp", "src='N38servletPortal?xsl=fusion/portalFusion&urlAvisoLogin=N38AvisoLoginPortalO53.jsp&mostrarUsuario=s'", "</html>");
		pagina("/N38PresentacionO53.jsp", "src='N38servletPortal?xsl=O53/portalO53\\u0026amp;urlAvisoLogin=N38AvisoLoginPortalO53.jsp", "</html>");
		pagina("/n38PresentacionReducido.jsp", "src='N38servletPortal?xsl=O53/portalO53&amp;urlAvisoLogin=N38AvisoLoginPortalO53.jsp", "</html>");
		pagina("/N38PresentacionFusion.jsp?volver=s", "http://intranet.example");
	}

	@Test
	public void lanzaderaLlevaALaRedireccionInicial() throws Exception {
		get("/N38ItxiWindow.jsp");
		N38Pruebas.sesion().setAttribute("redireccionInicial", "http://app.example/inicio");
		pagina("/N38Lanzadera.jsp", "<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=http://app.example/inicio\">");
	}

	@Test
	public void integracionPortalEncadenaLasRedirecciones() throws Exception {
		String xml = "<parametro id=\"n38urlportal\"><valor>http://portal.example</valor></parametro>"
				+ "<parametro id=\"n38urlsredireccion\"><valor>http://a.example/r</valor><valor>http://b.example/r</valor></parametro>";
		pagina("/n38IntegracionPortal.jsp?xmlsesion=" + java.net.URLEncoder.encode(xml, "UTF-8"),
				"url =\"http://a.example/r\"+\"?URL=http://appserver.intranet.example:8081/n38a/n38IntegracionPortal.jsp?siguientes=http://a.example/rkkkhttp://b.example/rjjjhttp://portal.example\"",
				"url =\"http://b.example/r\"+\"?URL=http://portal.example\"", "</html>");
	}

	@Test
	public void cambiarPasswordSinLoginSeNiega() throws Exception {
		N38Pruebas.cookies.getCookieStore().removeAll();
		for (String p : new String[] {"/N38CambiarPassword.jsp", "/N38CambiarPasswordFusion.jsp", "/N38CambiarPasswordO53.jsp"})
			pagina(p, "A UNA PAGINA A LA CUAL NO TIENES ACCESO", "</HTML>");
	}

	@Test
	public void cambiarPasswordFusionLlegaEntera() throws Exception {
		get("/N38ItxiWindow.jsp");
		N38Pruebas.sesion().setAttribute("Llamador", "N38LoginInicioServlet");
		String cuerpo = pagina("/N38CambiarPasswordFusion.jsp", "action=\"N38LoginInicioServlet\"", "name=\"newPassword\"");
		assertTrue(cuerpo.length() > 16384);
		assertTrue(cuerpo.trim().endsWith("</BODY></HTML>"));
	}
}
