// Stand-in (stubs/) for the application server's JSP runtime: what the pages' _staticIsStale asks; nothing here implements it.
package weblogic.servlet.jsp;

public interface StaleChecker {
	boolean isResourceStale(String path, long lastModified, String release, String tz);
}
