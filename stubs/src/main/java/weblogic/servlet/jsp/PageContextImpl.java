// Stand-in (stubs/) for the application server's JSP runtime: the page context of a compiled page. Its JspWriter writes
// straight, unbuffered, to the response's writer, since the pages never release their context.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;

/**
 * Only getOut and handlePageException work; every other PageContext member throws
 * UnsupportedOperationException, so the attributes, session, forward and include that a
 * container's page context offers are not available through this stub.
 */
public class PageContextImpl extends PageContext {

	private final JspWriter out;

	PageContextImpl(ServletResponse response) {
		out = new Escritor(response);
	}

	public JspWriter getOut() {
		return out;
	}

	// No error page: the page's exception goes on to the container.
	public void handlePageException(Throwable t) throws ServletException, IOException {
		if (t instanceof IOException) throw (IOException) t;
		if (t instanceof ServletException) throw (ServletException) t;
		if (t instanceof RuntimeException) throw (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		throw new ServletException(t);
	}

	public void handlePageException(Exception e) throws ServletException, IOException {
		handlePageException((Throwable) e);
	}

	public void initialize(Servlet s, ServletRequest q, ServletResponse r, String e, boolean n, int b, boolean a) { throw new UnsupportedOperationException(); }
	public void release() { throw new UnsupportedOperationException(); }
	public HttpSession getSession() { throw new UnsupportedOperationException(); }
	public Object getPage() { throw new UnsupportedOperationException(); }
	public ServletRequest getRequest() { throw new UnsupportedOperationException(); }
	public ServletResponse getResponse() { throw new UnsupportedOperationException(); }
	public Exception getException() { throw new UnsupportedOperationException(); }
	public ServletConfig getServletConfig() { throw new UnsupportedOperationException(); }
	public ServletContext getServletContext() { throw new UnsupportedOperationException(); }
	public void forward(String path) { throw new UnsupportedOperationException(); }
	public void include(String path) { throw new UnsupportedOperationException(); }
	public void include(String path, boolean flush) { throw new UnsupportedOperationException(); }
	public void setAttribute(String name, Object value) { throw new UnsupportedOperationException(); }
	public void setAttribute(String name, Object value, int scope) { throw new UnsupportedOperationException(); }
	public Object getAttribute(String name) { throw new UnsupportedOperationException(); }
	public Object getAttribute(String name, int scope) { throw new UnsupportedOperationException(); }
	public Object findAttribute(String name) { throw new UnsupportedOperationException(); }
	public void removeAttribute(String name) { throw new UnsupportedOperationException(); }
	public void removeAttribute(String name, int scope) { throw new UnsupportedOperationException(); }
	public int getAttributesScope(String name) { throw new UnsupportedOperationException(); }
	public Enumeration<String> getAttributeNamesInScope(int scope) { throw new UnsupportedOperationException(); }
	public ExpressionEvaluator getExpressionEvaluator() { throw new UnsupportedOperationException(); }
	public VariableResolver getVariableResolver() { throw new UnsupportedOperationException(); }
	public ELContext getELContext() { throw new UnsupportedOperationException(); }

	// The writer asks the response for its writer at each call, so nothing is fixed before the page writes.
	private static class Escritor extends JspWriter implements ByteWriter {

		private final ServletResponse response;

		Escritor(ServletResponse response) {
			super(NO_BUFFER, true);
			this.response = response;
		}

		private PrintWriter w() throws IOException {
			return response.getWriter();
		}

		// The members the pages call: their template blocks, expressions and one message.
		public void write(byte[] bytes, String text) throws IOException { w().print(text); }
		public void print(String s) throws IOException { w().print(s); }
		public void print(boolean b) throws IOException { w().print(b); }
		public void println(String s) throws IOException { w().println(s); }

		public void write(char[] buf, int off, int len) { throw new UnsupportedOperationException(); }
		public void newLine() { throw new UnsupportedOperationException(); }
		public void print(char c) { throw new UnsupportedOperationException(); }
		public void print(int i) { throw new UnsupportedOperationException(); }
		public void print(long l) { throw new UnsupportedOperationException(); }
		public void print(float f) { throw new UnsupportedOperationException(); }
		public void print(double d) { throw new UnsupportedOperationException(); }
		public void print(char[] s) { throw new UnsupportedOperationException(); }
		public void print(Object o) { throw new UnsupportedOperationException(); }
		public void println() { throw new UnsupportedOperationException(); }
		public void println(boolean b) { throw new UnsupportedOperationException(); }
		public void println(char c) { throw new UnsupportedOperationException(); }
		public void println(int i) { throw new UnsupportedOperationException(); }
		public void println(long l) { throw new UnsupportedOperationException(); }
		public void println(float f) { throw new UnsupportedOperationException(); }
		public void println(double d) { throw new UnsupportedOperationException(); }
		public void println(char[] s) { throw new UnsupportedOperationException(); }
		public void println(Object o) { throw new UnsupportedOperationException(); }
		public void clear() { throw new UnsupportedOperationException(); }
		public void clearBuffer() { throw new UnsupportedOperationException(); }
		/**
		 * flush and close throw UnsupportedOperationException here, whereas a JspWriter flushes or
		 * closes its stream.
		 */
		public void flush() { throw new UnsupportedOperationException(); }
		public void close() { throw new UnsupportedOperationException(); }
		public int getRemaining() { return 0; }
	}
}
