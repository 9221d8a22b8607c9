/*
 * Declares the bean's single business method, peticionProtocolo, which takes two strings, along
 * with the session lifecycle callbacks, on top of WLEnterpriseBean. The implementation class
 * overrides each callback to track method state.
 */
package brisaLor;

import java.io.IOException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public abstract interface n38iAPIProtocoloEJB_27h7ir_Intf
  extends WLEnterpriseBean
{
  public abstract String peticionProtocolo(String paramString1, String paramString2)
    throws EJBException, IOException;
  
  public abstract void ejbActivate()
    throws EJBException;
  
  public abstract void ejbCreate()
    throws CreateException;
  
  public abstract void ejbPassivate()
    throws EJBException;
  
  public abstract void ejbRemove()
    throws EJBException;
  
  public abstract void setSessionContext(SessionContext paramSessionContext)
    throws EJBException;
}
