package n38i.exe;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * Buffered reader of the replies of the session server, one line each.
 */
public class N38InputStreamReader extends BufferedReader {

	public N38InputStreamReader(Reader entrada, int tamanyo) {
		// tamanyo is the buffer size in chars. BufferedReader rejects a value of 0 or less.
		super(entrada, tamanyo);
	}
}
