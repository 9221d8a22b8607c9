package n38i.exe;

import java.util.Hashtable;

/**
 * Da el gestor de conexiones de una clave de servicio. Hay un gestor por clave, guardado en una
 * tabla estatica, para que conserve entre peticiones el servidor con el que conecta.
 */
public class N38GestorConexionesFactory {

    private static final Hashtable gestores = new Hashtable();

    public static N38GestorConexionesFactory newInstance() {
        return new N38GestorConexionesFactory();
    }

    public N38GestorConexiones getInstanceGestorConexiones(String key) {
        // Lookup and insert run under one lock so two threads asking for a new key get the same
        // gestor. Hashtable alone makes only each single call atomic.
        synchronized (gestores) {
            N38GestorConexiones gestor = (N38GestorConexiones) gestores.get(key);
            if (gestor == null) {
                gestor = new N38GestorConexiones(key);
                gestores.put(key, gestor);
            }
            return gestor;
        }
    }
}
