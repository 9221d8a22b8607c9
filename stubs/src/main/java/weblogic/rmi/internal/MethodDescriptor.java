/* Stand-in (stubs/) for the application server's RMI method descriptor, built by the generated stubs. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor {
    public MethodDescriptor(Method method, Class remoteInterface, boolean b1, boolean b2, boolean b3, boolean b4, int i) {
    }
}
