/* Stand-in (stubs/) for the application server's remote reference: what a generated stub sends each call through. */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RemoteReference {
    Object invoke(Object stub, RuntimeMethodDescriptor md, Object[] args, Method m) throws Throwable;
}
