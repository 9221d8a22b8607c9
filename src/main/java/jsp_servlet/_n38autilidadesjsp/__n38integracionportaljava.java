/*
 * Resolves the caller's domain and sets up portal login redirection, then either redirects the
 * browser or writes an HTML page. _jspService takes color, language, presentation URL and
 * return-portal URL from request parameters, falls back to session values, and writes each value
 * back to the session so later requests reuse it. The xmlsesion parameter chooses the path. When
 * it is absent, the domain is resolved and an error table, a redirect, or a VBScript page is
 * produced; the VBScript page posts the client's session XML back to this page. The value
 * "sincandado" redirects to the login path. Any other value is parsed as session XML and ends in a
 * redirect to N38Redireccion.jsp. Static HTML is kept as paired strings and ISO8859-1 bytes and
 * written through writeText.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38a.exe.N38APISesion;
import n38a.exe.N38UrlsIntegracionPortal;
import n38a.exe.N38UrlsIntegracionPortalesFactory;

import n38i.exe.N38ConversionAInputStream;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38InformacionRedirecciones;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class run by the WebLogic JSP runtime. Because it implements SingleThreadModel, the
 * container never runs _jspService concurrently on one instance.
 */
public final class __n38integracionportaljava extends JspBase implements SingleThreadModel, StaleIndicator
{



 /** Devuelve la URL de la peticion hasta la ultima barra, base para la url de presentacion */
	private StringBuffer calcularBasePresentacion ( HttpServletRequest request  ) {
		
		StringBuffer buf = null;

	 	// HttpUtils.getRequestURL rebuilds scheme, host, port and path but not the query string,
	 	// so query parameters never reach the base.
	 	buf = HttpUtils.getRequestURL (request);
	 	
	  	buf.delete(buf.toString().lastIndexOf("/")+1,buf.length());
	  	  		  
		return  buf;
		
	}


  public boolean _isStale() 
  {
    // The cast only succeeds if the servlet context also implements StaleChecker. The instance
    // check and the static check below ask the same question about the same resource.
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    StaleChecker checker = (StaleChecker)application;
    boolean _stale = true;

    // Reports whether the page resource has changed compared with the fixed values recorded here.
    // A stale result is passed straight back as true.
    _stale = checker.isResourceStale("/n38aUtilidadesJSP/n38IntegracionPortalJava.jsp", 1119954652000L, "8.1.3.0" , "MET");
    if (_stale) return true;

    
    return false;
  }

  public static boolean _staticIsStale(StaleChecker checker)
  {
    boolean _stale = true;

    // Same check as _isStale, but with the checker supplied by the caller, so no servlet instance
    // is needed.
    _stale = checker.isResourceStale("/n38aUtilidadesJSP/n38IntegracionPortalJava.jsp", 1119954652000L, "8.1.3.0" , "MET");
    if (_stale) return true;

    
    return false;
  }

  

// ==========> Utility methods for writing Strings and bytes. <=========

  private static boolean encodedBytesOk = true;

  /**
   * Charset used for the byte copies in _textBytes. writeText uses those bytes only while the
   * response reports exactly this name. A response reporting a differently spelled name, such as
   * ISO-8859-1, counts as changed and falls back to print.
   */
  private static final String originalEncoding = "ISO8859-1";

