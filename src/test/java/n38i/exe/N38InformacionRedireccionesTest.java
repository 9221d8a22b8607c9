/*
 * Builds N38InformacionRedirecciones from a session-creation document, either with no post data or
 * from a posted map. It checks the form fields derived from it, the walk over its redirections,
 * the rejection of incomplete documents, and that the posted session id and hash stay out of the
 * log. SESION holds the parameters the constructor needs; removing n38uidsesionglobal alone makes
 * it throw.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;

public class N38InformacionRedireccionesTest {

	/**
	 * Renders one parametro element with a valor child per value, so parametro("a", "x", "y")
	 * gives <parametro id="a"><valor>x</valor><valor>y</valor></parametro>. Because the output is
	 * exact, the same call can find and replace that substring in SESION.
	 */
	private static String parametro(String id, String... valores) {
		StringBuilder p = new StringBuilder("<parametro id=\"" + id + "\">");
		for (String v : valores) {
			p.append("<valor>").append(v).append("</valor>");
		}
		return p.append("</parametro>").toString();
	}

	/**
	 * Two redirection URLs are paired with two cookie domains in the same order; the last test
	 * breaks that pairing.
	 */
	private static final String SESION = "<n38><elementos tipo=\"n38APISesionCrearUP\"><elemento subtipo=\"N38Sesion\">"
			+ parametro("n38urldispatcher", "http://gs.dom01/n38Dispatcher") + parametro("n38urlsredireccion", "http://a.dom02/r", "http://b.dom03/r")
			+ parametro("n38dominioscookies", ".dom02", ".dom03") + parametro("n38dominiouid", "DOM01") + parametro("n38uidsesion", "S0000000001")
			+ parametro("n38comportamientofirma", "true") + parametro("n38valorhash", "HASH") + parametro("n38urlfinal", "http://fin/")
			+ parametro("n38loginasociado", "N38LoginInf.jsp") + parametro("n38urlsgsd", "http://sgsd/") + parametro("n38uidsesionglobal", "G1")
			+ parametro("n38dominiocomuncookie", "false") + parametro("n38sistemaxlnetsuid", "SIS01") + parametro("iphostnumber", "127.0.0.1")
			+ "</elemento></elementos></n38>";

	@Test
	public void datosDelFormularioYRedireccionesEnOrden() throws Exception {
		// Casting null to String selects the constructor overload that takes a String rather than
		// the post map.
		N38InformacionRedirecciones info = new N38InformacionRedirecciones(N38StringToDocument.toDocument(SESION, false), (String) null);
		HashMap formulario = info.obtenerHashMap2Redirect();
		assertEquals("DOM01", formulario.get("n38dominiouid"));
		assertEquals("S0000000001", formulario.get("n38uidsesion"));
		assertEquals("HASH", formulario.get("n38valorhash"));
		assertEquals("http://gs.dom01/n38Dispatcher", formulario.get("n38urldispatcher"));
		assertEquals("http://fin/", formulario.get("n38urlfinal"));
		// Not every form key matches its parameter id: iphostnumber comes out as ip, and
		// n38sistemaxlnetsuid as n38uidsistemaxlnets.
		assertEquals("127.0.0.1", formulario.get("ip"));
		assertEquals("SIS01", formulario.get("n38uidsistemaxlnets"));
		HashMap redirecciones = info.getInformacionRedirecciones();
		// Redirections are keyed by cookie domain and walked in document order: null gives the
		// first domain's entry, each domain gives the next one, and the last gives null.
		assertSame(redirecciones.get(".dom02"), info.obtenerSiguienteRedireccion(null));
		assertSame(redirecciones.get(".dom03"), info.obtenerSiguienteRedireccion(".dom02"));
		assertNull(info.obtenerSiguienteRedireccion(".dom03"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void sinUnParametroNoSeConstruye() throws Exception {
		new N38InformacionRedirecciones(N38StringToDocument.toDocument(SESION.replace(parametro("n38uidsesionglobal", "G1"), ""), false), (String) null);
	}

	@Test
	public void desdeUnPost() throws Exception {
		File registro = File.createTempFile("n38", ".log");
		HashMap post = new HashMap();
		post.put("n38uidsesion", "S0000000002");
		post.put("n38valorhash", "FIRMA2");
		// Saves the static log settings, then sends the log to a temp file; finally puts them back
		// so later tests see the shared configuration unchanged.
		String log = N38Constantes.n38Log, fichero = N38Constantes.n38FicheroLog;
		N38Constantes.n38Log = "true";
		N38Constantes.n38FicheroLog = registro.getPath();
		try {
			N38InformacionRedirecciones info = new N38InformacionRedirecciones(N38StringToDocument.toDocument(SESION, false), post);
			assertEquals("DOM01", info.obtenerHashMap2Redirect().get("n38dominiouid"));
		} finally {
			N38Constantes.n38Log = log;
			N38Constantes.n38FicheroLog = fichero;
		}
		String traza = new String(Files.readAllBytes(registro.toPath()));
		// Passing the trace as the message shows the whole log if the posted session id or hash
		// turns up in it.
		assertFalse(traza, traza.contains("S0000000002") || traza.contains("FIRMA2"));
		registro.delete();
	}

	@Test(expected = IllegalArgumentException.class)
	public void desdeUnPostConMenosDominiosQueRedirecciones() throws Exception {
		// Leaves one cookie domain for two redirection URLs; even with an empty post map the
		// constructor is expected to reject the mismatch.
		String sesion = SESION.replace(parametro("n38dominioscookies", ".dom02", ".dom03"), parametro("n38dominioscookies", ".dom02"));
		new N38InformacionRedirecciones(N38StringToDocument.toDocument(sesion, false), new HashMap());
	}
}
