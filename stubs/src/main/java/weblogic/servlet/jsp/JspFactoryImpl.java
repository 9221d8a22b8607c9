// Stand-in (stubs/) for the application server's JSP runtime: the JspFactory that JspBase registers; it hands out a PageContextImpl.
package weblogic.servlet.jsp;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

public class JspFactoryImpl extends JspFactory {

	// errorPageURL, needsSession, bufferSize and autoFlush are ignored: the writer is unbuffered.
	public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
			String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
		return new PageContextImpl(response);
	}

	/**
	 * Throws, where a JspFactory would call the context's release().
	 */
	public void releasePageContext(PageContext pc) { throw new UnsupportedOperationException(); }
	public JspEngineInfo getEngineInfo() { throw new UnsupportedOperationException(); }
	public JspApplicationContext getJspApplicationContext(ServletContext context) { throw new UnsupportedOperationException(); }
}
