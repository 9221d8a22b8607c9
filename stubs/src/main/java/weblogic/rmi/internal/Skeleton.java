/* Stand-in (stubs/) for the application server's base class of the generated skeletons. */
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public abstract class Skeleton {
    public abstract OutboundResponse invoke(int method, InboundRequest req, OutboundResponse res, Object obj) throws Exception;

    public abstract Object invoke(int method, Object[] args, Object obj) throws Exception;
}
