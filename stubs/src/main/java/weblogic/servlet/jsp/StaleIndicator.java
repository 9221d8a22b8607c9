// Stand-in of WebLogic's JSP runtime: implemented by the compiled pages.
package weblogic.servlet.jsp;

public interface StaleIndicator {
}
