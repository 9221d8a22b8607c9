/*
 * Serves a page that reads the URL held in the session attribute urlPresentacionJsp and emits a
 * script sending the parent window to N38LoginInicioServlet with that URL as the N38API parameter.
 * The fixed text around the value lives in static blocks, each kept as a String and as ISO8859-1
 * bytes. writeText uses the byte form only while the response still reports that encoding. The
 * session value passes through jsString before it lands inside the quoted JavaScript literal.
 */
package jsp_servlet._n38ao53jsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __n38avisologinportalo53
    extends JspBase
    implements StaleIndicator, SingleThreadModel
{


    /**
     * Returns whatever the servlet context, acting as a StaleChecker, reports for the page source
     * path, recorded time stamp and server version.
     */
    public boolean _isStale() {

        StaleChecker staleChecker =
            (StaleChecker) getServletConfig().getServletContext();
        Object entry = null;
        long lastModified = 0;

        // Calculate the lastModified time for the primary source file.
        if(staleChecker.isResourceStale("/n38aO53JSP/N38AvisoLoginPortalO53.jsp", 1119954652000L, "8.1.3.0", "MET"))
            return true;

        return false;
    }

    public static boolean _staticIsStale(StaleChecker checker) {

        Object entry = null;
        long lastModified = 0;


        // Calculate the lastModified time for the primary source file.
        if(checker.isResourceStale("/n38aO53JSP/N38AvisoLoginPortalO53.jsp", 1119954652000L, "8.1.3.0", "MET"))
            return true;

        return false;
    }


    public __n38avisologinportalo53() {
    }


    private static final String originalEncoding = "ISO8859-1";

    /**
     * Declared before the byte blocks because static fields initialize in textual order; placed
     * after them, this initializer would overwrite a false set by encodeBytes.
     */
    static private boolean encodedBytesOk = true;

    private final static String block0Text =
        "\n";

    /**
     * Runs during class initialization for each block; if the charset is unsupported it clears
     * encodedBytesOk and returns null, so writeText never reaches the null arrays.
     */
    private static byte [] encodeBytes(final String s) {
        try { return s.getBytes(originalEncoding); 
        } catch(UnsupportedEncodingException e) { encodedBytesOk = false; return null; }
    }

    private final static byte[] block0Bytes = 
        encodeBytes(block0Text);

    private final static String block1Text =
        "\n<SCRIPT>\n   var url='";

    private final static byte[] block1Bytes = 
        encodeBytes(block1Text);

    private final static String block2Text =
        "';\n   //alert (url);\n   window.parent.location=\"N38LoginInicioServlet?N38API=\" + url;\n</SCRIPT>\n";

    private final static byte[] block2Bytes = 
        encodeBytes(block2Text);

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {


        getServletConfig().getServletContext();
        final JspFactory factory=JspFactory.getDefaultFactory();
    	// Session-enabled, auto-flushing, 8192-char buffered writer; writeText's byte path relies
    	// on it being a ByteWriter.
    	final PageContext pageContext =
    		factory.getPageContext(this, request, response, null, true, 8192, true);
        
     	JspWriter out  = pageContext.getOut();
	
	    JspWriter writerOrg  = out;

        final HttpSession session = request.getSession(true);

        try {

         writeText(response, out, block0Text, block0Bytes);

	String urlPresentacion = (String)session.getAttribute("urlPresentacionJsp");
	System.out.println("urlPresentacionJsp -> " + urlPresentacion);

  writeText(response, out, block1Text, block1Bytes);
// String.valueOf turns a missing attribute into the text null, so jsString never receives a null
// reference.
out.print( jsString( String.valueOf( urlPresentacion ) ) );
  writeText(response, out, block2Text, block2Bytes);        } catch (Throwable t) {
            while ((out != null) && (out != writerOrg)) {
                out = pageContext.popBody();
            }
	    ((PageContextImpl) pageContext).handlePageException(t);
	}
    }
    /**
     * Turns each character that could close the single-quoted literal or the script element into a
     * backslash-u escape with four hex digits; '<' is 0x3c, hex "3c", padded by
     * "0000".substring(2) to 003c. A char never needs more than four digits, so the substring
     * index stays in range.
     */
    private static String jsString(final String s) {
	final StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    final char c = s.charAt(i);
	    if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<'
		    || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
		final String hex = Integer.toHexString(c);
		sb.append("\\u").append("0000".substring(hex.length())).append(hex);
	    } else {
		sb.append(c);
	    }
	}
	return sb.toString();
    }

    /**
     * Exact comparison, so a response reporting ISO-8859-1 with a hyphen counts as changed and
     * takes the char path.
     */
    private static boolean hasEncodingChanged(final ServletResponse response) {
	if (originalEncoding.equals(response.getCharacterEncoding())) {
	    return false;
	}	return true;
    }

    private static void writeText(final ServletResponse response, 
      final JspWriter out, final String s, final byte[] b) 
      throws IOException {

	if (!encodedBytesOk || hasEncodingChanged(response)) {
	    out.print(s);
	    return;
	}

	((ByteWriter)out).write(b, s);
    }

}
