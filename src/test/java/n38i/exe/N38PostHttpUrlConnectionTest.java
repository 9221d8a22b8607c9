/*
 * Starts a JDK HttpServer on a free loopback port with three contexts and drives
 * N38PostHttpUrlConnection against them. The client sends a URL-encoded form from a map, then a
 * raw string, then a serialized object that is echoed back, and finally reads a serialized object
 * whose class deserialization refuses. The server is stopped in finally whether or not an
 * assertion fails.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class N38PostHttpUrlConnectionTest {

	@Test
	public void enviaFormularioTextoYObjeto() throws Exception {
		// Port 0 lets the system choose a free port, which getAddress reports when the base URL is
		// built.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes the Content-type header in brackets followed by the raw body, so the test sees
		// both the encoding and the header the client sent.
		servidor.createContext("/texto", intercambio -> {
			byte[] cuerpo = ("[" + intercambio.getRequestHeaders().getFirst("Content-type") + "] "
					+ new String(intercambio.getRequestBody().readAllBytes())).getBytes();
			intercambio.sendResponseHeaders(200, cuerpo.length);
			intercambio.getResponseBody().write(cuerpo);
			intercambio.close();
		});
		// Reads one serialized object and answers with the serialized string "eco " plus its
		// toString; if the server can't load the object's class it answers 500 with no body.
		servidor.createContext("/objeto", intercambio -> {
			try {
				Object recibido = new ObjectInputStream(intercambio.getRequestBody()).readObject();
				intercambio.sendResponseHeaders(200, 0);
				ObjectOutputStream salida = new ObjectOutputStream(intercambio.getResponseBody());
				salida.writeObject("eco " + recibido);
				salida.close();
			} catch (ClassNotFoundException e) {
				intercambio.sendResponseHeaders(500, -1);
			}
			intercambio.close();
		});
		// Answers with a serialized java.io.File, so that recibirObjeto is given a class it must
		// refuse.
		servidor.createContext("/fichero", intercambio -> {
			intercambio.sendResponseHeaders(200, 0);
			ObjectOutputStream salida = new ObjectOutputStream(intercambio.getResponseBody());
			salida.writeObject(new File("n38.log"));
			salida.close();
			intercambio.close();
		});
		servidor.start();
		String base = "http://127.0.0.1:" + servidor.getAddress().getPort();
		try {
			LinkedHashMap parametros = new LinkedHashMap();
			parametros.put("n38urlfinal", "http://a/b?c=d&e");
			parametros.put("ip", "127.0.0.1");
			N38PostHttpUrlConnection conexion = new N38PostHttpUrlConnection(base + "/texto");
			assertTrue(conexion.enviarHashMapParametros(parametros));
			// The value is percent-encoded (":" as %3A, "/" as %2F, "&" as %26), keys keep the
			// LinkedHashMap's insertion order, and the map is left empty after sending.
			assertEquals("[application/x-www-form-urlencoded] n38urlfinal=http%3A%2F%2Fa%2Fb%3Fc%3Dd%26e&ip=127.0.0.1", conexion.recibirTexto());
			assertTrue(parametros.isEmpty());
			conexion.cerrarConexionHttp();

			// With the extra constructor argument, the string body is still sent unchanged under
			// the form content type.
			conexion = new N38PostHttpUrlConnection(base + "/texto", "JS1");
			assertTrue(conexion.enviarString("hola"));
			assertEquals("[application/x-www-form-urlencoded] hola", conexion.recibirTexto());

			conexion = new N38PostHttpUrlConnection(base + "/objeto");
			assertTrue(conexion.enviarObjeto(Integer.valueOf(38)));
			assertEquals("eco 38", conexion.recibirObjeto());
			conexion.cerrarConexionHttp();

			conexion = new N38PostHttpUrlConnection(base + "/fichero");
			// The InvalidClassException is the expected outcome, and the connection is closed on
			// that path.
			try {
				conexion.recibirObjeto();
				fail("se ha leido un objeto de una clase que no es de datos");
			} catch (InvalidClassException e) {
				conexion.cerrarConexionHttp();
			}
		} finally {
			servidor.stop(0);
		}
	}
}
