/*
 * Remote EJB interface with one business call that takes request text and a key and returns a
 * String.
 */
package brisaLor;

public interface n38iAPIProtocolo extends javax.ejb.EJBObject {
    public String peticionProtocolo(String entrada, String key) throws javax.ejb.EJBException, java.io.IOException;
}
