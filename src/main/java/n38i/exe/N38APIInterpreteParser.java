/*
 * Sends an interpreter request through a remote protocol bean and returns its answer, either
 * parsed into a DOM Document by n38Peticion or as the raw string by n38PeticionSinParser. Both
 * public methods call prepararPeticion. It loads the configuration if needed, builds a fresh JNDI
 * context, creates the protocol bean, sends the message and service type, and removes the bean.
 * Exceptions on that path are turned into an error document from N38GeneradorXMLError, so callers
 * get XML instead of an exception.
 */
package n38i.exe;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import n38i.exe.constantesdist.N38NombresJNDIejb;

import quaviVex.n38iAPIInterpreteParser;

import brisaLor.n38iAPIProtocolo;
import brisaLor.n38iAPIProtocoloHome;

import org.w3c.dom.Document;

public class N38APIInterpreteParser implements n38iAPIInterpreteParser,N38NombresJNDIejb {

    /**
     * Set by setSessionContext, but the request path builds its own naming context in
     * getSesionContext instead of reading this one.
     */
    private SessionContext n38APIInterpreteParserSessionCtx;

    public Document n38Peticion(N38ParametrosInterprete n38ParametrosInterprete) throws EJBException, RemoteException {

            Document doc=null;
            String n38PeticionCompleta=null;

            try{
                n38PeticionCompleta=prepararPeticion(n38ParametrosInterprete);
                doc=N38StringToDocument.toDocument(n38PeticionCompleta,false);
            }catch(N38Excepcion n38e){
                // An N38Excepcion carries its own error code, which selects the error document
                // returned in place of the answer.
                n38e.printStackTrace();
                N38GeneradorXMLError n38XMLError;
                n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
            	                                            N38Constantes.n38NombreFicheroPropiedades,
            	                                            0 );
                doc=n38XMLError.n38getXMLError(n38e.getCodigo());
            }catch(Exception  n38e){
                n38e.printStackTrace();
                N38GeneradorXMLError n38XMLError;
                n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
            	                                            N38Constantes.n38NombreFicheroPropiedades,
            	                                            0 );
                doc=n38XMLError.n38getXMLError("E115",n38e);

            }
            return doc;

    }

    /**
     * Follows the same path as n38Peticion but skips parsing. Errors come back as the error
     * document printed to a string, so the caller cannot tell an error from an answer by type.
     */
    public String n38PeticionSinParser(N38ParametrosInterprete n38ParametrosInterprete) {

            String n38Respuesta=null;

            try{
                n38Respuesta=prepararPeticion(n38ParametrosInterprete);

            }catch(N38Excepcion n38e){
                n38e.printStackTrace();
                N38GeneradorXMLError n38XMLError;
                n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
            	                                            N38Constantes.n38NombreFicheroPropiedades,
            	                                            0 );
                n38Respuesta=N38DocumentPrinter.print(n38XMLError.n38getXMLError(n38e.getCodigo()));
            }catch(Exception  n38e){
                n38e.printStackTrace();
                N38GeneradorXMLError n38XMLError;
                n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
            	                                            N38Constantes.n38NombreFicheroPropiedades,
            	                                            0 );
                n38Respuesta=N38DocumentPrinter.print(n38XMLError.n38getXMLError("E115",n38e));

            }
            return n38Respuesta;
     }

     private String prepararPeticion(N38ParametrosInterprete n38ParametrosInterprete)
               throws N38Excepcion,
               NamingException,
    	       CreateException,
    	       EJBException,
               IOException,
    	       RemoteException,
               RemoveException{
            String n38TipoServicio=null;
            N38InterpreteToolkit n38Toolkit=new N38InterpreteToolkit();
            String n38Respuesta = "";
            // The configuration is loaded lazily on the first request. It is loaded again whenever
            // the state is anything but "cargado" in any letter case.
            if (N38Constantes.n38Estado==null
    	        ||!N38Constantes.n38Estado.equalsIgnoreCase("cargado")) {
        	        // N38ConstantesEJBs shares the statics of N38Constantes, so loading the file
        	        // through it sets the state checked here.
        	        new N38ConstantesEJBs("/config/n38a/n38a.properties");
        	    }
            Log log=null;
            if(N38ConstantesEJBs.n38Log.equalsIgnoreCase("true")){
               log=new Log(this.getClass().getName(),N38Constantes.n38FicheroLog);
       	    }
            // Each request builds a new InitialContext. If that fails, the context is null, and
            // the lookup below throws a NullPointerException, which the public methods report as
            // E115.
            Context initCtx = getSesionContext();

            n38iAPIProtocolo n38APIProtocolo;
            n38iAPIProtocoloHome homeProtocolo= null;


            // The service type is taken from the parameters by remove() before getMensaje reads
            // them. It travels separately as the second argument of peticionProtocolo.
            n38TipoServicio=(String)n38ParametrosInterprete.remove();
            String n38CadenaPeticion=n38Toolkit.getMensaje((n38ParametrosInterprete));
            // The home is found under the fixed name "n38i.brisaLor", and each request creates its
            // own bean instance.
            homeProtocolo = (n38iAPIProtocoloHome)initCtx.lookup(
                     "n38i.brisaLor");
                     n38APIProtocolo=homeProtocolo.create();
            // N38ConstantesEJBs.n38Log, which decides whether the log object is created, is the
            // same static field as N38Constantes.n38Log, which decides whether it is used.
            if(N38Constantes.n38Log.equals("true"))
               log.getCat(
                   0,
                   new StringBuffer().append(
                       "Hacemos un peticion de Protocolo a N38InterpreteParserBean ,tipo de servicio=").append(
                       n38TipoServicio).toString());

            n38Respuesta=n38APIProtocolo.peticionProtocolo(n38CadenaPeticion,n38TipoServicio);
            if(N38Constantes.n38Log.equals("true"))
               log.getCat(0,new StringBuffer().append("XML recibido del Socket -> ").append(n38Respuesta).toString());

            n38APIProtocolo.remove();
            n38APIProtocolo=null;
            return n38Respuesta;
    }
    /**
     * Uses the factory class and provider URL from N38Constantes, so the configuration must
     * already be loaded. A NamingException is printed and null is returned.
     */
    private Context getSesionContext(){


            N38LogManager.getCat(this.getClass().getName(),
                    			 0,
                              	 "-->>N38GestorConsultasProxy--getSesionContext");
            InitialContext initCtx =null;
            if (initCtx==null){
        	Properties p = new Properties();
        	p.put(InitialContext.INITIAL_CONTEXT_FACTORY,
        	    		   N38Constantes.n38InitialContextFactory);
        	p.put(InitialContext.PROVIDER_URL,
                          N38Constantes.n38ProveedorURL);
        	try{
        	    initCtx=new InitialContext(p);
        	}catch(NamingException ne){
        	    ne.printStackTrace();
        	}
            }
            return initCtx;
    }

    public void setSessionContext(SessionContext sessionCtx) throws EJBException{
           n38APIInterpreteParserSessionCtx = sessionCtx;
    }

    public void ejbActivate() throws EJBException{
    }
    public void ejbPassivate() throws EJBException{
    }
    public void ejbRemove() throws EJBException{
    }


    /**
     * The EJBObject methods answer with fixed values: no home, primary key or handle, no object
     * counts as identical, and remove() does nothing.
     */
    public EJBHome getEJBHome() throws RemoteException{
	return null;
    }

    public Object getPrimaryKey() throws RemoteException{
	return null;
    }
    public void remove() throws RemoteException, RemoveException{
    }

    public Handle getHandle() throws RemoteException{
	return null;
    }

    public boolean isIdentical(EJBObject ejbObject) throws RemoteException{
	return false;
    }
}
