/*
 * Renders a small HTML page whose script shows the portal servlet in one of two iframes: 275
 * pixels high when the screen's available width is at most 800, otherwise 425 pixels high. Both
 * iframes load the same N38servletPortal URL, built from the session attribute
 * urlAvisoLoginPortalJsp. The larger iframe's scrolling attribute becomes "no" when the session
 * attribute sesionXLNETS equals "cerrada", and "yes" otherwise. Fixed text goes out through
 * _writeText, with the two dynamic values printed between the fixed blocks in a set order.
 */
package jsp_servlet._n38autilidadesjsp;

public final class __n38presentacionreducido extends weblogic.servlet.jsp.JspBase implements javax.servlet.SingleThreadModel, weblogic.servlet.jsp.StaleIndicator {


  /**
   * Asks the container's checker whether the named JSP resource is stale against the stamp and
   * tags passed in; _isStale hands it the servlet context cast to a StaleChecker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/n38aUtilidadesJSP/n38PresentacionReducido.jsp", 1119954652000l, "8.1.3.0", "MET")) return true;    return false;
  }

  public boolean _isStale(){
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
  }

  /**
   * The byte fast path runs only when every fixed block encoded at class load and the response
   * encoding is exactly "ISO8859-1". Otherwise the string is printed and the writer encodes it, so
   * a null byte array from _getBytes is never written.
   */
  private static void _writeText(
    javax.servlet.ServletResponse response,
    javax.servlet.jsp.JspWriter writer,
    java.lang.String constantText,
    byte[] stringBytes) throws java.io.IOException {

    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) writer).write(stringBytes, constantText);
    } else {
      writer.print(constantText);
    }
  }

  /**
   * The match is exact, so a null encoding or another spelling such as "ISO-8859-1" counts as
   * changed and sends output through print.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
    if ( "ISO8859-1".equals(
      resp.getCharacterEncoding())) return false;
    else return true;
  }

  /**
   * Replaces the five markup-significant characters with entities, for example a"b becomes
   * a&quot;b; callers pass String.valueOf, so a null value arrives as the text "null".
   */
  private static java.lang.String _escapeHtml(java.lang.String s) {
    java.lang.StringBuffer sb = new java.lang.StringBuffer(s.length());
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

  private static java.lang.String _escapeJs(java.lang.String s) {
    java.lang.StringBuffer sb = new java.lang.StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '<': sb.append("\\u003C"); break;
        case '>': sb.append("\\u003E"); break;
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default:
          if (c < 0x20) {
            java.lang.String hex = java.lang.Integer.toHexString(c);
            sb.append("\\u00").append(hex.length() < 2 ? "0" + hex : hex);
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }

  /**
   * It is declared before the byte fields because static initializers run in text order: if a
   * _getBytes call clears it, a later "= true" must not set it back.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final java.lang.String _WL_ORIGINAL_ENCODING="ISO8859-1";
  /**
   * Returns null and clears the shared flag when the encoding is unsupported, which switches every
   * later _writeText call to print.
   */
  private static byte[] _getBytes(java.lang.String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  private static final java.lang.String _wl_block0 ="\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

/**
 * Ends right after src=' of the 275-pixel iframe, so the escaped portal URL is printed next.
 */
private static final java.lang.String  _wl_block1 ="       \n        \n\t\n\t\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n\n<html>\n<head>\n\n<script languaje='JavaScript'>\n  var es800=false;\n  if (screen.availWidth<=800) es800=true; \n\t\n</script>\n\t\n\t\n</head>\n\n<body>\n<script languaje='JavaScript'>\t\n \n loginIFrame800 =    \"<iframe id='xlnets2' width='100%' height='275' frameborder=1 scrolling='auto' style='{z-index:-9999}' src='";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

private static final java.lang.String  _wl_block2 ="'></iframe>\";\n loginIFrameNot800 = \"<iframe id='xlnets2' width='100%' height='425' frameborder=1 scrolling='";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

private static final java.lang.String  _wl_block3 ="' style='{z-index:-9999}' src='";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

/**
 * Closes the second iframe; the script then writes exactly one of the two iframe strings depending
 * on es800.
 */
private static final java.lang.String  _wl_block4 ="'></iframe>\";\n \t \n if (es800) document.write(loginIFrame800);\n else document.write(loginIFrameNot800);\n\n\n\t \n</script>\n\n</body>\n\n\n</html>\n\t\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Arguments: no error page, session required, an 8192-byte buffer and autoflush on.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut = out;
    // getSession(true) creates a session when none exists, so session is never null in the check
    // further down.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
   _writeText(response,out,_wl_block0,_wl_block0Bytes);   
   
  // The attribute is URL-encoded as a parameter value; if it is missing the parameter is left out,
  // so the portal servlet takes its own default notice page.
  String urlAvisoLogin = (String) session.getAttribute("urlAvisoLoginPortalJsp");
  // For an attribute value aviso.jsp?a=1 the URL becomes
  // N38servletPortal?xsl=O53/portalO53&urlAvisoLogin=aviso.jsp%3Fa%3D1&mostrarUsuario=s.
  String urlPortalNOInte2 = "N38servletPortal?xsl=O53/portalO53"+(urlAvisoLogin == null ? "" : "&urlAvisoLogin="+java.net.URLEncoder.encode(urlAvisoLogin, "UTF-8"))+
                "&mostrarUsuario=s" ;

   String tagScrolling = "yes"

;

// The cast throws ClassCastException if the attribute is not a String; the catch block then hands
// it to the page error handler.
if ((session != null) &&
        (session.getAttribute("sesionXLNETS") != null) &&
         (((String)session.getAttribute("sesionXLNETS")).equals("cerrada")) ) {
   tagScrolling = "no";
}  
      
      _writeText(response,out,_wl_block1,_wl_block1Bytes);
      // Escaping order matters here. The URL sits inside a JavaScript string that document.write
      // later parses as HTML, so HTML escaping runs first and JavaScript escaping wraps it. For
      // example, x<y'z becomes x&lt;y&#39;z, and neither layer can break out of it.
      out.print( _escapeJs( _escapeHtml( String.valueOf( urlPortalNOInte2))));
      _writeText(response,out,_wl_block2,_wl_block2Bytes);
      // tagScrolling is only ever "yes" or "no", and only the 425-pixel iframe uses it; the
      // smaller one always scrolls 'auto'.
      out.print( String.valueOf( tagScrolling));
      _writeText(response,out,_wl_block3,_wl_block3Bytes);
      out.print( _escapeJs( _escapeHtml( String.valueOf( urlPortalNOInte2))));
      _writeText(response,out,_wl_block4,_wl_block4Bytes);
    } catch (java.lang.Throwable _ee) {
        // Pops any nested body writers back to the page's own writer before handing the exception
        // to the error handler, so the error output is not lost in an inner buffer.
        for(;out != null && out != _originalOut;out = pageContext.popBody());
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(_ee);
    }
   }
}
