/* Stand-in (stubs/) for WebLogic's interface of the generated stubs that hold a StubInfo. */
package weblogic.rmi.internal;

public interface StubInfoIntf {
    StubInfo getStubInfo();
}
