/* Stand-in (stubs/) for the application server's request for a real context handler; this container never throws it. */
package weblogic.ejb20.internal;

public class NeedRealContextHandlerError extends Error {
}
