package n38i.exe;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.xml.transform.Templates;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Static front of N38Printer, which does the work. The forms that return a String give null when
 * the document cannot be printed.
 */
public class N38DocumentPrinter {

	/** The document without XML declaration, so that callers may put a stylesheet PI before it. */
	public static String print(Document documento) {
		// false means no header is put before the text.
		return print(documento, false);
	}

	/** With cabecera, N38Constantes.n38Cabecera goes before the text. */
	public static String print(Node nodo, boolean cabecera) {
		// Any exception from N38Printer becomes null, so callers must check the result.
		try {
			return new N38Printer().print(nodo, cabecera);
		} catch (Exception e) {
			return null;
		}
	}

	/** Writes the document, without XML declaration, to the writer. */
	public static void print(Document documento, PrintWriter salida) throws IOException {
		try {
			new N38Printer().print(documento, salida, false);
		} catch (Exception e) {
			// Only the text of the cause survives in the IOException; the cause itself is not
			// chained.
			throw new IOException(e.toString());
		}
	}

	/**
	 * In this form and the two below, exceptions propagate unchanged.
	 */
	public static void print(Document documento, PrintWriter salida, Templates xsl) throws Exception {
		new N38Printer().print(documento, salida, xsl);
	}

	/** xsl: the path of an XSL file, or an http URL. */
	public static void print(Document documento, PrintWriter salida, String xsl, boolean cabecera) throws Exception {
		new N38Printer().print(documento, salida, xsl, cabecera);
	}

	public static StringBuffer print(Node nodo, Templates xsl, HashMap parametrosXSL, boolean cabecera) throws Exception {
		return new N38Printer().print(nodo, xsl, parametrosXSL, cabecera);
	}
}
