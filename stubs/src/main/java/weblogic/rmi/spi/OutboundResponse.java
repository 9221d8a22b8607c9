/* Stand-in (stubs/) for the application server's RMI message type, used only by the skeletons' stream invoke. */
package weblogic.rmi.spi;

public interface OutboundResponse {
    MsgOutput getMsgOutput();
}
