/*
 * Creates an application session for the fixed application N38 and answers with XML describing an
 * organization item. An N38Estructura is filled from the TIPO and UID request parameters before
 * the session is created. If the session document holds no elementos element it is returned as it
 * is; otherwise it seeds an N38API, whose n38ItemOrganizacion result for that structure is sent.
 * Exceptions are logged and leave the response with whatever was already written.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38a.exe.N38APISesion;

import n38c.exe.N38API;
import n38c.exe.N38Estructura;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.Rc4Cipher;

import org.w3c.dom.Document;

public class N38ServletLoginAplicacionApp extends HttpServlet {
    public void service(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException {
        System.out.println("ha entrado en el service de loginApp");
        
        n38LoginBean ap = null;
        N38APISesion ses = null;
        String XSL = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
        String XML0 = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
        n38ui.exe.N38UISesion sesion = null;
        Document doc = null;
        try {
            String XML = "";
            String TIPO="";
            String UID="";
            
            /* la aplicacion es siempre N38 */
            String aplicacion = "N38";
            
            System.out.println("va a instanciar objeto de tipo N38Estructura");
            //Objeto de tipo estructura que es utilizado para los metodos de la API como parametro.
            N38Estructura estructura = new N38Estructura();
            // TIPO and UID are stored without checks; absent parameters are set as null on the
            // structure.
            estructura.setTipoEntrada(request.getParameter("TIPO"));
            estructura.setUidEntrada(request.getParameter("UID"));
            
            
            // The same two parameters are read again into locals; the structure above is what the
            // API call receives.
            TIPO=request.getParameter("TIPO");
            UID=request.getParameter("UID");
            
            
            System.out.println("Estamos en Login de aplicacion de n38!!!! "+aplicacion);
            /* crea una sesión de aplicación y la devuelve en un Document */
            ses=new N38APISesion();
            // Session creation happens after the structure is filled, but the structure is only
            // used once the session document passes the elementos check.
            doc = ses.n38APISesionCrearApp(aplicacion);
            
            // Zero elementos elements means the creation document is returned to the client
            // instead of an organization item.
            if (doc.getElementsByTagName("elementos").getLength()==0) {
                response.setContentType("text/xml");
                PrintWriter out = response.getWriter();
                N38DocumentPrinter.print(doc,out);
                out.close();
            }
            else {
                N38API api = new N38API(doc);
                // The organization query is run on the session built from doc, selecting the entry
                // by the TIPO and UID held in estructura.
                Document XML2 = api.n38ItemOrganizacion(estructura);
                System.out.println("Documento XML de n38APISesionCrearApp torpedooooooo: lo va a sacar y tiene -> "+XML2.getElementsByTagName("valor").getLength() +" nodos valor");
                System.out.println("Documento XML de n38APISesionCrearApp torpedooooooo:\n"+N38DocumentPrinter.print(XML2)+"\n");
                response.setContentType("text/xml");
                PrintWriter out = response.getWriter();
                N38DocumentPrinter.print(XML2,out);
                // Closing the writer completes the response for this branch.
                out.close();
            }
            
        }
        catch (Exception e) {
            // On failure the client gets no error body from this servlet; the cause only appears
            // in the server log.
            System.out.println("se ha producido una excepcion!!!!!!!!!!!!!!!!!!!!!!!!!!");
            e.printStackTrace();
        }
    }
    
    
    /**
     * Encrypts the password's default-charset bytes with RC4 into a buffer of the password's
     * character length and returns the result as a String.
     */
    private String cifrarPassword(String password){
        Rc4Cipher rc4 = new  Rc4Cipher("RC4_KEY_PLACEHOLDER");
        byte[] textClaro = password.getBytes();
        byte[] textCifrado = new byte[password.length()];
        rc4.encrypt(textClaro, 0, textCifrado, 0, textCifrado.length);
        return new String(textCifrado);
    }
    
}
