package n38test;

import static n38test.N38Pruebas.pide;
import static n38test.N38Pruebas.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpCookie;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;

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

	private static void consultas() throws Exception {
		for (String[] c : CONSULTAS) pide(c[0], Arrays.copyOfRange(c, 1, c.length));
	}

	@Test
	public void consultasConSesionDeAplicacion() throws Exception {
		pide("/N38ServletLoginAplicacion?APLICACION=N38", "<parametro id=\"n38login\"><valor>N38</valor>");
		pide("/N38ServletLoginAplicacion?APLICACION=NOEXISTE", "codigo=\"E008\"");
		pide("/N38ServletLoginAplicacionApp?TIPO=grupoorganico*&UID=GO0101", "<valor>Servicio de Sistemas</valor>");
		consultas();
		assertEquals("cargado", pide("/N38servletPersonasApp?preCarga=s").trim());
	}

	@Test
	public void sesionDeAplicacionCaducadaSeRenueva() throws Exception {
		consultas();
		try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
			for (SearchResultEntry s : ldap.search("ou=Sesion,o=Repositorios,o=Administracion Vasca",
					SearchScope.ONE, "(n38tiposesion=APP)").getSearchEntries())
				ldap.modify(s.getDN(), new Modification(ModificationType.REPLACE, "n38sexpiracion", "0"));
		}
		consultas();
	}

	@Test
	public void logonAnonimoAbreLaSesionYDespuesConsulta() throws Exception {
		N38Pruebas.cookies.getCookieStore().removeAll();
		assertEquals("", get("/N38ServletLogonAnonimo").cuerpo);
		String cookies = "";
		for (HttpCookie c : N38Pruebas.cookies.getCookieStore().getCookies()) cookies += c.getName() + "=" + c.getValue() + ";";
		assertTrue(cookies, cookies.contains("n38DominioUid=DOM01;") && cookies.contains("n38UidSesion=S"));
		pide("/N38ServletLogonAnonimo", "<valor>12345678</valor>", "<valor>Anonimo,Usuario</valor>");
	}
}
