/*
 * Tests the user-session servlets and JSP pages over HTTP. sesion() opens a real session through
 * N38APISesion and puts its cookies in the shared N38Pruebas cookie store, and pide and post then
 * check the answers. The cases cover queries with and without a session, a domain cookie that
 * doesn't match the request IP, and the session XML passed as a parameter. They also cover the
 * encryption of a credential pair, allowed only with the right authorisation, the personal data
 * card and its printable form, and the user header of two pages. sesion and cookie are
 * package-level so that other test classes reuse them.
 */
package n38test;

import static n38test.N38Pruebas.contiene;
import static n38test.N38Pruebas.get;
import static n38test.N38Pruebas.pide;
import static n38test.N38Pruebas.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xpath.XPathAPI;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import n38a.exe.N38APISesion;
import n38i.exe.N38Constantes;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GestorDominios;

/** The servlets and pages of N38API with a user's session, through the embedded Jetty and the real web.xml. */
public class N38APIServletsTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		N38Pruebas.iniciar();
	}

	/** A new session of the user in DOM01, its cookies sent from now on; with usuario null, no cookies at all. */
	static String sesion(String usuario, String password) throws Exception {
		// Clearing the store first means no cookie from an earlier test is sent with this session.
		N38Pruebas.cookies.getCookieStore().removeAll();
		if (usuario == null) return null;
		Document s = new N38APISesion().n38APISesionCrearUP(usuario, password, "DOM01");
		cookie("n38UidSesion", XPathAPI.eval(s, "//parametro[@id='n38uidsesion']/valor").str());
		cookie("n38DominioUid", "DOM01");
		// Returns the session document, printed and URL-encoded, ready to be sent as a query or
		// form value.
		return URLEncoder.encode(N38DocumentPrinter.print(s), "UTF-8");
	}

	static void cookie(String nombre, String valor) throws Exception {
		HttpCookie c = new HttpCookie(nombre, valor);
		c.setPath("/");
		// Version 0 and path "/" make the store send it as a plain cookie on every path; it is
		// stored against the base URL that N38Pruebas.iniciar() returns.
		c.setVersion(0);
		N38Pruebas.cookies.getCookieStore().add(new URI(N38Pruebas.iniciar() + "/"), c);
	}


	@Test
	public void consultasConLaSesionDeLasCookies() throws Exception {
		String[][] consultas = {
			{"/N38ServletPersonas?PERSONAS=uid%3Djperez", "<valor>Perez Lopez,Juan</valor>"},
			{"/N38ServletOrganizacion?TIPO=grupoorganico*&UID=GO0101", "<elemento subtipo=\"n38organizationalunit\">"},
			{"/N38ServletAutorizacion?AUTORIZACION=Consola-FN-0001", "<elemento subtipo=\"n38autorizacion\">"},
			{"/N38ServletDiccionario?DICCIONARIO=idiomas", "<valor>euskera</valor>"},
			{"/N38ServletConfiguracion?CONFIGURACION=n38LongitudPassword", "<valor>8</valor>"}};
		sesion("jperez", "secreto1");
		String xml = null;
		// Keeps the last answer, from the configuration query, for the XSL check below.
		for (String[] c : consultas) xml = pide(c[0], c[1]);
		StringWriter html = new StringWriter(); // the browser's view of the answer: /xlnets/sesion.xsl, as Jetty serves it
		TransformerFactory.newInstance().newTransformer(new StreamSource(N38Pruebas.iniciar() + "/xlnets/sesion.xsl"))
				.transform(new StreamSource(new StringReader(xml)), new StreamResult(html));
		// The configuration value 8 must appear as a table cell in the rendered HTML.
		assertTrue(html.toString(), html.toString().contains("<td>8<br>"));
		sesion(null, null);
		// With no cookies, every servlet answers with warning W009.
		for (String[] c : consultas) pide(c[0], "<warning codigo=\"W009\">");
	}

	@Test
	public void dominioDeLaCookieNoGuardaElDocumentoDeOtro() throws Exception {
		sesion("jperez", "secreto1");
		cookie("n38DominioUid", "DOM09"); // la IP de la peticion es de DOM01
		pide("/N38ServletPersonas?PERSONAS=uid%3Djperez", "<valor>Perez Lopez,Juan</valor>");
		// Looks up DOM09 with an outside IP; this document must have no elementos, so the request
		// above did not leave DOM01's answer stored under DOM09.
		Document dominio = N38GestorDominios.getInstancia().getN38Dominio("DOM09", "203.0.113.5");
		assertEquals(0, dominio.getElementsByTagName("elementos").getLength());
	}

	@Test
	public void recogerXmlAutorizaLaConsolaConLaSesionRecibida() throws Exception {
		pide("/N38servletRecogerXml?xmlsesion=" + sesion("jperez", "secreto1"),
				"<elemento subtipo=\"n38autorizacion\"><parametro id=\"n38uidfuncion\"><valor>Consola-FN-0001</valor>");
	}

	@Test
	public void cifraElUsuarioOracleSoloConAutorizacion() throws Exception {
		// Builds the expected answer independently with the JDK's ARCFOUR cipher, the
		// N38Constantes key and base64, so the servlet's output is compared exactly.
		Cipher rc4 = Cipher.getInstance("ARCFOUR");
		rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(N38Constantes.n38KeyRC4.getBytes(), "ARCFOUR"));
		String cifrado = "<elemento subtipo=\"upOracle\">"
				+ Base64.getEncoder().encodeToString(rc4.doFinal("scott/tiger".getBytes())) + "</elemento>";
		sesion("jperez", "secreto1");
		pide("/N38ServletCrypt?upOracle=scott/tiger", cifrado);
		// N38ServletCryptMod also receives the session XML itself, as xmlSesion.
		pide("/N38ServletCryptMod?upOracle=scott/tiger&xmlSesion=" + sesion("jperez", "secreto1"), cifrado);
		// This user lacks the authorisation, so both servlets answer E006.
		sesion("agarcia", "secreto2");
		pide("/N38ServletCrypt?upOracle=scott/tiger", "<error codigo=\"E006\">");
		pide("/N38ServletCryptMod?upOracle=scott/tiger&xmlSesion=" + sesion("agarcia", "secreto2"), "<error codigo=\"E006\">");
	}

	@Test
	public void cifrarSinUpOracleDaElError() throws Exception {
		sesion("jperez", "secreto1");
		// Without an upOracle parameter, both servlets answer E115.
		pide("/N38ServletCrypt", "<error codigo=\"E115\">");
		pide("/N38ServletCryptMod?xmlSesion=" + sesion("jperez", "secreto1"), "<error codigo=\"E115\">");
	}

	@Test
	public void fichaDeDatosDeUnaPersona() throws Exception {
		sesion(null, null);
		// No session is needed here; the word problema must not appear in the card.
		assertFalse(pide("/N38ServletDatosPersona?personas=11111111A&idioma=cas", "Perez Lopez,Juan", "jperez@",
				"Tecnico de sistemas", "Direccion de Informatica y Telecomunicaciones", "Servicio de Sistemas").contains("problema"));
		// An id that matches no one gives the incidence message in the language chosen by idioma,
		// and a person without a puesto gets the same message.
		pide("/N38ServletDatosPersona?personas=00000000X&idioma=cas", "Comunicar la incidencia al CAU (440)");
		pide("/N38ServletDatosPersona?personas=00000000X&idioma=eus", "Gorabehera ELZ-ri (440) jakinarazi");
		pide("/N38ServletDatosPersona?personas=12345678&idioma=cas", "Comunicar la incidencia al CAU (440)"); // no puesto
	}

	@Test
	public void fichaSeImprimeConSusValores() throws Exception {
		sesion(null, null);
		StringBuilder campos = new StringBuilder();
		// Collects the card's hidden inputs, whose names are single digits, and re-posts them to
		// the print servlet as URL-encoded name=value pairs.
		Matcher m = Pattern.compile("<input TYPE=\"hidden\" VALUE=\"([^\"]*)\" NAME=\"(\\d)\">")
				.matcher(pide("/N38ServletDatosPersona?personas=11111111A&idioma=cas", "<FORM action=/n38a/N38ServletImprimirAyuda method=post"));
		while (m.find()) campos.append('&').append(m.group(2)).append('=').append(URLEncoder.encode(m.group(1), "UTF-8"));
		// Replaces tags with spaces and collapses whitespace, so labels and values can be matched
		// as one line of text.
		String texto = contiene(post("/n38a/N38ServletImprimirAyuda", campos.substring(1)), "onload=\"window.print()\"")
				.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
		assertTrue(texto, texto.contains("Dni 11111111A Persona Perez Lopez,Juan Estado ") && texto.contains("Identificación jperez "));
		// An empty post still renders the print page, with only the labels.
		texto = contiene(post("/n38a/N38ServletImprimirAyuda", ""), "onload=\"window.print()\"").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
		assertTrue(texto, texto.contains(" Dni Persona Estado Email Puesto-Dotación "));
	}

	@Test
	public void cabeceraDeUsuarioConLaSesionEnviada() throws Exception {
		for (String pagina : new String[] {"/N38UserFusion.jsp", "/N38UserO53.jsp"}) {
			// With the session XML posted, the header shows the user's full name; with no session
			// at all, it shows the anonymous-session label.
			N38Pruebas.Respuesta r = post(pagina, "n38Idioma=1&candado=true&sesion=" + sesion("jperez", "secreto1"));
			assertTrue(pagina + ":\n" + r.cuerpo, r.cuerpo.contains("Juan Perez Lopez"));
			sesion(null, null);
			r = post(pagina, "n38Idioma=1&candado=true");
			assertTrue(pagina + ":\n" + r.cuerpo, r.cuerpo.contains("Sesión Anónima"));
		}
	}
}
