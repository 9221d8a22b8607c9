/*
 * Renders the portal presentation page. With request parameter volver=s it emits a script sending
 * the parent window to a return URL; otherwise it emits a script that writes one of two login
 * iframes pointing at the portal servlet. Before any output, the service method gathers its values
 * from the session: the login-notice URL, the return URL (seeded with a default and saved when
 * absent) and the XLNETS state that decides scrolling. Fixed markup sits in static text blocks
 * written through writeText, and dynamic values pass through htmlAttr and jsString according to
 * where they land.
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

public final class __n38presentaciono53
    extends JspBase
    implements StaleIndicator, SingleThreadModel
{


    /**
     * Reports whatever the context's StaleChecker returns for the page source path, time stamp and
     * server version.
     */
    public boolean _isStale() {

        StaleChecker staleChecker =
            (StaleChecker) getServletConfig().getServletContext();
        Object entry = null;
        long lastModified = 0;

        // Calculate the lastModified time for the primary source file.
        if(staleChecker.isResourceStale("/n38aO53JSP/N38PresentacionO53.jsp", 1119954652000L, "8.1.3.0", "MET"))
            return true;

        return false;
    }

    /**
     * Same check as _isStale, callable without an instance.
     */
    public static boolean _staticIsStale(StaleChecker checker) {

        Object entry = null;
        long lastModified = 0;


        // Calculate the lastModified time for the primary source file.
        if(checker.isResourceStale("/n38aO53JSP/N38PresentacionO53.jsp", 1119954652000L, "8.1.3.0", "MET"))
            return true;

        return false;
    }


    public __n38presentaciono53() {
    }


    private static final String originalEncoding = "ISO8859-1";

    /**
     * Must precede the byte blocks: static initializers run in textual order, and a later
     * initializer would reset a false set by encodeBytes.
     */
    static private boolean encodedBytesOk = true;

    private final static String block0Text =
        "\n\n";

    /**
     * On an unsupported charset it clears encodedBytesOk and returns null, which routes every
     * writeText call to the String path.
     */
    private static byte [] encodeBytes(final String s) {
        try { return s.getBytes(originalEncoding); 
        } catch(UnsupportedEncodingException e) { encodedBytesOk = false; return null; }
    }

    private final static byte[] block0Bytes = 
        encodeBytes(block0Text);

    private final static String block1Text =
        "       \n        \n\t\n\t\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n\n<html>\n<head>\n\n<script languaje='JavaScript'>\n  var es800=false;\n  if (screen.availWidth<=800) es800=true; \t\n</script>\t\n</head>\n\n<body>\n\n";

    private final static byte[] block1Bytes = 
        encodeBytes(block1Text);

    private final static String block2Text =
        "\n     <script languaje='JavaScript'>\n       window.parent.location=\"";

    private final static byte[] block2Bytes = 
        encodeBytes(block2Text);

    private final static String block3Text =
        "\";\n     </script>      \n    ";

    private final static byte[] block3Bytes = 
        encodeBytes(block3Text);

    private final static String block4Text =
        "\n\n<script languaje='JavaScript'>\t\n \n loginIFrame800 =    \"<iframe id='xlnets2' width='100%' height='275' frameborder=1 scrolling='auto' style='{z-index:-9999}' src='";

    private final static byte[] block4Bytes = 
        encodeBytes(block4Text);

    private final static String block5Text =
        "'></iframe>\";\n loginIFrameNot800 = \"<iframe id='xlnets2' width='100%' height='425' frameborder=1 scrolling='";

    private final static byte[] block5Bytes = 
        encodeBytes(block5Text);

    private final static String block6Text =
        "' style='{z-index:-9999}' src='";

    private final static byte[] block6Bytes = 
        encodeBytes(block6Text);

    private final static String block7Text =
        "'></iframe>\";\n \t \n if (es800) document.write(loginIFrame800);\n else document.write(loginIFrameNot800);\n\t \n</script>\n\n    ";

    private final static byte[] block7Bytes = 
        encodeBytes(block7Text);

    private final static String block8Text =
        "\n</body>\n\n</html>\n\t\n";

    private final static byte[] block8Bytes = 
        encodeBytes(block8Text);

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {


        getServletConfig().getServletContext();
        final JspFactory factory=JspFactory.getDefaultFactory();
    	final PageContext pageContext =
    		factory.getPageContext(this, request, response, null, true, 8192, true);
        
     	JspWriter out  = pageContext.getOut();
	
	    JspWriter writerOrg  = out;

        // Creates a session when none exists, so the attribute reads below always have one.
        final HttpSession session = request.getSession(true);

        try {

                  writeText(response, out, block0Text, block0Bytes);

	// Once URL-encoded as UTF-8, a value such as a b&c becomes a+b%26c, so its own ampersand
	// cannot split the portal query string.
	String urlAvisoLogin = (String)session.getAttribute("urlAvisoLoginPortalJsp");	
	
	  // The attribute is URL-encoded as a parameter value; if it is missing the parameter is left out,
	  // so the portal servlet takes its own default notice page.
	  String source = "N38servletPortal?xsl=O53/portalO53" + (urlAvisoLogin == null ? "" : "&urlAvisoLogin=" + java.net.URLEncoder.encode(urlAvisoLogin, "UTF-8")) + "&mostrarUsuario=s";

	  String urlVueltaPortal = (String)session.getAttribute("urlVueltaPortal");
	  System.out.println("URL PORTAL VUELTA obtenido -> " + urlVueltaPortal );
	  // Fall back to a default return URL and remember it in the session
	  if ( urlVueltaPortal == null ){
	      urlVueltaPortal="http://portal.example";
	      // Later requests in the same session read the stored value and skip this branch.
	      session.setAttribute("urlVueltaPortal",urlVueltaPortal);          
		}
	  System.out.println("URL PORTAL VUELTA obtenido -> " + urlVueltaPortal );
	  // No scrolling in the login frame once the XLNETS session is closed
	  String scrollMenu;
		// Only the exact string cerrada turns scrolling off; a missing attribute or any other
		// value gives yes, which is printed unescaped later.
		if (session != null && session.getAttribute("sesionXLNETS") != null
					&& ((String)session.getAttribute("sesionXLNETS")).equals("cerrada"))
			scrollMenu = "no";
		else scrollMenu = "yes";

  // The header script sets es800 from screen.availWidth in the browser, and block7 reads it to
  // choose the iframe.
  writeText(response, out, block1Text, block1Bytes);
 // Only the exact value s selects the redirect; a missing or different parameter falls to the
 // iframe branch.
 if ( "s".equals ( request.getParameter( "volver" ) ) ) { 
  writeText(response, out, block2Text, block2Bytes);
// The return URL sits inside a double-quoted JavaScript literal and not in an HTML attribute, so
// jsString alone covers it.
out.print( jsString( String.valueOf( urlVueltaPortal ) ) );
  writeText(response, out, block3Text, block3Bytes);
 } else { 
  writeText(response, out, block4Text, block4Bytes);
// source sits in an HTML attribute inside a JavaScript string that document.write emits, so it is
// escaped twice and unwrapped in reverse order. An & becomes &amp; through htmlAttr, and jsString
// then turns that & into a backslash-u 0026 escape. The script engine restores &amp;, and the HTML
// parser restores &.
out.print( jsString( htmlAttr( String.valueOf( source ) ) ) );
  // The 800-pixel frame is 275 high with fixed auto scrolling; the other is 425 high and takes
  // scrollMenu.
  writeText(response, out, block5Text, block5Bytes);
out.print( String.valueOf( scrollMenu ) );
  writeText(response, out, block6Text, block6Bytes);
out.print( jsString( htmlAttr( String.valueOf( source ) ) ) );
  writeText(response, out, block7Text, block7Bytes);
  } 
  writeText(response, out, block8Text, block8Bytes);        } catch (Throwable t) {
            // Pops nested body writers back to the page writer before the exception goes to the
            // page context.
            while ((out != null) && (out != writerOrg)) {
                out = pageContext.popBody();
            }
	    ((PageContextImpl) pageContext).handlePageException(t);
	}
    }
    /**
     * Each escaped char is padded to four hex digits; a tab is 0x9, hex "9", padded by
     * "0000".substring(1) to 0009.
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
     * Replaces the five HTML-significant characters with entities, e.g. a&b becomes a&amp;b.
     */
    private static String htmlAttr(final String s) {
	final StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    final char c = s.charAt(i);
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

    private static boolean hasEncodingChanged(final ServletResponse response) {
	if (originalEncoding.equals(response.getCharacterEncoding())) {
	    return false;
	}	return true;
    }

    /**
     * Pre-encoded bytes match only while the response charset equals the one used to encode them;
     * otherwise the String is printed and the writer converts it.
     */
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
