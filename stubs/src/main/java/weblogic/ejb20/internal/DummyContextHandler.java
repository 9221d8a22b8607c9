/* Stand-in (stubs/) for the application server's empty context handler. */
package weblogic.ejb20.internal;

public class DummyContextHandler {
    public static final DummyContextHandler THE_ONE = new DummyContextHandler();
}
