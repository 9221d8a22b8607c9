/* Stand-in (stubs/) for the application server's unchecked remote failure, thrown by the generated stubs. */
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
