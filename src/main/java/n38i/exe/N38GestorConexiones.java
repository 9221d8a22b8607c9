package n38i.exe;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Gestor de conexiones de una clave de servicio (GS, CEDE, GS+uidDominio, CEDE+uidDominio). Los
 * servidores son los de N38Constantes.n38HashServidores para la clave, o para su prefijo GS o CEDE
 * si la clave no esta; cada uno "host:puerto". Prueba los servidores por turno, empezando por el
 * ultimo que respondio, hasta n38TimeOutGestorConexiones ms; devuelve null si ninguno responde.
 */
public class N38GestorConexiones {

    private final String key;
    /** Indice del servidor por el que empieza el siguiente intento: el ultimo que respondio. */
    private volatile int actual = 0;

    N38GestorConexiones(String key) {
        this.key = key;
    }

    public Socket n38ObtenerConexion() throws InterruptedException {
        // A key without servers of its own falls back to CEDE if it starts with CEDE, and to GS
        // otherwise, including for any unknown key.
        String clave = N38Constantes.contieneKEY(key) ? key
                : key.startsWith(N38Constantes.n38TipoServicioCEDE) ? N38Constantes.n38TipoServicioCEDE
                : N38Constantes.n38TipoServicioGS;
        // If even the fallback key has no servers, the array is empty, the loop never runs and the
        // method returns null without waiting.
        String[] servidores = N38Constantes.contieneKEY(clave) ? (String[]) N38Constantes.n38HashServidores.get(clave) : new String[0];
        long limite = System.currentTimeMillis() + Long.parseLong(N38Constantes.n38TimeOutGestorConexiones);
        for (int intento = 1; servidores.length > 0; intento++) {
            // The modulo keeps the index inside the array whatever value actual holds.
            Socket socket = n38Conectar(n38Servicio(servidores[actual % servidores.length]));
            if (socket != null) return socket;
            // The index moves on only after a failure, so the next call starts from the server
            // that last answered.
            actual = (actual + 1) % servidores.length;
            long resto = limite - System.currentTimeMillis();
            // The deadline is checked only after a failed attempt, so at least one server is
            // always tried, even with a time-out of 0.
            if (resto <= 0) break;
            // Tras probar todos los servidores, una pausa antes de la siguiente vuelta
            if (intento % servidores.length == 0) Thread.sleep(Math.min(1000, resto));
        }
        return null;
    }

    /** @param servidor "host:puerto" */
    private N38Servicio n38Servicio(String servidor) {
        int dosPuntos = servidor.lastIndexOf(':');
        // lastIndexOf lets the host contain colons. With no colon the host is "" and the whole
        // string becomes the port.
        return new N38Servicio(servidor.substring(0, Math.max(dosPuntos, 0)), servidor.substring(dosPuntos + 1));
    }

    /** Conecta con los time-outs configurados; null si el servidor no responde. */
    private Socket n38Conectar(N38Servicio servicio) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(servicio.getHostName(), Integer.parseInt(servicio.getPort())),
                    Integer.parseInt(N38Constantes.n38TimeOutConexion));
            // The read time-out is set after connecting and applies to every later read on this
            // socket.
            socket.setSoTimeout(Integer.parseInt(N38Constantes.n38TimeOutInputStream));
            return socket;
        } catch (Exception e) {
            try {
                // A socket that failed to connect is closed so the attempt leaks nothing.
                socket.close();
            } catch (Exception ignorada) {
            }
            return null;
        }
    }
}
