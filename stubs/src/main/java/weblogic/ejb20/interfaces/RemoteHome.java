/* Stand-in (stubs/) for the application server's remote home contract: exactly the 5 methods the generated home stubs and skeletons index. */
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RemoteHome {
    EJBObject allocateEJBObject() throws RemoteException;
    EJBObject allocateEJBObject(Object pk) throws RemoteException;
    String getIsIdenticalKey() throws RemoteException;
    void undeploy() throws RemoteException;
    boolean usesBeanManagedTx() throws RemoteException;
}
