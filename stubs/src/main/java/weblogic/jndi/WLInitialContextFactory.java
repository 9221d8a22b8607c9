/*
 * Stand-in (stubs/) for the application server's JNDI: a context that only looks up (lookup) the two
 * EJB homes of this application, each handed out as its generated home stub (created once). The provider
 * URL is not dialled.
 */
package weblogic.jndi;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import weblogic.rmi.internal.LocalRef;

public class WLInitialContextFactory implements InitialContextFactory {
    private static final Map HOMES_IMPL = new HashMap();
    static {
        HOMES_IMPL.put("n38i.brisaLor", "brisaLor.n38iAPIProtocoloEJB_27h7ir_HomeImpl");
        HOMES_IMPL.put("n38i.quaviVex", "quaviVex.quaviVex_kye1ux_HomeImpl");
    }
    private static final Map HOMES = new HashMap();

    /**
     * The environment passed in is ignored, provider URL and credentials included, so no server is
     * contacted.
     */
    public Context getInitialContext(Hashtable env) {
        return (Context) Proxy.newProxyInstance(WLInitialContextFactory.class.getClassLoader(), new Class[] {Context.class},
            (proxy, m, a) -> {
                if (m.getName().equals("lookup")) return buscar(String.valueOf(a[0]));
                // Every Context method but lookup throws here, even close, toString and equals,
                // unlike a real JNDI context.
                throw new OperationNotSupportedException(m.getName());
            });
    }

    private static synchronized Object buscar(String nombre) throws NamingException {
        Object home = HOMES.get(nombre);
        if (home == null && HOMES_IMPL.containsKey(nombre)) {
            try {
                home = LocalRef.exportar(Class.forName((String) HOMES_IMPL.get(nombre)).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                NamingException ne = new NamingException("Cannot create the home of " + nombre);
                ne.setRootCause(e);
                throw ne;
            }
            HOMES.put(nombre, home);
        }
        if (home == null) throw new NameNotFoundException(nombre);
        return home;
    }
}
