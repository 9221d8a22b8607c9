// Stand-in (stubs/) for the application server's JSP runtime: the base class of the compiled pages in jsp_servlet.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

public abstract class JspBase extends HttpServlet {

	static {
		if (JspFactory.getDefaultFactory() == null) JspFactory.setDefaultFactory(new JspFactoryImpl());
	}

	// Every request goes to the page, with the JSP default content type, since no page sets one; _isStale is never
	// called (the context is no StaleChecker here).
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setContentType("text/html; charset=ISO-8859-1");
		_jspService(request, response);
	}

	public abstract void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException;
}
