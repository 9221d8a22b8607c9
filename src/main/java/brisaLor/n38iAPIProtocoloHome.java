package brisaLor;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home interface of the protocol session bean.
 */
public interface n38iAPIProtocoloHome
  extends EJBHome
{
  /**
   * Creates a new instance of the EJB.
   *
   * @return An instance of the EJB.
   */
  public n38iAPIProtocolo create()
    throws CreateException, RemoteException;
}
