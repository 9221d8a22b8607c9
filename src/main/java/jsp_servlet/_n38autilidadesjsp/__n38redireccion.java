/*
 * Produces a page that posts a form as soon as it loads. The form's action is the session
 * attribute redireccionInicial, and its hidden fields come from the map returned by the
 * N38InformacionRedirecciones object in the session. Both session attributes must already be set.
 * Fixed HTML blocks are written in order, with escaped values printed between them: the action
 * first, then one name/value input pair per map entry, then the closing tags.
 */
package jsp_servlet._n38autilidadesjsp;

import java.util.HashMap;

import n38i.exe.N38InformacionRedirecciones;

public final class __n38redireccion extends weblogic.servlet.jsp.JspBase implements javax.servlet.SingleThreadModel, weblogic.servlet.jsp.StaleIndicator {


  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/n38aUtilidadesJSP/N38Redireccion.jsp", 1119954652000l, "8.1.3.0", "MET")) return true;    return false;
  }

  public boolean _isStale(){
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
  }

  private static void _writeText(
    javax.servlet.ServletResponse response,
    javax.servlet.jsp.JspWriter writer,
    java.lang.String constantText,
    byte[] stringBytes) throws java.io.IOException {

    // Pre-encoded bytes are used only when every block encoded and the response encoding is
    // exactly "ISO8859-1"; otherwise the writer encodes the printed string.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) writer).write(stringBytes, constantText);
    } else {
      writer.print(constantText);
    }
  }

  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
    if ( "ISO8859-1".equals(
      resp.getCharacterEncoding())) return false;
    else return true;
  }

  /**
   * Used for the form action and for every hidden field's name and value, all of which sit inside
   * double-quoted attributes.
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

  /**
   * Used for the redirect value inside a JavaScript line comment in block 2; escaping \n and \r
   * keeps the value from ending that comment and starting a live script line.
   */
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
   * Declared before the byte fields so that its initializer runs first and cannot undo a false set
   * by _getBytes.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final java.lang.String _WL_ORIGINAL_ENCODING="ISO8859-1";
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

private static final java.lang.String  _wl_block1 ="\n \n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

private static final java.lang.String  _wl_block2 ="   \n    \n\n<script language=\"javascript\">\n  function autosubmit (){\n    //alert(\"autosubmit\"+\"";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

/**
 * Defines autosubmit, which submits the form named datosCookies, hooks it to body onLoad, and ends
 * at the opening quote of the form action.
 */
private static final java.lang.String  _wl_block3 ="\");\n  \tdocument.datosCookies.submit();  \n  }\n</script>\n\n<body onLoad=\"autosubmit();\">  \t\n<form name=\"datosCookies\" method=\"POST\" action=\"";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

private static final java.lang.String  _wl_block4 ="\">\n\t\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

/**
 * Blocks 5 to 7 wrap each name/value pair into one hidden input element.
 */
private static final java.lang.String  _wl_block5 ="  \n\t<input type=\"hidden\" name=\"";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

private static final java.lang.String  _wl_block6 ="\" value=\"";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

private static final java.lang.String  _wl_block7 ="\"/>\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

private static final java.lang.String  _wl_block8 ="\n</form>\n</body>\n</html>\n";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
   _writeText(response,out,_wl_block0,_wl_block0Bytes);   
   _writeText(response,out,_wl_block1,_wl_block1Bytes);

String s = "";

// A missing attribute prints as the text "null" in both the comment and the action, because
// String.valueOf turns null into "null".
String redireccion = (String)session.getAttribute("redireccionInicial");

       
      _writeText(response,out,_wl_block2,_wl_block2Bytes);
      out.print( _escapeJs( String.valueOf( redireccion)));
      _writeText(response,out,_wl_block3,_wl_block3Bytes);
      out.print( _escapeHtml( String.valueOf( redireccion)));
      _writeText(response,out,_wl_block4,_wl_block4Bytes);
 
String nombreGen;
String valorGen;

HashMap hashmap;

   // If the session attribute is missing, this throws NullPointerException after the form's
   // opening tag has been written. The catch block then passes it to the page error handler.
   hashmap = ((N38InformacionRedirecciones) session.getAttribute("N38InformacionRedirecciones")).obtenerHashMap2Redirect();

   // Each pass builds the key array again and takes index i, so every key is written once provided
   // the map is not changed meanwhile. The field order follows the map's iteration order.
   // Non-String keys or values throw ClassCastException, which reaches the catch block.
   for (int i=0;i<hashmap.size();i++) { 
       
       nombreGen = (String)hashmap.keySet().toArray()[i];
       valorGen = (String)hashmap.get(nombreGen);

       
      _writeText(response,out,_wl_block5,_wl_block5Bytes);
      out.print( _escapeHtml( String.valueOf( nombreGen)));
      _writeText(response,out,_wl_block6,_wl_block6Bytes);
      out.print( _escapeHtml( String.valueOf( valorGen)));
      _writeText(response,out,_wl_block7,_wl_block7Bytes);
    }   
       
      // Closes the form, body and html elements; the output has no opening html element.
      _writeText(response,out,_wl_block8,_wl_block8Bytes);
    } catch (java.lang.Throwable _ee) {
        // Pops nested body writers back to the page's writer so the error handler writes to the
        // real response.
        for(;out != null && out != _originalOut;out = pageContext.popBody());
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(_ee);
    }
   }
}
