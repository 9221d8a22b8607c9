package n38i.exe;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.w3c.dom.Document;

import quaviVex.n38iAPIInterpreteParser;
import quaviVex.n38iAPIInterpreteParserHome;

/**
 * Fachada del interprete: con n38EJBInterpreteParser a "true" la peticion va al EJB interprete
 * (n38i.quaviVex); si no, al interprete local N38APIInterpreteParser. Siempre devuelve un
 * documento, la respuesta o un documento de error.
 */
public class N38FachadaInterpreteParser {

    public Document n38Peticion(N38ParametrosInterprete parametros) {
        try {
            // Any value but "true", null included, uses the local interpreter.
            if (!"true".equalsIgnoreCase(N38Constantes.n38EJBInterpreteParser)) {
                return new N38APIInterpreteParser().n38Peticion(parametros);
            }
            Properties p = new Properties();
            p.put(Context.INITIAL_CONTEXT_FACTORY, N38Constantes.n38InitialContextFactory);
            p.put(Context.PROVIDER_URL, N38Constantes.n38ProveedorURL);
            n38iAPIInterpreteParserHome home = (n38iAPIInterpreteParserHome) new InitialContext(p).lookup("n38i.quaviVex");
            n38iAPIInterpreteParser parser = home.create();
            Document respuesta = parser.n38Peticion(parametros);
            // The bean is released after every request. If n38Peticion throws, remove is skipped.
            parser.remove();
            return respuesta;
        } catch (Exception e) {
            // Any failure in the lookup, create, call or local interpreter becomes an E115 error
            // document, so this method never throws.
            return new N38GeneradorXMLError("n38i.exe.N38Constantes", N38Constantes.n38NombreFicheroPropiedades, 0)
                    .n38getXMLError("E115", e);
        }
    }
}
