/*
 * Exercises N38ServletAplicacion over HTTP with sessions from N38APIServletsTest.sesion. It checks
 * the buttons offered for each security instance, the work numbers each button lists by year, that
 * a button request gives back its database connection, and refusal when there are no instances or
 * no session.
 */
package n38test;

import static n38test.N38Pruebas.pide;
import static n38test.N38APIServletsTest.sesion;
import static n38test.N38Pruebas.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** N38ServletAplicacion (/N38servletAplicacion): buttons by security instance, and the table of k3101t00 (Oracle stand-in). */
public class N38AplicacionTest {

	@BeforeClass
	public static void iniciar() throws Exception {
		N38Pruebas.iniciar();
	}

	/**
	 * Posts a button choice, asserts status 200 and the shared heading, and returns the HTML for
	 * further checks.
	 */
	private static String boton(String valor) throws Exception {
		N38Pruebas.Respuesta r = post("/N38servletAplicacion", "Boton=" + valor);
		assertEquals(200, r.estado);
		assertTrue(r.cuerpo, r.cuerpo.contains("<h1>Numeros de trabajo</h1>"));
		return r.cuerpo;
	}

	@Test
	public void botonesDeLasInstanciasDelUsuario() throws Exception {
		sesion("jperez", "secreto1");
		String html = pide("/N38servletAplicacion", "<h1>Botones para tus perfiles</h1>");
		// Buttons 1, 2, 3 and 0 must all be offered.
		for (int i : new int[] {1, 2, 3, 0})
			assertTrue(html, html.contains("<b>Boton" + i + "...</b></font><INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\"" + i + "\""));
	}

	@Test
	public void botonDaLosTrabajosDeSuAnio() throws Exception {
		sesion("jperez", "secreto1");
		String html = boton("2");
		// Button 2 filters on a single year and lists exactly that year's numbers, while button 0
		// lists numbers from several years.
		assertTrue(html, html.contains("where to_char(fecha_pet,'YYYY')='2004'</td>"));
		assertTrue(html, html.contains("numero: 40001") && html.contains("numero: 40002") && html.contains("numero: 40003"));
		assertFalse(html, html.contains("numero: 30001") || html.contains("numero: 50001"));
		html = boton("0");
		for (String n : new String[] {"30001", "30002", "40001", "40003", "50001"})
			assertTrue(html, html.contains("numero: " + n));
	}

	@Test
	public void botonCierraSuConexion() throws Exception {
		sesion("jperez", "secreto1");
		// Counts database sessions before and after a button request on a separate connection;
		// equal counts show the servlet closed its own connection.
		Class.forName("oracle.jdbc.driver.OracleDriver");
		try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1527:orac3", "scott", "tiger")) {
			String sesiones = "select count(*) from information_schema.sessions";
			ResultSet antes = c.createStatement().executeQuery(sesiones);
			antes.next();
			boton("2");
			ResultSet despues = c.createStatement().executeQuery(sesiones);
			despues.next();
			assertEquals(antes.getInt(1), despues.getInt(1));
		}
	}

	@Test
	public void sinInstanciasOSinSesionSeNiega() throws Exception {
		sesion("agarcia", "secreto2");
		pide("/N38servletAplicacion", "No tienes permisos para nada");
		sesion(null, null);
		// Without a session, the answer is the XML warning W009 carrying the sesion.xsl stylesheet
		// instruction instead of HTML.
		pide("/N38servletAplicacion", "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>", "codigo=\"W009\"");
	}
}
