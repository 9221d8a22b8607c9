/*
 * Drives the *App servlets, which open their own application session, through the shared
 * N38Pruebas server and a local LDAP directory on port 389. To force a renewal, a retry that
 * fails, or an error session, tests change directory entries: session expiry, session lifetime and
 * a domain's IP ranges. The original values are put back in finally blocks. One helper calls a
 * servlet directly with proxy request and response objects instead of over HTTP, so a newly
 * initialised instance is exercised.
 */
package n38test;

import static n38test.N38Pruebas.pide;
import static n38test.N38Pruebas.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.HttpCookie;
import java.util.Arrays;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;

import brivaLio.N38servletGrupoPuestosApp;
import brivaLio.N38servletOrganizacionApp;
import brivaLio.N38servletPuestoGruposApp;

/** The servlets that open their own session (of the application N38, or anonymous) through N38API. */
public class N38APIAplicacionTest {

	/** Each *App servlet with its query and what its answer holds (the XSL of the last three applied). */
	private static final String[][] CONSULTAS = {
		{"/N38servletOrganizacionApp?TIPO=grupoorganico*&UID=GO0101", "<valor>Servicio de Sistemas</valor>"},
		{"/N38servletGrupoPuestosApp?GRUPOPUESTOS=GP01", "<valor>Grupo de sistemas</valor>"},
		{"/N38servletPuestoGruposApp?PUESTO=P0002", "<valor>GP01</valor>"},
		{"/N38servletPuestosApp?PUESTOS=P0001", "<caption>PUESTOS</caption>", "Tecnico de sistemas;"},
		{"/N38servletPersonasApp?PERSONAS=jperez", "<caption>PERSONAS</caption>", "Perez Lopez,Juan;"},
		{"/N38servletEdificiosApp?EDIFICIO=E01", "<caption>EDIFICIOS</caption>", "Central I;"}};

	@BeforeClass
	public static void iniciar() throws Exception {
		N38Pruebas.iniciar();
	}

	/**
	 * Base DN under which the sesion, configuration and domain entries are read and changed.
	 */
	private static final String REPOSITORIOS = "o=Repositorios,o=Administracion Vasca";

	private static void consultas() throws Exception {
		// Passes the rest of each row as the texts the answer must contain.
		for (String[] c : CONSULTAS) pide(c[0], Arrays.copyOfRange(c, 1, c.length));
	}

	/** Makes every application session of the directory expired. */
	private static void caducarSesionesApp(LDAPConnection ldap) throws Exception {
		// Searches one level under ou=Sesion for entries whose n38tiposesion is APP, and sets
		// n38sexpiracion to 0 on each.
		for (SearchResultEntry s : ldap.search("ou=Sesion," + REPOSITORIOS, SearchScope.ONE, "(n38tiposesion=APP)").getSearchEntries())
			ldap.modify(s.getDN(), new Modification(ModificationType.REPLACE, "n38sexpiracion", "0"));
	}

	/** The body that a fresh instance of a servlet (initialised now, without a container) writes for a request without parameters. */
	private static String respuestaDeInstanciaNueva(HttpServlet servlet) throws Exception {
		StringWriter cuerpo = new StringWriter();
		ClassLoader cargador = N38APIAplicacionTest.class.getClassLoader();
		// init gets no ServletConfig. The request proxy answers null to every call, so the servlet
		// sees no parameters; the response proxy returns a writer onto cuerpo for getWriter and
		// null for everything else.
		servlet.init(null);
		servlet.service((HttpServletRequest) Proxy.newProxyInstance(cargador, new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> null),
				(HttpServletResponse) Proxy.newProxyInstance(cargador, new Class<?>[] {HttpServletResponse.class},
						(p, m, a) -> m.getName().equals("getWriter") ? new PrintWriter(cuerpo) : null));
		return cuerpo.toString();
	}

