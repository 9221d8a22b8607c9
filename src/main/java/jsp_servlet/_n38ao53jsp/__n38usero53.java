/*
 * Serves a page that shows the signed-in user's name, which it gets through a two-request exchange
 * with the browser. On a first request with no "usuario" in the HTTP session and no "candado"
 * parameter, it sends a script that reads session XML from a client-side N38d.N38API object, puts
 * it in a hidden form field and posts the form back to this page. On that post-back, the XML is
 * parsed into an N38API, and its login is used to look up the person's "cn" value; the reordered
 * name is cached in the session as "usuario". Any failure sets errorAPI, and the page then shows
 * an anonymous-session label in the language taken from the n38Idioma parameter or session
 * attribute. Static markup goes out through writeText, which writes bytes encoded at class load
 * when the response charset still matches.
 */
package jsp_servlet._n38ao53jsp;

import java.util.StringTokenizer;

import n38c.exe.N38API;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class __n38usero53 extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator  {


    public __n38usero53() {
    }

    /**
     * Asks the servlet context, cast to a StaleChecker, whether the resource is out of date
     * against the fixed timestamp and strings passed. _staticIsStale runs the same check without
     * an instance.
     */
    public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker checker = 
	    (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
	if ( checker.isResourceStale("/n38aO53JSP/N38UserO53.jsp", 1119954652000L, "8.1.3.0", "MET")) return true;
	return false;
    }

    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	if ( checker.isResourceStale("/n38aO53JSP/N38UserO53.jsp", 1119954652000L, "8.1.3.0", "MET")) return true;
	return false;
    }

    private static final void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, 
	String text, byte[] theBytes) throws java.io.IOException {
	// Pre-encoded bytes are used only while every block encoded successfully and the response
	// charset is still exactly the original one. Otherwise the String is printed and the writer
	// encodes it.
	if (encodedBytesOk && !hasEncodingChanged(response)) {
	    ((weblogic.servlet.jsp.ByteWriter)out).write(theBytes, text);
	}
	else
	    out.print(text);
    }

    // Determines if the response character encoding differs from the original one.
    private static final boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
        String charEnc = response.getCharacterEncoding();
        // The names are compared as exact strings. A null encoding, or a different spelling of the
        // same charset, counts as changed and falls back to printing text.
        if (originalEncoding.equals(charEnc))
            return false;
        else
            return true;
    }
    /**
     * This field must be declared before every blockNBytes field. Static initializers run in text
     * order, so true is set before toBytes can clear it; declared later, this initializer would
     * overwrite a failure with true.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859-1";

    private static final String block0 = "\n";
    private static final byte block0Bytes[] = toBytes(block0);  
    
    /**
     * Runs once per block during class initialization. On an unsupported encoding it returns null
     * and clears encodedBytesOk, so writeText prints Strings for every block and never writes the
     * null array.
     */
    private static final byte [] toBytes(String input) {
        try { return input.getBytes(originalEncoding); }
        catch(java.io.UnsupportedEncodingException uee) { 
            encodedBytesOk = false;
        }
        return null;
    }

    
    private static final String block1 = "\n\n";
    private static final byte block1Bytes[] = toBytes(block1);  
    
    
    private static final String block2 = "\n<html>\n<head>\n   <meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1'>\n   <link rel='stylesheet' href='/xlnets/includes/O53/estilosO53.css' type='text/css'/>\n";
    private static final byte block2Bytes[] = toBytes(block2);  
    
    
    /**
     * llamar stores the result of candado in the form's sesion field. It sets the candado field to
     * "false" when that text contains "</motivo>" and to "true" otherwise, then submits the form.
     * candado creates N38d.N38API and returns the xml of its n38xmlsesion item.
     */
    private static final String block3 = "\n\n<SCRIPT LANGUAGE=\"JavaScript\"> \n\nfunction llamar ()\n"+
