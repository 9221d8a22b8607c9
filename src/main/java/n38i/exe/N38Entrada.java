package n38i.exe;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One "elemento" of an n38 document. Its name is its subtipo, else the tipo of its "elementos".
 */
public class N38Entrada {

	private Element elemento;

	public N38Entrada(Element elemento) {
		this.elemento = elemento;
	}

	public String n38getName() {
		String nombre = elemento.getAttribute("subtipo");
		// getAttribute returns "" for a missing subtipo. An element whose parent is not an element
		// then gets "".
		if (nombre.length() == 0 && elemento.getParentNode() instanceof Element) {
			nombre = ((Element) elemento.getParentNode()).getAttribute("tipo");
		}
		return nombre;
	}

	/** The parametro whose id matches, ignoring case (the ids are LDAP attribute names), or null. */
	public N38Parametro getParametro(String id) {
		// Only direct children are searched, and the first match wins if ids repeat.
		for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && "parametro".equals(n.getNodeName())
					&& ((Element) n).getAttribute("id").equalsIgnoreCase(id)) {
				return new N38Parametro((Element) n);
			}
		}
		return null;
	}
}
