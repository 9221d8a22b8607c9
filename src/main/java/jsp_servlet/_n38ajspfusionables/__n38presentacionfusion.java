/*
 * Builds the HTML page that frames the portal login. It reads session attributes to build the
 * portal servlet URL, a return URL and an iframe scrolling flag. When no return URL is stored, it
 * puts a default one in the session. If the request parameter volver is "s", the body holds only a
 * script sending the parent window to the return URL. Otherwise, a browser script writes one of
 * two iframes, 275 or 425 pixels high, depending on whether the screen's available width is at
 * most 800 pixels; both iframes point at the portal URL. Fixed text is written as pre-encoded
 * ISO8859-1 bytes while the response encoding allows it.
 */
package jsp_servlet._n38ajspfusionables;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __n38presentacionfusion extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator, javax.servlet.SingleThreadModel
{


  /**
   * Casts the context to StaleChecker and reports whether it considers this JSP path newer than
   * the fixed recorded timestamp and tags.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object format = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/n38aJSPFusionables/N38PresentacionFusion.jsp", 1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }

  /**
   * Static form of _isStale that uses a checker supplied by the caller.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object format = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/n38aJSPFusionables/N38PresentacionFusion.jsp", 1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }

  /**
   * Writes the cached bytes only while encoding succeeded and the response charset is still
   * ISO8859-1; otherwise it prints the string so the writer encodes it.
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

  private static boolean _WL_ENCODED_BYTES_OK = true;
  private  static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";

  /**
   * Runs during static initialisation, once for each block; on failure it clears the flag and
   * returns null, and _writeText never reads a null array because the cleared flag sends it to the
   * string path.
   */
  private static byte[] _getBytes(String v) {
    try {
      return v.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }


  private final static String _wl_block0 ="\n\n";
  private final static byte[]  _wl_block0Bytes =  _getBytes(_wl_block0);


  /**
   * Sets the browser variable es800 that the script in block 7 tests, so this block must be
   * written before the iframe script.
   */
  private final static String  _wl_block1 ="       \n        \n\t\n\t\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n\n<html>\n<head>\n\n<script languaje='JavaScript'>\n  var es800=false;\n  if (screen.availWidth<=800) es800=true; \t\n</script>\t\n</head>\n\n<body>\n\n";
  private final static byte[]  _wl_block1Bytes =  _getBytes(_wl_block1);


  private final static String  _wl_block2 ="\n     <script languaje='JavaScript'>\n       window.parent.location=\"";
  private final static byte[]  _wl_block2Bytes =  _getBytes(_wl_block2);


  private final static String  _wl_block3 ="\";\n     </script>      \n    ";
  private final static byte[]  _wl_block3Bytes =  _getBytes(_wl_block3);


  /**
   * Blocks 4 to 7 split the two iframe tags so the portal URL can be inserted twice and the
   * scrolling value once between them.
   */
  private final static String  _wl_block4 ="\n\n<script languaje='JavaScript'>\t\n \n loginIFrame800 =    \"<iframe id='xlnets2' width='100%' height='275' frameborder=1 scrolling='auto' style='{z-index:-9999}' src='";
  private final static byte[]  _wl_block4Bytes =  _getBytes(_wl_block4);


  private final static String  _wl_block5 ="'></iframe>\";\n loginIFrameNot800 = \"<iframe id='xlnets2' width='100%' height='425' frameborder=1 scrolling='";
  private final static byte[]  _wl_block5Bytes =  _getBytes(_wl_block5);


  private final static String  _wl_block6 ="' style='{z-index:-9999}' src='";
  private final static byte[]  _wl_block6Bytes =  _getBytes(_wl_block6);


  private final static String  _wl_block7 ="'></iframe>\";\n \t \n if (es800) document.write(loginIFrame800);\n else document.write(loginIFrameNot800);\n\t \n</script>\n\n    ";
  private final static byte[]  _wl_block7Bytes =  _getBytes(_wl_block7);


  private final static String  _wl_block8 ="\n</body>\n\n</html>\n\t\n";
  private final static byte[]  _wl_block8Bytes =  _getBytes(_wl_block8);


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
    // Passing true creates the session if it is missing, so every session read below has a session
    // object.
    javax.servlet.http.HttpSession session =  request.getSession(true);


    try {
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      String urlLoginIFramePortal = "";
      String params = "";
      String iframeXLNETS = "";

      String server = "", port = "", url = "";
      String urlVueltaPortal = "";

      // For example, a stored value of /x?y=1 gives a URL ending in
      // &urlAvisoLogin=%2Fx%3Fy%3D1&mostrarUsuario=s.
      String urlAvisoLogin =  (String)session.getAttribute("urlAvisoLoginPortalJsp");
      // The attribute is URL-encoded as a parameter value; if it is missing the parameter is left out,
      // so the portal servlet takes its own default notice page.
      urlLoginIFramePortal = "N38servletPortal?xsl=fusion/portalFusion" + (urlAvisoLogin == null ? "" : "&urlAvisoLogin=" + java.net.URLEncoder.encode(urlAvisoLogin, "UTF-8")) + "&mostrarUsuario=s";
      urlVueltaPortal =  (String)session.getAttribute("urlVueltaPortal");
      System.out.println("URL PORTAL VUELTA obtenido -> " + urlVueltaPortal);
      // Storing the default keeps later requests in this session on the same return URL; the
      // second log line shows the value after defaulting.
      if (urlVueltaPortal == null) {
         urlVueltaPortal = "http://intranet.example";
         session.setAttribute("urlVueltaPortal",urlVueltaPortal);
      }
      System.out.println("URL PORTAL VUELTA obtenido -> " + urlVueltaPortal);

      String tagScrolling = "yes";
      // The scrolling value becomes "no" only when sesionXLNETS equals "cerrada"; an absent
      // attribute or any other value keeps "yes".
      if (session != null) {
         if (session.getAttribute("sesionXLNETS") != null )
           if (((String)session.getAttribute("sesionXLNETS")).equals("cerrada"))
             tagScrolling = "no";
      }

      _writeText(response, out, _wl_block1, _wl_block1Bytes);

      // Calling equals on the literal copes with an absent parameter, which, like any value other
      // than "s", takes the iframe branch.
      if ("s".equals(request.getParameter("volver"))) {
         _writeText(response, out, _wl_block2, _wl_block2Bytes);
         // The value is never null here, because the default was applied above.
         out.print(String.valueOf( urlVueltaPortal));
         _writeText(response, out, _wl_block3, _wl_block3Bytes);
      }
      else {
         _writeText(response, out, _wl_block4, _wl_block4Bytes);
         out.print(String.valueOf( urlLoginIFramePortal ));
         _writeText(response, out, _wl_block5, _wl_block5Bytes);
         // tagScrolling becomes the scrolling attribute of the larger iframe only; the
         // 800-pixel one always uses "auto".
         out.print(String.valueOf( tagScrolling ));
         _writeText(response, out, _wl_block6, _wl_block6Bytes);
         out.print(String.valueOf( urlLoginIFramePortal ));
         _writeText(response, out, _wl_block7, _wl_block7Bytes);
      }
      // The closing body and html tags are written in both branches.
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
    } catch (Throwable exc) {
      while (out != null && out != _originalOut) out=pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(exc);
    }
  }

}
