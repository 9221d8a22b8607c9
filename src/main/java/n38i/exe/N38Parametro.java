package n38i.exe;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A "parametro" of an n38 document: the text of each of its "valor" children.
 */
public class N38Parametro {

	private Element parametro;

	public N38Parametro(Element parametro) {
		this.parametro = parametro;
	}

	/** One trimmed String per "valor", in document order; "" for an empty one. */
	public ArrayList n38getValores() {
		ArrayList valores = new ArrayList();
		for (Node n = parametro.getFirstChild(); n != null; n = n.getNextSibling()) {
			// Only direct children named "valor" count; a "valor" nested deeper is ignored.
			if (n.getNodeType() == Node.ELEMENT_NODE && "valor".equals(n.getNodeName())) {
				// getTextContent joins the text of all descendants. After trimming, a
				// whitespace-only value becomes "".
				valores.add(n.getTextContent().trim());
			}
		}
		return valores;
	}
}
