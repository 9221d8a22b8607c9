/* Stand-in (stubs/) for the application server's EJBObject marker: empty, so the stubs' method indexes stay as generated. */
package weblogic.ejb20.interfaces;

public interface BaseEJBObjectIntf {
}
