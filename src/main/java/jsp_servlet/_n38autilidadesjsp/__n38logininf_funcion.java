/*
 * Renders an HTML page from values stored in the HTTP session, choosing between two META refresh
 * targets. It joins the session's "Info" array into one semicolon-separated string and reads the
 * session copy, target address, client/server flag and language. When "comienzoRedireccion" is
 * "TRUE", it clears that flag and refreshes to "redireccionInicial". In that case it can also
 * embed script that hands the session copy to an ActiveX session manager, and it hooks codeit into
 * the body onload. Otherwise it refreshes to "direccionDestino". Request values are escaped with
 * _jsString inside script literals and with _htmlAttr inside attribute values.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

public final class __n38logininf_funcion extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator, javax.servlet.SingleThreadModel
{

  /**
   * Casts the servlet context to the container's stale checker and asks whether the source page
   * changed after the embedded timestamp; true tells the container to reload this page.
   */
  public boolean _isStale(){
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    boolean stale = false;
    long lastModified = 0;
    if( sc.isResourceStale("/n38aUtilidadesJSP/N38LoginInf_Funcion.jsp",1119954652000L,"8.1.3.0","MET")) {
      stale = true;
    }
    return stale;
  }

  /**
   * Same check as _isStale, usable without an instance because the checker is passed in.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
    boolean stale = false;
    long lastModified = 0;
    if( sc.isResourceStale("/n38aUtilidadesJSP/N38LoginInf_Funcion.jsp",1119954652000L,"8.1.3.0","MET")) {
      stale = true;
    }
    return stale;
  }

  /**
   * Fixed markup goes out as the precomputed ISO-8859-1 bytes only while every block encoded
   * successfully and the response still uses that encoding; otherwise the bytes would not match
   * the response charset, so the text is printed instead.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) 
  throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
    } else {
      out.print(text);
    }
  }

  /**
   * Calling equals on the constant means a null response encoding counts as changed and forces the
   * text path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    if(_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())){
      return false;
    }else{
      return true;
    }
  }
   /**
    * Shared by every block; once _getBytes clears it, all later writes use out.print.
    */
   private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";

  /**
   * Runs during static initialisation for each block; on an unsupported encoding it returns null,
   * and the cleared flag keeps _writeText from writing those null bytes.
   */
  private static byte [] _getBytes(String text){
    try{
      byte [] bytes = text.getBytes(_WL_ORIGINAL_ENCODING);
      return bytes;
    } catch (java.io.UnsupportedEncodingException ue){
      _WL_ENCODED_BYTES_OK = false;
    }
    return null;
   }

  private static String _jsString(String text){
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\\') {
        sb.append("\\\\");
      } else if (c < 0x20 || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                 || c == '\u2028' || c == '\u2029') {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // A char is at most 0xFFFF, so hex has one to four digits and this pads it to exactly
        // four.
        for (int j = hex.length(); j < 4; j++) sb.append('0');
        sb.append(hex);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes for a quoted HTML attribute such as the refresh URL; for example a&b"c becomes
   * a&amp;b&quot;c.
   */
  private static String _htmlAttr(String text){
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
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
  private static final String _wl_block0 ="\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  /**
   * The client-side abrirInf starts as "true"; the optional block2/block3 script sets it to
   * "false" once the session manager object is created.
   */
  private static final String _wl_block1 ="\n<html>\n<head>\n\n\n<SCRIPT language=JavaScript>\n  var abrirInf = \"true\";\n</SCRIPT>\n\n<script>\n  if (document.all) document.onmousedown=new Function(\"if (event.button==2||event.button==3)alert('Opci\u00F3n No Disponible')\");\n</script>\n\n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  /**
   * Opens a try block that creates the session manager and passes it a single-quoted literal; the
   * escaped session copy is printed between this block and block3, which closes the literal and
   * the catch.
   */
  private static final String _wl_block2 ="\n<script>       \n\n     var TheManager = null;\n     \n     try\n      {            \n       \n       TheManager = new ActiveXObject(\"N38SessMngr.N38SessionManager\");TheManager.N38ParseXML('";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final String _wl_block3 ="');    \n       abrirInf = \"false\"; \n                 \n      }\n      catch (e)\n        {\n         if (TheManager == null)\n           {\n       \n\t    abrirInf = \"true\";       \n       \n            alert (\"Configuraci\u00F3n Cliente/Servidor no completa -> \" + abrirInf);\n       \n          \n       \n           }              \n\n         \n        } \n</script>\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private static final String _wl_block4 ="\n<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  private static final String _wl_block5 ="\">\n";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private static final String _wl_block6 ="\n<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private static final String _wl_block7 ="\">\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  /**
   * Blocks 8 to 11 form the codeit function; the values printed between them fill insertar,
   * arrinfo and the n38Idioma query parameter.
   */
  private static final String _wl_block8 ="\n<script>\nfunction codeit()\n {\n  var insertar = '";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  private static final String _wl_block9 ="';\n  var arrinfo = '";
  private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private static final String _wl_block10 ="';\n  var infoElem;\n  var pageout;\n  info=arrinfo.split(\";\");\n  pageout = '<html><head>';\n  pageout +='<script>';\n//  pageout += 'if (document.all) document.onmousedown=new Function(\"if (event.button==2||event.button==3)alert(\\'Opci\u00F3n No Disponible\\')\")';\n  pageout +='<\\/script>';\n  pageout += '</head>';\n  pageout += '<body>';\n  pageout += '<table>';\n  for (i=0 ;i < info.length; i++)\n   {\n    infoElem=info[i];\n    pageout += '<tr><td>' + infoElem + '</td></tr>';\n   }\n  pageout += '</table>';\n  pageout += '<a href=\"/N38LoginInicioServlet?LogOff=AGUR\"> CERRAR SESION </a>';\n  pageout += '</body></html>';\n  \n  var abrirInf = arguments [0];\n  \n    //alert (\"Dentro de la Funci\u00F3n -> \" + abrirInf);  \n    alert (\"Dentro de la Funci\u00F3n -> \" + arguments [0]);      \n  \n  if (abrirInf == 'true')\n    {\n    \n  var salida;\n  salida = window.open('/N38PresentacionLoginServlet?n38Idioma=";
  private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  /**
   * Ends with the body tag still open, so block12 can add the onload attribute before block13
   * closes the tag.
   */
  private static final String _wl_block11 ="','output', 'width=500,height=425'\n   \t\t\t           +',menubar=0'\n   \t\t\t\t   +',toolbar=0'\n   \t\t\t\t   +',status=0'\n   \t\t\t\t   +',scrollbars=1'\n   \t\t\t\t   +',resizable=0'); \n  //salida.document.write(pageout);\n  salida.document.close();\n    }\n }\n</script>\n</head>\n<body ";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  private static final String _wl_block12 ="onload=\"javascript:codeit(abrirInf)\"";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  private static final String _wl_block13 =">  \t\t\n</body>\n</html>";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);



  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
  {
    // Page context with an 8192-byte autoflushing buffer and a session created if none exists.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);

    try{
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      
			String infoSesion="";
			String sesion = "";			
			String direccionDestino = "";
			String clienteServidor = "";			
			String copiaSesion = "";
			String redireccionInicial = "";
			String idioma = "";
			String idiomaPorDefecto = "eusk";  // idioma por defecto. 
			      			      
			String abrirInfoServidor = "FALSE";
			boolean existeElemento = false;
			boolean comienzoDeRedireccion = false; // para poder redireccionar a la direcci\u00F3n inicial.

 
            // OBTENCION DE LOS DATOS QUE NOS DA EL SERVLET
            
            String [] info = (String []) session.getValue ("Info");
            // A session with no "Info" entry leaves infoSesion empty. Null elements are skipped,
            // and every kept element ends with ';'. For example, {"a", null, "b"} gives "a;b;".
            for (int i = 0; info != null && i < info.length; i++)
               {
                if (info[i] != null)
                   infoSesion = infoSesion + info[i] + ";";
               }
 
            
 			// Each read gives null when the attribute is absent; String.valueOf later prints such
 			// a null as the text "null".
 			sesion = (String) session.getValue ("Sesion");
			copiaSesion = (String) session.getValue ("copiaSesion");
			direccionDestino = (String) session.getValue ("direccionDestino");
			clienteServidor = (String) session.getValue ("clienteServidor");
			idioma = (String) session.getValue ("Idioma");
			
			// es en el caso en el que se redireccione la direcci\u00F3n de comienzos
			if ((session.getValue ("comienzoRedireccion") != null) && ((String) session.getValue ("comienzoRedireccion")).equals ("TRUE"))
			  comienzoDeRedireccion = true;
			else
			  comienzoDeRedireccion = false;
			 
			// es en el caso en que se quieran poder indicar los elementos de la sesi\u00F3n en el cliente  
			if ((clienteServidor != null) && (clienteServidor.equals ("TRUE")) && (comienzoDeRedireccion))
			  abrirInfoServidor = "TRUE"; 
 
      // abrirInfoServidor is "TRUE" only when clienteServidor equals "TRUE" and the start-redirect
      // flag was set; any other combination, including missing attributes, leaves "FALSE".
      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      

      			
			
			if (session == null)
			    System.out.println (" LA SESION ES NULA ");
			else
			  {
			    System.out.println (" ID DE SESION EN EL JSP -> " + session.getId ());
                
			  }

			if (comienzoDeRedireccion)
			  {
		  	    // Writing "FALSE" makes this branch one-shot: the next request in the same session
		  	    // takes the direccionDestino path and gets no onload hook.
		  	    session.putValue ("comienzoRedireccion", "FALSE");
                            redireccionInicial = (String) session.getValue ("redireccionInicial");		  	  
			  	  
				// The session-manager script is emitted only in the client/server case; otherwise
				// the client-side abrirInf keeps its default "true".
				if (abrirInfoServidor.equals ("TRUE"))
				  {
	  				               			  	  		    
		      		      _writeText(response, out, _wl_block2, _wl_block2Bytes);
		      		      // The value sits inside a single-quoted script literal, so _jsString is
		      		      // what keeps its quotes or line breaks from ending the literal early.
		      		      out.print( _jsString( String.valueOf( copiaSesion ) ) );
		      		      _writeText(response, out, _wl_block3, _wl_block3Bytes);
		      		      
	  		          }

   			      _writeText(response, out, _wl_block4, _wl_block4Bytes);
  			      // Escaped for the double-quoted CONTENT attribute, so a quote in the address
  			      // cannot end it.
  			      out.print( _htmlAttr( String.valueOf( redireccionInicial ) ) );
  			      _writeText(response, out, _wl_block5, _wl_block5Bytes);
  			  
			  }
			else
			  {			  
			      _writeText(response, out, _wl_block6, _wl_block6Bytes);
			      out.print( _htmlAttr( String.valueOf( direccionDestino ) ) );
			      _writeText(response, out, _wl_block7, _wl_block7Bytes);
			      
			  }
      
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      // Only ever "TRUE" or "FALSE" here, so it is printed into the literal unescaped.
      out.print( String.valueOf( abrirInfoServidor ) );
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      // codeit splits this on ";" into table rows; the trailing separator gives an empty last
      // element, so "a;b;" becomes "a", "b" and "".
      out.print( _jsString( String.valueOf( infoSesion ) ) );
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      // Placed inside the window.open URL literal; it is escaped for JavaScript, not URL-encoded.
      out.print( _jsString( String.valueOf( idioma ) ) );
      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      
            if (comienzoDeRedireccion)
            {

      // Only the start-redirect path calls codeit on load, passing it the client-side abrirInf
      // value.
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      
            }

      _writeText(response, out, _wl_block13, _wl_block13Bytes);
      
    } catch( Throwable e ){
      while( out != null && out != _originalOut) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException( e);
    }
  }
}