"{\n var resultado = candado ();\n \n window.document.Usuario.sesion.value"+
" = resultado;\n\n if (resultado.indexOf (\"</motivo>\") > 0)\n   {\n"+
"    //alert (\"resultado error -> \" + resultado);\n    window.docum"+
"ent.Usuario.candado.value = \"false\";\n   }\n   else\n       {\n     "+
"   //alert (\"resultado -> \" + resultado);\n        window.document"+
".Usuario.candado.value = \"true\";\n       }\n\n window.document.Usuar"+
"io.submit ();\n \n return;\n}\n</SCRIPT>\n<SCRIPT LANGUAGE=\"VBScri"+
"pt\">\n    Function candado ()\n\tdim api\n   \tdim docsesion\n\n\tset"+
" api = Nothing\n        set docsesion = Nothing\n\ton error resume n"+
"ext\n        set api = CreateObject (\"N38d.N38API\")\n        set do"+
"csesion = api.n38ItemSesion (\"n38xmlsesion\")\n        //alert (docs"+
"esion.xml)\n        \tif err Then\n\t          //alert (\"no se pudo c"+
"rear el objeto\")\n                  candado = \"\"\n\t        End if \n   "+
"     candado = docsesion.xml\n    End Function\n</SCRIPT>\n           "+
"              \n                  ";
    private static final byte block3Bytes[] = toBytes(block3);  
    
    
    private static final String block4 = "       \n</head>\n<body leftmargin=\"0\" topmargin=\"0\" ";
    private static final byte block4Bytes[] = toBytes(block4);  
    
    
    /**
     * Written only when the script above was sent, so the body's onLoad calls llamar and the page
     * posts itself back as soon as it loads.
     */
    private static final String block5 = "LANGUAGE=\"JavaScript\" onLoad=\"llamar()\"";
    private static final byte block5Bytes[] = toBytes(block5);  
    
    
    private static final String block6 = ">\n  <font class='destacados'>\n";
    private static final byte block6Bytes[] = toBytes(block6);  
    
    
    /**
     * Hidden form that posts back to this same page. Its candado and sesion fields become the
     * parameters read on the second request.
     */
    private static final String block7 = "<form name=\"Usuario\" action=\"N38UserO53.jsp\" method=\"post\">\n"+
"         <table>\n           <tr>\n             <td>\n               <input"+
" name=\"candado\" type=\"Hidden\" value=\"true\">\n             </td>\n      "+
"       <td>\n               <input name=\"sesion\" type=\"Hidden\" value=\"va"+
"cio\">\n             </td>\n           </tr>\n         </table>\n       </form"+
">\n  ";
    private static final byte block7Bytes[] = toBytes(block7);  
    
    
    /**
     * Together with block9, wraps the user name or anonymous label in a full-width table cell.
     */
    private static final String block8 = "\n         <table cellpadding=\"0\" cellspacing=\"0\" width='100%'>  "+
"\n           <tr>  \n             <td class=\"destacados\" valign=\"top\" height="+
"\"100%\" width=\"96%\">\n                   ";
    private static final byte block8Bytes[] = toBytes(block8);  
    
    
    private static final String block9 = "                          \n             </td>  \n           </tr>  \n        "+
