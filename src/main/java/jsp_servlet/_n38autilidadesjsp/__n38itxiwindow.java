/*
 * Returns a page whose body onload handler calls self.window.close(), so loading it in a browser
 * window closes that window. _jspService creates a page context and session and writes the single
 * static block through _writeText, which sends bytes encoded in ISO8859-1 when the class loaded
 * unless that failed or the response charset differs, in which case it prints the string. The
 * stale methods let the container ask whether the page source changed, and errors go to the page
 * context's exception handling.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class __n38itxiwindow extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  public boolean _isStale() {
     weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    long lastModified_ = 0;
    long delta = 0;
    // Returns the container checker's answer for this page's path and fixed arguments.
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38ItxiWindow.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    long lastModified_ = 0;
    long delta = 0;
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38ItxiWindow.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  private static void _writeText(ServletResponse response, JspWriter printWriter, String text, byte[] textBytes) throws IOException {
	  // The byte path is valid only while the cached ISO8859-1 bytes match the response charset.
	  if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
		((weblogic.servlet.jsp.ByteWriter) printWriter).write(textBytes, text);
	  } else {
		printWriter.print(text);
	  }
  }
  
  private static boolean _hasEncodingChanged(ServletResponse response) {
	  	final String currentCharacterEncoding = response.getCharacterEncoding();
		if(_WL_ORIGINAL_ENCODING.equals(currentCharacterEncoding)){
			return false;
		}else{
			return true;
		}
  }

  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";
  
  
  /**
   * The whole page is this block; the close call sits in the onload attribute, so it runs once the
   * browser has loaded the page.
   */
  private final static java.lang.String  _wl_block0 ="<HTML>\r\n<HEAD>\r\n<TITLE>Cierra Ventana</TITLE>\r\n</HEAD>\r\n<body onload=\"self.window.close()\">\r\n<BODY>\r\n";
  private static byte[] _getBytes(String text) {
	  try {
		  return text.getBytes(_WL_ORIGINAL_ENCODING);
	  } catch (UnsupportedEncodingException e) {
		  _WL_ENCODED_BYTES_OK = false;
		  return null;
	  }
  }
  /**
   * Null if ISO8859-1 is unsupported; _getBytes then clears _WL_ENCODED_BYTES_OK, so _writeText
   * never reads the null array.
   */
  private final static byte[] _wl_block0Bytes =  _getBytes(_wl_block0);


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {
	getServletConfig().getServletContext();
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    request.getSession(true);

 	 try {
      _writeText(response, out,_wl_block0,_wl_block0Bytes);
    } catch (Throwable e){
      // Restores the original writer before the page context handles the exception.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
