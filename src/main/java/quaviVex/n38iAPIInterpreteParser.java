package quaviVex;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

import n38i.exe.N38ParametrosInterprete;

import org.w3c.dom.Document;

/********************************************************************************************** 
**  NOMBRE DE LA CLASE: n38iAPIInterpreteParser.java						*
**  OBJETIVO DE LA CLASE: Enterprise JavaBeans Remote Interfaces				*
**  PAQUETE: quaviVex											*
***********************************************************************************************/

public interface n38iAPIInterpreteParser extends EJBObject {

	/**
	 * Takes the interpreter parameters and returns a DOM document. Errors inside the bean come
	 * back as an error document, not as an exception.
	 */
	public Document n38Peticion(N38ParametrosInterprete n38Peticion) throws EJBException, RemoteException;
}
