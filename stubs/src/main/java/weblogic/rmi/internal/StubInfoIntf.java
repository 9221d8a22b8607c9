/* Stand-in (stubs/) for the application server's interface of the generated stubs that hold a StubInfo. */
package weblogic.rmi.internal;

public interface StubInfoIntf {
    StubInfo getStubInfo();
}
