/* Stand-in (stubs/) for the application server's EJB method descriptor: only a type; the generated homes leave their descriptors null. */
package weblogic.ejb20.internal;

public class MethodDescriptor {
}
