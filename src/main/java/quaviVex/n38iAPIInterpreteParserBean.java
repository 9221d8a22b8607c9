/*
 * Handles one interpreter request as a stateless session bean. If the shared configuration is not
 * marked as loaded, it loads it first and may set up a log. It then gets a protocol bean through a
 * JNDI context and sends it the request's service type together with a message built from the
 * remaining parameters. The XML reply is parsed into a DOM Document. The JNDI context is built on
 * first use and kept in a field for later calls on the same instance. Exceptions caught inside
 * n38Peticion are turned into an error Document, so the caller gets a Document instead of an
 * exception for those cases.
 */
package quaviVex;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import n38i.exe.Log;
import n38i.exe.N38Constantes;
import n38i.exe.N38ConstantesEJBs;
import n38i.exe.N38Excepcion;
import n38i.exe.N38GeneradorXMLError;
import n38i.exe.N38InterpreteToolkit;
import n38i.exe.N38ParametrosInterprete;
import n38i.exe.N38StringToDocument;

import brisaLor.n38iAPIProtocolo;
import brisaLor.n38iAPIProtocoloHome;

import org.w3c.dom.Document;

/****************************************************************
**  NOMBRE DE LA CLASE: n38iAPIInterpreteParserBean		*
**  OBJETIVO DE LA CLASE: Procesa las peticiones			*
**  PAQUETE: quaviVex					*
*****************************************************************/
public class n38iAPIInterpreteParserBean implements SessionBean {

	  /**
	   * Set by the container through setSessionContext.
	   */
	  private SessionContext	n38APIInterpreteParserSessionCtx;
	  /**
	   * JNDI context created lazily by getSesionContext and reused by later lookups on this bean
	   * instance.
	   */
	  private Context		n38APIInterpreteParserCtx;

	// Método requerido por la implementación del Container
	public void ejbCreate() throws CreateException {}

	/**
	 * Returns either the parsed protocol reply or an error Document. An N38Excepcion gives an
	 * error built from its own code, and any other Exception gives the code "E115".
	 */
	public Document n38Peticion(N38ParametrosInterprete param) throws EJBException, RemoteException {
		String n38TipoServicio="";
		String  n38peticionProtocolo=null;
		n38iAPIProtocolo 					  n38iAPIProtocolo=null;
		Document n38Doc=null;
		N38InterpreteToolkit n38ToolKit=new N38InterpreteToolkit();
		try {
			 // The N38ConstantesEJBs constructor runs with the properties path only while the
			 // state field is null or differs, ignoring case, from "cargado".
			 if ( (N38Constantes.n38Estado== null) || ( !N38Constantes.n38Estado.equalsIgnoreCase("cargado") ) ) new N38ConstantesEJBs("/config/n38a/n38a.properties");

			Log n38Log=null;
			// A Log is created only when the EJB log flag equals "true", ignoring case; otherwise
			// n38Log stays null.
			if ( N38ConstantesEJBs.n38Log.equalsIgnoreCase("true") ) n38Log = new Log( this.getClass().getName() ,N38Constantes.n38FicheroLog );

			// The lookup goes through the cached context, so a NamingException here is caught by
			// the generic handler and reported as "E115". Each request creates its own protocol
			// bean.
			n38iAPIProtocoloHome n38iAPIProtocoloHome= (n38iAPIProtocoloHome)getSesionContext().lookup("n38i.brisaLor");
			n38iAPIProtocolo=n38iAPIProtocoloHome.create();
			// The service type is taken with remove() before getMensaje reads the parameters, so
			// the message is built from the parameters after that removal.
			n38TipoServicio=(String) param.remove();
			n38peticionProtocolo=n38ToolKit.getMensaje(param);
			param=null;

			if ( N38Constantes.n38Log.equals("true") ) n38Log.getCat(0,"Hacemos un peticion de Protocolo a N38InterpreteParserBean ,tipo de servicio="+n38TipoServicio);
			// The reply string replaces the outgoing message in the same variable.
			n38peticionProtocolo=n38iAPIProtocolo.peticionProtocolo(n38peticionProtocolo, n38TipoServicio);
			if ( N38Constantes.n38Log.equals("true") ) n38Log.getCat(0,"XML recibido del Socket -> " + n38peticionProtocolo);
			// The protocol bean is removed once its reply is received, before the reply is parsed.
			n38iAPIProtocolo.remove();
			n38iAPIProtocolo=null;
			n38Doc=N38StringToDocument.toDocument(n38peticionProtocolo,false);
			n38peticionProtocolo=null;
		} catch (N38Excepcion e) {
			// The error document is built from the code carried by the N38Excepcion.
			N38GeneradorXMLError n38ErrorXML= new N38GeneradorXMLError("n38i.exe.N38Constantes", N38Constantes.n38NombreFicheroPropiedades, 0);
			n38Doc=n38ErrorXML.n38getXMLError(e.getCodigo());
		} catch (Exception e) {
			N38GeneradorXMLError n38ErrorXML= new N38GeneradorXMLError("n38i.exe.N38Constantes", N38Constantes.n38NombreFicheroPropiedades, 0);
			// Naming, remote, parsing and runtime failures all end up here with the fixed code
			// "E115" and the exception itself.
			n38Doc=n38ErrorXML.n38getXMLError("E115",e);
		}

		return n38Doc;
	} 


	 /**
	  * Builds an InitialContext from the factory class and provider URL held in N38Constantes on
	  * the first call. Later calls return that same instance. A NamingException from construction
	  * propagates and leaves the field null, so the next call tries again.
	  */
	 public Context getSesionContext() throws NamingException {
	    if (n38APIInterpreteParserCtx == null) {
	      Properties p = new Properties();
	      p.put(Context.INITIAL_CONTEXT_FACTORY, N38Constantes.n38InitialContextFactory);
	      p.put(Context.PROVIDER_URL, N38Constantes.n38ProveedorURL);
	      n38APIInterpreteParserCtx = new InitialContext(p);
	    }

	    return n38APIInterpreteParserCtx;
	 }

	 
	 public void setSessionContext(SessionContext ctx)throws EJBException {
	    n38APIInterpreteParserSessionCtx = ctx;
	 }

	  // Métodos requeridos por la implementación del Container

	 public void ejbActivate() throws EJBException {}

	 public void ejbPassivate() throws EJBException {}

	 public void ejbRemove() throws EJBException {}

}
