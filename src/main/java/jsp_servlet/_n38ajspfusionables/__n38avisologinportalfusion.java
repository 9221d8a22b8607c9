/*
 * Serves a page that reads the session attribute "urlPresentacionJsp", logs it to standard output
 * and writes a script that sends the parent window to N38LoginInicioServlet with that value as the
 * N38API parameter. The fixed text around the value is held as strings plus ISO8859-1 byte arrays
 * built when the class loads, and _writeText chooses which form to write. _isStale and
 * _staticIsStale let the container ask whether the JSP resource behind this servlet is out of
 * date.
 */
package jsp_servlet._n38ajspfusionables;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __n38avisologinportalfusion extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator, javax.servlet.SingleThreadModel
{


  /**
   * Casts the servlet context to StaleChecker and passes it the JSP path plus a fixed recorded
   * timestamp and tags; the answer is returned unchanged.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object format = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/n38aJSPFusionables/N38AvisoLoginPortalFusion.jsp", 1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }

  /**
   * Same check as _isStale, but static and with the checker supplied by the caller, so no instance
   * is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object format = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/n38aJSPFusionables/N38AvisoLoginPortalFusion.jsp", 1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }

  /**
   * The pre-encoded bytes go through the container's ByteWriter only while every block encoded and
   * the response charset still equals ISO8859-1, because otherwise the bytes would not match the
   * output encoding; in every other case the string is printed and encoded by the writer.
   */
  private static void _writeText(javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    }
    else { out.print(text); }
  }

  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
    if (_WL_ORIGINAL_ENCODING.equals(resp.getCharacterEncoding())) {
      return false;
    }
    return true;
  }

  /**
   * Cleared by _getBytes when ISO8859-1 is unsupported, which leaves the byte arrays null and
   * makes _writeText print strings from then on.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private  static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";

  private static byte[] _getBytes(String v) {
    try {
      return v.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }


  private final static String _wl_block0 ="\n";
  private final static byte[]  _wl_block0Bytes =  _getBytes(_wl_block0);


  private final static String  _wl_block1 ="\n<SCRIPT>\n   var url='";
  private final static byte[]  _wl_block1Bytes =  _getBytes(_wl_block1);


  private final static String  _wl_block2 ="';\n   //alert (url);\n   window.parent.location=\"N38LoginInicioServlet?N38API=\" + url;\n</SCRIPT>\n";
  private final static byte[]  _wl_block2Bytes =  _getBytes(_wl_block2);


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
    final javax.servlet.ServletConfig config = this.getServletConfig();
    final javax.servlet.ServletContext application = config.getServletContext();
    Object activeTag = null;
    Object page = this;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut(); 
    final javax.servlet.jsp.JspWriter _originalOut = out;
    // Passing true creates a session when none exists, so the getAttribute call below always has a
    // session to read.
    javax.servlet.http.HttpSession session =  request.getSession(true);


    try {
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      String url="";
      // When the attribute is missing, url is null and String.valueOf writes the four characters
      // null into the script's quoted string.
      url = (String)session.getAttribute("urlPresentacionJsp");
      System.out.println("urlPresentacionJsp -> " + url);

      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      out.print(String.valueOf( url ));
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
    } catch (Throwable exc) {
      while (out != null && out != _originalOut) out=pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(exc);
    }
  }

}
