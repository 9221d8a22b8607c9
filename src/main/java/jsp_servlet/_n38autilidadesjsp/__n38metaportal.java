/*
 * Serves a fixed frameset with a scrollable "portal" frame taking 85% of the height above a
 * non-resizable "referencias" frame taking 15%. Nothing in the output depends on the request.
 * _writeText sends the page as pre-encoded ISO-8859-1 bytes while the response encoding still
 * matches, and otherwise as text. If writing throws, any nested body writers are popped back to
 * the original one and the error goes to the page context's exception handler.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

public final class __n38metaportal extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Asks the servlet context, cast to the stale checker, whether the page source changed after the
   * embedded timestamp, so the container knows to reload it.
   */
  public boolean _isStale(){
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    boolean stale = false;
    long lastModified = 0;
    if( sc.isResourceStale("/n38aUtilidadesJSP/N38MetaPortal.jsp",1119954652000L,"8.1.3.0","MET")) {
      stale = true;
    }
    return stale;
  }

  /**
   * Static form of the same check, with the checker supplied by the caller.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
    boolean stale = false;
    long lastModified = 0;
    if( sc.isResourceStale("/n38aUtilidadesJSP/N38MetaPortal.jsp",1119954652000L,"8.1.3.0","MET")) {
      stale = true;
    }
    return stale;
  }

  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) 
  throws IOException {
    // Uses the precomputed bytes only when encoding succeeded and the response charset is
    // unchanged; a null charset also counts as changed.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
    } else {
      out.print(text);
    }
  }

  private static boolean _hasEncodingChanged(ServletResponse response) {
    if(_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())){
      return false;
    }else{
      return true;
    }
  }
   /**
    * Cleared by _getBytes if the encoding is unsupported, after which the page is always printed
    * as text.
    */
   private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";

  private static byte [] _getBytes(String text){
    try{
      byte [] bytes = text.getBytes(_WL_ORIGINAL_ENCODING);
      return bytes;
    } catch (java.io.UnsupportedEncodingException ue){
      _WL_ENCODED_BYTES_OK = false;
    }
    return null;
   }
  private static final String _wl_block0 ="<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\" \"http://www.w3.org/TR/html4/frameset.dtd\">\n<HTML>\n<HEAD>\n\t<TITLE>Meta Portal</TITLE>\n</HEAD>\n<FRAMESET rows=\"85%,15%\">\n    <FRAME name=\"portal\" scrolling=\"auto\" src=\"/xlnets/cargaPortal.htm\" frameborder=\"0\">\n    <FRAME name=\"referencias\" noresize src=\"/n38a/N38hrefPortales.jsp\" frameborder=\"0\">\n</FRAMESET>\n</HTML>\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);



  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
  {
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Creates a session if none exists, even though this page reads nothing from it.
    request.getSession(true);

    try{

      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      
    } catch( Throwable e ){
      while( out != null && out != _originalOut) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException( e);
    }
  }
}
