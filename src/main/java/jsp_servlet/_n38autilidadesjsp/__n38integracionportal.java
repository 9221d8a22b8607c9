/*
 * Renders an HTML page whose onload script sends the parent window through a chain of redirection
 * addresses and finally to a portal address. The service method writes fixed text blocks, each
 * kept both as a string and as its ISO8859-1 bytes. When an xmlsesion request parameter is
 * present, it cuts the portal address and the redirection addresses out of that XML text and emits
 * one JavaScript branch per address, chosen in the browser by a contador query value. Without
 * xmlsesion, the emitted script instead builds the next address from the siguientes query value.
 * Server values placed inside script strings pass through jsEscape.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Declares no instance fields; the only mutable field is the static encodedBytesOk, and only class
 * initialization changes it.
 */
public final class __n38integracionportal extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Reports whether the page resource has changed by passing its path and fixed stamp values to
     * the servlet context, which must implement StaleChecker or the cast throws
     * ClassCastException.
     */
    public boolean _isStale(){
        weblogic.servlet.jsp.StaleChecker tmpStaleChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        String[] __myJsps = null;
        long[] __myJspDates = null;
        if (tmpStaleChecker.isResourceStale("/n38aUtilidadesJSP/n38IntegracionPortal.jsp", 1119954652000L, "8.1.3.0" , "MET")) return true;
        return false;
    }


    /**
     * Performs the same check as _isStale, but with a checker supplied by the caller, so no
     * instance is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker tmpStaleChecker) {
        String[] __myJsps = null;
        long[] __myJspDates = null;
        if (tmpStaleChecker.isResourceStale("/n38aUtilidadesJSP/n38IntegracionPortal.jsp", 1119954652000L, "8.1.3.0" , "MET")) return true;
        return false;
    }


    /**
     * Sends the pre-encoded bytes through the writer, which must then be a ByteWriter, only when
     * every block encoded successfully and the response still uses ISO8859-1; otherwise it prints
     * the string and lets the writer encode it.
     */
    private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String block, byte[] blockBytes) throws IOException{
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(blockBytes, block);
        } else {
            out.print(block);
        }
    }
    /**
     * The comparison is exact, so a null charset or a differently spelled alias such as ISO-8859-1
     * counts as changed and sends writeText to the string path.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
        String originalEncoding = "ISO8859-1";
        if (originalEncoding.equals(response.getCharacterEncoding())) {
            return false;
        }
        return true;
    }
    // escapes a value for use inside a quoted JavaScript string
    private static String jsEscape(String value) {
        // Backslash and both quote kinds get a backslash so they cannot end the literal, angle
        // brackets become hex escapes so no closing script tag can form inside the page, and raw
        // CR or LF, which would end a JavaScript string, become \r and \n; for example, it's <b>
        // becomes it\'s \x3cb\x3e.
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': escaped.append("\\\\"); break;
                case '"': escaped.append("\\\""); break;
                case '\'': escaped.append("\\'"); break;
                case '<': escaped.append("\\x3c"); break;
                case '>': escaped.append("\\x3e"); break;
                case '\r': escaped.append("\\r"); break;
                case '\n': escaped.append("\\n"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
    /**
     * Static initializers run in text order, so this field is set before any byte-array field, and
     * a toBytes failure that clears it stays cleared.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859-1";
    private static final String block0 = "\r";
    /**
     * On a platform without ISO8859-1, this returns null and clears encodedBytesOk, which sends
     * every later writeText call to the string path, so the null arrays are never written.
     */
    private static byte[] toBytes(String block) {
        try {
            return block.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }
    private static final byte[] block0Bytes = toBytes(block0);
    private static final String block1 = "\r";
    private static final byte[] block1Bytes = toBytes(block1);
    private static final String block2 = "\r";
    private static final byte[] block2Bytes = toBytes(block2);
    private static final String block3 = "\r";
    private static final byte[] block3Bytes = toBytes(block3);
    private static final String block4 = "\r";
    private static final byte[] block4Bytes = toBytes(block4);
    private static final String block5 = "\r";
    private static final byte[] block5Bytes = toBytes(block5);
    private static final String block6 = "\r";
    private static final byte[] block6Bytes = toBytes(block6);
    private static final String block7 = " \r";
    private static final byte[] block7Bytes = toBytes(block7);
    private static final String block8 = "\r";
    private static final byte[] block8Bytes = toBytes(block8);
    private static final String block9 = "\r<html>\r<SCRIPT language=JavaScript>\r\rfunction trim(inputString) {\r    \r   if (typeof inputString != \"string\") { return inputString; }\r   var retValue = inputString;\r   var ch = retValue.substring(0, 1);\r   while (ch == \" \") { \r      retValue = retValue.substring(1, retValue.length);\r      ch = retValue.substring(0, 1);\r   }\r   ch = retValue.substring(retValue.length-1, retValue.length);\r   while (ch == \" \") { \r      retValue = retValue.substring(0, retValue.length-1);\r      ch = retValue.substring(retValue.length-1, retValue.length);\r   }\r   while (retValue.indexOf(\"  \") != -1) {  \r      retValue = retValue.substring(0, retValue.indexOf(\"  \")) + retValue.substring(retValue.indexOf(\"  \")+1, retValue.length);  \r   }\r   return retValue;  \r}  \r\r \rfunction getQueryString() \r{ \rvar query_string = location.search.substring(1, location.search.length); \rreturn query_string;\r} \r\rfunction contar() \r{ \r  var contador; \r  var q = getQueryString(); \r  q=unescape(q);\r  Start = q.indexOf('&contador='); \r  if(Start==-1)\r  {\r    contador=0;\r  }\r  else\r  {\r    Start=Start+10; \r  }\r  End = q.indexOf('&', Start + 1); \r \r  if(End==-1)\r  {\r    End=q.length;\r  } \r  if (contador!=0){\r    contador = window.location.search.substring(Start, End);\r  }\r  return unescape(contador);\r}  \r\rfunction devolver(parametro) \r{ \r  alert('ha entrado en devolver:'+parametro);\r  var contador; \r  var q = getQueryString(); \r  q=unescape(q);\r  alert('querystring:'+q)\r  Start = q.indexOf(parametro+'='); \r  if(Start==-1)\r  {\r    parametro=0;\r  }\r  else\r  {\r    Start=Start+12; \r  }\r  End = q.indexOf('jjj'); \r \r  if(End==-1)\r  {\r    End=q.indexOf('jjj');\r  } \r  if (parametro!=0){\r    parametro = window.location.search.substring(Start,(q.length)+1);\r  }\r  alert('parametro a devolver:'+parametro);\r  return unescape(parametro);\r}  \r\rfunction podar(parametro) \r{ \r  alert('ha entrado en podar:'+parametro);\r  var contador; \r  var q = getQueryString();\r  q=unescape(q); \r  alert('querystring:'+q)\r  Start = q.indexOf('jjj'); \r  if(Start==-1)\r  {\r    parametro=0;\r  }\r  else\r  {\r    Start=Start+4; \r  }\r  End=q.length;\r \r  if (parametro!=0){\r    parametro = window.location.search.substring(Start, (End+1));\r  }\r  alert('parametro podado:'+parametro);\r  return unescape(parametro);\r}  \r\rfunction escaparHtml(texto)\r{\r  return String(texto).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;');\r}\r\rfunction permitida(direccion)\r{\r  return /^(https?:\\/\\/|[^:\\/?#]*([\\/?#]|$))/i.test(direccion);\r}\r\rfunction instanciar()\r{\rvar url;\rvar urlPrueba;\rvar contador;\rvar temporal;\rvar urlTemporal;\rvar siguientes;\rvar portal;\rvar restosiguientes;\rvar Final;\r \ralert (\"ha entrado en instanciar\");\r\rtry\r{\r        contador=contar();\r        document.write(\"contador obtenido de la funcion:\"+escaparHtml(contador)+\"<br>\");\r\t\r\t";
    private static final byte[] block9Bytes = toBytes(block9);
    /**
     * block10 to block14 wrap one index test, with the server printing the index and the last
     * index between them; contador equal to the last index sends the browser to that address with
     * the portal as its URL parameter.
     */
    private static final String block10 = "\r            if(contador==\"";
    private static final byte[] block10Bytes = toBytes(block10);
    private static final String block11 = "\") { \r               if (contador==\"";
    private static final byte[] block11Bytes = toBytes(block11);
    private static final String block12 = "\"){\r                 url =\"";
    private static final byte[] block12Bytes = toBytes(block12);
    private static final String block13 = "\"+\"?URL=";
    private static final byte[] block13Bytes = toBytes(block13);
    private static final String block14 = "\"; \r               }else{\r                  ";
    private static final byte[] block14Bytes = toBytes(block14);
    /**
     * block15 to block17 fill the else branch for earlier addresses: the address gets a fixed page
     * address as its URL parameter, carrying siguientes as that page's own parameter.
     */
    private static final String block15 = "\r                       url =\"";
    private static final byte[] block15Bytes = toBytes(block15);
    private static final String block16 = "\"+\"?URL=http://appserver.intranet.example:8081/n38a/n38IntegracionPortal.jsp?siguientes=";
    private static final byte[] block16Bytes = toBytes(block16);
    private static final String block17 = "\"; \r                       url=unescape(url);\r                  ";
    private static final byte[] block17Bytes = toBytes(block17);
    /**
     * The write and redirect sit outside the index test, so they repeat once per emitted address
     * using whatever url was last assigned.
     */
    private static final String block18 = "              \r               }\r            } \r            document.write(\"url a la que va a direccionar:\"+escaparHtml(url)+\"<br>\");\r            alert(document.cookie);\r\t    if (permitida(url)) window.parent.location=url; \r            ";
    private static final byte[] block18Bytes = toBytes(block18);
    /**
     * Used when the request had no xmlsesion: siguientes and portal come from the query string.
     * Text before the first kkk becomes the next address and the rest is passed on; with no kkk
     * left, the text before jjj is sent with the portal as URL. This reads the same format that
     * the server builds from xmlsesion.
     */
    private static final String block19 = "\r                siguientes=devolver('siguientes');\r                portal=podar('portal');\r                alert(siguientes);\r                Final = siguientes.indexOf('kkk');\r                if (Final!=-1) \r                {\r                   direccion=siguientes.substring(0,Final);\r                   alert('direccion:'+direccion);\r                   alert('siguientes cortado:'+siguientes);\r                   restosiguientes=siguientes.substring(Final+3,(siguientes.length+1));\r                   alert('restosiguientes:'+restosiguientes);\r                   url = direccion+\"?URL=http://appserver.intranet.example:8081/n38a/n38IntegracionPortal.jsp?siguientes=\"+restosiguientes; \r                }\r                else\r                {\r                   siguientes=siguientes.substring(0,siguientes.indexOf('jjj'));\r                   alert('siguientes definitivo:'+siguientes);\r                   url=siguientes+\"?URL=\"+portal; \r                   alert('url final-'+url+'-');;\r                }\r                url=unescape(url);\r                document.write(\"url a la que va a direccionar:\"+escaparHtml(url)+\"<br>\");\r\t        alert(document.cookie);\r\t        if (permitida(url)) window.parent.location=url; \r          \r             ";
    private static final byte[] block19Bytes = toBytes(block19);
    /**
     * Ends instanciar, whose catch turns any script error into a short message, runs it on body
     * load, and closes the page with a static table.
     */
    private static final String block20 = "\r\t\r\t\r\t\r\t\r\t \r\tdocument.write(\"SE ACABO LA REDIRECCION!!!!!!!<br>\");\r\t\t\t\r\t\r}\rcatch(e)\r{\t\r   document.write(\"se produjo una excepcion\");\r}\r\r}\r</script>\r<Body onLoad=\"JavaScript:instanciar()\">\r</Body>\r\r<table border=\"1\" width=\"100%\">\r\r  <tr width=\"100%\">\r\r    <td>Esta es una p\u00e1gina de prueba de redirecciones\r    </td>\r\r  </tr>\r\r</table>\r\r</html>";
    private static final byte[] block20Bytes = toBytes(block20);


    /**
     * Builds a session-backed page context with an 8192-character auto-flushing buffer, writes the
     * blocks in order, and routes any Throwable to the page-exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException{

		JspFactory _jspxFactory = null;
        getServletConfig().getServletContext();
        
        PageContext pageContext=null;
        final int PAGE_BUFFER = 8192;
        JspWriter out = null;
        JspWriter _originalJspWriter = null;
        __n38integracionportal page = this;
        Object result = null;

		_jspxFactory = JspFactory.getDefaultFactory();
        pageContext=_jspxFactory.getPageContext(this, request, response, /* errorPageURL (String) */ null, /* needsSession (boolean) */ true, /* bufferSize (int) */ PAGE_BUFFER, /* autoFlush (boolean) */ true);
        
        out = pageContext.getOut();
        _originalJspWriter = out;
        
        // Makes sure a session exists; the returned session is not used afterwards.
        request.getSession(true);
        try {
            
            writeText(response, out, block0, block0Bytes);
            writeText(response, out, block1, block1Bytes);
            writeText(response, out, block2, block2Bytes);
            writeText(response, out, block3, block3Bytes);
            writeText(response, out, block4, block4Bytes);
            writeText(response, out, block5, block5Bytes);
            writeText(response, out, block6, block6Bytes);
            writeText(response, out, block7, block7Bytes);
            writeText(response, out, block8, block8Bytes);
            
			// direcciones keeps every redirection address in document order; portal and siguientes
			// stay empty unless the xmlsesion branch below fills them.
			Vector direcciones=new Vector();
			String portal="";
			String sesion="";
			String siguientes="";
			System.out.println("va a recoger:"+request.getParameter("xmlsesion"));
            if (request.getParameter("xmlsesion")!=null)
			{
				  // recupero el parametro xmlsesion
				   String strSesion=request.getParameter("xmlsesion"); 
				  System.out.println("ahora del mismo documento xml va a obtener la url final que es n38urlportal");
				  // The text is expected to read <parametro
				  // id="n38urlportal"><valor>...</valor></parametro>; the offset 28+8 = 36 equals
				  // the 29-character opening tag plus the 7-character <valor>, landing on the
				  // first character of the value.
				  int a= strSesion.indexOf("<parametro id=\"n38urlportal\">");
				  String auxiliar=strSesion.substring(a+28+8,strSesion.length());
				  // A missing closing tag gives -1 here, and the substring then throws, ending in
				  // the page-exception handler.
				  int b = auxiliar.indexOf("</valor></parametro>");
				  portal=auxiliar.substring(0,b);
				  System.out.println("valor de n38urlportal obtenido del filtrorrr:"+portal);

				  System.out.println("ahora del mismo documento xml va a obtener las urls de redireccion");
				  strSesion=request.getParameter("xmlsesion"); 
				  // The offset 34+8 = 42 is the 35-character opening tag plus <valor>, so the
				  // first address starts there.
				  a= strSesion.indexOf("<parametro id=\"n38urlsredireccion\">");
				  auxiliar=strSesion.substring(a+34+8,strSesion.length());
				  b = auxiliar.indexOf("</valor>");
				  String valor=auxiliar.substring(0,b);
				  System.out.println("añadimos al vector la redireccion:"+valor);
				  direcciones.addElement(valor);
				  // the redirection URLs after the first are joined with "kkk"; the portal URL follows "jjj"
				  auxiliar=auxiliar.substring(valor.length(),auxiliar.length());
				  while(auxiliar.startsWith("</valor><valor>"))
				  {
					// The 15 skipped characters are exactly </valor><valor>, so the loop continues
					// only while another value follows immediately.
					auxiliar=auxiliar.substring(15,auxiliar.length());
					b=auxiliar.indexOf("</valor>");
					valor=auxiliar.substring(0,b);
					System.out.println("añadimos al vector la redireccion:"+valor);
					direcciones.addElement(valor);
					// Example: addresses A, B and C give direcciones [A, B, C] and siguientes
					// BkkkC; the first address never enters siguientes.
					siguientes=siguientes+(siguientes.length()>0?"kkk":"")+valor;
					auxiliar=auxiliar.substring(valor.length(),auxiliar.length());
				  }
				  // With portal P, BkkkC becomes BkkkCjjjP; with a single address it is just jjjP.
				  siguientes=siguientes+"jjj"+portal;
				  System.out.println("STRSIGUIENTES:"+siguientes);
				  System.out.println(request.getParameter("siguientes"));
				  System.out.println("finiquitaun del codigo");
			}
			

            writeText(response, out, block9, block9Bytes);
 
					// Cookie names are only logged; getCookies returns null when the request
					// carries none, hence the check.
					Cookie[] listado = request.getCookies();
					if (listado != null)
					for (int i = 0; i < listado.length;i++)
					  System.out.println(listado[i].getName());
					System.out.println("XMLSESION DEL REQUEST:"+request.getParameter("xmlsesion"));
				    if (request.getParameter("xmlsesion")!=null)
					{
						System.out.println("SI HA LLEGADO EL XML DE SESION");
						int i=0;
						// Emits one guarded branch per address in list order, each comparing
						// contador with its index i.
						for (i=0;i<direcciones.size();i++)
						{
							writeText(response, out, block10, block10Bytes);
							out.print( String.valueOf(i));
							writeText(response, out, block11, block11Bytes);
							out.print( String.valueOf(direcciones.size()-1) );
							writeText(response, out, block12, block12Bytes);
							out.print( jsEscape(String.valueOf(direcciones.elementAt(i))) );
							writeText(response, out, block13, block13Bytes);
							out.print( jsEscape(String.valueOf(portal)) );
							writeText(response, out, block14, block14Bytes);
						
							
													// The last address already goes to the portal in the
													// inner branch, so only earlier addresses get the
													// chained form carrying siguientes.
													if (i!=direcciones.size()-1)
							{
							writeText(response, out, block15, block15Bytes);
							out.print( jsEscape(String.valueOf(direcciones.elementAt(i))) );
							writeText(response, out, block16, block16Bytes);
							out.print( jsEscape(String.valueOf(siguientes)) );
							writeText(response, out, block17, block17Bytes);
						
							
							}
						
							writeText(response, out, block18, block18Bytes);
						
						}
					}
				    else
					{
						System.out.println("NO HA LLEGADO EL XML DE SESION");
						writeText(response, out, block19, block19Bytes);
					} 
					
						
					
							// Written on both paths to close instanciar, the script and the page.
							writeText(response, out, block20, block20Bytes);
            
	}catch (Throwable e) {
            // handle any errors while processing the JSP
            while(out != null && out != _originalJspWriter) {
                out = pageContext.popBody(); // unwind nested body writers
            }
            ((PageContextImpl) pageContext).handlePageException(e); // ensure the error gets handled
        }
    }
}
