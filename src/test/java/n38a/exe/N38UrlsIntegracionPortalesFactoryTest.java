/*
 * Feeds hand-built n38APIResolverDominio documents to the portal URL factory. Each valor of
 * n38urlsintegracionportales is a '#'-separated list of name=value pairs and becomes one portal
 * entry, found by its n38puntoacceso. The factory keeps its result per domain key, so each test
 * uses its own key.
 */
package n38a.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import n38i.exe.N38StringToDocument;

import org.junit.Test;
import org.w3c.dom.Document;

public class N38UrlsIntegracionPortalesFactoryTest {

	@Test
	public void leeLosPuntosDeAccesoDelDominio() throws Exception {
		Document dominio = N38StringToDocument.toDocument("<n38><elementos tipo=\"n38APIResolverDominio\"><elemento subtipo=\"n38dominio\">"
				+ "<parametro id=\"n38uiddominio\"><valor>DOM01</valor></parametro><parametro id=\"n38urlsintegracionportales\">"
				+ "<valor>n38puntoacceso=O53#n38login=N38PresentacionO53.jsp#n38rechazo=N38LoginRechazoO53.jsp#n38cambioPassw=N38CambiarPasswordO53.jsp#n38avisoLoginPortal=N38AvisoLoginPortalO53.jsp</valor>"
				+ "<valor>n38puntoacceso=FUSION#n38login=N38PresentacionFusion.jsp#n38rechazo=N38LoginRechazoFusion.jsp#n38cambioPassw=N38CambiarPasswordFusion.jsp#n38avisoLoginPortal=N38AvisoLoginPortalFusion.jsp</valor>"
				+ "</parametro></elemento></elementos></n38>", false);
		N38UrlsIntegracionPortales portales = N38UrlsIntegracionPortalesFactory.getInstancia().getN38UrlsIntegracionPortales("DOMPRUEBA", dominio);
		N38UrlsIntegracionPortal fusion = portales.getUrlsPortalIntegrado("FUSION");
		assertEquals("FUSION", fusion.getPuntoAcceso());
		assertEquals("N38PresentacionFusion.jsp", fusion.getLogin());
		assertEquals("N38LoginRechazoFusion.jsp", fusion.getRechazo());
		assertEquals("N38CambiarPasswordFusion.jsp", fusion.getCambioPassw());
		assertEquals("N38AvisoLoginPortalFusion.jsp", fusion.getAvisoLoginPortal());
		// A null or unknown access point falls back to the O53 entry.
		assertEquals("N38PresentacionO53.jsp", portales.getUrlsPortalIntegrado(null).getLogin());
		assertEquals("O53", portales.getUrlsPortalIntegrado("OTRO").getPuntoAcceso());
		// The factory caches by domain key: a second call with DOMPRUEBA and no document returns
		// the same object built from the first document.
		assertSame(portales, N38UrlsIntegracionPortalesFactory.getInstancia().getN38UrlsIntegracionPortales("DOMPRUEBA", null));
	}

	@Test
	public void cadaPortalTieneSoloLasUrlsDeSuEntrada() throws Exception {
		Document dominio = N38StringToDocument.toDocument("<n38><elementos tipo=\"n38APIResolverDominio\"><elemento subtipo=\"n38dominio\">"
				+ "<parametro id=\"n38urlsintegracionportales\"><valor>n38puntoacceso=O53#n38login=N38PresentacionO53.jsp#n38rechazo=N38LoginRechazoO53.jsp</valor>"
				+ "<valor>n38puntoacceso=FUSION#n38login=N38PresentacionFusion.jsp</valor><valor>n38login=N38Otro.jsp</valor>"
				+ "</parametro></elemento></elementos></n38>", false);
		// A key other than DOMPRUEBA, so the cached entry of the other test cannot answer this
		// one.
		N38UrlsIntegracionPortales portales = N38UrlsIntegracionPortalesFactory.getInstancia().getN38UrlsIntegracionPortales("DOMINCOMPLETO", dominio);
		// FUSION lists no n38rechazo and gets null rather than the rechazo of O53: an entry does
		// not inherit values from another entry.
		assertNull(portales.getUrlsPortalIntegrado("FUSION").getRechazo());
		// Looking up O53 still finds its login, even though the third valor has no access point.
		assertEquals("N38PresentacionO53.jsp", portales.getUrlsPortalIntegrado("O53").getLogin());
	}
}
