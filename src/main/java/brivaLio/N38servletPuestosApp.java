/*
 * Returns data for the positions listed in the PUESTOS parameter as XML transformed by a compiled
 * XSL stylesheet, over one N38 application session and API shared by all requests. init loads the
 * session error codes, compiles the stylesheet and opens the session, and service redoes any of
 * these that is missing. compruebaTipoDocumento classifies each result: a session error marks the
 * session for recreation and the request is retried once by calling service again. Any exception
 * yields an E115 error document.
 */
package brivaLio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import n38a.exe.N38APISesion;
import n38a.exe.N38ConstantesALToolkit;
import n38a.exe.N38ConstantesLogin;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GeneradorXMLError;
import n38i.exe.N38GestorReferenciasDebiles;

import org.w3c.dom.Document;

public class N38servletPuestosApp extends HttpServlet {
	private N38API n38API = null;
	private N38APISesion n38APISesion = null;
	private Document documentillo = null;
	/**
	 * Class of the current session document: "valido", "errorSesion", "erroneo", or empty after an
	 * exception. Empty or errorSesion makes the next request recreate the session.
	 */
	private String tipoDocumento = "";
	/**
	 * Codes filled by cargarParametros that compruebaTipoDocumento treats as session errors; they
	 * must be loaded before any document is classified.
	 */
	private HashSet hashSetParametros = null;
	/**
	 * True when the session just created was itself a session error, so a failing query is not
	 * retried against it.
	 */
	private boolean devolverSesionErronea = false;
	
	/**
	 * Compiled stylesheet reused for every response; null until crearTemplate succeeds.
	 */
	private Templates templates = null;
	private String dirXslCliente = "xsl_batch/LDAPXSL_PUESTOS.xsl";

	public void init (ServletConfig config ) throws ServletException {
		super.init (config);
		System.out.println ("Entra en INIT");
		
		cargarParametros (); //Carga los Parametros de Error Sesion

		if (templates == null)
			crearTemplate (); //Crea el Template con el Xsl
		
		if (documentillo == null)
			crearSesionApp (); //Crea la sesion para la App definida la primera vez (N38)
		
		if (n38API == null)
			crearAPI (); //Crea el API asociado a la sesion creada

	}
	
	/**
	 * Uses the same monitor as the synchronized block in service, so only one thread at a time
	 * replaces the session, its document and its type.
	 */
	private synchronized void crearSesionApp (){
		System.out.println ("Entra en crearSesionApp");
		n38APISesion = null;
		n38APISesion = new N38APISesion();
		documentillo = n38APISesion.n38APISesionCrearApp("N38");
		
		//Compruebo el tipo de documento, y si es una sesion caducada guardo el parametro para reintentar despues su creacion
		tipoDocumento = compruebaTipoDocumento (documentillo);
		if (tipoDocumento.equals ("errorSesion")){
			devolverSesionErronea = true;
		}
		else
			devolverSesionErronea = false;
	}
	
	private synchronized void crearAPI () {
		System.out.println ("Entra en crearAPI");
		// Must follow crearSesionApp, since the API is built from whatever session document is
		// current at that moment.
		n38API = new N38API (documentillo);
	}
	
