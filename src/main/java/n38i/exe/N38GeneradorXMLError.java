package n38i.exe;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds the error documents: n38/error (n38/warning for W codes) with the attribute codigo and
 * descripcionCA, descripcionEU, descripcionCortaCA, descripcionCortaEU, componente and motivo.
 * The texts come from the catalogue named by n38PathXmlError (relative to N38ENTORNO); a code
 * it lacks gets the shape of N38Constantes.n38XMLError116, with its own code.
 */
public class N38GeneradorXMLError {

	public N38GeneradorXMLError() {
	}

	/**
	 * The constants classes all share the statics of N38Constantes, which name the catalogue, so
	 * the class and its file are not read again.
	 */
	public N38GeneradorXMLError(String claseConstantes, String ficheroPropiedades, int defecto) {
	}

	public Document n38getXMLError(String codigo) {
		return n38getXMLError(codigo, null);
	}

	/** A null code is E115; the text of the exception goes at the end of motivo. */
	public Document n38getXMLError(String codigo, Exception excepcion) {
		// A null code is treated as E115.
		if (codigo == null) {
			codigo = "E115";
		}
		Document documento = null;
		try {
			// If a later step fails, this empty <n38/> is returned without an error element. If
			// this parse fails, the result is null.
			documento = N38StringToDocument.toDocument("<n38/>", false);
			Element error = buscarEnCatalogo(codigo);
			if (error == null) {
				// For a code not in the catalogue, the first child of the template is used as the
				// error element.
				error = N38StringToDocument.toDocument(N38Constantes.n38XMLError116, false).getDocumentElement();
				error = (Element) error.getFirstChild();
				error.setAttribute("codigo", codigo);
				// The code is appended to the template's motivo text.
				anyadirTexto(error, "motivo", codigo);
				Element componente = (Element) error.getElementsByTagName("componente").item(0);
				// The short descriptions hold the code itself and go before componente, keeping
				// the order of the catalogue entries.
				for (String idioma : new String[] {"CA", "EU"}) {
					Element nuevo = error.getOwnerDocument().createElement("descripcionCorta" + idioma);
					nuevo.setTextContent(codigo);
					error.insertBefore(nuevo, componente);
				}
			}
			// The error belongs to the catalogue or template document, so a deep copy is imported
			// and the source is left untouched.
			error = (Element) documento.importNode(error, true);
			// A code starting with "W" becomes <warning> with the same attributes and children.
			if (codigo.startsWith("W")) {
				error = (Element) documento.renameNode(error, null, "warning");
			}
			if (excepcion != null) {
				// The exception text is appended to motivo with no separator.
				anyadirTexto(error, "motivo", excepcion.toString());
			}
			documento.getDocumentElement().appendChild(error);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return documento;
	}

	private Element buscarEnCatalogo(String codigo) {
		String path = N38Constantes.n38PathXmlError;
		// With no catalogue configured, every code takes the template shape.
		if (path == null || path.length() == 0) {
			return null;
		}
		try {
			// The catalogue is parsed again on every call.
			Document catalogo = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(N38Constantes.n38AnteponeEntorno(path)));
			NodeList entradas = catalogo.getDocumentElement().getChildNodes();
			// Only direct children of the root are searched, and the first matching codigo wins.
			for (int i = 0; i < entradas.getLength(); i++) {
				if (entradas.item(i) instanceof Element
						&& codigo.equals(((Element) entradas.item(i)).getAttribute("codigo"))) {
					return (Element) entradas.item(i);
				}
			}
		} catch (Exception e) {
			// A catalogue that cannot be read is logged and treated as not finding the code.
			System.out.println("En N38GeneradorXMLError.obtenerDocumentoXML no se pudo leer " + path + " -> " + e);
		}
		return null;
	}

	private void anyadirTexto(Element error, String etiqueta, String texto) {
		Element elemento = (Element) error.getElementsByTagName(etiqueta).item(0);
		// The tag must exist in the error element; the new text is appended after its current
		// text.
		elemento.setTextContent(elemento.getTextContent() + texto);
	}
}
