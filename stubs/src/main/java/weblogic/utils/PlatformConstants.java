/* Stand-in (stubs/) for WebLogic's platform constants. */
package weblogic.utils;

public interface PlatformConstants {
    String EOL = System.getProperty("line.separator");
}
