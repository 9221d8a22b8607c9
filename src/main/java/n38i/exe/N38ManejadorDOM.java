package n38i.exe;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the entries and the error of an n38 document:
 * n38/elementos/elemento/parametro/valor, or n38/error (n38/warning) with its codigo.
 */
public class N38ManejadorDOM {

	public N38ManejadorDOM() {
	}

	/** One N38Entrada per "elemento" directly under an "elementos", in document order. */
	public Vector n38getEntradas(Document documento) {
		Vector entradas = new Vector();
		// A null document gives an empty Vector, never null.
		if (documento == null) {
			return entradas;
		}
		NodeList elementos = documento.getElementsByTagName("elemento");
		for (int i = 0; i < elementos.getLength(); i++) {
			// getElementsByTagName searches the whole tree, so "elemento" nodes nested anywhere
			// other than directly under "elementos" are skipped.
			if ("elementos".equals(elementos.item(i).getParentNode().getNodeName())) {
				entradas.add(new N38Entrada((Element) elementos.item(i)));
			}
		}
		return entradas;
	}

	/**
	 * Null for a document with "elementos"; otherwise the error, with the codigo of the first
	 * element under the root (E115 if it has none, or if there is no document).
	 */
	public N38Error n38getError(Document documento) {
		// Any "elementos" anywhere counts as a success, even an empty one.
		if (documento != null && documento.getElementsByTagName("elementos").getLength() > 0) {
			return null;
		}
		String codigo = "";
		if (documento != null && documento.getDocumentElement() != null) {
			Node n = documento.getDocumentElement().getFirstChild();
			// Text, whitespace and comment nodes are skipped to reach the first element child.
			while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
				n = n.getNextSibling();
			}
			if (n != null) {
				codigo = ((Element) n).getAttribute("codigo");
			}
		}
		// getAttribute gives "" for a missing attribute, so a missing or empty codigo both map to
		// E115.
		return new N38Error(codigo.length() == 0 ? "E115" : codigo);
	}
}