	public void service (HttpServletRequest request, HttpServletResponse response ) throws IOException {
		System.out.println ("ha entrado en el service de puestos app -> " + Thread.currentThread ().activeCount ());
		try {
			// A failed compile leaves templates null, so every request tries again until one
			// succeeds.
			if (templates == null)
				crearTemplate ();

			synchronized (this) {
				// Example: after a request sees an errorSesion result, or after an exception sets
				// tipoDocumento to "", the next request through here opens a new session and API.
				if (documentillo == null || tipoDocumento.equals ("") || (tipoDocumento.equals ("errorSesion"))) {
					System.out.println ("En Service -> Sesión caducada - Pasa a crearla");
					crearSesionApp (); //Crea la sesion para la App definida
					crearAPI ();
				}

				if (n38API == null) {
					System.out.println ("En Service -> n38API = NULL - Pasa a crearlo");
					crearAPI ();
				}
			}

			// Comienzo de la operacion --------------------------------------------------------------------------		
			if (request.getParameter("preCarga") != null) {
				response.setContentType ("text/plain");
				PrintWriter printw = response.getWriter ();
				printw.println ("cargado");
				printw.close ();
				return;
			}

			String nombreObjeto = "";
			String puestos = request.getParameter ("PUESTOS");
			Document document = null;

			//Control de Tiempo de Obtener el Documento
			long tiempoObtenerDocumento = System.currentTimeMillis();
			document = n38API.n38ItemObtenerPuestos (puestos);
			tiempoObtenerDocumento = System.currentTimeMillis() - tiempoObtenerDocumento;

			//Control de Tiempo de Transformar el Documento
			long tiempoTransformarDocumento = System.currentTimeMillis();				
			
			System.out.println ("Tiempo tiempoObtenerDocumento " + puestos + " ==================> " + tiempoObtenerDocumento);
			
			String tipoDocumentoRetorno = compruebaTipoDocumento (document);
			
			// The errorSesion type is stored so the synchronized block recreates the session. The
			// first failure sets n38Reintento and reruns service with the same request. That rerun
			// throws on a second failure, as it also does when the fresh session was already a
			// session error.
			if ( tipoDocumentoRetorno.equals ("errorSesion") ) {
				tipoDocumento = tipoDocumentoRetorno;
				//Se reintenta una sola vez, con la sesion creada de nuevo
				if (devolverSesionErronea || request.getAttribute ("n38Reintento") != null)
					throw new Exception ("Comprobar la Sesión N38 en Dominio de Servidores");
				else {
					System.out.println ("ERROR de Sesión");
					request.setAttribute ("n38Reintento", "si");
					service (request, response);
					// Returning here stops this call from writing a second response after the
					// retry has written one.
					return;
				}
			}
			else {	
				response.setContentType ("text/xml");
				PrintWriter printw = response.getWriter ();
				// Documents classified as "erroneo" are printed here through the stylesheet too,
				// since only session errors are retried.
				N38DocumentPrinter.print (document, printw, templates);
				printw.close ();
				document = null;
				printw = null;
			}
			
			tiempoTransformarDocumento = System.currentTimeMillis() - tiempoTransformarDocumento;
			
			System.out.println ("Tiempo tiempoTransformarDocumento " + puestos + " ==================> " + tiempoTransformarDocumento);
			// Fin de la operacion ------------------------------------------------------------------------------		
		} catch (Exception e) {
			tipoDocumento = "";
			System.out.println ("se ha producido una excepcion -> " + e.getMessage ());
			e.printStackTrace();
			Document documentoError = new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e);
			response.setContentType ("text/xml");
			PrintWriter printw = response.getWriter ();
			N38DocumentPrinter.print (documentoError, printw);
			printw.close ();
		}
	}
	
	/*********************************************************
	 * private String compruebaTipoDocumento ( Document doc);
	 * @param doc -> Documento a comprobar
	 * @return String indicando que tipo de documento es
	 ********************************************************/
	private String compruebaTipoDocumento (Document doc){
		System.out.println ("Entra en compruebaTipoDocumento");
		// A document is valid only if it has an "elementos" element. Otherwise the code is the
		// first attribute of the first child of the document's first node, and if that structure
		// is absent the exception reaches service and becomes E115.
		if ( doc.getElementsByTagName("elementos").getLength () != 0 ){
			System.out.println ("Documento Válido");
			return "valido";
		} else {
			String codigoError = doc.getFirstChild ().getFirstChild ().getAttributes ().item (0).getNodeValue();
			System.out.println ("Codigo Error -> " + codigoError);
			// Example: a code of W000 is in the set, so the document is "errorSesion"; any code
			// outside the set gives "erroneo".
			if ( hashSetParametros.contains (codigoError) ){
				System.out.println ("Documento errorSesion");
				return "errorSesion";				
			} else {
				//Se muestra el XML devuelto cuando no es adecuado
				System.out.println (N38DocumentPrinter.print(doc));
				System.out.println (" ");
				return "erroneo";
			}
		}
	}
	
	/*********************************************************
	 * private synchronized void cargarParametros ();
	 *	 Codigos de error que indican un error de Sesion
	 ********************************************************/
	private synchronized void cargarParametros (){
		// The repeated E002 collapses in the set, leaving three distinct codes.
		String[] conjunto = {
		                  		"E002",
		                  		"E002",
							"I001",
							"W000"
		                  	};
		
		hashSetParametros = new HashSet (Arrays.asList (conjunto));
	}

	/*********************************************************
	 * private void crearTemplate ();
	 * 	Crea el templates asociado al Xsl para optimizar (no compilar en cada transformación)
	 ********************************************************/
	private void crearTemplate (){
		TransformerFactory tFactory = null;
		StreamSource fuenteXSL = null;
		String auxRutaXSL = ""; 
		N38GestorReferenciasDebiles gestor = N38GestorReferenciasDebiles.getInstancia ();

		try {
			System.out.println ("Entra en 'crearTemplate ()'");

			//WeakReference con N38ConstantesLogin
			WeakReference weakRefN38ConstantesLogin  = gestor.creaReferencia (new N38ConstantesLogin (N38ConstantesLogin.n38PathN38a));
			// The stylesheet path joins the portal XSL base from N38ConstantesLogin with
			// dirXslCliente.
			auxRutaXSL = N38ConstantesLogin.urlXslPortal + dirXslCliente;
			N38ConstantesLogin weakObjectL = null;

			gestor.limpiarReferencia (weakRefN38ConstantesLogin, "Constantes");

			if ( (auxRutaXSL == null) || ("".equalsIgnoreCase(auxRutaXSL)) )
				auxRutaXSL = "/aplic/n38/html/xlnets/xsl_batch/LDAPXSL_PUESTOS.xsl";
			System.out.println ("XSL que se utiliza -> " + auxRutaXSL);

			// A path starting with http is read as a URL stream; any other path is read as a local
			// file.
			if ( auxRutaXSL.startsWith ("http") ) {
				//XSL obtenido por URL
				URL urlXSL = null;
				InputStream inputStreamXSL = null;
				WeakReference weakRutaXSL = null;
				WeakReference weakInputStreamXSL = null;
					urlXSL = new URL (auxRutaXSL);
					weakRutaXSL  = gestor.creaReferencia (urlXSL);
					inputStreamXSL = urlXSL.openStream ();
					weakInputStreamXSL = gestor.creaReferencia (inputStreamXSL);
					urlXSL = null;
					gestor.limpiarReferencia (weakRutaXSL, "URL");
					fuenteXSL = new StreamSource ( inputStreamXSL );
					inputStreamXSL = null;
					gestor.limpiarReferencia (weakInputStreamXSL, "inputStream");
			} else {
				//XSL leido de un fichero
				File ficheroXSLT = null;
				WeakReference weakRutaXsl = null;
				WeakReference weakFicheroXsl = null;
					weakRutaXsl  = gestor.creaReferencia (auxRutaXSL);
					ficheroXSLT = new File (auxRutaXSL );
					auxRutaXSL = null;
					gestor.limpiarReferencia (weakRutaXsl,"Xsl");
					weakFicheroXsl = gestor.creaReferencia (ficheroXSLT);
					fuenteXSL = new StreamSource ( ficheroXSLT );
					ficheroXSLT = null;
					gestor.limpiarReferencia (weakFicheroXsl, "Stylesheet");
			}

			tFactory = TransformerFactory.newInstance ();
			System.out.println ("VA A CREAR EL TEMPLATE");
			templates = tFactory.newTemplates (fuenteXSL);
			System.out.println ("Lo crea bien");
			
			tFactory = null;
			fuenteXSL = null;
		} catch (Exception e) {
			System.out.println ("Excepción en crearTemplate ()");
			templates = null;
			e.printStackTrace ();
			tFactory = null;
			fuenteXSL = null;
		}
	}
}
