/*
 * Renders an HTML page whose body is the list of portal links returned by
 * N38hrefPortales.listaHref(true), wrapped in a table styled by a linked stylesheet. _jspService
 * writes two newline blocks, then in an inner try builds the list and writes the opening markup,
 * the list text and the closing markup; if that try throws an Exception, a plain error line is
 * printed in place of the markup it had not yet written, and output continues with the final
 * block. The class implements SingleThreadModel, so the container gives each instance one request
 * at a time. Static text goes through _writeText, which uses ISO8859-1 bytes cached at class load
 * while the response charset is unchanged and prints the string otherwise.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import n38a.exe.N38hrefPortales;

public final class __n38hrefportales extends weblogic.servlet.jsp.JspBase implements SingleThreadModel, weblogic.servlet.jsp.StaleIndicator {
  public boolean _isStale() {
     weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    long lastModified_ = 0;
    long delta = 0;
    // Returns the container checker's answer for this page's path and fixed arguments.
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38hrefPortales.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    long lastModified_ = 0;
    long delta = 0;
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38hrefPortales.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  private static void _writeText(ServletResponse response, JspWriter printWriter, String text, byte[] textBytes) throws IOException {
	  // Cached bytes are sent only when encoding succeeded and the response still uses ISO8859-1.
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

  /**
   * Above the byte fields so its true is set before any _getBytes call may clear it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";
  
  
  private final static java.lang.String  _wl_block0 ="\n\n";
  private static byte[] _getBytes(String text) {
	  try {
		  return text.getBytes(_WL_ORIGINAL_ENCODING);
	  } catch (UnsupportedEncodingException e) {
		  _WL_ENCODED_BYTES_OK = false;
		  return null;
	  }
  }
  private final static byte[] _wl_block0Bytes =  _getBytes(_wl_block0);



  private final static java.lang.String  _wl_block1 ="\n\n";
  private final static byte[]  _wl_block1Bytes =  _getBytes(_wl_block1);



  private final static java.lang.String  _wl_block2 ="   \n<html>\n <head>\n  <LINK href=\"/xlnets/includes/n38.css\" rel=stylesheet type=text/css>\n </head>\n <body bgColor=\"#ffffff\">  \t\n  <table width=\"100%\" border=\"0\">\n   <font class=\"clSigninFooterTextLink\">\n";
  private final static byte[]  _wl_block2Bytes =  _getBytes(_wl_block2);


  private final static java.lang.String  _wl_block3 ="\n   </font>\n  </table>\n </body>\n</html>\n";
  private final static byte[]  _wl_block3Bytes =  _getBytes(_wl_block3);


  private final static java.lang.String  _wl_block4 ="\n\n";
  private final static byte[]  _wl_block4Bytes =  _getBytes(_wl_block4);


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
      _writeText(response, out,_wl_block1,_wl_block1Bytes);
   try{
    	 // The list is built before any markup is written, so if listaHref throws, only the error
    	 // line reaches the page; a failure after block2 is written leaves the opening tags
    	 // already sent ahead of the error text.
    	 StringBuffer      hrefPortales =  (new N38hrefPortales()).listaHref(true);

      _writeText(response, out,_wl_block2,_wl_block2Bytes);
      // A null result from listaHref makes toString throw a NullPointerException, which the inner
      // catch turns into the error line.
      out.print(String.valueOf(hrefPortales.toString()));
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
   }catch(Exception eError){
           // Catches Exception only, so an Error skips this and reaches the outer Throwable
           // handler; println bypasses _writeText and lets the writer encode the text.
           out.println("Error al recuperar las referencias de los portales ");
   }
      // Reached whether or not the list was built.
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
    } catch (Throwable e){
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
