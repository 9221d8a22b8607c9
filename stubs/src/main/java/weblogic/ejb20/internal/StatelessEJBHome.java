/*
 * Stand-in (stubs/) for the application server's stateless session home. create() gives a new EOImpl of the class the
 * generated HomeImpl names, tied back to this home; each call on it gets a fresh bean (newBean).
 */
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

public abstract class StatelessEJBHome implements EJBHome {
    private final Class eoImplClass;
    private final Class beanImplClass;

    protected StatelessEJBHome(Class eoImplClass) {
        this.eoImplClass = eoImplClass;
        // x_EOImpl -> x_Impl, the generated bean subclass
        String nombre = eoImplClass.getName();
        try {
            beanImplClass = Class.forName(nombre.substring(0, nombre.lastIndexOf("_EOImpl")) + "_Impl", true, eoImplClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected EJBObject create(MethodDescriptor md) throws Exception {
        StatelessEJBObject eo = (StatelessEJBObject) eoImplClass.getDeclaredConstructor().newInstance();
        eo.home = this;
        return eo;
    }

    protected void remove(MethodDescriptor md, Object key) throws RemoteException, RemoveException {
        throw new RemoveException("A stateless session bean has no primary key or handle");
    }

    /** A fresh bean for one call: setSessionContext, then ejbCreate. */
    Object newBean() {
        try {
            // The bean gets a null SessionContext here, whereas an EJB container always passes a
            // real one.
            Object bean = beanImplClass.getDeclaredConstructor().newInstance();
            ((SessionBean) bean).setSessionContext(null);
            beanImplClass.getMethod("ejbCreate").invoke(bean);
            return bean;
        } catch (InvocationTargetException e) {
            throw new EJBException("ejbCreate failed", e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (Exception e) {
            throw new EJBException("Cannot create bean " + beanImplClass.getName(), e);
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        throw new RemoteException("EJBMetaData not supported");
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        throw new RemoteException("HomeHandle not supported");
    }
}
