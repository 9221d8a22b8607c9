/*
 * Server-side EJB object for the protocol bean: it wraps each remote call to peticionProtocolo in
 * the container's preInvoke and postInvoke steps and marks the bean instance with a
 * business-method state while the call runs. remove delegates to the base class with the home's
 * remove descriptor.
 */
package brisaLor;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class n38iAPIProtocoloEJB_27h7ir_EOImpl extends StatelessEJBObject implements n38iAPIProtocolo, PlatformConstants {


  //-----------------------------------------------------------------
  // Methods
  //-----------------------------------------------------------------

  public String peticionProtocolo(String s1, String s2)
    throws EJBException, IOException {
      String __WL_toReturn= null;
      InvocationWrapper __WL_wrapper;
      Throwable __WL_ex = null;
      MethodDescriptor __WL_md =
        ((n38iAPIProtocoloEJB_27h7ir_HomeImpl) getEJBHome())
          .md_eo_peticionProtocolo_SS;
      // The shared dummy context handler is tried first; only when preInvoke demands a real one is
      // an EJBContextHandler built from the method descriptor and the two arguments.
      try {
        __WL_wrapper = super.preInvoke(__WL_md,
                               DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError nerche) {
        __WL_wrapper = super.preInvoke(__WL_md,
                               new EJBContextHandler(__WL_md,
              new Object[] {s1,s2}));
      }

      n38iAPIProtocoloEJB_27h7ir_Intf ce =
        (n38iAPIProtocoloEJB_27h7ir_Intf) __WL_wrapper.getBean();
      
      // The earlier state is restored in finally, so the instance gets it back even when the bean
      // call throws.
      int _WL_oldMethodState = ce.__WL_getMethodState();
      try {
        // business method state
        ce.__WL_setMethodState(128);
        __WL_toReturn= ce.peticionProtocolo(s1, s2);
      } catch (java.lang.Throwable t) {
        // Throwables are not rethrown here; they are handed to postInvoke together with the
        // wrapper.
        __WL_ex = t;
      } finally {
        ce.__WL_setMethodState(_WL_oldMethodState);
      }
      try {
        super.postInvoke(__WL_wrapper, __WL_ex);
        return __WL_toReturn;
      } catch (Exception pie) {
        // RemoteException and EJBException leave unchanged; any other exception from postInvoke is
        // wrapped in an UnexpectedException whose message names the bean method and holds the
        // stack trace.
        if (pie instanceof RemoteException) {
          throw (RemoteException) pie;
        }
        if (pie instanceof EJBException) {
          throw (EJBException) pie;
        }
        throw new UnexpectedException(
          "Unexpected exception in " +
          "brisaLor.n38iAPIProtocoloBean.peticionProtocolo" +
          "():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(pie), pie);
      }
    }

  public void remove()
    throws RemoveException, RemoteException {
      super.remove(
        ((n38iAPIProtocoloEJB_27h7ir_HomeImpl) getEJBHome())
          .md_eo_remove);
    }

}
