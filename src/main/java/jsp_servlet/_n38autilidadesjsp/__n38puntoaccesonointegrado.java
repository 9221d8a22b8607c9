/*
 * Sends a fixed HTML page whose script sets the parent window's location to N38LoginInicioServlet,
 * so when it loads inside a frame it moves the enclosing window to that servlet. Nothing from the
 * request or session reaches the output. The single text block goes out through _writeText, which
 * uses the pre-encoded bytes only when the response encoding is exactly "ISO8859-1".
 */
package jsp_servlet._n38autilidadesjsp;

public final class __n38puntoaccesonointegrado extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/n38aUtilidadesJSP/N38PuntoAccesoNoIntegrado.jsp", 1119954652000l, "8.1.3.0", "MET")) return true;    return false;
  }

  public boolean _isStale(){
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
  }

  private static void _writeText(
    javax.servlet.ServletResponse response,
    javax.servlet.jsp.JspWriter writer,
    java.lang.String constantText,
    byte[] stringBytes) throws java.io.IOException {

    // The bytes are written only if encoding succeeded at class load and the response still uses
    // "ISO8859-1"; in every other case the string is printed and the writer encodes it.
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

  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final java.lang.String _WL_ORIGINAL_ENCODING="ISO8859-1";
  private static byte[] _getBytes(java.lang.String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException e) {
      // Clearing the shared flag here keeps a null byte array from ever reaching the byte writer.
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  private static final java.lang.String _wl_block0 ="<html>\n <head>\n    <SCRIPT>\n       window.parent.location=\"N38LoginInicioServlet\";\n    </SCRIPT>\n <head>\n  <body>\n  </body>\n</html>";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut = out;
    // The session is created if missing, though this page never reads it.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      _writeText(response,out,_wl_block0,_wl_block0Bytes);
    } catch (java.lang.Throwable _ee) {
        // Pops nested body writers back to the original one before delegating to the page error
        // handler.
        for(;out != null && out != _originalOut;out = pageContext.popBody());
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(_ee);
    }
   }
}
