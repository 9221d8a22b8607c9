/* Stand-in (stubs/) for the application server's server reference; there are no transactions to tie to a response here. */
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public class BasicServerRef {
    public static void associateTxContext(InboundRequest req, OutboundResponse res) {
    }
}
