/* Stand-in (stubs/) for WebLogic's runtime method descriptor type. */
package weblogic.rmi.extensions.server;

public interface RuntimeMethodDescriptor {
}
