/*
 * Serves as the container-side EJB object for the stateless bean. For n38Peticion it gets the
 * method descriptor from the home, calls preInvoke to obtain a bean instance, and marks the bean's
 * method state as 128 during the call. The previous state is restored in a finally block. Any
 * throwable from the bean is passed to postInvoke, which decides what reaches the caller. remove
 * hands the home's remove descriptor to the superclass.
 */
package quaviVex;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import n38i.exe.N38ParametrosInterprete;

import org.w3c.dom.Document;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class quaviVex_kye1ux_EOImpl extends StatelessEJBObject implements n38iAPIInterpreteParser, PlatformConstants {

   	public Document n38Peticion(N38ParametrosInterprete n38Peticion) throws EJBException, RemoteException {
		InvocationWrapper context = null;
		Throwable throwable = null;
		Document document=null;

		MethodDescriptor md=((quaviVex_kye1ux_HomeImpl) this.getEJBHome()).md_eo_n38Peticion_n38i_exe_N38ParametrosInterprete;
		try {
		  // The shared dummy context handler is tried first. If the container raises
		  // NeedRealContextHandlerError, preInvoke is repeated with a handler that carries the
		  // descriptor and the argument.
		  context = super.preInvoke(md,DummyContextHandler.THE_ONE);
		}catch (NeedRealContextHandlerError nrche) {
                  context = super.preInvoke(md,new EJBContextHandler(md, new Object[] {n38Peticion}));
		}

		quaviVex_kye1ux_Intf bean= (quaviVex_kye1ux_Intf)context.getBean();
		// The current state is saved so the finally block can put it back whether or not the bean
		// throws.
		int currentState = bean.__WL_getMethodState();
		try {
		  bean.__WL_setMethodState(128);
		  // invoke bean method
		  document = bean.n38Peticion(n38Peticion);
		} catch (Throwable t) {
		  // The throwable is recorded instead of rethrown, so postInvoke always runs and receives
		  // it.
		  throwable = t;
		} finally {
		  bean.__WL_setMethodState(currentState);
		}

		try {
		  // The document is returned only if postInvoke completes normally; a bean failure passed
		  // in here comes back as an exception.
		  super.postInvoke(context,throwable);
		  return document;
		} catch (Exception e) {
		  // RemoteException and EJBException pass through. Any other exception is wrapped in
		  // UnexpectedException, with its stack trace added to the message after the platform line
		  // separator EOL.
		  if (e instanceof RemoteException) throw (RemoteException) e;
		  if (e instanceof EJBException) throw (EJBException) e;
		  throw new UnexpectedException(
      	"Unexpected exception in " +
              "quaviVex.n38iAPIInterpreteParserBean.n38Peticion():"+EOL+
               	StackTraceUtils.throwable2StackTrace(e),e);
		}
	}

	public void remove() throws RemoveException, RemoteException {
		super.remove(((quaviVex_kye1ux_HomeImpl) this.getEJBHome()).md_eo_remove);
	}
}
