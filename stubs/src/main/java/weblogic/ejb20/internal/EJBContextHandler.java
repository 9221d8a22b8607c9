/* Stand-in (stubs/) for the application server's context handler holding the call arguments; this container never needs it. */
package weblogic.ejb20.internal;

public class EJBContextHandler {
    public EJBContextHandler(MethodDescriptor md, Object[] args) {
    }
}
