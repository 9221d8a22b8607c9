package n38i.exe;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses XML text into a DOM, from the characters themselves so that no charset can get in the
 * way. Throws when the text is not XML.
 */
public class N38StringToDocument {

	/**
	 * A null xml fails in the StringReader constructor with NullPointerException.
	 */
	public static Document toDocument(String xml, boolean validar) throws Exception {
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		// No se resuelven entidades ni DTD externas
		fabrica.setFeature("http://xml.org/sax/features/external-general-entities", false);
		fabrica.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Entity references stay in the tree as nodes instead of being replaced by their text.
		fabrica.setExpandEntityReferences(false);
		fabrica.setValidating(validar);
		// Parsing from characters means any encoding in the XML declaration is not used to decode.
		return fabrica.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}
}
