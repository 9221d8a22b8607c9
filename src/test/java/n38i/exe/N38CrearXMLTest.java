/*
 * Exercises N38CrearXML editing a session document and N38DocumentPrinter printing it as text,
 * with the configured header, to a writer, and through an XSL given as a file or as compiled
 * Templates with parameters. The second test deletes a value among whitespace text and an empty
 * valor.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;
import org.w3c.dom.Document;

public class N38CrearXMLTest {

	private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
			+ "<xsl:output method=\"text\"/><xsl:param name=\"saludo\" select=\"'hola'\"/>"
			+ "<xsl:template match=\"/\"><xsl:value-of select=\"$saludo\"/><xsl:text> </xsl:text><xsl:value-of select=\"//parametro[@id='n38login']/valor\"/></xsl:template>"
			+ "</xsl:stylesheet>";

	@Test
	public void creaEditaLeeEImprimeDocumentos() throws Exception {
		// Loads the configuration first, because the header compared below is read from
		// N38Constantes.n38Cabecera.
		new N38Constantes("config/n38a/n38a.properties");
		N38CrearXML crear = new N38CrearXML();
		Document sesion = crear.crearXMLSesionVacio();
		crear.insertarParametro(sesion, "n38login", "jperez");
		crear.insertarParametros(sesion, crear.parametroValores("n38uidsesion", new String[] {"S1", "S2"}));
		crear.modificarParametros(sesion, "n38login", "agarcia");
		// The id N38UIDSESION and the value s1 differ in case from n38uidsesion and S1, yet the
		// expected text lacks S1, so the matching ignores case.
		crear.borrarValor(sesion, "N38UIDSESION", "s1");
		crear.insertarValorEnParametro(sesion, "objectClass", "extra");
		// objectClass is removed together with its extra value, so it appears nowhere in the
		// expected text.
		crear.borrarParametro(sesion, "OBJECTCLASS");
		String texto = "<n38><elementos tipo=\"n38APISesionCrearUP\"><elemento subtipo=\"N38Sesion\"><parametro id=\"n38login\"><valor>agarcia</valor></parametro>"
				+ "<parametro id=\"n38uidsesion\"><valor>S2</valor></parametro></elemento></elementos></n38>";
		assertEquals(texto, N38DocumentPrinter.print(sesion));
		assertEquals(N38Constantes.n38Cabecera + texto, N38DocumentPrinter.print(sesion, true));
		assertEquals(texto, N38DocumentPrinter.print(crear.StringToDocument(texto)));

		StringWriter salida = new StringWriter();
		N38DocumentPrinter.print(sesion, new PrintWriter(salida));
		assertEquals(texto, salida.toString());

		File xsl = File.createTempFile("n38", ".xsl");
		xsl.deleteOnExit();
		try (FileWriter escritor = new FileWriter(xsl)) {
			escritor.write(XSL);
		}
		salida = new StringWriter();
		// The stylesheet falls back to 'hola' for saludo when no parameter is passed.
		N38DocumentPrinter.print(sesion, new PrintWriter(salida), xsl.getPath(), false);
		assertEquals("hola agarcia", salida.toString());
		Templates plantilla = TransformerFactory.newInstance().newTemplates(new StreamSource(new StringReader(XSL)));
		HashMap parametros = new HashMap();
		parametros.put("saludo", "kaixo");
		// Passing saludo overrides that default.
		assertEquals("kaixo agarcia", N38DocumentPrinter.print(sesion, plantilla, parametros, false).toString());
	}

	@Test
	public void borraUnValorEntreTextosYValoresVacios() throws Exception {
		Document sesion = N38StringToDocument.toDocument("<n38><elementos><elemento>\n <parametro id=\"n38uidsesion\">\n  <valor>S1</valor>\n  <valor/>\n  <valor>S2</valor>\n </parametro>\n</elemento></elementos></n38>", false);
		new N38CrearXML().borrarValor(sesion, "n38uidsesion", "s1");
		// Of S1, the empty valor and S2, only S1 is removed, and the empty valor is not taken for
		// a match.
		assertEquals(2, sesion.getElementsByTagName("valor").getLength());
	}
}
