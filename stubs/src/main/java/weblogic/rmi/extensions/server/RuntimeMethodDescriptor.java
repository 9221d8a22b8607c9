/* Stand-in (stubs/) for the application server's runtime method descriptor type. */
package weblogic.rmi.extensions.server;

public interface RuntimeMethodDescriptor {
}
