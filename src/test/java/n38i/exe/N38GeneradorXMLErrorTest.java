/*
 * Checks that N38GeneradorXMLError builds n38 error documents in three cases: from a code in the
 * catalogue with all its descriptions, from a code plus an exception whose text goes into the
 * motivo, and from a code the catalogue lacks or a catalogue path that doesn't exist. The helper
 * error() asserts the shape these documents share and cross-checks the code through
 * N38ManejadorDOM.n38getError.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class N38GeneradorXMLErrorTest {

	/**
	 * Runs before each test and discards the instance, so the constructor is called only for its
	 * effect on the static N38Constantes fields the tests read.
	 */
	@Before
	public void cargar() throws Exception {
		new N38Constantes("config/n38a/n38a.properties");
	}

	/**
	 * Asserts that the document has no elementos and that the root's first child has the given tag
	 * and exactly one attribute, equal to codigo. It also checks that N38ManejadorDOM reads back
	 * the same code, then returns that child so callers can check its text.
	 */
	private Element error(Document documento, String etiqueta, String codigo) {
		assertEquals(0, documento.getElementsByTagName("elementos").getLength());
		Element error = (Element) documento.getFirstChild().getFirstChild();
		assertEquals(etiqueta, error.getNodeName());
		assertEquals(1, error.getAttributes().getLength());
		assertEquals(codigo, error.getAttributes().item(0).getNodeValue());
		assertEquals(codigo, new N38ManejadorDOM().n38getError(documento).n38getCodigo());
		return error;
	}

	private String texto(Element error, String etiqueta) {
		return error.getElementsByTagName(etiqueta).item(0).getTextContent();
	}

	@Test
	public void documentoDeUnCodigoDelCatalogo() {
		// The printed form shows the whole catalogue entry, and the tag is warning rather than
		// error for this W code.
		Document documento = new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit", N38Constantes.n38NombreFicheroPropiedades, 0).n38getXMLError("W009");
		assertEquals("<n38><warning codigo=\"W009\"><descripcionCA>No hay cookies de sesión</descripcionCA><descripcionEU>Ez dago saio-cookierik</descripcionEU>"
				+ "<descripcionCortaCA>Sin sesión</descripcionCortaCA><descripcionCortaEU>Saiorik gabe</descripcionCortaEU><componente>n38a</componente>"
				+ "<motivo>La peticion no trae las cookies de la sesion</motivo></warning></n38>", N38DocumentPrinter.print(documento));
		// A default-built N38ParameterException carries E117, and its catalogue entry supplies the
		// description checked next.
		Element error = error(new N38GeneradorXMLError().n38getXMLError(new N38ParameterException().getCodigo()), "error", "E117");
		assertEquals("Falta un parámetro obligatorio", texto(error, "descripcionCA"));
	}

	@Test
	public void codigoYExcepcionPonenElTextoEnElMotivo() {
		Element error = error(new N38GeneradorXMLError().n38getXMLError("E115", new IllegalStateException("sin servidor")), "error", "E115");
		assertEquals("Excepcion: java.lang.IllegalStateException: sin servidor", texto(error, "motivo"));
		// A null code falls back to an E115 error document.
		error(new N38GeneradorXMLError().n38getXMLError(null), "error", "E115");
	}

	@Test
	public void codigoQueElCatalogoNoTiene() {
		// W999 is not in the catalogue: the motivo names the code, the componente is n38i and the
		// short description is the code itself, and the W prefix still gives a warning tag.
		Element error = error(new N38GeneradorXMLError().n38getXMLError("W999"), "warning", "W999");
		assertEquals("Excepcion debida a fallo en Informacion de W999", texto(error, "motivo"));
		assertEquals("n38i", texto(error, "componente"));
		assertEquals("W999", texto(error, "descripcionCortaEU"));
		// With the catalogue path pointing at a missing file an error document is still produced;
		// the path is set back right after the call so later tests read the real catalogue.
		N38Constantes.n38PathXmlError = "config/n38a/no-existe.xml";
		error = error(new N38GeneradorXMLError().n38getXMLError("E220"), "error", "E220");
		N38Constantes.n38PathXmlError = "config/n38a/n38errores.xml";
		assertEquals("error numero 116", texto(error, "descripcionCA"));
	}
}
