/*
 * Stand-in (stubs/) for the application server's stateless EJBObject: preInvoke hands a fresh bean from the home,
 * postInvoke rethrows what the bean threw.
 */
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public abstract class StatelessEJBObject implements EJBObject {
    StatelessEJBHome home;

    public EJBHome getEJBHome() {
        return home;
    }

    protected InvocationWrapper preInvoke(MethodDescriptor md, Object handler) {
        return new InvocationWrapper(home.newBean());
    }

    protected void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
        if (t instanceof Exception) throw (Exception) t;
        if (t != null) throw (Error) t;
    }

    protected void remove(MethodDescriptor md) throws RemoveException, RemoteException {
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session bean has no primary key");
    }

    public Handle getHandle() throws RemoteException {
        throw new RemoteException("Handle not supported");
    }

    public boolean isIdentical(EJBObject o) {
        // Only the same object counts as identical in this stub, unlike the EJB rule that all
        // objects of one stateless session home are identical.
        return o == this;
    }
}
