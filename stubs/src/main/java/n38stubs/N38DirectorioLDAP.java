/*
 * Stand-in (replacement of the organisation's LDAP directory): the in-memory LDAP server of com.unboundid,
 * schema checking off, base "o=Administracion Vasca", on 127.0.0.1:389, loaded from the classpath
 * resource /n38stubs/n38directorio.ldif. The GS/CEDE server stand-in (N38ServidorGS) and
 * N38ServletListadoSesiones2 read and write it.
 */
package n38stubs;

import java.io.InputStream;
import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPInterface;
import com.unboundid.ldif.LDIFReader;

public class N38DirectorioLDAP {

    public static final String BASE = "o=Administracion Vasca";

    private final InMemoryDirectoryServer servidor;

    public N38DirectorioLDAP() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        config.setSchema(null);
        config.setGenerateOperationalAttributes(false);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig(
                "n38", InetAddress.getByName("127.0.0.1"), 389, null));
        // Los administradores con los que N38ServletListadoSesiones2 borra sesiones
        config.addAdditionalBindCredentials("cn=Administrador EJ-GV", "CHANGE_ME_1");
        config.addAdditionalBindCredentials("cn=Administrador ej-gv", "CHANGE_ME_1");
        config.addAdditionalBindCredentials("cn=Administrador pruebas", "CHANGE_ME_2");
        servidor = new InMemoryDirectoryServer(config);
        InputStream datos = N38DirectorioLDAP.class.getResourceAsStream("/n38stubs/n38directorio.ldif");
        try {
            servidor.importFromLDIF(true, new LDIFReader(datos));
        } finally {
            datos.close();
        }
    }

    public void iniciar() throws Exception {
        servidor.startListening();
    }

    public void parar() {
        servidor.shutDown(true);
    }

    public LDAPInterface getDirectorio() {
        return servidor;
    }
}
