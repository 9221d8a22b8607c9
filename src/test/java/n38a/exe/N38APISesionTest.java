/*
 * Drives N38APISesion end to end against what N38Arranque starts once, and asserts on the returned
 * DOM through two helpers: valor fails on any error answer, and codigo gives null on success. All
 * tests share one running system, so each puts back what it changes: the agarcia password, the
 * DOM01 flag in LDAP with the domain cache refreshed, and the static interpreter switch.
 */
package n38a.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.xpath.XPathAPI;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

import n38i.exe.N38Constantes;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GestorDominios;
import n38stubs.N38Arranque;

/**
 * The jobs of N38APISesion as a calling application uses it: each call crosses the facade, the EJB
 * stubs and skeletons, the protocol bean and the socket to the GS stand-in over the LDAP directory.
 */
public class N38APISesionTest {

    @BeforeClass
    public static void iniciar() throws Exception {
        // Runs once before the first test, so every test shares the same running system and
        // whatever sessions and cached domains earlier tests left behind.
        N38Arranque.iniciar();
    }

    @Test
    public void resuelveElDominioDeUnaIPLaSegundaVezDeLaCache() throws Exception {
        Document dominio = new N38APISesion().n38APIResolverDominio("127.0.0.2");
        assertEquals("DOM01", valor(dominio, "n38uiddominio"));
        // assertSame checks identity: the second lookup, made through a new facade, must return
        // the very Document cached by the first, so the cache outlives the N38APISesion instance.
        assertSame(dominio, new N38APISesion().n38APIResolverDominio("127.0.0.2"));
        // An unknown address gives an error document coded E007, not an exception.
        assertEquals("E007", codigo(new N38APISesion().n38APIResolverDominio("203.0.113.5")));
    }

    @Test
    public void creaUnaSesionConUsuarioPasswordYDominio() throws Exception {
        Document sesion = new N38APISesion().n38APISesionCrearUP("jperez", "secreto1", "DOM01");
        assertEquals("jperez", valor(sesion, "n38login"));
        assertEquals("DOM01", valor(sesion, "n38dominiouid"));
        // the separator inside a value must not break the request line
        assertEquals("E001", codigo(new N38APISesion().n38APISesionCrearUP("jperez", "otra@1", "DOM01")));
    }

    @Test
    public void validaUnaSesionPorLasCookiesDeLaPeticion() throws Exception {
        String uid = valor(new N38APISesion().n38APISesionCrearUP("jperez", "secreto1", "DOM01"), "n38uidsesion");
        N38APISesion api = new N38APISesion();
        // The session uid and the domain travel as cookies, and the session validated must be the
        // one just created.
        assertEquals(uid, valor(api.n38APISesionValida(peticion("n38UidSesion", uid, "n38DominioUid", "DOM01")), "n38uidsesion"));
        // With no cookies, getCookies returns null and the answer is W009, while the well-formed
        // but unknown uid below gives W000.
        assertEquals("W009", codigo(api.n38APISesionValida(peticion())));
        assertEquals("W000", codigo(api.n38APISesionValida(peticion("n38UidSesion", "S0000000002", "n38DominioUid", "DOM01"))));
    }

    @Test
    public void validaUnaSesionGlobal() throws Exception {
        String uid = valor(new N38APISesion().n38APISesionCrearUP("agarcia", "secreto2", "DOM01"), "n38uidsesionglobal");
        Document sesion = new N38APISesion().n38APISesionValidaGlobal(peticion("n38UidSesionGlobal", uid, "n38UidSistemasXLNetS", "SIS01"));
        assertEquals("agarcia", valor(sesion, "n38login"));
    }

    @Test
    public void creaUnaSesionConUnTokenYResuelveElToken() throws Exception {
        Document sesion = new N38APISesion().n38APISesionCrearToken("jperez", "secreto1");
        assertEquals("TOKEN", valor(sesion, "n38tiposesion"));
        String uid = valor(sesion, "n38uidsesion");
        assertEquals(uid, valor(new N38APISesion().n38APIResolverToken("n38uidsesion", uid), "n38uidsesion"));
    }

    @Test
    public void creaUnaSesionConCertificado() throws Exception {
        Document sesion = new N38APISesion().n38APISesionCrearCert("jperez", "MIIBCERTJPEREZ11111111A");
        assertEquals("CERT", valor(sesion, "n38tiposesion"));
    }

    @Test
    public void cambiaLaPasswordYRechazaUnaConfirmacionDistinta() throws Exception {
        N38APISesion api = new N38APISesion();
        // Order matters: a mismatched confirmation fails with E005, the real change succeeds, the
        // old password then fails with E001, and the last call sets secreto2 back for other tests.
        assertEquals("E005", codigo(api.n38APISesionCambioPassword("agarcia", "secreto2", "nueva1234", "otra12345")));
        assertNull(codigo(api.n38APISesionCambioPassword("agarcia", "secreto2", "nueva1234", "nueva1234")));
        assertEquals("E001", codigo(api.n38APISesionCrearUP("agarcia", "secreto2", "DOM01")));
        assertNull(codigo(api.n38APISesionCambioPassword("agarcia", "nueva1234", "secreto2", "secreto2")));
    }

