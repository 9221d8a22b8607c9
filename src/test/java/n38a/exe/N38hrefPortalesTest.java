/*
 * Clears the static hrefPortales so the list is not taken from an earlier test, then expects one
 * table row with a link per configured portal, each opening in the "portal" target.
 */
package n38a.exe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class N38hrefPortalesTest {

	@Test
	public void listaLosPortalesDeLaConfiguracion() throws Exception {
		N38ConstantesLogin.hrefPortales = null;
		String lista = new N38hrefPortales().listaHref(false).toString();
		assertEquals("<tr colspan=\"3\"><td><A href=\"/N38PresentacionO53.jsp\" target=\"portal\">Portal O53</A></td>"
				+ "<td><A href=\"/N38PresentacionFusion.jsp\" target=\"portal\">Portal Fusion</A></td>"
				+ "<td><A href=\"/n38IntegracionPortalJava.jsp\" target=\"portal\">Portal integrado</A></td></tr>", lista);
	}
}
