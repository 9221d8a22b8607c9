/* Stand-in (stubs/) for WebLogic's bean contract: the method-state accessors the generated EOImpls call. */
package weblogic.ejb20.interfaces;

public interface WLEnterpriseBean extends javax.ejb.EnterpriseBean {
    int __WL_getMethodState();
    void __WL_setMethodState(int state);
}
