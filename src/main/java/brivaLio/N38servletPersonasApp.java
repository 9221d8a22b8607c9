/*
 * Serves XML for the PERSONAS request parameter. Each request first makes sure an "N38"
 * application session document and an N38API built over it exist, then calls
 * n38ItemObtenerPersonas and writes the reply through a compiled XSL stylesheet. The session
 * document, its classification in tipoDocumento and the API are instance state shared by every
 * request; they are rebuilt together under the instance lock when the classification is "" or
 * "errorSesion". A session-error reply triggers one rebuild and a recursive retry, marked by the
 * request attribute n38Reintento. A second failure, or a session already bad at creation, is
 * answered with an E115 error document.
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

//Servlet para obtener datos de personas.

public class N38servletPersonasApp extends HttpServlet {

  /**
   * Wraps documentillo and is recreated right after every new session document.
   */
  private N38API n38API = null;
  private N38APISesion n38APISesion = null;
  /**
   * Session document from n38APISesionCrearApp; crearSesionApp classifies it and crearAPI wraps
   * it.
   */
  private Document documentillo = null;
  /**
   * Holds "valido", "errorSesion", "erroneo" or "". The value "" appears before the first check
   * and after any exception; together with "errorSesion" it triggers a rebuild in service.
   */
  private String tipoDocumento = "";
  /**
   * Codes that classify a document as a session error; cargarParametros must fill it before any
   * document lacking "elementos" is checked.
   */
  private HashSet hashSetParametros = null;
  /**
   * Set when the newly created session itself is "errorSesion"; a later session-error reply then
   * fails at once instead of retrying.
   */
  private boolean devolverSesionErronea = false;
    
  /**
   * Compiled stylesheet reused by all requests; null after a failed compile, and service retries
   * the compile in that case.
   */
  private Templates templates = null;
  /**
   * Joined to N38ConstantesLogin.urlXslPortal to give the stylesheet location.
   */
  private String dirXslCliente = "xsl_batch/LDAPXSL_PERSONAS.xsl";

  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    System.out.println ("Entra en INIT");
    // The code set has to exist before crearSesionApp classifies the session document.
    cargarParametros ();
    if (templates == null) {
      crearTemplate ();
    } // Fin de if (templates == null)
    // The API is created after the session because its constructor takes documentillo.
    if (documentillo == null) {
      crearSesionApp ();
    }
    if (n38API == null) {
      crearAPI ();
    }
  } // Fin de public void init(ServletConfig config) throws ServletException {

  /**
   * Takes the instance lock, also held by the rebuild block in service; the lock is reentrant, so
   * the nested call proceeds.
   */
  private synchronized void crearSesionApp () {
    System.out.println ("Entra en crearSesionApp");
    n38APISesion = null;
    n38APISesion = new N38APISesion ();
    documentillo = n38APISesion.n38APISesionCrearApp ("N38");  
    // Example: a session document without "elementos" and with error code "I001" becomes
    // "errorSesion", so devolverSesionErronea turns true.
    tipoDocumento = compruebaTipoDocumento (documentillo);
    if (tipoDocumento.equals ("errorSesion")) {
      devolverSesionErronea = true;
    } else {
      devolverSesionErronea = false;
    }
  } // Fin de private synchronized void crearSesionApp () {
  
  private synchronized void crearAPI () {
    System.out.println ("Entra en crearAPI");
    n38API = new N38API (documentillo);
  } // Fin de private synchronized void crearAPI () {  
  
  public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
    PrintWriter printWriter = null;
    System.out.println ("ha entrado en el service de puestos app -> " + Thread.activeCount ());
    try {
      // Runs on each request, outside the lock, so a failed compile at init is attempted again.
      if (templates == null) {
        crearTemplate ();
      } // Fin de if (templates == null)
      synchronized (this) {
        // Example: the retry call made after a session-error reply finds tipoDocumento
        // "errorSesion" and replaces the session and API here.
        if (documentillo == null || tipoDocumento.equals ("") || tipoDocumento.equals ("errorSesion")) {
          System.out.println ("En Service -> Sesión caducada - Pasa a crearla");
          crearSesionApp ();
          crearAPI ();
        }
        // Rebuilds only the API when the session document exists but the API is missing.
        if (n38API == null) {
          System.out.println ("En Service -> n38API = NULL - Pasa a crearlo");
          crearAPI ();
        }
      } // Fin de synchronized (this)

      // Warm-up request: reaching this point has prepared the stylesheet and session, so it only
      // answers "cargado".
      if (request.getParameter ("preCarga") != null) {
        response.setContentType ("text/plain");
        printWriter = response.getWriter ();
        printWriter.println ("cargado");
        printWriter.close ();
        return;
      }

      String personas = "";
      Document documentoRetorno = null;

      // Null when the parameter is absent; it is passed on unchanged.
      personas = request.getParameter ("PERSONAS");
      documentoRetorno = null;
      // Fetch time and transform-and-write time are measured separately and logged next to the
      // requested value.
      long tiempoObtenerDocumento = System.currentTimeMillis ();

      documentoRetorno = n38API.n38ItemObtenerPersonas (personas);
      long diferenciaTiempoObtenerDocumento = (System.currentTimeMillis () - tiempoObtenerDocumento);
      long tiempoTransformarDocumento = System.currentTimeMillis ();
      System.out.println ("Tiempo tiempoObtenerDocumento " + personas + " ==================> " + diferenciaTiempoObtenerDocumento);
      String tipoDocumentoRetorno = compruebaTipoDocumento (documentoRetorno);
      // Replies classed "erroneo" are also written through the stylesheet; only "errorSesion"
      // replies reach the retry branch.
      if (!tipoDocumentoRetorno.equals ("errorSesion")) {
        response.setContentType ("text/xml");
        printWriter = response.getWriter ();
        N38DocumentPrinter.print (documentoRetorno, printWriter, templates);
        printWriter.close ();
        documentoRetorno = null;
        long diferenciaTiempoTransformarDocumento = (System.currentTimeMillis () - tiempoTransformarDocumento);
        System.out.println ("Tiempo tiempoTransformarDocumento " + personas + " ==================> " + diferenciaTiempoTransformarDocumento);
        return;
      } else {
        // Recording "errorSesion" makes the recursive call rebuild the session before it queries.
        tipoDocumento = tipoDocumentoRetorno;
        // Trace: the first session error, with no attribute and a healthy session at creation,
        // sets n38Reintento and recurses. A second session error finds the attribute and throws,
        // so each request retries at most once.
        if (devolverSesionErronea || request.getAttribute ("n38Reintento") != null) {
          // Caught by this invocation's own handler; when thrown in the retried call, that inner
          // call writes the error document and the outer one returns.
          throw new Exception ("Comprobar la Sesión N38 en Dominio de Servidores");
        } else {
          System.out.println ("ERROR de Sesión");
          // Se reintenta una sola vez: al ser tipoDocumento "errorSesion" se vuelve a crear la sesión
          request.setAttribute ("n38Reintento", "si");
          service (request, response);
          return;
        }
      }

    } catch (Exception e) {
      // Resetting to "" forces a full session and API rebuild on the next request.
      tipoDocumento = "";
      System.out.println ("se ha producido una excepcion -> " + e.getMessage ());
      e.printStackTrace ();
      // Builds an XML error document with code E115 from the exception; it is printed without the
      // stylesheet.
      N38GeneradorXMLError generadorXMLError = new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0);
      Document documentoErrorApp = generadorXMLError.n38getXMLError ("E115", e);
      response.setContentType ("text/xml");
      printWriter = response.getWriter ();
      N38DocumentPrinter.print (documentoErrorApp, printWriter);
      printWriter.close ();
      return;
    }

    
  } // Fin de public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {  

  /**
   * The parameter shadows the field. Any "elementos" element anywhere makes the document "valido".
   * Otherwise the first attribute of the first child of the root's first node gives an error code,
   * which yields "errorSesion" when it is in hashSetParametros and "erroneo" with the document
   * logged when it is not. Missing nodes or attributes make the chained calls throw a
   * NullPointerException.
   */
  private String compruebaTipoDocumento (Document documentillo) {
    System.out.println ("Entra en compruebaTipoDocumento");
    if (documentillo.getElementsByTagName ("elementos").getLength () != 0) {
      System.out.println ("Documento Válido");
      return "valido";
    } else {
      String codigoError = documentillo.getFirstChild ().getFirstChild ().getAttributes ().item (0).getNodeValue ();
      System.out.println ("Codigo Error -> " + codigoError);
      if (hashSetParametros.contains (codigoError)) {
        System.out.println ("Documento errorSesion");
        return "errorSesion";
      } else {
        System.out.println (N38DocumentPrinter.print (documentillo));
        System.out.println (" ");
        return "erroneo";
      } // Fin de if (hashSetParametros.contains (codigoError)) {
    } // Fin de if (documentillo.getElementsByTagName ("elementos").getLength () != 0) {
  } // Fin de private String compruebaTipoDocumento (Document documentillo) {

  /**
   * The duplicate "E002" entry collapses, so the set holds three codes.
   */
  private synchronized void cargarParametros () {
    String rawParametros[] = {"E002", "E002", "I001", "W000"};
    hashSetParametros = new HashSet (Arrays.asList (rawParametros));
  } // Fin de private synchronized void cargarParametros () {

  /**
   * Forms the stylesheet location from the portal constant and dirXslCliente, with a fixed path as
   * fallback when it is empty. It loads the stylesheet by URL or as a file, and compiles it into
   * templates. On any exception templates is left null and a later request tries again.
   */
  private void crearTemplate () {
    TransformerFactory tFactory = null;
    StreamSource xslSource = null;
    String nombreXsl = "";
    N38GestorReferenciasDebiles gestor = N38GestorReferenciasDebiles.getInstancia ();
    try {
      System.out.println ("Entra en 'crearTemplate ()'");
      WeakReference weakRefN38ConstantesLogin = null;
      N38ConstantesLogin n38ConstantesLogin = null;
        
      n38ConstantesLogin = new N38ConstantesLogin (N38ConstantesLogin.n38PathN38a);
      weakRefN38ConstantesLogin = gestor.creaReferencia (n38ConstantesLogin);
      nombreXsl = N38ConstantesLogin.urlXslPortal + dirXslCliente;
      n38ConstantesLogin = null;
      gestor.limpiarReferencia (weakRefN38ConstantesLogin, "Constantes");
        
      if (nombreXsl == null || "".equalsIgnoreCase (nombreXsl)) {
        nombreXsl = "/aplic/n38/html/xlnets/xsl_batch/LDAPXSL_PERSONAS.xsl";
      } // Fin de if (nombreXsl == null || "".equalsIgnoreCase (nombreXsl))
      System.out.println ("XSL que se utiliza -> " + nombreXsl);
        
      // A location beginning with "http", https included, is read through a URL stream; anything
      // else is taken as a file path.
      if (nombreXsl.startsWith ("http")) {
        URL url = null;
        WeakReference weakRefURL = null;
        InputStream inputStream = null;
        WeakReference weakRefInputStream = null;
          
        url = new URL (nombreXsl);
        weakRefURL = gestor.creaReferencia (url);
        // The stream is wrapped in a StreamSource and read when newTemplates compiles it.
        inputStream = url.openStream ();
        weakRefInputStream = gestor.creaReferencia (inputStream);
        url = null;
        gestor.limpiarReferencia (weakRefURL, "URL");
        xslSource = new StreamSource (inputStream);
        inputStream = null;
        gestor.limpiarReferencia (weakRefInputStream, "inputStream");
      } else {
        File xslFile = null;
        WeakReference weakRefXslFile = null;
          
        weakRefXslFile = gestor.creaReferencia (nombreXsl);
        xslFile = new File (nombreXsl);
        gestor.limpiarReferencia (weakRefXslFile, "Xsl");
        weakRefXslFile = null;
        weakRefXslFile = gestor.creaReferencia (xslFile);
        xslSource = new StreamSource (xslFile);
        xslFile = null;
        gestor.limpiarReferencia (weakRefXslFile, "Stylesheet");
        weakRefXslFile = null;
      }
      tFactory = TransformerFactory.newInstance ();
      System.out.println ("VA A CREAR EL TEMPLATE");
      // Compiling once avoids parsing the stylesheet on every request; the Templates object is
      // shared across them.
      templates = tFactory.newTemplates (xslSource);
      System.out.println ("Lo crea bien");
      xslSource = null;
      tFactory = null;
    } catch (Exception anyException) {
      System.out.println ("Excepción en crearTemplate ()");
      xslSource = null;
      tFactory = null;
      // Leaving templates null is what makes service call this method again.
      templates = null;
      anyException.printStackTrace ();
    }
  } // Fin de private void crearTemplate () {
  
} // Fin de public class N38servletPersonasApp extends HttpServlet {
