// Stand-in (stubs/) for the application server's JSP runtime: only the type of a local variable in a page.
package weblogic.servlet.jsp;

public class CheckResult {
}
