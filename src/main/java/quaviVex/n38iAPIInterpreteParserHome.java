/*
 * Remote home interface; create returns a new n38iAPIInterpreteParser reference.
 */
package quaviVex;

public interface n38iAPIInterpreteParserHome
    extends javax.ejb.EJBHome
{
  n38iAPIInterpreteParser create()
      throws javax.ejb.CreateException,
       java.rmi.RemoteException;
}
