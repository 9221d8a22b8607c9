/*
 * Declares the bean-instance view for quaviVex_kye1ux objects on top of WLEnterpriseBean: the
 * n38Peticion call that takes interpreter parameters and returns a DOM Document, the session
 * lifecycle callbacks, and getSesionContext returning a JNDI Context.
 */
package quaviVex;

import javax.naming.Context;
import javax.naming.NamingException;

import org.w3c.dom.Document;

public
interface quaviVex_kye1ux_Intf
    extends weblogic.ejb20.interfaces.WLEnterpriseBean
{
  public Document n38Peticion(n38i.exe.N38ParametrosInterprete pIn)
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public void ejbCreate()
    throws javax.ejb.CreateException;
  public void setSessionContext(javax.ejb.SessionContext param0)
    throws javax.ejb.EJBException;
  public void ejbActivate()
    throws javax.ejb.EJBException;
  public void ejbPassivate()
    throws javax.ejb.EJBException;
  public void ejbRemove()
    throws javax.ejb.EJBException;
    public Context getSesionContext() throws NamingException;

}
