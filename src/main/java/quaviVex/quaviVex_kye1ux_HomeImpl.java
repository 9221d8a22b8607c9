/*
 * Server-side stateless session home for n38iAPIInterpreteParserHome, built on StatelessEJBHome.
 * create and both remove overloads pass their own MethodDescriptor field to the superclass, which
 * does the work. On loading, the class checks that a no-argument ejbCreate exists on the bean
 * interface. On construction, it hands the EOImpl class to the superclass.
 */
package quaviVex;

import weblogic.utils.PlatformConstants;

public final class quaviVex_kye1ux_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
    implements  quaviVex.n38iAPIInterpreteParserHome, PlatformConstants {

    public weblogic.ejb20.internal.MethodDescriptor md_eo_n38Peticion_n38i_exe_N38ParametrosInterprete;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;

    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;

    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;


    static Class intfClass;
    static Class eoImplClass;

    static {
        try
        {
            // getMethod with a null parameter array looks up the no-argument ejbCreate. Any
            // failure becomes an AssertionError, so the class fails to initialize rather than
            // loading without the method.
            mth_ejbCreate = ((intfClass == null) ? (intfClass = loadClass("quaviVex.quaviVex_kye1ux_Intf")) : intfClass).getMethod("ejbCreate",null);
        }
        catch (Exception e)
        {
            throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public quaviVex_kye1ux_HomeImpl() {
        // The EOImpl class is loaded by name and cached in the static field before being passed to
        // the superclass constructor.
        super(((eoImplClass == null) ? (eoImplClass = loadClass("quaviVex.quaviVex_kye1ux_EOImpl")) : eoImplClass));
    }

    public n38iAPIInterpreteParser create()
        throws javax.ejb.CreateException,
               java.rmi.RemoteException
    {
        try
        {
           return (n38iAPIInterpreteParser) super.create(this.md_ejbCreate);
        }
        catch (Exception e)
        {
           // Declared exceptions pass through unchanged. Any other Exception, runtime ones
           // included, becomes a CreateException that keeps only the original's toString text in
           // its message.
           if (e instanceof java.rmi.RemoteException)
              throw (java.rmi.RemoteException)e;
           if (e instanceof javax.ejb.CreateException)
              throw (javax.ejb.CreateException)e;
           throw new javax.ejb.CreateException("Error while creating bean: "+e.toString());
        }
    }

    public void remove(java.lang.Object pk)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(this.md_ejbRemove_O, pk);
    }

    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
