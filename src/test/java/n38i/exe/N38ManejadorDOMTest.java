/*
 * Parses a small n38 document and checks how N38ManejadorDOM turns its elemento nodes into
 * N38Entrada objects, and how it reads an error code from a document, from one without an error,
 * and from null.
 */
package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.w3c.dom.Document;

public class N38ManejadorDOMTest {

	@Test
	public void leeLasEntradasDeUnDocumento() throws Exception {
		Document documento = N38StringToDocument.toDocument("<n38>\n <elementos tipo=\"n38APIResolverDominio\">\n"
				+ "  <elemento subtipo=\"n38dominio\"> <parametro id=\"n38uiddominio\"><valor> DOM01 </valor></parametro>"
				+ "<parametro id=\"n38listags\"><valor>localhost:8838</valor><valor/></parametro></elemento>\n"
				+ "  <elemento><parametro id=\"x\"><valor>1</valor></parametro><elemento subtipo=\"anidado\"/></elemento>\n</elementos></n38>", false);
		N38ManejadorDOM manejador = new N38ManejadorDOM();
		// Two entries come from the two elemento children of elementos. The first takes its
		// subtipo as its name; the second has no subtipo and takes the elementos tipo instead. The
		// nested elemento adds no third entry.
		Vector entradas = manejador.n38getEntradas(documento);
		assertEquals(2, entradas.size());
		N38Entrada dominio = (N38Entrada) entradas.get(0);
		assertEquals("n38dominio", dominio.n38getName());
		assertEquals("n38APIResolverDominio", ((N38Entrada) entradas.get(1)).n38getName());
		// Looking up n38uidDominio finds n38uiddominio, so ids match regardless of case; values
		// are trimmed, and an empty valor gives an empty string.
		assertEquals(Arrays.asList("DOM01"), dominio.getParametro("n38uidDominio").n38getValores());
		assertEquals(Arrays.asList("localhost:8838", ""), dominio.getParametro("n38ListaGS").n38getValores());
		assertNull(dominio.getParametro("n38ListaCEDE"));
		// A document without an error gives null, while a null document gives no entries and an
		// E115 error.
		assertNull(manejador.n38getError(documento));
		assertEquals(0, manejador.n38getEntradas(null).size());
		assertEquals("E115", manejador.n38getError(null).n38getCodigo());
		assertEquals("I001", manejador.n38getError(N38StringToDocument.toDocument("<n38><error codigo=\"I001\"/></n38>", false)).n38getCodigo());
	}
}
