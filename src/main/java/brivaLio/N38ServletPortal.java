/*
 * Serves a portal page by fetching a resource document through an N38API object and transforming
 * it into HTML with a compiled XSL template. Each request takes the N38API out of the session, or
 * builds a new one, and may look up and cache the user's display name. It then picks an XSL path
 * kept inside baseXSL, and either reuses the HTML cached in the session or regenerates it.
 * Compiled Templates are cached per XSL path and shared by all requests. init must run before
 * service, since it fills baseXSL, timeOutSesion, parametrosXSL and xsl. The finally block routes
 * failures: an N38Excepcion leads to a redirect or the session document as XML, and any other
 * exception to a generic error page.
 */
package brivaLio;

import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import n38a.exe.N38ConstantesLogin;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Excepcion;
import n38i.exe.N38GeneradorXMLError;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class N38ServletPortal extends HttpServlet
{
  /**
   * Request counter, replaced by a new Integer under the servlet's monitor on every call and used
   * only for logging.
   */
  private Integer numeroService = new Integer (0);
  /**
   * Session inactivity timeout in seconds, derived from a millisecond property and applied to each
   * session this servlet creates.
   */
  private int timeOutSesion = 0;
  /**
   * Default XSL path without suffix or extension (baseXSL + "portal"); obtenerXSL adds both.
   */
  private String xsl = null;
  /**
   * Directory prefix that any requested XSL must stay within; it falls back to
   * "/aplic/n38/html/xlnets/" when the property is empty.
   */
  private String baseXSL = null;
  /**
   * Base stylesheet parameters shared by all requests; service clones it per request, so adding
   * "n38persona" never touches the shared map.
   */
  private HashMap parametrosXSL = null;
  /**
   * Compiled templates keyed by full XSL path, created lazily by obtenerTemplate.
   */
  private HashMap hashTemplates = null;

  public void init () throws ServletException
  {
    super.init ();
	// Must run before obtenerXSLdefecto, because xsl is built from baseXSL; with baseXSL still
	// null the default would become "nullportal".
	obtenerBaseXSLayudaTimeOut ();
    obtenerXSLdefecto ();
  }

  public void service (HttpServletRequest request, HttpServletResponse response)
  {
    // The no-cache header is chosen by protocol version, while Expires 0 is sent for every
    // request.
    if (request.getProtocol ().equals ("HTTP/1.0")) response.setHeader ("Pragma", "no-cache");
	else if (request.getProtocol ().equals ("HTTP/1.1")) response.setHeader ("Cache-Control", "no-cache");
    response.setDateHeader ("Expires", 0);
    Document documento = null;
	N38API api = null;
    HttpSession sesion = null;
	// Separate flags let finally tell an N38Excepcion, answered with the session document, from
	// any other exception, answered with the generic error page.
	boolean errorN38Excepcion = false, errorEXCEPCION = false;
	String uid = null;
	String N38PERSONA = null;
	StringBuffer htmlAplicaciones = null;
	Exception excepcion = null;
	PrintWriter salida = null;
	try
	{
      // No session is created yet; one is created only when something must be stored.
      sesion = request.getSession (false);
	  synchronized (this)
	  {
		int numService = numeroService.intValue ();
	    numService++;
		numeroService = null;
		numeroService = new Integer (numService);
	    System.out.println ("Entra en Service de N38ServletPortal por -> " + numeroService.toString () + " ª vez");
	  }
	  // Reloads the base if init failed to set it; xsl is not rebuilt here, so the default path
	  // keeps the value init built.
	  if (baseXSL == null || "".equalsIgnoreCase (baseXSL))
	  {
		System.out.println ("El XSL no está cargado. Se carga");
    	obtenerBaseXSLayudaTimeOut ();
		System.out.println ("Ha ejecutado 'obtenerBaseXSLayuda ()'");
	  }
	  try
	  {
	    if (sesion != null)
	    {
		  // The API object is taken out of the session, and this servlet never stores it back.
		  api = (N38API) sesion.getAttribute ("n38API");
		  if (api != null) sesion.removeAttribute ("n38API");
	    }
	    long crearApi = System.currentTimeMillis ();
	    // A new API is built when none was found or when refrescarApi is "s" in any case.
	    if (api == null ||
	        (request.getParameter ("refrescarApi") != null && request.getParameter ("refrescarApi").equalsIgnoreCase ("s")))
	    {
	      api = new N38API (request);
		  System.out.println ("Tiempo en crear API -> " + (System.currentTimeMillis () - crearApi));
		  System.out.println (" SE HA CREADO EL OBJETO N38API");
	    }
		// The first element of the "n38login" item is used as the user id for the person lookup
		// below.
		String n38item [] = api.n38ItemSesion ("n38login");
		uid = n38item [0];
	  }
      catch (N38Excepcion n38x)
	  {
	    System.out.println ("N38EXCEPCION AL CREAR EL OBJETO N38API en Portal");
		System.out.println ("N38EXCEPCION -> " + n38x.toString ());
		System.out.println ("N38EXCEPCION -> " + n38x.getCodigo ());
	    errorN38Excepcion = true;
	  }
	  catch (Exception x)
	  {
	    System.out.println ("EXCEPCION AL CREAR EL OBJETO N38API en Portal");
		System.out.println ("EXCEPCION -> " + x.toString ());
		System.out.println ("EXCEPCION -> " + x.getMessage ());
	    errorEXCEPCION = true;
		excepcion = x;
      }
      if (!errorN38Excepcion && !errorEXCEPCION)
	  {
	    NodeList persona = null;
		// Cloned so per-user values do not leak into the shared parametrosXSL.
		HashMap parametrosPagina = (HashMap) parametrosXSL.clone ();
	    // Only the exact lower-case "s" enables the name lookup, unlike the other flags, which use
	    // equalsIgnoreCase.
	    if ("s".equals (request.getParameter ("mostrarUsuario")))
	    {
		  System.out.println ("Vamos a obtener N38PERSONA");
		  if (sesion != null) N38PERSONA = (String) sesion.getAttribute ("usuario");
		  if (N38PERSONA == null)
		  {
		  	long n38Personas = System.currentTimeMillis ();
			// Selects the text of the cn parameter's value; only the first match is read.
			String N38XPATH = "/n38/elementos/elemento/parametro[@id=\"cn\"]/valor/text()";
			persona = XPathAPI.selectNodeList (api.n38ItemObtenerPersonas ("uid="+uid), N38XPATH);
			String nombreApellido = "";
			// El cn llega como "apellido,nombre"
		  	String cn = persona.item (0).getNodeValue ();
			// Swaps the two comma-separated parts, e.g. "X,Y" becomes "Y X"; a cn without a comma
			// makes nextToken throw, which ends in the generic error page.
			StringTokenizer stk = new StringTokenizer (cn, ",", false);
			String apellido = stk.nextToken ();
			String nombre = stk.nextToken ();
			nombreApellido = nombre + " " + apellido;
			persona = null;
	        System.out.println ("Tiempo en obtener N38PERSONA -> " + (System.currentTimeMillis () - n38Personas));
			N38PERSONA = nombreApellido;
	
	        if (N38PERSONA != null)
	        {
	          // A session is created only now, with the configured timeout, so the name can be
	          // cached.
	          if (sesion == null)
			  {
	            sesion = request.getSession (true);
	            sesion.setMaxInactiveInterval (timeOutSesion);
			  }
	          sesion.setAttribute ("usuario", N38PERSONA);
	        }
		  }
		  if (N38PERSONA != null)
		  {
	        parametrosPagina.put ("n38persona", N38PERSONA);
	        System.out.println ("N38PERSONA -> " + N38PERSONA);
		  }
	    }
	    String xslSolicitado = obtenerXSL (request);
	    System.out.println ("XSL -> " + xslSolicitado);
	    // A session is needed from here on to remember which XSL was last presented.
	    if (sesion == null)
		{
	      sesion = request.getSession (true);
	      sesion.setMaxInactiveInterval (timeOutSesion);
		}
	    String xslPresentadoSesion = null;
	    xslPresentadoSesion = (String) sesion.getAttribute ("xslPresentado");
	    // Cached HTML is reused only when the same XSL is requested again; otherwise the new XSL
	    // is recorded and htmlAplicaciones stays null, forcing regeneration below.
	    if (xslPresentadoSesion != null && xslSolicitado.equals (xslPresentadoSesion))
	    {	
	      htmlAplicaciones = (StringBuffer) sesion.getAttribute ("htmlAplicacionesSesion");
		  System.out.println ("REUTILIZA PAGINA");
	    }
	    else
		{
		  System.out.println ("nooooooo REUTILIZA PAGINA");
		  sesion.setAttribute ("xslPresentado", xslSolicitado);
		}
	    Templates transformer = null;
		boolean refrescarXSL = false;
		// refrescarXSL=s recompiles the stylesheet and also forces the HTML to be regenerated.
		if (request.getParameter ("refrescarXSL") != null && request.getParameter ("refrescarXSL").equalsIgnoreCase ("s"))
		{
		  System.out.println ("El XSL Se va a refrescar");
		  transformer = obtenerTemplate (xslSolicitado, true);
		  System.out.println ("El XSL Se ha refrescado");
		  refrescarXSL = true;
		}
		else transformer = obtenerTemplate (xslSolicitado, false);
		long obtenerRecursos = 0;
		// Regenerates when there is no reusable HTML, when refrescarAplicaciones is "s", or when
		// the XSL was just refreshed.
		if (htmlAplicaciones == null ||
        	(request.getParameter ("refrescarAplicaciones") != null && request.getParameter ("refrescarAplicaciones").equalsIgnoreCase ("s")) || refrescarXSL)
		{
		  obtenerRecursos = System.currentTimeMillis ();
		  System.out.println ("Se obtiene el documento por primera vez");

		  documento = api.n38ItemRecursos ("cs#web");
		  System.out.println ("Tiempo en obtener DOCUMENTO -> " + (System.currentTimeMillis () - obtenerRecursos));
	      // The document is rendered and cached only when it contains at least one "elementos"
	      // element.
	      if (documento.getElementsByTagName ("elementos").getLength () != 0)
		  {
			htmlAplicaciones = N38DocumentPrinter.print (documento, transformer, parametrosPagina, false);
	        if (sesion == null)
		    {
	          sesion = request.getSession ();
	          sesion.setMaxInactiveInterval (timeOutSesion);
		    }
			sesion.setAttribute ("htmlAplicacionesSesion", htmlAplicaciones);
		  }
		}
		salida = response.getWriter ();
		salida.println (htmlAplicaciones.toString ());
		transformer = null;
	  }
	}
	catch (Exception e)
	{
	  // Catches everything from the outer block, including XPath, template compilation and
	  // printing failures.
	  errorEXCEPCION = true;
	  System.out.println ("Exception en N38ServletPortal");
	  System.out.println ("Exception -> " + e.toString ());
	  excepcion = e;
	}
	finally
	{
	  try
	  {
	    System.out.println ("finally en N38ServletPortal");
	    if (errorN38Excepcion || errorEXCEPCION)
	    {
		  // On any error, the cached HTML and user name are removed so the next request rebuilds
		  // them; xslPresentado is left in the session.
		  if (sesion == null) sesion = request.getSession (false);
		  if (sesion != null)
		    {
		      System.out.println ("ELIMINA ELEMENTOS DE LA SESION");
		    sesion.removeAttribute ("htmlAplicacionesSesion");
		    sesion.removeAttribute ("usuario");
		  }
	    }
	    if (errorN38Excepcion)
	    {
		  response.setContentType ("text/xml");
		  salida = response.getWriter ();
		  documento = api.n38ItemSesion ();
		  Node nodoValor = null;
		  NodeList hijos = null;
		  System.out.println ("Documento XML documento torpedooooooo: lo va a sacar y no tiene nodos valor");
		  String codigo = "";
		  
	      // The code is the first attribute of the first child of the first "n38" element; with no
	      // such element it stays "" and the document is printed as XML.
	      hijos = documento.getElementsByTagName ("n38");
		  if (hijos.getLength () > 0)
		  {
			nodoValor = hijos.item (0).getFirstChild ();
			NamedNodeMap nnm = nodoValor.getAttributes ();
			Node attributeNode = nnm.item (0);
			codigo = attributeNode.getNodeValue ();
			System.out.println ("codigoError -> " + codigo);
		  }
		  // These three codes cause a redirect instead of printing the session document.
		  if (codigo.equalsIgnoreCase ("W009") || codigo.equalsIgnoreCase ("W000") || codigo.equalsIgnoreCase ("I001"))
		  {
			String avisoLogin = null;
			
			// A caller-supplied notice URL is honoured only when esLocal accepts it; otherwise the
			// default JSP is used.
			if (request.getParameter ("urlAvisoLogin") != null && esLocal (request.getParameter ("urlAvisoLogin"), request))
			  avisoLogin = request.getParameter ("urlAvisoLogin");
			else avisoLogin = "N38AvisoLoginPortal.jsp";
			System.out.println ("Va a redirigir a -> " + avisoLogin);
			System.out.println (" AVISO -> " + avisoLogin + "?" +
							    "urlPortal=" + request.getRequestURL () +
								(request.getQueryString () != null ? "?" + request.getQueryString () : ""));
		  	response.sendRedirect (avisoLogin + "?" +
							       "urlPortal=" + request.getRequestURL () +
								   (request.getQueryString () != null ? "?" + request.getQueryString () : ""));
			avisoLogin = null;
			// Returning here skips the writer cleanup at the end of the finally block.
			return;
		 }
		  N38DocumentPrinter.print (documento, salida);
	    }
	    else if (errorEXCEPCION)
	    {
		  System.out.println ("Se va a mostrar ERROR GENERICO");
		  mostrarErrorGenerico (response, excepcion);
	    }
	    documento = null;
	    api = null;
	    if (uid != null) uid = null;
	    htmlAplicaciones = null;
	    if (salida != null) salida.close ();
	  }
	  catch (Exception x)
	  {
	    System.out.println ("EXCEPCION EN FINALLY -> " + x.toString ());
      }
	}
  }
  /**
   * Builds an N38ConstantesLogin object before reading its static fields. The timeout is converted
   * from milliseconds, e.g. "1800000" becomes 1800. Any exception, including a bad number, is only
   * logged, leaving fields that were not yet assigned with their previous values.
   */
  private void obtenerBaseXSLayudaTimeOut ()
  {
	N38ConstantesLogin propiedades = null;
	try
	{
	  propiedades = new N38ConstantesLogin (N38ConstantesLogin.n38PathN38a);
	  baseXSL = N38ConstantesLogin.urlXslPortal;
	  String ayuda = N38ConstantesLogin.n38DirectorioAyuda;
      String escudo = N38ConstantesLogin.n38EscudoGobierno;
	  timeOutSesion = Integer.parseInt (N38ConstantesLogin.n38TimeOutInputStream) / 1000;
	  if (baseXSL == null || "".equalsIgnoreCase (baseXSL))
	  	baseXSL = "/aplic/n38/html/xlnets/";
	  if (ayuda == null || "".equalsIgnoreCase (ayuda))
	  	ayuda = "/xlnets/ayudaInternet/";
	  if (escudo == null || "".equalsIgnoreCase (escudo))
	  	escudo = "/images_n38/escudo_gobierno.gif";
	  parametrosXSL = new HashMap ();
	  parametrosXSL.put ("n38DirectorioAyuda", ayuda);
      parametrosXSL.put ("n38EscudoGobierno", escudo);
	  
	  System.out.println ("Base del XSL que se utiliza -> " + baseXSL);
	  System.out.println ("Ayuda que se utiliza -> " + ayuda);
	  System.out.println ("Escudo que se utiliza -> " + escudo);
	}
	catch (Exception e)
	{
	  System.out.println ("Excepción en 'N38ServletPortal.obtenerBaseXSLayuda ()'");
	  e.printStackTrace ();
	}
	finally
	{
	  propiedades = null;
	}
  }
  private void obtenerXSLdefecto ()
  {
    xsl = baseXSL + "portal";
  }
  /**
   * The session's n38Idioma defaults to "Cast", and a request parameter overrides it without being
   * stored. With baseXSL "/aplic/n38/html/xlnets/", xsl=menu and n38Idioma=Eusk, the result is
   * "/aplic/n38/html/xlnets/menu_e.xsl". With xsl=../x, the path normalizes outside the base, so
   * the default portal.xsl is used.
   */
  private String obtenerXSL (HttpServletRequest request)
  {
    String idiomaSesion = null;
    String idiomaPeticion = null;
    HttpSession sesion = null;
	String XSL = null;
    sesion = request.getSession (false);
    if (sesion != null) idiomaSesion = (String) sesion.getAttribute ("n38Idioma");
	if (idiomaSesion == null) idiomaSesion = "Cast";
    idiomaPeticion = request.getParameter ("n38Idioma");
    if (idiomaPeticion != null) idiomaSesion = idiomaPeticion;
	String parXSL = request.getParameter ("xsl");
    if (parXSL == null || !dentroDeBaseXSL (baseXSL + parXSL)) XSL = xsl;
    else XSL = baseXSL + parXSL;
    if (idiomaSesion.equalsIgnoreCase ("Eusk")) XSL += "_e";
	XSL += ".xsl";
	return XSL;
  }
  /**
   * Accepts a path only when its scheme and authority match the base's, it has no query or
   * fragment, and its normalized path starts with the base path. String.valueOf turns nulls into
   * "null", so two missing schemes compare equal. An unparsable path is accepted only if it
   * contains no "..".
   */
  private boolean dentroDeBaseXSL (String ruta)
  {
    try
    {
      URI base = new URI (baseXSL).normalize ();
      URI destino = new URI (ruta).normalize ();
      // Opaque URIs such as "mailto:x" have a null path and are rejected.
      if (base.getPath () == null || destino.getPath () == null) return false;
      String rutaDestino = new URI (null, null, destino.getPath (), null).normalize ().getPath ();
      return String.valueOf (base.getScheme ()).equals (String.valueOf (destino.getScheme ()))
          && String.valueOf (base.getRawAuthority ()).equals (String.valueOf (destino.getRawAuthority ()))
          && destino.getRawQuery () == null && destino.getRawFragment () == null
          && rutaDestino != null && rutaDestino.startsWith (base.getPath ());
    }
    catch (URISyntaxException e)
    {
      return ruta.indexOf ("..") < 0;
    }
  }
  /**
   * Resolves the URL against the request URL, so a relative value like "aviso.jsp" is local, while
   * "//otherhost/x" changes the authority and is rejected; scheme and authority are compared
   * case-insensitively, and any exception means not local.
   */
  private boolean esLocal (String url, HttpServletRequest request)
  {
    try
    {
      URI peticion = new URI (request.getRequestURL ().toString ());
      URI destino = peticion.resolve (url);
      return String.valueOf (peticion.getScheme ()).equalsIgnoreCase (String.valueOf (destino.getScheme ()))
          && String.valueOf (peticion.getRawAuthority ()).equalsIgnoreCase (String.valueOf (destino.getRawAuthority ()));
    }
    catch (Exception e)
    {
      return false;
    }
  }
  /**
   * Returns the cached template unless refrescar is true, in which case the entry is recompiled
   * and replaced; a compilation error propagates to service and ends in the generic error page.
   */
  private Templates obtenerTemplate (String xslN38, boolean refrescar) throws TransformerConfigurationException
  {
	if (hashTemplates == null) hashTemplates = new HashMap ();
	if (!refrescar && hashTemplates.containsKey (xslN38)) return (Templates) hashTemplates.get (xslN38);
	
	// Setting this system property selects the XSLTC factory for every later
	// TransformerFactory.newInstance call in the JVM, not just this one.
	Properties props = System.getProperties ();
    props.put ("javax.xml.transform.TransformerFactory",
               "org.apache.xalan.xsltc.trax.TransformerFactoryImpl");
    System.setProperties (props);
 
    TransformerFactory transformerFactory = TransformerFactory.newInstance ();
 
    // These are XSLTC factory attributes: the translet is named after the XSL path and written to
    // the fixed directory.
    transformerFactory.setAttribute ("debug",Boolean.TRUE);
    transformerFactory.setAttribute ("destination-directory","/aplic/n38/html/xlnets/");
    transformerFactory.setAttribute ("translet-name", xslN38);

    // Generate translet to access runtime
    transformerFactory.setAttribute ("generate-translet", Boolean.TRUE);
    // The XSL path is used as the source's system id, so relative includes inside the stylesheet
    // resolve against it.
    StreamSource xsl = new StreamSource (xslN38);
    Templates templates = null;
    templates = transformerFactory.newTemplates (xsl);
	hashTemplates.put (xslN38, templates);
	xsl = null;
	transformerFactory = null;
	props = null;
	return templates;
	}
  /**
   * Builds an error document with code E115 and tries to render it with sesion_portal.xsl under
   * the base; if that fails, it prints the raw XML instead, and any second failure is only logged.
   */
  private void mostrarErrorGenerico (HttpServletResponse response, Exception e)
  {
    PrintWriter salida = null;
    N38GeneradorXMLError xmlError = new N38GeneradorXMLError ("n38a.exe.N38ConstantesLogin", N38ConstantesLogin.n38NombreFicheroPropiedades, 0);
	Document documento = xmlError.n38getXMLError ("E115", e);
    System.out.println ("FALLO GENERICO EN N38ServletPortal");
    e.printStackTrace ();
    System.out.println (e.getMessage ());
    xmlError = null;
    String xslError = baseXSL + "sesion_portal.xsl";
    System.out.println ("XSL de error -> " + xslError);
    response.setContentType ("text/xml");
    try
    {
      salida = response.getWriter ();
      N38DocumentPrinter.print (documento, salida, xslError, false);
      salida.close ();
    }
    catch (Exception x)
    {
      try
	  {
		if (salida == null) salida = response.getWriter ();
	  	System.out.println ("Excepción -> " + x.getMessage () + " al ejecutar N38ServletPortal.mostrarErrorGenerico (HttpServletResponse response, Exception e)");
		N38DocumentPrinter.print (documento, salida);
        salida.close ();
	  }
      catch (Exception y)
      {
		System.out.println ("Excepción No Tratable -> " + y.getMessage () + " al ejecutar N38ServletPortal.mostrarErrorGenerico (HttpServletResponse response, Exception e)");
      }
    }
    finally
    {
      documento = null;
      xslError = null;
	  // Closing again in finally covers the paths where the try or catch stopped before its own
	  // close.
	  if (salida != null) salida.close ();
      salida = null;
    }
  }
  /**
   * True only when a session exists and its "sesionXLNETS" attribute equals "cerrada"; no new
   * session is created.
   */
  private boolean sesionDestruida (HttpServletRequest request)
  {
    HttpSession sesion = null;
	sesion = request.getSession (false);
	if (sesion != null && sesion.getAttribute ("sesionXLNETS") != null)
	  System.out.println (" sesionXLNETS -> " + (String) sesion.getAttribute ("sesionXLNETS"));
	else System.out.println (" sesion.getAttribute (sesionXLNETS) == null ");
	return sesion != null && sesion.getAttribute ("sesionXLNETS") != null && ((String) sesion.getAttribute ("sesionXLNETS")).equals ("cerrada");
  }
}
