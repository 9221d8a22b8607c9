/*
 * Implements the home of a stateless session bean by delegating to StatelessEJBHome. The EOImpl
 * class is handed to the superclass constructor, create forwards md_ejbCreate to super.create, and
 * each remove overload forwards its own descriptor and key. Class loading resolves the no-argument
 * ejbCreate method on the Intf class, so a stale or incomplete classpath fails before any instance
 * exists.
 */
package brisaLor;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class n38iAPIProtocoloEJB_27h7ir_HomeImpl extends StatelessEJBHome implements n38iAPIProtocoloHome , PlatformConstants {
    public MethodDescriptor md_eo_peticionProtocolo_SS;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    public n38iAPIProtocoloEJB_27h7ir_HomeImpl() {
        // The EOImpl Class is loaded once into the static eoImplClass and reused by later
        // constructions.
        super(eoImplClass == null ? ( eoImplClass = loadClass("brisaLor.n38iAPIProtocoloEJB_27h7ir_EOImpl") ) : eoImplClass);
    }

    static Class intfClass;
    static { 
        try { 
            // Passing null as the parameter types looks up the no-argument ejbCreate. If the Intf
            // class itself is absent, loadClass throws NoClassDefFoundError, which this catch for
            // Exception does not intercept.
            mth_ejbCreate = ( intfClass == null ? ( intfClass = loadClass("brisaLor.n38iAPIProtocoloEJB_27h7ir_Intf") ) : intfClass).getMethod("ejbCreate", null);
        }  catch (Exception e) { 
            // A missing ejbCreate method (NoSuchMethodException) is turned into an AssertionError,
            // which fails initialization of this class.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public n38iAPIProtocolo create() throws javax.ejb.CreateException, java.rmi.RemoteException {

        try {
            return (n38iAPIProtocolo)super.create(md_ejbCreate);
        } catch (Exception e) {
            // RemoteException and CreateException pass through unchanged; any other exception
            // becomes a CreateException whose message holds only e.toString().
            if (e instanceof RemoteException)
                throw (RemoteException)e;
            else if (e instanceof CreateException)
                throw (CreateException)e;
            else
                throw new CreateException("Error while creating bean: " + e.toString());
        } 
     
     }

    static Class eoImplClass;

    public void remove(Object key) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, key);
    }

    public void remove(javax.ejb.Handle key) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, key);
    }

   /**
    * Used to load the Class object given a class name through reflection.
    *
    * @param s the name of the class that will be used to load the Class object
    * @return a Class object as given by the supplied name
    */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
