/* Stand-in (stubs/) for the application server's platform constants. */
package weblogic.utils;

public interface PlatformConstants {
    String EOL = System.getProperty("line.separator");
}
