/*
 * Renders an HTML page that sends the browser on at once with a meta refresh and, on load, opens a
 * small popup listing the entries of the session's "Info" array with a link that logs off.
 * _jspService reads session attributes, picks the refresh target, and streams fixed text blocks
 * with escaped values between them. _writeText sends each block as pre-encoded ISO8859-1 bytes
 * when it can. _jsString escapes values placed inside JavaScript string literals, and _htmlAttr
 * escapes values placed inside an HTML attribute. _isStale and _staticIsStale let the container
 * ask whether the source page has changed.
 */
package jsp_servlet._n38autilidadesjsp;

public final class __n38logininf_bucle extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator, javax.servlet.SingleThreadModel
{


	public boolean _isStale() 
	{
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		
		// True when the container reports the page resource changed against the timestamp and
		// version recorded here. The static method below runs the same check for a caller holding
		// only a StaleChecker.
		if(checker.isResourceStale("/n38aUtilidadesJSP/N38LoginInf_Bucle.jsp", 1119954652000l, "8.1.3.0", "MET")) 
			  return true;
		return false;
	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) 
	{
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		
		if (checker.isResourceStale("/n38aUtilidadesJSP/N38LoginInf_Bucle.jsp", 1119954652000l, "8.1.3.0", "MET"))
			return true;
		return false;
	}

    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, java.lang.String text, byte[] theBytes)throws java.io.IOException
    {
        // The byte path is taken only if every block encoded without error and the response
        // charset is still the one those bytes were made with. Otherwise the text is printed and
        // the writer encodes it.
        if (encodedBytesOk && !_hasEncodingChanged(response))
            ((weblogic.servlet.jsp.ByteWriter)writer).write(theBytes, text);
        else
            writer.print(text);
    }

    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
    {
        // A null charset from the response also fails equals, so it counts as changed and forces
        // the print path.
        if(originalEncoding.equals(response.getCharacterEncoding()))
            return false;

        else
            return true;
    }

    private static java.lang.String _jsString(java.lang.String text)
    {
        StringBuffer sb = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                || c < 0x20 || c == 0x7f || c == '\u2028' || c == '\u2029')
            {
                java.lang.String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++)
                    sb.append('0');
                sb.append(hex);
            }
            else
                sb.append(c);
        }
        return sb.toString();
    }

    private static java.lang.String _htmlAttr(java.lang.String text)
    {
        StringBuffer sb = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Each character is replaced once in a single pass, so an '&' produced by an earlier
            // entity is never escaped again. For example a"b becomes a&quot;b.
            switch (c)
            {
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

    /**
     * Declared before the block fields so its initializer runs first. A failure flagged by
     * _getBytes during their initialization is then not reset to true.
     */
    private static boolean encodedBytesOk = true;
    private static final java.lang.String originalEncoding = "ISO8859-1";


	private static byte[] _getBytes(String theText)
	{
		try
		{
			return theText.getBytes(originalEncoding);

		} catch (java.io.UnsupportedEncodingException ioe)
		{
			// Clearing the flag makes every later _writeText print text, so the null returned here
			// is never handed to the byte writer.
			encodedBytesOk = false;
			return null;
		}
	}

	
	

  /**
   * Each fixed page fragment is paired with its bytes, encoded once at class load so requests skip
   * re-encoding.
   */
  private static final java.lang.String block0Text =
    "\n";
  private static final byte[] block0Bytes = _getBytes(block0Text);

  private static final java.lang.String block1Text =
    "\n<html>\n<head>\n";
  private static final byte[] block1Bytes = _getBytes(block1Text);

  private static final java.lang.String block2Text =
    "\n<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=";
  private static final byte[] block2Bytes = _getBytes(block2Text);

  private static final java.lang.String block3Text =
    "\">\n";
  private static final byte[] block3Bytes = _getBytes(block3Text);

  private static final java.lang.String block4Text =
    "\n<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=";
  private static final byte[] block4Bytes = _getBytes(block4Text);

  private static final java.lang.String block5Text =
    "\">\n";
  private static final byte[] block5Bytes = _getBytes(block5Text);

  /**
   * This block opens the literal for insertar, and block7 closes it after the escaped
   * esClienteServidor value is printed.
   */
  private static final java.lang.String block6Text =
    "\n<script>\n// if (document.all) document.onmousedown=new Function(\"if (event.button==2||event.button==3)alert('Opci\u00f3n No Disponible')\");\n</script>\n<script>\nfunction codeit()\n {\n  var insertar = '";
  private static final byte[] block6Bytes = _getBytes(block6Text);

  private static final java.lang.String block7Text =
    "';\n  var arrinfo = '";
  private static final byte[] block7Bytes = _getBytes(block7Text);

  private static final java.lang.String block8Text =
    "';\n  var infoElem;\n  info=arrinfo.split(\";\");\n  pageout = '<html><head>';\n";
  private static final byte[] block8Bytes = _getBytes(block8Text);

  /**
   * This line goes into a script inside a string built by the page's own script, so the session
   * value placed after it sits two literals deep.
   */
  private static final java.lang.String block9Text =
    "\n     pageout +='<script>var TheManager = new ActiveXObject(\"N38SessMngr.N38SessionManager\");TheManager.N38ParseXML(\\'' + '";
  private static final byte[] block9Bytes = _getBytes(block9Text);

  private static final java.lang.String block10Text =
    "' + '\\');<\\/script>';\n";
  private static final byte[] block10Bytes = _getBytes(block10Text);

  private static final java.lang.String block11Text =
    "\n  pageout +='<script>';\n//  pageout += 'if (document.all) document.onmousedown=new Function(\"if (event.button==2||event.button==3)alert(\\'Opci\u00f3n No Disponible\\')\")';\n  pageout +='<\\/script>';\n  pageout += '</head>';\n  pageout += '<body>';\n  pageout += '<table>';\n  for (i=0 ;i < info.length; i++)\n   {\n    infoElem=info[i].replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n    pageout += '<tr><td>' + infoElem + '</td></tr>';\n   }\n  pageout += '</table>';\n  pageout += '<a href=\"/N38LoginInicioServlet?LogOff=AGUR\"> CERRAR SESION </a>';\n  pageout += '</body></html>';\n  var salida;\n  salida = window.open('','output', 'width=350,height=250'\n   \t\t\t           +',menubar=0'\n   \t\t\t\t   +',toolbar=0'\n   \t\t\t\t   +',status=0'\n   \t\t\t\t   +',scrollbars=0'\n   \t\t\t\t   +',resizable=0'); \n  salida.document.write(pageout);\n  salida.document.close();\n }\n</script>\n</head>\n<body onload='javascript:codeit()'>\n</body>\n</html>";
  private static final byte[] block11Bytes = _getBytes(block11Text);



  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    application = this.getServletConfig().getServletContext();

    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Buffer of 8192 chars with autoflush, and the page takes part in the session.
    pageContext = _jspxFactory.getPageContext(this, request, response, (String) null, true, 8192, true);

    _jspx_out = pageContext.getOut();
    out = _jspx_out;

    session = request.getSession(true);

    try {
      _writeText(response,out,block0Text,block0Bytes);

    String Info = "";
    String esClienteServidor = "";
    String direccionDestino = "";
	String Sesion = null;
	int contadorInfo = 0;

	String[] arrInfo = (String[])session.getValue("Info");
	// A missing "Info" attribute leaves Info empty. Null entries are skipped, and every kept entry
	// ends with ';' so the page script can split on it. For example {"a", null, "b"} gives "a;b;".
	for(contadorInfo =0; (arrInfo != null) && (contadorInfo < arrInfo.length); contadorInfo++)
	{
			if(arrInfo[contadorInfo] != null)
				Info += arrInfo[contadorInfo]+";";
	}

	Sesion  = (String)session.getValue("Sesion");
	direccionDestino = (String)session.getValue("direccionDestino");
	// compruebo si el cliente es servidor
  	String clienteServidor = (String)session.getValue("clienteServidor");
	// Any value other than "TRUE", including a missing one, replaces the destination with a fixed
	// address and records "FALSE" in the session.
	if(clienteServidor != null && clienteServidor.equals("TRUE"))
	{
		esClienteServidor = "TRUE";
	}else{
		direccionDestino = "http://intranet.example";
		session.putValue("clienteServidor","FALSE");
	}


   _writeText(response,out,block1Text,block1Bytes);


	if(session == null)
		System.out.println(" LA SESION ES NULA ");
	else
		System.out.println(" ID DE SESION EN EL JSP -> "+session.getId());

	// The initial redirect is one-shot. Setting the flag to "FALSE" makes the next request refresh
	// to direccionDestino instead.
	boolean esRedireccionInicial = (session.getValue("comienzoRedireccion") != null && ((String)session.getValue("comienzoRedireccion")).equals("TRUE"));
	// String.valueOf turns a null address into the text "null", which then becomes the refresh
	// URL.
	if(esRedireccionInicial){session.putValue("comienzoRedireccion", "FALSE");String direccionInicial = (String)session.getValue("redireccionInicial");_writeText(response,out,block2Text,block2Bytes);out.print( _htmlAttr( String.valueOf( direccionInicial) ) );_writeText(response,out,block3Text,block3Bytes);}else{_writeText(response,out,block4Text,block4Bytes);out.print( _htmlAttr( String.valueOf( direccionDestino) ) );_writeText(response,out,block5Text,block5Bytes);}

   _writeText(response,out,block6Text,block6Bytes);
out.print( _jsString( String.valueOf( esClienteServidor) ) );
   _writeText(response,out,block7Text,block7Bytes);
// Info always ends with ';' when non-empty, so the page's split yields a trailing empty string,
// which becomes an empty table row.
out.print( _jsString( String.valueOf( Info) ) );
   _writeText(response,out,block8Text,block8Bytes);
if(esClienteServidor.equals("TRUE")){
   _writeText(response,out,block9Text,block9Bytes);
out.print( _jsString( _jsString( String.valueOf( Sesion) ) ) );
   _writeText(response,out,block10Text,block10Bytes);
}
   _writeText(response,out,block11Text,block11Bytes);
    } catch( Throwable e ) {
	      while( out != null && out != _jspx_out ) out = pageContext.popBody();
	      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

}