  /**
   * On an unsupported charset, clears encodedBytesOk for the whole class and returns null. From
   * then on writeText always prints the string, so the null byte arrays are never written.
   */
  private static byte[] getBytes(String string) {
    try {
      return string.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
  
  /**
   * Writes the precomputed bytes only when encoding succeeded and the response charset still
   * matches. That path casts the writer to ByteWriter, so it depends on the runtime supplying one.
   * Otherwise the string is printed and the writer encodes it itself.
   */
  private static void writeText(ServletResponse resp, 
    	                              JspWriter writer,
	                            String str, byte[] bytes)
		                         throws IOException 
	    {
      if (encodedBytesOk && !hasEncodingChanged(resp)) {
        ((ByteWriter) writer).write(bytes, str);
      } else {
        writer.print(str);
      } 
    }

  /**
   * A null response encoding also counts as changed, because equals(null) is false, so output then
   * goes through print.
   */
  private static boolean hasEncodingChanged(ServletResponse resp) {
    String curEnc = resp.getCharacterEncoding();
    if (originalEncoding.equals(curEnc)) 
      return false;
    return true;
  }


  /**
   * Static page fragments, indexed in the order _jspService writes them. _textCount must equal the
   * array length, or the static block fails with an out-of-range index.
   */
  private static final java.lang.String[] _textStrings = new java.lang.String[29];
  private static final int _textCount = 29;
  private static final byte[][] _textBytes = new byte[_textCount][];
  static {
    // Each string is paired with its bytes at the same index. Fragments 0 to 15 are only line
    // breaks and spaces. 16 to 21 frame the error table. 22 to 24 are the VBScript page, split
    // where the login path is inserted. 25 is the form and the script call, 26 a test table, 27
    // closes the page and 28 is trailing whitespace.
    _textStrings[0] = "\r\r";
    _textBytes[0] = getBytes(_textStrings[0]);
  
    _textStrings[1] = "\r";
    _textBytes[1] = getBytes(_textStrings[1]);
  
    _textStrings[2] = "\r";
    _textBytes[2] = getBytes(_textStrings[2]);
  
    _textStrings[3] = "\r";
    _textBytes[3] = getBytes(_textStrings[3]);
  
    _textStrings[4] = "\r";
    _textBytes[4] = getBytes(_textStrings[4]);
  
    _textStrings[5] = "\r";
    _textBytes[5] = getBytes(_textStrings[5]);
  
    _textStrings[6] = "\r";
    _textBytes[6] = getBytes(_textStrings[6]);
  
    _textStrings[7] = "\r";
    _textBytes[7] = getBytes(_textStrings[7]);
  
    _textStrings[8] = "\r";
    _textBytes[8] = getBytes(_textStrings[8]);
  
    _textStrings[9] = "\r";
    _textBytes[9] = getBytes(_textStrings[9]);
  
    _textStrings[10] = " \r";
    _textBytes[10] = getBytes(_textStrings[10]);
  
    _textStrings[11] = "\r";
    _textBytes[11] = getBytes(_textStrings[11]);
  
    _textStrings[12] = "\r";
    _textBytes[12] = getBytes(_textStrings[12]);
  
    _textStrings[13] = "\r";
    _textBytes[13] = getBytes(_textStrings[13]);
  
    _textStrings[14] = "\r";
    _textBytes[14] = getBytes(_textStrings[14]);
  
    _textStrings[15] = "\r\r";
    _textBytes[15] = getBytes(_textStrings[15]);
  
    // Opens the error page. The title label printed after it is followed by fragments 17 to 21,
    // which alternate with the label and value pairs for component and reason.
    _textStrings[16] = "\r   \r     <html>\r     <meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1'>\r     <!-- Cambio 23/06/03 Ander -- Para evitar que se cachee el contenido del iframe -->\r   \r     <meta http-equiv=\"Expires\" content=\"0\">\r\r     <meta http-equiv=\"Last-Modified\" content=\"0\">\r\r     <meta http-equiv=\"Cache-Control\" content=\"no-cache, must-revalidate\">\r\r     <META HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\"> \r     <!-- ////////////////////////////////////////////////////////////////////////// -->\r     <link rel='stylesheet' type='text/css' href='/xlnets/includes/jakina/login.css' type='text/css'/>\r     <body leftmargin=\"0\" topmargin=\"0\">\r     <!-- Cambio 14/07/03 Ander -- Para evitar que se cachee el contenido del iframe -->\r     <!-- \r     <script>\r     alert('entro en n38IntegracionPortalJava');\r     </script>\r     -->\r     <!-- ////////////////////////////////////////////////////////////////////////// -->\r     <table width=\"100%\" height=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r  <tr>\r  \t<td colspan=\"3\" width=\"100%\" align=\"center\" bgcolor=\"#005D9C\" height=\"10\">\r  \t    <table>\r  \t    \t<tr>\r \t    \t \t<td width=\"2%\"  class=\"tituloClass\">&nbsp</td>\r  \t    \t \t<td width=\"96%\" class=\"tituloClass\" align=\"center\">";
    _textBytes[16] = getBytes(_textStrings[16]);
  
    _textStrings[17] = "</td>\r  \t    \t    <td width=\"2%\"  class=\"tituloClass\"></td>\r \t    \t</tr>\r  \t    </table>\r  \t</td>\r  </tr>\r  <tr>\r    <td>\r      <img src=\"/visualizador/imagenes/pixelazul.gif\" width=\"1\" height=\"100%\">\r    </td>\r    <td  align='center' width=\"97%\" height=\"75\" valign='top'>\r       <table>\r         <tr><td width=\"100%\" colspan=\"2\" align=\"center\" class=\"tituloClass\">&nbsp;</td></tr>\r         <tr><td width=\"10%\" align=\"right\" class='tituloErrorNegro'>";
    _textBytes[17] = getBytes(_textStrings[17]);
  
    _textStrings[18] = ":</td><td width=\"90%\" align=\"left\" class=\"tituloCertRojo\">";
    _textBytes[18] = getBytes(_textStrings[18]);
  
    _textStrings[19] = "</td></tr>\r         <tr><td width=\"10%\" align=\"right\" class='tituloErrorNegro' valign=\"top\">";
    _textBytes[19] = getBytes(_textStrings[19]);
  
    _textStrings[20] = ":</td><td width=\"90%\" align=\"left\" class=\"tituloCertRojo\">";
    _textBytes[20] = getBytes(_textStrings[20]);
  
    _textStrings[21] = "</td></tr>\r       </table>\r    </td>\t\r    <td align=\"right\" valign='top'><img src=\"/visualizador/imagenes/pixelazul.gif\" width=\"1\" height=\"100%\"></td>\r  </tr>\r  <tr>\r  \t<td colspan=\"3\" align=\"center\" bgcolor=\"#005D9C\" class=\"tituloCert\" height=\"10\">&nbsp;</td>\r  </tr>\r \r  </table>\r</form>\r</body>\r</html>\r   ";
    _textBytes[21] = getBytes(_textStrings[21]);
  
    // The kk routine asks a client-side object for the session XML and looks for the
    // n38loginasociado value. If the value is missing, it posts "sincandado" to the path printed
    // between fragments 23 and 24. If found, it cuts that value before N38LoginInicioServlet and
    // posts the XML to that path plus this page's name. The path printed between 22 and 23 falls
    // inside a commented-out script line.
    _textStrings[22] = "\r\r<html>\r<!-- Cambio 23/06/03 Ander -- Para evitar que se cachee el contenido del iframe -->\r     <meta http-equiv=\"Expires\" content=\"0\">\r     <meta http-equiv=\"Last-Modified\" content=\"0\">\r     <meta http-equiv=\"Cache-Control\" content=\"no-cache, must-revalidate\">\r     <META HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\"> \r<!-- ////////////////////////////////////////////////////////////////////////// -->\r<script LANGUAGE=\"VBScript\">\r\r          Sub kk\t\r\t\t\r\t\tdim api\r\t\tdim docsesion\r         \tdim path\r\t\tdim pos\r\t\tdim resultado\r\t\tdim p_prueba\r\t\tdim p_prueba1 \r\t\tdim i       \r\t\tdim strLogin\r\t\tset api=Nothing\r\t\t\r\t\t\r\t\ton error resume next\r\t        set api=CreateObject(\"N38d.N38API\")\r\t        'if err Then\r\t        '   alert (\"no se pudo crear el objeto\")\r\t        '   Document.Form.Action = path & \"n38IntegracionPortalJava.jsp\"\r\t\t'   Document.Form.xmlsesion.Value = \"sincandado\"\r                '   Document.Form.Submit\r\t        'End if \r\t        'p_prueba=api.n38ItemSesion(\"n38login\")\r\t        'i=0\r\t        'For i = LBound(p_prueba) To UBound(p_prueba)\r                '  alert p_prueba(i)\r\t        'Next          \r\t        ' p_prueba1=Cstr(p_prueba)\r\t        ' alert(vartype(p_prueba))\r\t        ' alert(p_prueba1)\r\t        'on error resume next\r\t        'if p_prueba<>\"\" then\r\t        '   alert(\"no blanco\")\r\t        'else\r\t        '   alert(\"hola\")\r\t        'End if\r\t        \r\t        'If err Then\r\t\t  'alert (\"va a llamar a n38ItemSesion\")\t        \r\t          'set api=Nothing\r\t          'set api=CreateObject(\"N38d.N38API\")\r\t          set docsesion=api.n38ItemSesion(\"n38xmlsesion\")\r\t          'alert(docsesion.xml)\r\t          'strLogin=\"\"\r\t          'strLogin=api.n38ItemSesion(\"n38login1\")\r\t          'alert(\"Login: \"+strLogin)\r\t          \r\t          \r\t\t  filtro=\"/n38/elementos/elemento[@subtipo=\"\"N38Sesion\"\"]/parametro[@id=\"\"n38loginasociado\"\"]/valor\" \r                  Set Nodo = docsesion.selectSingleNode(filtro)\t\r                  If Nodo Is Nothing Then\r                    'alert (\"no se ha producido un error\")\r\t\t    'alert (\"habria que hacer una redireccion\")\r\t\t    'Document.Form.Action = path & \"n38IntegracionPortalJava.jsp\"\r\t\t    'PEQUE\u00d1A PEGA\r\t\t    'alert(\"pega\")\r\t\t    'alert(\"";
    _textBytes[22] = getBytes(_textStrings[22]);
  
    _textStrings[23] = "\" & \"n38IntegracionPortalJava.jsp\")\r\t\t    Document.Form.Action = \"";
    _textBytes[23] = getBytes(_textStrings[23]);
  
    _textStrings[24] = "\" & \"n38IntegracionPortalJava.jsp\"\r\t\t    Document.Form.xmlsesion.Value = \"sincandado\"\r                    'alert (\"va a hacer el sumbit que no tiene candado\")\r                    Document.Form.Submit\r\t\t  Else\r\t            path = Nodo.nodeTypedValue\r\t            'alert (path)\r\t            pos = InStr(path,\"N38LoginInicioServlet\")\r\t            'alert (pos)\r\t            path = Mid (path, 1, pos - 1)\r\t            'alert (path)\t\t\r\t          ''''''''''''''''''''''End If\t\t\r\t\t\r                  Set Nodo=Nothing\r                  Set lista=Nothing\r\t\t\r\t\t  'alert (docsesion.xml)\r\t\t  'alert(\"aqui no llega verdad?\")\r\t\t  Document.Form.Action = path & \"n38IntegracionPortalJava.jsp\"\r\t\t  Document.Form.xmlsesion.Value = docsesion.xml\r                  Document.Form.Submit\r                  End If\t\r               \r               'else\r\t\t  \r\t       'end if\r               \r            \r              \r   \r\tEnd Sub\r</script>\r<Body>\r<!-- Cambio 14/07/03 Ander -- Para evitar que se cachee el contenido del iframe -->\r     <!--     \r     <script>\r     alert('entro en n38IntegracionPortalJava');\r     </script>\r     -->\r<!-- ////////////////////////////////////////////////////////////////////////// -->\r  ";
    _textBytes[24] = getBytes(_textStrings[24]);
  
    // Hidden form named Form whose xmlsesion field the kk routine fills before submitting. The
    // script calls kk as soon as the page loads.
    _textStrings[25] = "\r  <form Name=\"Form\" Method=\"Post\" Action=\"\">\r  <input Type=\"Hidden\" Name=\"xmlsesion\" Value=\"\">\r  </form>\r  <script LANGUAGE=\"VBScript\">\r call kk\r  </script>\r  ";
    _textBytes[25] = getBytes(_textStrings[25]);
  
    _textStrings[26] = "\r  <table border=\"1\" width=\"100%\">\r  <tr width=\"100%\">\r    <td>Esta es una p\u00e1gina de prueba de redirecciones\r    </td>\r  </tr>\r  </table>\r  ";
    _textBytes[26] = getBytes(_textStrings[26]);
  
    _textStrings[27] = "\r</Body>\r\r\r</html>\r\r\r";
    _textBytes[27] = getBytes(_textStrings[27]);
  
    _textStrings[28] = " \r\r\r";
    _textBytes[28] = getBytes(_textStrings[28]);
  }

// EOF: utility methods


public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
{
    getServletConfig().getServletContext();
    // Requests a session and an 8192-byte autoflushing buffer. The buffer keeps the early
    // whitespace fragments uncommitted, which lets the later sendRedirect calls still change the
    // response.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // escritor original, para deshacer los cuerpos anidados si hay error
    JspWriter outOriginal = out;
    // Created if absent, because color, language and URL values are read from and written to the
    // session on every request.
    HttpSession session = request.getSession(true);

    try {
      // Whitespace-only fragments, written before any decision and so present in every response
      // that is not replaced by a redirect.
      writeText(response, out, _textStrings[0], _textBytes[0]);  
			writeText(response, out, _textStrings[1], _textBytes[1]);  
			writeText(response, out, _textStrings[2], _textBytes[2]);  
			writeText(response, out, _textStrings[3], _textBytes[3]);  
			writeText(response, out, _textStrings[4], _textBytes[4]);  
			writeText(response, out, _textStrings[5], _textBytes[5]);  
			writeText(response, out, _textStrings[6], _textBytes[6]);  
			writeText(response, out, _textStrings[7], _textBytes[7]);  
			writeText(response, out, _textStrings[8], _textBytes[8]);  
			writeText(response, out, _textStrings[9], _textBytes[9]);  

	
		writeText(response, out, _textStrings[10], _textBytes[10]);  
	
	
		writeText(response, out, _textStrings[11], _textBytes[11]);  
			writeText(response, out, _textStrings[12], _textBytes[12]);  
			writeText(response, out, _textStrings[13], _textBytes[13]);  
			writeText(response, out, _textStrings[14], _textBytes[14]);  
			writeText(response, out, _textStrings[15], _textBytes[15]);  
    System.out.println("-----------------------------------------------------");
    System.out.println("---------------INTEGRACIONPORTALJAVA-----------------");
    System.out.println("-----------------------------------------------------");
  // Set when the first domain resolution returns no elementos element. It skips the whole
  // redirection block, leaving only the error table and fragment 28.
  boolean esErrorInicial=false;
  String strTextoErrorLoginCA ="Error al hacer login";
  String strTextoComponenteCA ="COMPONENTE";
  String strTextoMotivoCA ="MOTIVO";
  String strDescripcionCorta="descripcionCortaCA";
  String strPathInicial="";
  String strOleServer="";
  String strDominio="";
  String strPathInicialCalculado="";
  String strColorActual = "005D9C";
	String strIdioma = request.getParameter("n38Idioma");
  String strParametroColor=request.getParameter("n38Color"); 
	// Color precedence is the n38Color parameter, then the session "color" attribute, then 005D9C.
	// The value is always stored back, so n38Color=FF0000 on one request also applies to later
	// requests that omit it.
	if ( strParametroColor != null)
		{	strColorActual =  strParametroColor;
		}
		else
		{	//Miramos si esta en la sesion
			strColorActual = (String)session.getAttribute("color");
			if ( strColorActual == null)
				{
				strColorActual="005D9C";
				}
		}
	
	session.setAttribute("color",strColorActual);	
	
	
	//Sin parametro, el idioma de la sesion
	if (strIdioma == null && "Eusk".equals(session.getAttribute("n38Idioma")))
		strIdioma = "2";
	// "2" switches to the second set of labels, makes the reason lookup use the descripcionCortaEU
	// element and records "Eusk" in the session. "1" restores the defaults and records "Cast". Any
	// other value leaves the labels and the session language unchanged.
	if (strIdioma != null)
	{	System.out.println("Hemos recibido el IDIOMA -> "+strIdioma);
		System.out.println("IDIOMA en SESION-> "+(String)session.getAttribute("n38Idioma"));

		if (strIdioma.equals("2"))
			{	
					session.setAttribute("n38Idioma","Eusk");
					System.out.println("Ha metido en la sesion Eusk");
					strTextoErrorLoginCA = "Arazoak loginekin";
					strTextoComponenteCA = "OSAGAIA";
					strTextoMotivoCA = "ARRAZOIA";
					strDescripcionCorta = "descripcionCortaEU";
		}
		else if (strIdioma.equals("1"))
			{	
				session.setAttribute("n38Idioma","Cast");
				System.out.println("Ha metido en la sesion Cast");
				strTextoErrorLoginCA ="Error al hacer login";
				strTextoComponenteCA ="COMPONENTE";
				strTextoMotivoCA ="MOTIVO";
				strDescripcionCorta="descripcionCortaCA";
			}
			}
	//Ver si viene como parametro
	System.out.println("COMPROBAR SI VIENE COMO PARAMETRO Y SI NO VIENE SACARLO DE LA SESION");
	System.out.println("LA VARIABLE STRPRESENTACIONFINAL QUE VIENE A CONTINUACION ES LA QUE RECOGEREMOS COMO PARAMETRO Y POSTERIOR SESION");
	String strPresentacionFinal="";
	String strPresentacionSesion="";
	StringBuffer bPresentacionFinal=null;
        
        // The presentation URL is taken from the session first. A parameter only replaces it when
        // the session value does not already end with that parameter.
        strPresentacionSesion = (String)session.getAttribute("urlPresentacionJsp");
	
	if ( strPresentacionSesion == null)
	{
	  bPresentacionFinal = calcularBasePresentacion(request);

	  if(request.getParameter("n38UrlPresentacion")!=null)
	  {
		  bPresentacionFinal.append(request.getParameter("n38UrlPresentacion"));
	  }
	  else
	  {
		  bPresentacionFinal.append("N38PresentacionO53.jsp");
	  }
	  strPresentacionFinal=bPresentacionFinal.toString();	  
	  System.out.println("??????????????? NO SACADO DE LA SESION");
	}
	else if(request.getParameter("n38UrlPresentacion")!=null)
	{
             String strPresentacionParametro=null;
                        
             strPresentacionParametro=request.getParameter("n38UrlPresentacion");
	 	           		 
	            if(!strPresentacionSesion.endsWith(strPresentacionParametro))
	            {
                     bPresentacionFinal=calcularBasePresentacion(request);
                     bPresentacionFinal.append(strPresentacionParametro);
                     strPresentacionFinal=bPresentacionFinal.toString();
                     System.out.println("??????????????? SACADO DE LA SESION pero no se usa el mismo");
                    }
 				    else
 				    {	strPresentacionFinal=strPresentacionSesion;
 				    	System.out.println("??????????????? SACADO DE LA SESION y se usa el mismo");
 				    }
 				    
	}
	else
	{strPresentacionFinal=strPresentacionSesion;
	}
	System.out.println("??????????????? strPresentacionFinal -> "+strPresentacionFinal);
	
		//Comprobar si viene en la URL como parametro n38UrlPortal 
		// si no viene: cogerlo de la sesion y si no esta se usa la de por defecto
		
		String strUrlVueltaPortal = request.getParameter("n38UrlPortal");
		System.out.println("URL PORTAL VUELTA recibido -> "+strUrlVueltaPortal);
		// Return-portal precedence is the n38UrlPortal parameter, then the session value, then the
		// built-in default.
		if (strUrlVueltaPortal == null)
		{
			//Miramos si esta en la sesion
			strUrlVueltaPortal = (String)session.getAttribute("urlVueltaPortal");
			if ( strUrlVueltaPortal == null)
			{	//la de por defecto
				strUrlVueltaPortal = "http://portal.example";
			}
		}
		//Comprobamos que empieza la url por http
		
		if (!strUrlVueltaPortal.startsWith("http://"))
		{
			strUrlVueltaPortal = "http://"+strUrlVueltaPortal;
		}
		//Metemos en sesion independientemente de donde haya sido sacada
		session.setAttribute("urlVueltaPortal",strUrlVueltaPortal); 

			// First-visit branch. Neither the client form nor a self-redirect has supplied
			// xmlsesion yet.
			if ( request.getParameter("xmlsesion") == null)
			{
				System.out.println("NOOOO RECIBE XMLSESION COMO PARAMETRO");

					N38APISesion objAPI=new N38APISesion();
					//Cojo del alta al dominio el path inicial y el oleserver
					System.out.println("RESULVE DOMINIO 1\u00aa VEZ");
					// Domain resolution is keyed only on the client's remote address. The same
					// call is repeated in the sincandado and cookie branches.
					Document doc = objAPI.n38APIResolverDominio(request.getRemoteAddr());
				
					// A result with no elementos element counts as a failed resolution. The first
					// componente text and the first reason element for the chosen language are
					// then shown.
					if(doc.getElementsByTagName("elementos").getLength()==0)
					{	//Producido error al resolver dominio: se muestra el componente y el motivo
							System.out.println("Se ha producido un error y lo reenvio");
							esErrorInicial=true;
					System.out.println("documento"+N38DocumentPrinter.print(doc));
			System.out.println("---xpath---");

					NodeList nlResultado=XPathAPI.selectNodeList(doc,"/n38//componente/text()");
					System.out.println("tama\u00f1o"+nlResultado.getLength());
					Node nodoComponente=nlResultado.item(0);
					String strComponente = nodoComponente.getNodeValue(); 
					System.out.println("Variable con strComponente:"+nodoComponente.getNodeValue());

					// The element name depends on the language choice above, so the reason text
					// comes out in the same language as the labels.
					NodeList nlMotivo=XPathAPI.selectNodeList(doc,"/n38//"+strDescripcionCorta+"/text()");
					System.out.println("tama\u00f1o"+nlMotivo.getLength());
					Node nodoMotivo=nlMotivo.item(0);
					String strMotivo=nodoMotivo.getNodeValue();
				System.out.println("Variable con strMotivo:"+nodoMotivo.getNodeValue());
					System.out.println("---fin-xpath---");
					// Labels and values are interleaved with fragments 16 to 21 to fill the
					// two-row error table.
					writeText(response, out, _textStrings[16], _textBytes[16]);  
					out.print(String.valueOf(strTextoErrorLoginCA));
					writeText(response, out, _textStrings[17], _textBytes[17]);  
					out.print(String.valueOf(strTextoComponenteCA));
					writeText(response, out, _textStrings[18], _textBytes[18]);  
					out.print(String.valueOf(strComponente));
					writeText(response, out, _textStrings[19], _textBytes[19]);  
					out.print(String.valueOf(strTextoMotivoCA));
					writeText(response, out, _textStrings[20], _textBytes[20]);  
					out.print(String.valueOf(strMotivo));
					writeText(response, out, _textStrings[21], _textBytes[21]);  
					}

				if (!esErrorInicial && doc != null)		
					{
						// Takes the first n38loginasociado value. If none exists, item(0) returns
						// null, and the resulting exception goes to the catch block at the end.
						strPathInicial = XPathAPI.selectNodeList(doc, "/n38/elementos/elemento/parametro[@id= \"n38loginasociado\"]/valor/text()").item(0).getNodeValue();
						strPathInicialCalculado = strPathInicial.substring(0,strPathInicial.indexOf("N38LoginInicioServlet"));
						System.out.println("pathinicial calculado:"+strPathInicialCalculado);
						strOleServer = XPathAPI.selectNodeList(doc, "/n38/elementos/elemento/parametro[@id= \"n38oleserver\"]/valor/text()").item(0).getNodeValue();
						System.out.println("oleserver calculado:"+strOleServer);
						System.out.println("a\u00f1adido 24 de abril");
						strDominio = XPathAPI.selectNodeList(doc, "/n38/elementos/elemento/parametro[@id= \"n38uiddominio\"]/valor/text()").item(0).getNodeValue();
						System.out.println("dominio calculado:"+strDominio);
						System.out.println("va a utilizar las clases que dan los jsps");
						// The factory picks a URL set for the resolved domain, then the entry
						// matching the presentation URL computed above.
						N38UrlsIntegracionPortal objUrlsPortalIntegrado=N38UrlsIntegracionPortalesFactory.getInstancia().getN38UrlsIntegracionPortales(strDominio,doc).getUrlsPortalIntegrado(strPresentacionFinal);
						
						String strUrlLoginPortal = null;
						String strUrlLoginRechazoPortal = null;
						String strUrlCambioPasswPortal = null;
						String strAvisoLoginPortal = null;
						
						strUrlLoginPortal = objUrlsPortalIntegrado.getLogin();
					
						// The non-integrated marker ends the request with a relative redirect to
						// that page, before any session URLs are stored.
						if ((strUrlLoginPortal != null) && (strUrlLoginPortal.equals("N38PuntoAccesoNoIntegrado.jsp")))
						{	System.out.println("LOGIN NO INTEGRADO");
							response.sendRedirect(strUrlLoginPortal);
							return; // PARA QUE NO SIGA
						}
						
						strUrlLoginRechazoPortal = objUrlsPortalIntegrado.getRechazo();
						strUrlCambioPasswPortal = objUrlsPortalIntegrado.getCambioPassw();
						strAvisoLoginPortal = objUrlsPortalIntegrado.getAvisoLoginPortal();

						System.out.println("++++++++++++++++++++++++");
						System.out.println("URLLOGINJSP:"+strUrlLoginPortal);
						System.out.println("URLLOGINRECHAZOJSP:"+strUrlLoginRechazoPortal);
						System.out.println("URLCAMBIOPASSWJSP:"+strUrlCambioPasswPortal);
						System.out.println("URLAvisoLoginPortalJSP:"+strAvisoLoginPortal);
						System.out.println("++++++++++++++++++++++++");

						// These four URLs are kept in the session so they outlive this request.
						session.setAttribute("urlLoginJsp",strUrlLoginPortal);
						session.setAttribute("urlLoginRechazoJsp",strUrlLoginRechazoPortal);
						session.setAttribute("urlCambioPasswJsp",strUrlCambioPasswPortal);
						session.setAttribute("urlAvisoLoginPortalJsp",strAvisoLoginPortal);
						
				   System.out.println("tambien metemos en la sesion el de presentacion recibido como parametro");
					 System.out.println("RECOGER EL PARAMETRO");
					 // The session presentation URL becomes the access point returned here, not
					 // necessarily strPresentacionFinal. The next request's session lookup at the
					 // top will see this value.
					 session.setAttribute("urlPresentacionJsp",objUrlsPortalIntegrado.getPuntoAcceso());

					System.out.println(" PUNTO ACCESOOOOOOOOOOOOO -> "+objUrlsPortalIntegrado.getPuntoAcceso());

					// Unless oleserver is "true" after trimming and ignoring case, the client-side
					// VBScript step is skipped. The request redirects to this page under the login
					// path with xmlsesion=sincandado and the current color, so the next request
					// takes the sincandado branch.
					if (!strOleServer.trim().equalsIgnoreCase("true"))
					{
						System.out.println("AL RESOLVER DOMINIO HE DETECTADO QUE NO TIENE EL OLESERVER A TRUE");
						System.out.println("--------->va a la direccion:"+strPathInicialCalculado+"n38IntegracionPortalJava.jsp?xmlsesion=sincandado");
						System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					  	System.out.println("$$$$$$$"+strPathInicialCalculado+"n38IntegracionPortalJava.jsp?xmlsesion=sincandado$$$$$$$$$$$$$$$$");
  			  	System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
						response.sendRedirect(strPathInicialCalculado+"n38IntegracionPortalJava.jsp?xmlsesion=sincandado&n38Color="+strColorActual);
						return; // PARA QUE NO SIGA
					}
			}
			}

			// Skipped when the first resolution failed, so the error page is followed only by
			// fragment 28.
			if (!esErrorInicial)
			{
			  Date dFecha = new Date();
			  Random rAleatorio = new Random(dFecha.getTime());
			  // Seeded from the current time and used only in the log line below, not in the
			  // redirect URL.
			  String strId = "?n38id="+rAleatorio.nextInt();
			  System.out.println("ha entrado en el jsp de las redirecciones");			
	
					// The sincandado branch is reached from the self-redirect above or from the
					// VBScript fallback.
					if ((request.getParameter("xmlsesion") != null ) && (request.getParameter("xmlsesion").equalsIgnoreCase("sincandado")))
			  {
						System.out.println("RECIBE XMLSESION COMO PARAMETRO con valor SINCANDADO");
						N38APISesion objAPI=new N38APISesion();
						System.out.println("RESULVE DOMINIO 2\u00aa VEZ");
						Document doc = objAPI.n38APIResolverDominio(request.getRemoteAddr());
						
						if(doc.getElementsByTagName("elementos").getLength()==0)
						{	//Producido error al resolver dominio
								System.out.println("Se ha producido un error y lo reenvio");
								esErrorInicial=true;
						}
						if (doc != null)
						{
							strPathInicial = XPathAPI.selectNodeList(doc, "/n38/elementos/elemento/parametro[@id= \"n38loginasociado\"]/valor/text()").item(0).getNodeValue();

							System.out.println("------------->"+strPathInicial+"?N38API="+strPresentacionFinal+strId);
							System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					  System.out.println("$$$$$$$$"+strPathInicial+"?N38API="+strPresentacionFinal);
	  				System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
							// Sends the browser to the login entry with the presentation URL as
							// N38API. Unlike the other redirects there is no return here.
							// Execution continues into the page fragments below, and since
							// xmlsesion is set, the test table is written instead of the form.
							response.sendRedirect(strPathInicial+"?N38API="+strPresentacionFinal);
						}
					}
			else if (request.getParameter("xmlsesion")!= null)
			{	
				System.out.println("RECIBE XMLSESION COMO PARAMETRO");
		    	String xmlSesion = request.getParameter("xmlsesion");
		    	System.out.println("transforma el string a documento");
		        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		        //el xml llega de la peticion: sin entidades externas
		        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		        dbf.setExpandEntityReferences(false);
		  DocumentBuilder db = dbf.newDocumentBuilder();
		    	System.out.println("va a parsear el string");
		   // The posted string is converted to a stream and parsed. A malformed value throws and
		   // reaches the catch block.
		   Document docAPI = db.parse(new N38ConversionAInputStream(xmlSesion).getInputStream());

					System.out.println("antes strUrlPortal");

					// Built from the parsed session XML and the presentation URL computed above.
					N38InformacionRedirecciones objInformacionRedirecciones = new N38InformacionRedirecciones(docAPI,strPresentacionFinal);
	   			System.out.println("Nucleo"+objInformacionRedirecciones.getUrlNucleoEstrella());
 		  		//Url del dominio web: la recibida en N38API o, si no viene, la de esta peticion
 		  		if (request.getParameter("N38API") == null)
	 		  		objInformacionRedirecciones.setUrlDominioWeb((request.getRequestURL()).toString());
	 		  	else
	 		  		objInformacionRedirecciones.setUrlDominioWeb(request.getParameter("N38API"));

					// Both the initial redirection URL and the whole object are kept in the
					// session so they outlive the redirect.
					session.setAttribute("redireccionInicial",objInformacionRedirecciones.getUrlNucleoEstrella());
					System.out.println("\n\r\n\r\n\r++++Nucleo -> "+objInformacionRedirecciones.getUrlNucleoEstrella());
					session.setAttribute("N38InformacionRedirecciones",objInformacionRedirecciones);	 		  	
	 		    System.out.println("--------------------->USANDO LA ESTRELLA!!!!");
	 		    
	 		    System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		  	  System.out.println("$$$$$$$$"+objInformacionRedirecciones.getUrlNucleoEstrella()+"$$$$$$$$$$$$$$$$$$");
	  				System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
 		  // Relative redirect, resolved against this page's directory. The return skips all the
 		  // page fragments.
 		  response.sendRedirect("N38Redireccion.jsp"); 		  	  		    
	 		    return;// evitarme el ejecutar todo el resto
			}
        
		  // Starts the VBScript page and inserts the login base path twice. In the sincandado
		  // branch strPathInicialCalculado is still empty, because only strPathInicial is set
		  // there.
		  writeText(response, out, _textStrings[22], _textBytes[22]);  
		  out.print(String.valueOf(strPathInicialCalculado));
				writeText(response, out, _textStrings[23], _textBytes[23]);  
			 	 out.print(String.valueOf(strPathInicialCalculado));
				writeText(response, out, _textStrings[24], _textBytes[24]);  
	
			// Without xmlsesion, a non-empty n38UidSesion cookie (name matched ignoring case)
			// triggers another domain resolution and a redirect to the presentation URL.
			if (request.getParameter("xmlsesion") == null)
			  {
					System.out.println("NOOO RECIBE XMLSESION COMO PARAMETRO y Chequea COOKIES");
				Cookie[] cookies = request.getCookies();
				System.out.println("coooooooooooookies: "+cookies+".");
				if (null != cookies)
				{
					for (int i=0;i<cookies.length;i++)  {
						if (cookies[i].getName().equalsIgnoreCase("n38UidSesion") && !cookies[i].getValue().equalsIgnoreCase(""))
						{
										N38APISesion objAPI=new N38APISesion();
										System.out.println("RESULVE DOMINIO 3\u00aa VEZ");
										Document doc = objAPI.n38APIResolverDominio(request.getRemoteAddr());
										
										if(doc.getElementsByTagName("elementos").getLength()==0)
										{	//Producido error al resolver dominio
												System.out.println("Se ha producido un error y lo reenvio");
										}
										if (doc != null)
										{
			  		    		System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			  							  System.out.println("$$$$$$$$$$$$$$$$$$"+strPresentacionFinal+"$$$$$$$$$$$$$$$$");
			  	  				System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
									  response.sendRedirect(strPresentacionFinal);
										}
			      } 
			  }
				}
					// The form and the kk call are written whether or not a cookie redirect was
					// issued.
					writeText(response, out, _textStrings[25], _textBytes[25]);  
	
			}
			else
			 {
					// Reached only when xmlsesion is present but not returned from earlier, which
					// in practice is the sincandado branch.
					writeText(response, out, _textStrings[26], _textBytes[26]);  
			}

			// Closes the body and html opened by fragment 22.
			writeText(response, out, _textStrings[27], _textBytes[27]);  
			}

			// Written on every path that did not return early, including after the error table.
			writeText(response, out, _textStrings[28], _textBytes[28]);  


	  } catch (Throwable e) {
	      // Any Throwable ends up here. Nested body writers are popped back to the original so the
	      // page error handler writes through the page's own writer.
	      while (out != null && out != outOriginal) {
	        out = pageContext.popBody();
	      } 
	      ((PageContextImpl)pageContext).handlePageException(e);
	  }
	}


}