" </table>\n      ";
    private static final byte block9Bytes[] = toBytes(block9);  
    
    
    private static final String block10 = "\n</font>\n</body>\n</html>\n\t             ";
    private static final byte block10Bytes[] = toBytes(block10);  
    
    
    public void _jspService(javax.servlet.http.HttpServletRequest request, 
    javax.servlet.http.HttpServletResponse response) 
	throws java.io.IOException, javax.servlet.ServletException {
	javax.servlet.ServletConfig config = getServletConfig();
	javax.servlet.ServletContext application = config.getServletContext();
	javax.servlet.jsp.PageContext pageContext = null;
	__n38usero53 page = this;
	// Page context with session support, an 8192-character buffer and autoflush; every block goes
	// through its writer out.
	pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, 
	request, response, null, true, 8192, true);
	javax.servlet.jsp.JspWriter out = pageContext.getOut();

	// Keeps the top-level writer so the outer catch can pop nested body writers back to it.
	javax.servlet.jsp.JspWriter vout_3 = out;

	javax.servlet.http.HttpSession session = request.getSession(true);

	try {
	    /* ---- begin template text ---- */
	    writeText(response, out, block0, block0Bytes);  
	    
            

	    
	    writeText(response, out, block1, block1Bytes);  
	    
            
		if(request.getProtocol().equals("HTTP/1.0"))
	    {
			response.setHeader("Pragma","no-cache");
		}
		else if(request.getProtocol().equals("HTTP/1.1"))
	    {
			response.setHeader("Cache-Control","no-cache");
		}
		
		response.setDateHeader ("Expires", 0);
	    
            
    
    // errorAPI and lanzarCandado are 0/1 flags. errorAPI makes the anonymous label replace the
    // user name, and lanzarCandado selects the form markup instead of the name table.
    String o53User = null;
    String cadMenu = null;
    Object conf = null;
    Object params = null;
    Object servOut = null;
    Object dhmObj = null;
    int errorAPI = 0;
    int lanzarCandado = 0;
    
    Object JSRet = null;
    Object JSMenu = null;
    String tag = null;
    
    String idiomaRequest = request.getParameter ("n38Idioma");
    String idiomaSesion = (String) session.getAttribute ("n38Idioma");
    String userAnonimo = null;
    
    System.out.println ("Va a tratar idioma");
    
    // n38Idioma "2" switches the session to "Eusk" only from null or "Cast", and "1" switches to
    // "Cast" only from null or "Eusk". Each switch also picks the matching anonymous label.
    if ( (idiomaRequest != null)&&
         ("2".equals (idiomaRequest))&&
         ((idiomaSesion == null)||
          ("Cast".equals (idiomaSesion))
         )
       )
    {
        session.setAttribute ("n38Idioma", "Eusk");
        userAnonimo = "<b>Identifikaziorik gabeko saioa</b>";
        System.out.println ("Ha puesto idioma a Euskera");
    }
    else
        if ( (idiomaRequest != null)&&
           ("1".equals (idiomaRequest))&&
           ((idiomaSesion == null)||
            ("Eusk".equals (idiomaSesion))
           )
         )
        {
            session.setAttribute ("n38Idioma", "Cast");
            userAnonimo = "<b>Sesión Anónima</b>";
            System.out.println ("Ha puesto idioma a Castellano");
        }
    
    // When no switch happened (for example "2" while the session is already "Eusk", or no
    // parameter), the label follows the stored value. "Eusk" or null give the "Eusk" label, and
    // any other value gives the "Cast" one.
    if (userAnonimo == null)
    {
        idiomaSesion = (String) session.getAttribute ("n38Idioma");
        if (idiomaSesion != null) 
        {
            if (idiomaSesion.equals ("Eusk"))
                userAnonimo = "<b>Identifikaziorik gabeko saioa</b>";
            else
                userAnonimo = "<b>Sesión Anónima</b>";
        }
        else
            userAnonimo = "<b>Identifikaziorik gabeko saioa</b>";
    }
     
writeText(response, out, block2, block2Bytes);	    

	    
             
        
    
    try
    {
        N38API objN38API = null;
        String candado = null;
        // A name already cached in the session skips the whole exchange and is printed directly.
        o53User = (String) session.getAttribute ("usuario");
        if (o53User == null)
        {
            System.out.println ("o53User == null");
        
            if (request.getParameter ("candado") != null)
            {
                // Any candado value other than "true", including the "false" the script sets when
                // the XML holds a motivo element, is treated as a failure.
                if (request.getParameter ("candado").equals ("true"))
                {  
                    // Ya se ha pasado por la xlnets
                    n38i.exe.N38ConversionAInputStream conversionSesion = null;
                    
                    // The sesion parameter carries the XML posted by the client script, turned
                    // into a stream for the DOM parser.
                    conversionSesion = new n38i.exe.N38ConversionAInputStream 
                        (request.getParameter ("sesion"));
    
                    javax.xml.parsers.DocumentBuilderFactory dbf = 
                        javax.xml.parsers.DocumentBuilderFactory.newInstance ();
                    // The session XML comes from the client: do not resolve external entities
                    dbf.setFeature ("http://xml.org/sax/features/external-general-entities", false);
                    dbf.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
                    dbf.setExpandEntityReferences (false);
                    javax.xml.parsers.DocumentBuilder db = 
                        dbf.newDocumentBuilder ();
                    Document sesionXML = db.parse (conversionSesion.getInputStream ());
    
                    objN38API = new n38c.exe.N38API (sesionXML);
            
                    String old = null;
                    
                    // Only the first n38login value is used. A null value sets errorAPI below, and
                    // an empty array throws into the Exception handler.
                    String loginUsuario = objN38API.n38ItemSesion ("n38login")[0];
                    if (loginUsuario != null)
                    {
                        // The N38API stays in the session even if the name lookup below fails.
                        session.setAttribute ("n38API", objN38API);
            
                        // Look up the person's full name ("surname, name") in the directory
                        String BuscarPersona = "uid="+loginUsuario;
                        // Takes the first text node of the "cn" parameter of the person found by
                        // uid. If there is none, item(0) is null, and the next line throws into
                        // the handler, which sets errorAPI.
                        Node nodoNombre = XPathAPI.selectNodeList (objN38API.n38ItemObtenerPersonas (BuscarPersona), "/n38/elementos/elemento/parametro[@id=\"cn\"]/valor/text()").item (0);
                        String fullname = nodoNombre.getNodeValue ();
                        if (fullname != null)
                        {
                            // Only the first two comma-separated tokens are used. "Doe, Jane"
                            // gives apellidos "Doe" and nombre " Jane ", so o53User is " Jane
                            // Doe". A name with no comma is used whole, and an empty name throws,
                            // which ends in errorAPI.
                            StringTokenizer st = new StringTokenizer (fullname, ",");
                            String apellidos = st.nextToken ();
                            String nombre = st.hasMoreTokens () ? st.nextToken () + " " : "";
                            o53User = nombre + apellidos;
                            session.setAttribute ("usuario", o53User);
                        }
                        else
                        {
                            errorAPI = 1;
                        }
                    }
                    else
                    {
                        errorAPI = 1;
                    }
                }
                else
                {
                    errorAPI = 1;
                }
            }
            else
            {      
// First request: the script goes into the head, and lanzarCandado makes the body run it and emit
// the post-back form instead of a name.
writeText(response, out, block3, block3Bytes);	    

                lanzarCandado = 1;
            }
        }
    }
    catch (n38i.exe.N38Excepcion x)
    {      
        System.out.println ("N38EXCEPCION AL CREAR EL OBJETO N38API");
        System.out.println ("N38EXCEPCION -> " + x.toString ());
        System.out.println ("N38EXCEPCION -> " + x.getCodigo ());
        errorAPI = 1;
    }
    catch (Exception x)
    {      
        System.out.println ("No se ha podido crear Objeto N38API");
        errorAPI = 1;
    }
    
	    
	    writeText(response, out, block4, block4Bytes);	    

	    
        if (lanzarCandado == 1)
        {
writeText(response, out, block5, block5Bytes);	    

        }
	    
        
	    
	    writeText(response, out, block6, block6Bytes);	    

	    
        if (lanzarCandado == 1)
        {
writeText(response, out, block7, block7Bytes);	    

        }
        else
        {      
            // A name cached earlier is printed unchanged; only a failed exchange replaces it with
            // userAnonimo.
            if (errorAPI == 1)
            {
                o53User = userAnonimo;
            }    
writeText(response, out, block8, block8Bytes);	    

                out.print (String.valueOf (o53User));
	    
writeText(response, out, block9, block9Bytes);	    

        }
    
    
    

	    
	    writeText(response, out, block10, block10Bytes);	    
	    
	    /* ----  end template text ---- */
	}
	catch (Throwable ex) {
	    // Unwind any nested body writers before handling the exception
	    while (out != null && out != vout_3) 
		out = pageContext.popBody();

	    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
	}

	return;
    }

}