    @Test
    public void destruyeUnaSesionQueYaNoValida() throws Exception {
        String uid = valor(new N38APISesion().n38APISesionCrearUP("jperez", "secreto1", "DOM01"), "n38uidsesion");
        assertNull(codigo(new N38APISesion().n38APISesionDestruir(uid)));
        // The destroyed uid now gives I001, unlike the W000 of a uid that never existed.
        assertEquals("I001", codigo(new N38APISesion().n38APISesionValida(peticion("n38UidSesion", uid, "n38DominioUid", "DOM01"))));
    }

    @Test
    public void creaUnaSesionDeAplicacionSiElDominioLaPermite() throws Exception {
        assertEquals("N38", valor(new N38APISesion().n38APISesionCrearApp("N38"), "n38login"));
        try (LDAPConnection ldap = new LDAPConnection("127.0.0.1", 389)) {
            String dominio = "n38uiddominio=DOM01,ou=Dominios,o=Repositorios,o=Administracion Vasca";
            ldap.modify(dominio, new Modification(ModificationType.REPLACE, "n38crearsesionapp", "false"));
            N38GestorDominios.getInstancia().refrescaCache();
            try {
                assertEquals("W015", codigo(new N38APISesion().n38APISesionCrearApp("N38")));
            } finally {
                ldap.modify(dominio, new Modification(ModificationType.REPLACE, "n38crearsesionapp", "true"));
                N38GestorDominios.getInstancia().refrescaCache();
            }
        }
    }

    @Test
    public void listaLosSistemasDeConfianzaDeUnUsuarioYSuRelacion() throws Exception {
        assertEquals("SIS02", valor(new N38APISesion().n38ListaSistemasConfianza("jperez"), "n38sistemaxlnetsuid"));
        assertEquals("SIS02", valor(new N38APISesion().n38ObtenerRelacionConfianza("jperez"), "n38sistemaxlnetsuid"));
    }

    @Test
    public void elEJBInterpreteDaLasMismasRespuestasQueElLocal() throws Exception {
        String lista = N38DocumentPrinter.print(new N38APISesion().n38ListaSistemasConfianza("jperez"));
        // The reference text is printed before this static switch, and the finally block resets it
        // to "false" so the other tests keep the local path.
        N38Constantes.n38EJBInterpreteParser = "true";
        try {
            assertEquals(lista, N38DocumentPrinter.print(new N38APISesion().n38ListaSistemasConfianza("jperez")));
            assertEquals("E001", codigo(new N38APISesion().n38APISesionCrearUP("jperez", "otra", "DOM01")));
        } finally {
            N38Constantes.n38EJBInterpreteParser = "false";
        }
    }

    /** The first value of a parametro; fails on an error document. */
    private static String valor(Document documento, String id) throws Exception {
        // The printed document is the failure message, so an error answer shows in full when the
        // test fails.
        assertNull(N38DocumentPrinter.print(documento), codigo(documento));
        // XPath str() yields the first matching valor, and an empty string when the parametro is
        // absent.
        return XPathAPI.eval(documento, "/n38/elementos/elemento/parametro[@id='" + id + "']/valor").str();
    }

    /** The code of an error or warning document; null for an answer with elementos. */
    private static String codigo(Document documento) {
        // The cast assumes the root's first child is an element with no whitespace before it;
        // elementos means success, and any other child carries the codigo.
        Element primero = (Element) documento.getDocumentElement().getFirstChild();
        assertNotNull(primero);
        return primero.getTagName().equals("elementos") ? null : primero.getAttribute("codigo");
    }

    /** A request from 127.0.0.1 with the given cookies (name, value, ...). */
    private static HttpServletRequest peticion(String... cookies) {
        // Arguments come as name, value pairs: four arguments give two cookies, and an odd last
        // one is dropped by the integer division.
        Cookie[] lista = new Cookie[cookies.length / 2];
        for (int i = 0; i < lista.length; i++) lista[i] = new Cookie(cookies[2 * i], cookies[2 * i + 1]);
        Map<Object, Object> atributos = new HashMap<>();
        // The proxy answers four methods and returns null for every other; set attributes are kept
        // in a map, so a value that is set can be read back.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getCookies": return lista.length == 0 ? null : lista;
                    case "getRemoteAddr": return "127.0.0.1";
                    case "getAttribute": return atributos.get(a[0]);
                    case "setAttribute": return atributos.put(a[0], a[1]);
                    default: return null;
                }
            });
    }
}
