// Stand-in (stubs/) for the application server's JSP runtime: implemented by the compiled pages.
package weblogic.servlet.jsp;

public interface StaleIndicator {
}
