/*
 * Stand-in start (not part of the product): starts the LDAP directory stand-in (N38DirectorioLDAP,
 * 127.0.0.1:389) and then the GS/CEDE server stand-in (N38ServidorGS, 127.0.0.1:8838). main starts
 * both and waits; iniciar() starts both once per JVM, for the tests.
 */
package n38stubs;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

public class N38Arranque {

    private static N38DirectorioLDAP directorio;

    public static synchronized void iniciar() throws Exception {
        if (directorio != null) {
            return;
        }
        N38DirectorioLDAP ldap = new N38DirectorioLDAP();
        ldap.iniciar();
        try {
            new N38ServidorGS(ldap.getDirectorio(), claveRC4()).iniciar();
        } catch (Exception e) {
            ldap.parar();
            throw e;
        }
        directorio = ldap;
    }

    /* n38KeyRC4 de la configuracion que se distribuye (N38ENTORNO/config/n38a/n38a.properties),
       la misma con la que N38APISesion cifra el nombre de una aplicacion */
    static String claveRC4() throws Exception {
        File fichero = new File(System.getProperty("N38ENTORNO") + "/config/n38a/n38a.properties");
        return XPathFactory.newInstance().newXPath().evaluate(
                "//parametro[@id='n38KeyRC4']/valor",
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fichero)).trim();
    }

    public static void main(String[] args) throws Exception {
        iniciar();
        System.out.println("Directorio LDAP en 127.0.0.1:389 y servidor GS/CEDE en 127.0.0.1:8838");
        Thread.currentThread().join();
    }
}
