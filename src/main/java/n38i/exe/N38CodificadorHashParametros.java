package n38i.exe;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Encodes a parameter map as a form body, k=v&k=v, each name and value URL-encoded in UTF-8.
 * The map is copied at once, since the caller empties it.
 */
public class N38CodificadorHashParametros {

	private LinkedHashMap parametros;

	public N38CodificadorHashParametros(Map parametros) {
		// The LinkedHashMap keeps the iteration order of the given map.
		this.parametros = new LinkedHashMap(parametros);
	}

	public byte[] obtenerParametrosCodificados() {
		StringBuffer cuerpo = new StringBuffer();
		for (Iterator i = parametros.entrySet().iterator(); i.hasNext();) {
			Map.Entry parametro = (Map.Entry) i.next();
			if (cuerpo.length() > 0) {
				cuerpo.append('&');
			}
			// Example: key "a b" with value "x&y" gives "a+b=x%26y".
			cuerpo.append(URLEncoder.encode(String.valueOf(parametro.getKey()), StandardCharsets.UTF_8)).append('=');
			// A null value gives "k=" with an empty value.
			if (parametro.getValue() != null) {
				cuerpo.append(URLEncoder.encode(parametro.getValue().toString(), StandardCharsets.UTF_8));
			}
		}
		// URL-encoded text is pure ASCII, so US_ASCII loses nothing.
		return cuerpo.toString().getBytes(StandardCharsets.US_ASCII);
	}
}
