/* Stand-in (stubs/) for WebLogic's EJBObject marker: empty, so the stubs' method indexes stay as generated. */
package weblogic.ejb20.interfaces;

public interface BaseEJBObjectIntf {
}
