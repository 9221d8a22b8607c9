/* Stand-in (stubs/) for the application server's stub information: the remote reference and the remote interfaces of a stub. */
package weblogic.rmi.internal;

import weblogic.rmi.extensions.server.RemoteReference;

public class StubInfo {
    private final RemoteReference ref;
    private final Class[] interfaces;

    public StubInfo(RemoteReference ref, Class[] interfaces) {
        this.ref = ref;
        this.interfaces = interfaces;
    }

    public RemoteReference getRemoteRef() {
        return ref;
    }

    public ClassLoader getClassLoader() {
        return interfaces[0].getClassLoader();
    }

    public Class[] getInterfaces(ClassLoader loader) {
        return interfaces;
    }
}
