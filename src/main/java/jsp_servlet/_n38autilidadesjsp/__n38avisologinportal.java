/*
 * Renders a notice page telling the user to identify in the system before using the portal, with a
 * meta refresh that after three seconds sends the browser to N38LoginInicioServlet carrying the
 * request's urlPortal value as the N38API parameter. _jspService writes four fixed HTML blocks in
 * order, filling the gaps with the escaped urlPortal value and two image paths; the first image
 * path can be replaced by the session attribute n38EscudoGobierno. Each block goes through
 * _writeText, which sends bytes encoded once at class load when the response still uses ISO8859-1,
 * and otherwise prints the string. The two stale methods let the container ask whether the page
 * source has changed, and any failure during rendering is passed to the page context's exception
 * handling.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class __n38avisologinportal extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Asks the container's StaleChecker about this page's resource path with fixed arguments, and
   * returns its answer unchanged; the checker comes from the servlet context.
   */
  public boolean _isStale() {
     weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    long lastModified_ = 0;
    long delta = 0;
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38AvisoLoginPortal.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  /**
   * Same check as _isStale, for callers that already hold a StaleChecker and have no instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    long lastModified_ = 0;
    long delta = 0;
    if (sci.isResourceStale("/n38aUtilidadesJSP/N38AvisoLoginPortal.jsp",1119954652000l, "8.1.3.0", "MET"))
        return true;
    return false;
  }

  private static void _writeText(ServletResponse response, JspWriter printWriter, String text, byte[] textBytes) throws IOException {
	  // The cached bytes were encoded with ISO8859-1, so they are only valid while every _getBytes
	  // call succeeded and the response encoding is still that charset; if the page or a filter
	  // switched it, for example to UTF-8, printing the string lets the writer encode it. The cast
	  // assumes the writer is a ByteWriter.
	  if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
		((weblogic.servlet.jsp.ByteWriter) printWriter).write(textBytes, text);
	  } else {
		printWriter.print(text);
	  }
  }
  
  private static boolean _hasEncodingChanged(ServletResponse response) {
	  	final String currentCharacterEncoding = response.getCharacterEncoding();
		// Calling equals on the constant means a null encoding from the response counts as changed
		// instead of throwing.
		if(_WL_ORIGINAL_ENCODING.equals(currentCharacterEncoding)){
			return false;
		}else{
			return true;
		}
  }

  // escapes a value written inside an HTML attribute
  private static String _escapeHtml(String text) {
	  // Each of the five characters that could close or break a quoted attribute becomes an entity
	  // and all others are copied, so a"b&c becomes a&quot;b&amp;c. A null text throws, which is
	  // why the caller passes String.valueOf output.
	  StringBuffer escaped = new StringBuffer(text.length());
	  for (int i = 0; i < text.length(); i++) {
		  char c = text.charAt(i);
		  switch (c) {
		  case '&': escaped.append("&amp;"); break;
		  case '<': escaped.append("&lt;"); break;
		  case '>': escaped.append("&gt;"); break;
		  case '"': escaped.append("&quot;"); break;
		  case '\'': escaped.append("&#39;"); break;
		  default: escaped.append(c);
		  }
	  }
	  return escaped.toString();
  }

  /**
   * Must stay declared above the byte fields: static initialisers run in textual order, so this
   * true is assigned before any _getBytes call can set it to false, and placed lower it would
   * overwrite that false.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";
  
  
  /**
   * Ends inside the refresh URL attribute right after N38API=, so the next output must be the
   * escaped urlPortal, and block1 begins with the closing quote.
   */
  private final static java.lang.String  _wl_block0 ="\n<HTML><HEAD><TITLE>Aviso Portal</TITLE>\n<META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type>\n<META HTTP-EQUIV=Refresh CONTENT=\"3; URL=N38LoginInicioServlet?N38API=";
  private static byte[] _getBytes(String text) {
	  try {
		  return text.getBytes(_WL_ORIGINAL_ENCODING);
	  } catch (UnsupportedEncodingException e) {
		  // A failed encoding returns null and forces every later write onto the print path, so
		  // the null arrays are never read.
		  _WL_ENCODED_BYTES_OK = false;
		  return null;
	  }
  }
  private final static byte[] _wl_block0Bytes =  _getBytes(_wl_block0);

  private final static java.lang.String  _wl_block1 ="\">\n</HEAD>\n<BODY bgColor=#ffffff>\n<table WIDTH=\"100%\">\n   <tr>\n\t<td ALIGN=\"LEFT\">\n\t\t<img align=left src=\"";
  private final static byte[]  _wl_block1Bytes =  _getBytes(_wl_block1);


  private final static java.lang.String  _wl_block2 ="\">\n\t</td>\n\t<td ALIGN=\"RIGHT\">\n\t\t<img align=right src=\"";
  private final static byte[]  _wl_block2Bytes =  _getBytes(_wl_block2);


  private final static java.lang.String  _wl_block3 ="\"> \n\t</td>\n   </tr>\n      <tr>\n          <td>\n             <BR>    \n          </td>\n      </tr>\n   <tr>\t\n\t<td colspan='2' align='center'>\n \t\t<FONT color=#00aaaa  SIZE=\"+1\" ><B>PREVIAMENTE A LA UTILIZACION DEL PORTAL</B></font>\n\t</td>\n   </tr>\n   <tr>\t\n\t<td colspan='2' align='center'>\n \t\t<FONT color=#00aaaa SIZE=\"+1\"><B>EL USUARIO DEBE IDENTIFICARSE</B></font>\n\t</td>\n   </tr>\n   <tr>\t\n\t<td colspan='2' align='center'>\n \t\t<FONT color=#00aaaa SIZE=\"+1\"><B>EN EL SISTEMA</B></font>\n\t</td>\n   </tr>\n      <tr>\t\n\t<td colspan='2' align='center'>\n \t\t<FONT color=#00aaaa SIZE=\"+3\"><B>XLNetS</B></font>\n\t</td>\n   </tr>\n</table>\n</BODY>\n</HTML>\n";
  private final static byte[]  _wl_block3Bytes =  _getBytes(_wl_block3);


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {
	getServletConfig().getServletContext();
    // Arguments are the servlet, request, response, no error page, a session required, an
    // 8192-character buffer and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch can pop nested body writers back to this one before handling the error.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);

 	 try {
       String dirImag       = "";
       String n38UrlServidor ="";
       String h_tag         = "";
       

   String direcImag = "/xlnets/ayudaRC/";

   String imgEscudoGob ="../images_n38/escudo_gobierno.gif";
   String imgLogoXlnets = "../images_n38/xlnets_t4.gif";

   if( session.getAttribute("n38DirectorioAyuda")!= null){
      dirImag = (String) session.getAttribute("n38DirectorioAyuda");
   }

   // escudo del gobierno
   if(session.getAttribute("n38EscudoGobierno")!=null){
      // Without this attribute the default relative path stays in use.
      imgEscudoGob =(String)session.getAttribute("n38EscudoGobierno");
   }

               String urlPortal = request.getParameter("urlPortal");

               System.out.println("PORTAL -> "+urlPortal);

      _writeText(response, out,_wl_block0,_wl_block0Bytes);
      // When the parameter is absent, String.valueOf turns null into the text null, so the refresh
      // then carries N38API=null.
      out.print(_escapeHtml(String.valueOf(urlPortal)));
      _writeText(response, out,_wl_block1,_wl_block1Bytes);
      out.print(String.valueOf(imgEscudoGob));
      _writeText(response, out,_wl_block2,_wl_block2Bytes);
      out.print(String.valueOf(imgLogoXlnets));
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
    } catch (Throwable e){
      // Unwinds any pushed body writers so the exception is handled against the page's top-level
      // writer.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
