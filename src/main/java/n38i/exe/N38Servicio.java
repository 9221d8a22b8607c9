/*
 * Immutable pair of host name and port, both kept as strings exactly as given.
 */
package n38i.exe;

public class N38Servicio {

    private String port;
    private String hostName;
    
    public N38Servicio( String hostName , String port ) {
        this.hostName = hostName;
        this.port = port;
    }
    
    public String getPort() {
        return this.port;
    }

    public String getHostName() {
        return this.hostName;
    }
        
}
