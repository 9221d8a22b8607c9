/*
 * Sends the browser to a URL kept in the session, by writing a page whose META refresh tag has a
 * zero delay and the session attribute "redireccionInicial" as its target. Fixed markup pieces are
 * held both as strings and as ISO8859-1 bytes. writeText sends the bytes while the response
 * charset still matches, and prints the string otherwise. Two staleness checks compare the JSP
 * resource with a fixed timestamp. The page also logs the value it read to standard output.
 */
package jsp_servlet._n38autilidadesjsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletContext;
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

public final class __n38lanzadera extends JspBase implements SingleThreadModel, StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker and asks whether the JSP resource changed after
     * the fixed time t; true marks this class as out of date.
     */
    public boolean _isStale()  {
    	StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    	
    	ServletContext app = null;
    	
    	long t = 0;
    	
        t =1119954652000l;if (checker.isResourceStale("/n38aUtilidadesJSP/N38Lanzadera.jsp", t,"8.1.3.0","MET")) return true;

        return false;
    }
    /**
     * Same path and time as _isStale, but the checker is passed in, so no instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker checker)  {

    	ServletContext app = null;
    	
    	long t = 0;

    	t =1119954652000l;if (checker.isResourceStale("/n38aUtilidadesJSP/N38Lanzadera.jsp", t,"8.1.3.0","MET")) return true;

        return false;
    }
    
    
    // Writes the pre-encoded bytes while the response still uses the original encoding.
    private static void writeText(ServletResponse res,JspWriter out,String asciiString,byte[] bytes) throws IOException{
  	  // The cached bytes are only valid for ISO8859-1, so printing the string is the fallback when
  	  // encoding failed at load or the charset was changed.
  	  if(encodedBytesOk && !hasEncodingChanged(res))
  		  ((ByteWriter)out).write(bytes, asciiString );
  	  else       
  		  out.print(asciiString);
    }
    private static boolean hasEncodingChanged(ServletResponse res) {
  	  
      // Exact string equality, so the same charset under another spelling (for example
      // "ISO-8859-1") counts as changed and takes the print path.
      if(originalEncoding.equals(res.getCharacterEncoding()))
  	    return false;
      else        
        return true; 
    }
    
    /**
     * Shared by all blocks; this line must come before the byte-array fields, because static
     * initializers run in order and a later declaration would reset it to true.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859-1";
    private static final String block0 =
    "\n" +
    "\n" +
    "";
    private static byte[] getBytes(String asciiString){
  	  byte[] b=null;
  	  try{    
  	  	b = asciiString.getBytes("ISO8859-1");
  	  }catch(UnsupportedEncodingException ex){
  		  // On failure the method returns null and clears the flag, so writeText never hands null
  		  // bytes to the ByteWriter.
  		  encodedBytesOk = false;
  	  }
  	  return b;
    }
    private static final byte[] block0Bytes = getBytes(block0);
    private static final String block1 =
    "\n" +
    "<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=";
    private static final byte[] block1Bytes = getBytes(block1);
    private static final String block2 =
    "\">\n" +
    "";
    private static final byte[] block2Bytes = getBytes(block2);

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        ServletContext application = getServletConfig().getServletContext();
        Object page = this;
        JspWriter out = null;
        JspWriter _originalOut;

        // Asks for a session, an 8192-byte buffer and autoflush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();
        _originalOut=out;
        // Passing true creates a session if none exists, so session is never null on the next
        // lines.
        HttpSession session = request.getSession(true);
        try {
            
            writeText(response,out,
"\n" +
"\n" +
"",block0Bytes);
            
            String redireccionInicial = "";
            
            System.out.println ("N38Lanzadera.jsp");
            System.out.println ("N38Lanzadera.jsp");
            System.out.println ("N38Lanzadera.jsp");
            // A non-String attribute throws ClassCastException, which the catch below hands to the
            // page's exception handling.
            redireccionInicial =(String)session.getAttribute("redireccionInicial");
            System.out.println (" ");
            System.out.println (" ");
            System.out.println ("redireccionInicial -> " + redireccionInicial);
            System.out.println (" ");
            System.out.println (" ");
        
            writeText(response,out,
"\n" +
"<META HTTP-EQUIV=Refresh CONTENT=\"0; URL=",block1Bytes);
            // Written unescaped between block1 and block2 to form the refresh URL; a missing
            // attribute prints the text "null".
            out.print(redireccionInicial);
            writeText(response,out,
"\">\n" +
"",block2Bytes);
            
        } catch (Throwable t) {
            // Pops any nested body writers until out is the original writer again, before the
            // throwable is handled.
            while(out!=null && out != _originalOut){
            	out =  pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(t);
        }

    }
}
