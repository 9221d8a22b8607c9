package n38i.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class N38InformacionRedireccionesTest {

	private static String parametro(String id, String... valores) {
		StringBuilder p = new StringBuilder("<parametro id=\"" + id + "\">");
		for (String v : valores) {
			p.append("<valor>").append(v).append("</valor>");
		}
		return p.append("</parametro>").toString();
	}

	@Test
	public void datosDelFormularioYRedireccionesEnOrden() throws Exception {
		String sesion = "<n38><elementos tipo=\"n38APISesionCrearUP\"><elemento subtipo=\"N38Sesion\">"
				+ parametro("n38urldispatcher", "http://gs.dom01/n38Dispatcher") + parametro("n38urlsredireccion", "http://a.dom02/r", "http://b.dom03/r")
				+ parametro("n38dominioscookies", ".dom02", ".dom03") + parametro("n38dominiouid", "DOM01") + parametro("n38uidsesion", "S0000000001")
				+ parametro("n38comportamientofirma", "true") + parametro("n38valorhash", "HASH") + parametro("n38urlfinal", "http://fin/")
				+ parametro("n38loginasociado", "N38LoginInf.jsp") + parametro("n38urlsgsd", "http://sgsd/") + parametro("n38uidsesionglobal", "G1")
				+ parametro("n38dominiocomuncookie", "false") + parametro("n38sistemaxlnetsuid", "SIS01") + parametro("iphostnumber", "127.0.0.1")
				+ "</elemento></elementos></n38>";
		N38InformacionRedirecciones info = new N38InformacionRedirecciones(N38StringToDocument.toDocument(sesion, false), (String) null);
		HashMap formulario = info.obtenerHashMap2Redirect();
		assertEquals("DOM01", formulario.get("n38dominiouid"));
		assertEquals("S0000000001", formulario.get("n38uidsesion"));
		assertEquals("HASH", formulario.get("n38valorhash"));
		assertEquals("http://gs.dom01/n38Dispatcher", formulario.get("n38urldispatcher"));
		assertEquals("http://fin/", formulario.get("n38urlfinal"));
		assertEquals("127.0.0.1", formulario.get("ip"));
		assertEquals("SIS01", formulario.get("n38uidsistemaxlnets"));
		HashMap redirecciones = info.getInformacionRedirecciones();
		assertSame(redirecciones.get(".dom02"), info.obtenerSiguienteRedireccion(null));
		assertSame(redirecciones.get(".dom03"), info.obtenerSiguienteRedireccion(".dom02"));
		assertNull(info.obtenerSiguienteRedireccion(".dom03"));
	}
}
