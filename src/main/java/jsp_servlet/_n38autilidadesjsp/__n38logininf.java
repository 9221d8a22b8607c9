/*
 * Serves an HTML page that decides on the client whether to open a login popup, then forwards the
 * session's redirection data. _jspService reads session attributes to set the initial JavaScript
 * abrirInf flag. On the first request of a redirection it may emit script that creates an ActiveX
 * session manager, whose failure turns abrirInf on, then a popup script and a self-submitting POST
 * form to redireccionInicial whose hidden fields come from the N38InformacionRedirecciones map.
 * Fixed markup lives in static blockN strings with ISO8859-1 byte copies that writeText prefers
 * while the response encoding is unchanged.
 */
package jsp_servlet._n38autilidadesjsp;

import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import n38i.exe.N38InformacionRedirecciones;

import weblogic.servlet.jsp.StaleIndicator;

/**
 *  	Descripcion: Comprueba si el navegador disponde del control
 *  				 activeX necesario que es el componente de sesiones
 *  				 habitual para las aplicaciones Cliente/Servidor.
 *  				 Por tanto una vez comprobado se instancia el login.
 */

public final class __n38logininf extends weblogic.servlet.jsp.JspBase implements SingleThreadModel, StaleIndicator {

	/**
	 * Asks the container, through the servlet context cast to StaleChecker, whether the page
	 * resource is stale; the static variant below does the same with a checker passed in.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		weblogic.servlet.jsp.CheckResult cr = null;
		long lastModified = 0;
		if(sci.isResourceStale("/n38aUtilidadesJSP/N38LoginInf.jsp",1119954652000L,"8.1.3.0","MET")) return true;
		return false;
	}

	static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		weblogic.servlet.jsp.CheckResult cr = null;
		long lastModified = 0;
		if(sci.isResourceStale("/n38aUtilidadesJSP/N38LoginInf.jsp",1119954652000L,"8.1.3.0","MET")) return true;
		return false;
	}

	/**
	 * Writes the pre-encoded bytes through the ByteWriter only while toBytes has never failed and
	 * the response still uses the original encoding. Otherwise it prints the string so the writer
	 * encodes it with the current charset.
	 */
	private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String s, byte[] bytes) throws java.io.IOException {
  		if(encodedBytesOk && !hasEncodingChanged(response))
  			((weblogic.servlet.jsp.ByteWriter)out).write(bytes,s);
  		else
  			out.print(s);
	}

	private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
     
		// The comparison is exact and case-sensitive, so a response reporting "ISO-8859-1" counts
		// as changed and falls back to print.
		if(originalEncoding.equals(response.getCharacterEncoding()))
			return false;
  		return true;
	}

	// Escapes text written into HTML attributes; null is written as "null"
	private static String escapeHtml(String s) {
		if (s == null)
			return "null";
		// Example: a<"b becomes a&lt;&quot;b, and every other character is copied unchanged.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	// Escapes text written into JavaScript string literals; null is written as "null"
	private static String escapeJs(String s) {
		if (s == null)
			return "null";
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\r': sb.append("\\r"); break;
			case '\n': sb.append("\\n"); break;
			// Angle brackets and ampersand become Unicode escapes, so a value containing </script>
			// cannot end the enclosing script block.
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			case '&': sb.append("\\u0026"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default:
				if (c < 0x20) {
					String hex = Integer.toHexString(c);
					sb.append("\\u");
					for (int j = hex.length(); j < 4; j++)
						sb.append('0');
					sb.append(hex);
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Declared before the byte fields so its true value is set before their initializers call
	 * toBytes. Declared after them, this initializer would overwrite a false set by toBytes.
	 */
	private static boolean encodedBytesOk = true;
	private static final String originalEncoding = "ISO8859-1";
	private static final String block0 = "\r\n";

	/**
	 * On an unsupported charset it returns null and clears encodedBytesOk, so writeText never
	 * reaches the null array.
	 */
	private static byte[] toBytes(String s) {
		try {
			return s.getBytes("ISO8859-1");
		} catch(java.io.UnsupportedEncodingException e) {
  			encodedBytesOk = false;
  			return null;
		}
	}

	private static final byte[] block0Bytes = 
		toBytes(block0)
	;
	private static final String block1 = "\r\n";

	private static final byte[] block1Bytes = 
		toBytes(block1)
	;
	private static final String block2 = "\r\n<html>\r\n<head>\r\n\r\n\r\n<SCRIPT language=JavaScript>\r\n  var abrirInf = false;\r\n  abrirInf = ";

	private static final byte[] block2Bytes = 
		toBytes(block2)
	;
	private static final String block3 = ";\r\n  //alert (\"var abrirInf(javascript) = abrirLoginInf(java) -> \" + abrirInf);\r\n</SCRIPT>\r\n\r\n<script>\r\n  if (document.all) document.onmousedown=new Function(\"if (event.button==2||event.button==3)alert('Opci\u00f3n No Disponible')\");\r\n</script>\r\n\r\n";

	private static final byte[] block3Bytes = 
		toBytes(block3)
	;
	private static final String block4 = "\r\n<script>\r\n//alert (\"javaScInterno.equals (TRUE) - abrirInf -> \" + abrirInf);\r\n     var TheManager = null;\r\n     var idiomaAlert = '";

	private static final byte[] block4Bytes = 
		toBytes(block4)
	;
	private static final String block5 = "';\r\n     \r\n     try\r\n      {            \r\n       \r\n       TheManager = new ActiveXObject(\"N38SessMngr.N38SessionManager\");TheManager.N38ParseXML('";

	private static final byte[] block5Bytes = 
		toBytes(block5)
	;
	private static final String block6 = "');    \r\n       abrirInf = false; \r\n       \r\n//alert (\"Despues de Intentar Instanciar Candado -> \" + abrirInf); \r\n         \r\n      }\r\n      catch (e)\r\n        {\r\n         if (TheManager == null)\r\n           {       \r\n\t    abrirInf = true;\r\n\t    if (idiomaAlert == \"Eusk\")\r\n              alert (\"XLNET-ek ez dauka bezero/zerbitzari aplikazioetarako komponenterik lanpostu  honetan.  Aurrera jarraitzeko onartu botoiari sakatu.\");       \r\n              else\r\n                  alert (\"XLNetS no dispone en este puesto del componente para aplicaciones Cliente/Servidor. Pulse Aceptar para continuar.\");\r\n                  \r\n//alert (\"EXCEPCION al Intentar Instanciar Candado -> \" + abrirInf); \r\n\r\n           }                       \r\n        } \r\n</script>\r\n";

	private static final byte[] block6Bytes = 
		toBytes(block6)
	;
	private static final String block7 = "\r\n\r\n<script>\r\n  var abrirLoginInf = false;\r\n  if (!abrirInf)\r\n    {\r\n     abrirLoginInf = false;\r\n     //alert (\"abrirInf (false) -> \" + abrirInf + \"   =>   abrirLoginInf -> \" + abrirLoginInf);\r\n    }\r\n    else\r\n        if (abrirInf)\r\n    \t  {\r\n     \t   abrirLoginInf = true;\r\n     \t   //alert (\"abrirInf (true) -> \" + abrirInf + \"   =>   abrirLoginInf -> \" + abrirLoginInf);\r\n    \t  }\r\n\r\n    \r\n   //alert (\"abrirInf -> \" + abrirInf);\r\n   //alert (\"abrirLoginInf -> \" + abrirLoginInf);   \r\n\r\n  //if (abrirLoginInf == true)\r\n  if (abrirLoginInf)\r\n    {    \r\n     var salida = null;\r\n\r\n     salida = window.open('N38PresentacionLoginServlet?n38Idioma=";

	private static final byte[] block7Bytes = 
		toBytes(block7)
	;
	private static final String block8 = "', 'output', 'width=500', 'height=455'\r\n   \t\t\t           +',menubar=0'\r\n   \t\t\t\t   +',toolbar=0'\r\n   \t\t\t\t   +',status=0'\r\n   \t\t\t\t   +',scrollbars=0'\r\n   \t\t\t\t   +',resizable=0',\r\n   \t\t\t\t   true);\r\n    } \r\n</script>\r\n";

	private static final byte[] block8Bytes = 
		toBytes(block8)
	;
	private static final String block9 = "   \r\n    \r\n";

	private static final byte[] block9Bytes = 
		toBytes(block9)
	;
	private static final String block10 = "\r\n<script>\r\n  //alert (\"2\u00aa Vez\");\r\n</script>\r\n";

	private static final byte[] block10Bytes = 
		toBytes(block10)
	;
	private static final String block11 = "\r\n\r\n<script language=\"javascript\">\r\n  function autosubmit (){\r\n    //alert(\"autosubmit Login iNF\"+\"";

	private static final byte[] block11Bytes = 
		toBytes(block11)
	;
	private static final String block12 = "\");\r\n  \tdocument.datosCookies.submit();  \r\n  }\r\n</script>\r\n\r\n<body onLoad=\"autosubmit();\">  \t\r\n<form name=\"datosCookies\" method=\"POST\" action=\"";

	private static final byte[] block12Bytes = 
		toBytes(block12)
	;
	private static final String block13 = "\">\r\n\t<input type=\"hidden\" name=\"metodo\" value=\"get\"/>\r\n";

	private static final byte[] block13Bytes = 
		toBytes(block13)
	;
	private static final String block14 = "  \r\n\t<input type=\"hidden\" name=\"";

	private static final byte[] block14Bytes = 
		toBytes(block14)
	;
	private static final String block15 = "\" value=\"";

	private static final byte[] block15Bytes = 
		toBytes(block15)
	;
	private static final String block16 = "\"/>\r\n";

	private static final byte[] block16Bytes = 
		toBytes(block16)
	;
	private static final String block17 = "\r\n</form>\r\n</body>\r\n</html>\r\n";

	private static final byte[] block17Bytes = 
		toBytes(block17)
	;
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException{
		JspFactory _jspxFactory = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		HttpSession session = null;


		getServletConfig().getServletContext();
		_jspxFactory = JspFactory.getDefaultFactory();
		// No error page, a session is required, the buffer is 8192 bytes and autoflush is on.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		out = pageContext.getOut();
		_jspx_out = out;

		// The session is created if absent, so the attribute reads below return null instead of
		// failing.
		session = request.getSession(true);
		try {
			writeText(response, out, block0, block0Bytes);
			writeText(response, out, block1, block1Bytes);

	String str_nombreUsuario      = "";
	String str_aplicacion         = "";
	String str_identificador      = "";
	String str_contexto           = "";
	String str_parametrosContexto = "";
	String str_pasoIdentificacion = "";
	String str_fechaYhora         = "";
	String str_n38Idioma          = "";
	
	int int_idioma = 0;
	int int_pasarPor = 0;
	String javaScInterno = "";
	Object objeto = null;
	String idiomaAlert = "Eusk";
	int displayOut = 0;
	boolean abrirInf = true;

	String javaSc = "FALSE";
	
	session.setAttribute("sesionXLNETS","abierta");
	
	String copiaSesion = (String) session.getAttribute("copiaSesion");
	String direccionDestino	= (String) session.getAttribute("direccionDestino");
	String clienteServidor = (String) session.getAttribute("clienteServidor");
	String n38Idioma = (String) session.getAttribute("n38Idioma");
		
	String Anonimo = (String) session.getAttribute("Anonimo");
	// Only "true", in any case, suppresses the popup; any other value, including null, is
	// normalized to "false" so the equalsIgnoreCase call below cannot hit null.
	if ((Anonimo != null) && (Anonimo.equalsIgnoreCase("true")))
	  abrirInf=false;
	else
	  Anonimo = "false";

	// True only when the attribute is the string TRUE in any case; a non-String value throws
	// ClassCastException.
	boolean comienzoRedireccion = ((session.getAttribute("comienzoRedireccion") != null) && (((String)session.getAttribute("comienzoRedireccion")).equalsIgnoreCase("TRUE")));

	// Example: clienteServidor is "true", Anonimo is unset and comienzoRedireccion is "TRUE". That
	// gives javaScInterno TRUE and abrirInf false, so the page later emits the ActiveX script,
	// which sets abrirInf back to true if the object cannot be created.
	if ((clienteServidor != null) && 
	    (clienteServidor.equalsIgnoreCase("TRUE"))&&
	    (Anonimo.equalsIgnoreCase("false")))
	  {
           if (comienzoRedireccion)
  	     javaScInterno = "TRUE";
	   else
	     javaScInterno = "FALSE";

           abrirInf = false;
          }
	  
	writeText(response, out, block2, block2Bytes);
	// Printed as a JavaScript boolean, so block7's test gets true or false.
	out.print( abrirInf );
	writeText(response, out, block3, block3Bytes);
	if(comienzoRedireccion)
	 {
	  // Resetting it here means later requests in this session take the else branch and write only
	  // block10, until something sets it to TRUE again.
	  session.setAttribute("comienzoRedireccion", "FALSE");
	  if (javaScInterno.equalsIgnoreCase("TRUE"))
	  {
	  writeText(response, out, block4, block4Bytes);
	  // n38Idioma becomes idiomaAlert on the client, where "Eusk" picks the Basque alert and
	  // anything else the Spanish one; copiaSesion is then passed to N38ParseXML.
	  out.print( escapeJs(n38Idioma) );
	  writeText(response, out, block5, block5Bytes);
	  out.print( escapeJs(copiaSesion) );
	  writeText(response, out, block6, block6Bytes);
	  }

	  // displayOut is never changed from 0, so this branch runs whenever comienzoRedireccion held.
	  if(displayOut == 0)
	   {

	writeText(response, out, block7, block7Bytes);
	// The language goes into the popup URL's n38Idioma parameter; the popup opens only if the
	// client-side abrirLoginInf ends up true.
	out.print( escapeJs(n38Idioma) );
	writeText(response, out, block8, block8Bytes);

	String redireccionInicial = (String) session.getAttribute("redireccionInicial");

  	writeText(response, out, block9, block9Bytes);
	writeText(response, out, block11, block11Bytes);
	// The same value is written twice: once JavaScript-escaped inside the commented alert in
	// block11, once HTML-escaped as the form action. A null value appears as the text null.
	out.print( escapeJs(redireccionInicial) );
	writeText(response, out, block12, block12Bytes);
	out.print( escapeHtml(redireccionInicial) );
	writeText(response, out, block13, block13Bytes);

	N38InformacionRedirecciones infoRedir = (N38InformacionRedirecciones)session.getAttribute("N38InformacionRedirecciones");
	// If the session lacks this attribute, infoRedir is null and the call throws, which ends in
	// the catch block and handlePageException.
	HashMap hm =infoRedir.obtenerHashMap2Redirect();

	Enumeration attributeNames = session.getAttributeNames();
	String key = null;
	
	attributeNames = session.getAttributeNames();
	key = null;
	// hm must be read before this loop. The loop removes every session attribute except
	// copiaSesion, pasoSGSD, n38Idioma and Llamador (compared ignoring case), including
	// N38InformacionRedirecciones and the sesionXLNETS mark set above.
	while(attributeNames.hasMoreElements())
	{
	  key = (String) attributeNames.nextElement();
	  if (!"copiaSesion".equalsIgnoreCase(key)&&
	       !"pasoSGSD".equalsIgnoreCase(key)&&
	       !"n38Idioma".equalsIgnoreCase(key)&&
               !"Llamador".equalsIgnoreCase(key))
	    session.removeAttribute(key);
	}
	
	String value = null;
	key = null;
	// Each pass rebuilds the key array and takes its i-th key, so the hidden fields follow the
	// HashMap's iteration order; entries with a null value produce no field.
	for (int i = 0; i < hm.size(); i++) {
	  key = null;
	  value = null;
	  key = (String)hm.keySet().toArray()[i];
	  // A value that is not a String throws ClassCastException.
	  value = (String)hm.get(key);
	  if (value != null){
	writeText(response, out, block14, block14Bytes);
	out.print( escapeHtml(key) );
	writeText(response, out, block15, block15Bytes);
	out.print( escapeHtml(value) );
	writeText(response, out, block16, block16Bytes);
	  }
	}
	// Closes the form that the onLoad autosubmit posts, carrying metodo=get plus the map's fields.
	writeText(response, out, block17, block17Bytes);
	   }
	 }
	 else
	 {
	writeText(response, out, block10, block10Bytes);
	 }

		} catch (Throwable t) {
			// Pops any nested body writers until the page writer is current again, so the
			// exception handler writes to the page's own output.
			while ((_jspx_out != null) && (_jspx_out != out)) {
				_jspx_out = pageContext.popBody();
			}
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
		}
	}

}