	@Test
	public void consultasConSesionDeAplicacion() throws Exception {
		// A known application name gets a session carrying its login, while an unknown one gives
		// E008.
		pide("/N38ServletLoginAplicacion?APLICACION=N38", "<parametro id=\"n38login\"><valor>N38</valor>");
		pide("/N38ServletLoginAplicacion?APLICACION=NOEXISTE", "codigo=\"E008\"");
		pide("/N38ServletLoginAplicacionApp?TIPO=grupoorganico*&UID=GO0101", "<valor>Servicio de Sistemas</valor>");
		consultas();
		// preCarga=s is answered with the text cargado instead of a query result.
		assertEquals("cargado", pide("/N38servletPersonasApp?preCarga=s").trim());
	}

	@Test
	public void sesionDeAplicacionCaducadaSeRenueva() throws Exception {
		// The first pass makes the servlets hold application sessions; after these are expired in
		// the directory, the second pass must still give the same answers.
		consultas();
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
			caducarSesionesApp(ldap);
		}
		consultas();
	}

	/** A backend whose new application sessions are already expired: the servlets that retry open one session, then answer E115. */
	@Test
	public void sesionQueNaceCaducadaSeReintentaUnaSolaVez() throws Exception {
		String tiempo = "cn=n38TiempoSesionApp,ou=Configuracion," + REPOSITORIOS;
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
			String vida = ldap.getEntry(tiempo).getAttributeValue("n38valor");
			// A lifetime of -1 is saved over the current value, which finally restores.
			ldap.modify(tiempo, new Modification(ModificationType.REPLACE, "n38valor", "-1"));
			try {
				caducarSesionesApp(ldap);
				// Only the rows from index 3 onward are checked; each must answer with an E115
				// error and the session-check message.
				for (String[] c : Arrays.copyOfRange(CONSULTAS, 3, CONSULTAS.length)) pide(c[0], "codigo=\"E115\"", "Comprobar la Sesi");
			} finally {
				ldap.modify(tiempo, new Modification(ModificationType.REPLACE, "n38valor", vida));
			}
		}
	}

	/** No domain holds this machine, so the application session is an error document: the servlets print it. */
	@Test
	public void sesionDeAplicacionErroneaSeDevuelve() throws Exception {
		String dominio = "n38uiddominio=DOM01,ou=Dominios," + REPOSITORIOS;
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
			String[] rangos = ldap.getEntry(dominio).getAttributeValues("n38rangoip");
			// Replaces the domain's ranges with one that excludes the test machine; the original
			// ranges, possibly several, are written back in finally.
			ldap.modify(dominio, new Modification(ModificationType.REPLACE, "n38rangoip", "192.0.2.0/24"));
			try {
				// Each servlet is a new instance, initialised while the changed ranges are in
				// place.
				for (HttpServlet s : new HttpServlet[] {new N38servletOrganizacionApp(), new N38servletGrupoPuestosApp(), new N38servletPuestoGruposApp()})
					assertTrue(s.getClass().getName(), respuestaDeInstanciaNueva(s).contains("<error codigo=\"E007\">"));
			} finally {
				ldap.modify(dominio, new Modification(ModificationType.REPLACE, "n38rangoip", rangos));
			}
		}
	}

	@Test
	public void logonAnonimoAbreLaSesionYDespuesConsulta() throws Exception {
		// With the cookie store cleared, the first call must create the session: its body is
		// empty, and its effect is the cookies it sets.
		N38Pruebas.cookies.getCookieStore().removeAll();
		assertEquals("", get("/N38ServletLogonAnonimo").cuerpo);
		String cookies = "";
		for (HttpCookie c : N38Pruebas.cookies.getCookieStore().getCookies()) cookies += c.getName() + "=" + c.getValue() + ";";
		assertTrue(cookies, cookies.contains("n38DominioUid=DOM01;") && cookies.contains("n38UidSesion=S"));
		// With those cookies now sent, the same URL answers with the anonymous user's data.
		pide("/N38ServletLogonAnonimo", "<valor>12345678</valor>", "<valor>Anonimo,Usuario</valor>");
	}
}
