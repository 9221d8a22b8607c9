package n38test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The test harness: the directory and GS/CEDE stand-ins, and the web application in an embedded Jetty on an
 * ephemeral port of the loopback, started once per JVM, with its real WEB-INF/web.xml; requests with a cookie store shared across calls, redirects not followed.
 */
public class N38Pruebas {

	/** Cookies of every request (clear them with cookies.getCookieStore().removeAll()). */
	public static final CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	/**
	 * Null until Jetty has started; it is set only after the start succeeds.
	 */
	private static String base;
	private static WebAppContext app;

	/** An answer: status, headers and body (read in the charset of its Content-Type, ISO-8859-1 if none). */
	public static class Respuesta {
		public final int estado;
		public final Map<String, List<String>> cabeceras;
		public final String cuerpo;

		Respuesta(int estado, Map<String, List<String>> cabeceras, String cuerpo) {
			this.estado = estado;
			this.cabeceras = cabeceras;
			this.cuerpo = cuerpo;
		}

		/** The first value of a header, its name in any case; null if absent. */
		public String cabecera(String nombre) {
			// getHeaderFields keeps the status line under a null key, which equalsIgnoreCase never
			// matches.
			for (Map.Entry<String, List<String>> e : cabeceras.entrySet())
				if (nombre.equalsIgnoreCase(e.getKey())) return e.getValue().get(0);
			return null;
		}
	}

	/** Starts Jetty once and gives its base URL, e.g. http://localhost:41234 (no trailing slash). */
	public static synchronized String iniciar() throws Exception {
		if (base != null) return base;
		n38stubs.N38Arranque.iniciar(); // the LDAP directory and the GS/CEDE stand-in the pages call
		new File("/aplic/n38/html/xlnets").mkdirs(); // XSLTC writes its translets there
		// Paths are relative to the working directory, so the tests must run from the project
		// root.
		app = new WebAppContext("src/main/webapp", "/");
		app.setExtraClasspath("target/classes");
		app.setParentLoaderPriority(true); // one copy of each class, shared by the pages and the tests
		// Port 0 lets the system pick a free port; the server listens on the loopback only.
		Server servidor = new Server(new InetSocketAddress("127.0.0.1", 0));
		servidor.setHandler(app);
		servidor.start();
		// The default handler is JVM-wide, so every HttpURLConnection in this JVM stores and sends
		// its cookies through this store.
		CookieHandler.setDefault(cookies);
		base = "http://localhost:" + ((ServerConnector) servidor.getConnectors()[0]).getLocalPort();
		return base;
	}

	/**
	 * The server's HTTP session of the stored JSESSIONID cookie, null if none: lets a test set what a servlet
	 * would have set before a page reads it.
	 */
	public static HttpSession sesion() {
		// getId strips the node suffix Jetty adds to the cookie value. A session the server no
		// longer has gives null.
		for (HttpCookie c : cookies.getCookieStore().getCookies())
			if (c.getName().equals("JSESSIONID"))
				return app.getSessionHandler().getSession(app.getSessionHandler().getSessionIdManager().getId(c.getValue()));
		return null;
	}

	/** GET of a path with its query, e.g. get("/N38AvisoLoginPortal.jsp?urlPortal=X"). */
	public static Respuesta get(String ruta) throws Exception {
		return pedir("GET", ruta, null);
	}

	/** POST of a form already URL-encoded, e.g. post("/N38UserO53.jsp", "usuario=jperez&password=secreto1"). */
	public static Respuesta post(String ruta, String formulario) throws Exception {
		return pedir("POST", ruta, formulario);
	}

	/** The body of an answer that has status 200 and holds every text given; the test fails otherwise. */
	public static String contiene(Respuesta r, String... textos) {
		// The status is checked first, with the body as the failure message.
		assertEquals(r.cuerpo, 200, r.estado);
		for (String t : textos) assertTrue("lacks " + t + ":\n" + r.cuerpo, r.cuerpo.contains(t));
		return r.cuerpo;
	}

	/** GET of a path whose answer has status 200 and holds every text given; its body. */
	public static String pide(String ruta, String... textos) throws Exception {
		return contiene(get(ruta), textos);
	}

	private static Respuesta pedir(String metodo, String ruta, String formulario) throws Exception {
		// Every request goes through iniciar(), so a test needs no explicit start.
		HttpURLConnection c = (HttpURLConnection) new URL(iniciar() + ruta).openConnection();
		// Redirects are not followed, so a test sees the 302 and its Location.
		c.setInstanceFollowRedirects(false);
		c.setRequestMethod(metodo);
		if (formulario != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body must already be URL-encoded; it is sent as UTF-8 bytes.
			c.getOutputStream().write(formulario.getBytes(StandardCharsets.UTF_8));
		}
		int estado = c.getResponseCode();
		// getInputStream throws for 4xx and 5xx, so those are read from the error stream, which
		// can be null when there is no body.
		InputStream in = estado < 400 ? c.getInputStream() : c.getErrorStream();
		byte[] datos = in == null ? new byte[0] : in.readAllBytes();
		String tipo = c.getContentType();
		// For example, "text/html; charset=\"UTF-8\"" gives UTF-8. An unknown charset name makes
		// the request throw.
		Charset juego = tipo != null && tipo.contains("charset=") ? Charset.forName(tipo.replaceAll(".*charset=\"?([^;\"]+).*", "$1")) : StandardCharsets.ISO_8859_1;
		return new Respuesta(estado, c.getHeaderFields(), new String(datos, juego));
	}
}
