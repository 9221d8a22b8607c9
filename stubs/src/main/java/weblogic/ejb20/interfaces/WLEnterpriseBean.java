/* Stand-in (stubs/) for the application server's bean contract: the method-state accessors the generated EOImpls call. */
package weblogic.ejb20.interfaces;

public interface WLEnterpriseBean extends javax.ejb.EnterpriseBean {
    int __WL_getMethodState();
    void __WL_setMethodState(int state);
}
