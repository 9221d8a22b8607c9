/* Stand-in (stubs/) for the application server's base class of the generated client stubs. */
package weblogic.rmi.extensions.server;

import weblogic.rmi.internal.StubInfo;

public abstract class Stub {
    protected Stub(StubInfo stubinfo) {
    }
}
