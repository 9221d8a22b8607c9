/*
 * Stateless session bean that sends one text request to a back-end server over a TCP socket and
 * returns the reply line. Each call loads shared configuration if needed, picks a connection
 * manager by key, takes a socket from it, writes the request, reads one line and closes the
 * streams and socket. Failures inside that flow are not thrown; they become a serialized XML error
 * document returned in place of the reply. The lifecycle callbacks do no setup, so all work
 * happens per call.
 */
package brisaLor;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import n38i.exe.Log;
import n38i.exe.N38Constantes;
import n38i.exe.N38ConstantesEJBs;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Excepcion;
import n38i.exe.N38GeneradorXMLError;
import n38i.exe.N38GestorConexiones;
import n38i.exe.N38GestorConexionesFactory;
import n38i.exe.N38InputStreamReader;

public class n38iAPIProtocoloBean implements SessionBean {

    /**
     * Container-supplied context stored by setSessionContext; the request path does not read it.
     */
    SessionContext miContexto;
    /**
     * Reassigned on every call from newInstance, so the value left by one request is not reused by
     * the next.
     */
    private N38GestorConexionesFactory gcf;

    public void ejbCreate() throws CreateException {
    }

    public String peticionProtocolo(String entrada,String key)
        throws EJBException, IOException {
        N38GestorConexiones gc = null;
        Socket socket = null;
        InputStream is = null;
        OutputStream os = null;
        BufferedWriter bw = null;
        PrintWriter pw = null;
        InputStreamReader isr = null;
        N38InputStreamReader sr = null;
        String salidaSR = null;
        Log log=null;

        try {

            // Load the configuration only if it has not been loaded yet
            if (N38Constantes.n38Estado != null &&
                N38Constantes.n38Estado.equalsIgnoreCase("cargado")) {
                // Empty statement: when the state already reads "cargado" in any letter case, the
                // properties file is not read again.
                ;
            } else
                new N38Constantes("/config/n38a/n38a.properties");

            if (N38ConstantesEJBs.n38Log.equals("true")) {
                log=new Log(this.getClass().getName(), N38Constantes.n38FicheroLog);
            }
            if (N38Constantes.n38Log.equals("true")) {
                log.getCat(0, "Llamamos al Gestor de Conexiones que nos devuelve un servidor valido");
            }
            if (N38Constantes.n38Log.equals("true"))
            {
                   log.getCat(0,"********************N38GestorConexionesFactory************************");
                   log.getCat(0,"*************************************************************************");
                   log.getCat(0,"====>Vamos a obtener un Gestor Conexion");
                   log.getCat(0,"==>Key "+key);
            }
            // The caller's key is the only input to choosing the connection manager; the request
            // text plays no part in that choice.
            gcf=N38GestorConexionesFactory.newInstance();
            gc=gcf.getInstanceGestorConexiones(key);
            if (N38Constantes.n38Log.equals("true"))
            {
            log.getCat(0,"\n\n********************** GESTOR DE CONEXIONES***********************************");
            }
            // The bean opens no connection itself; it uses whatever socket the manager returns and
            // closes it in the finally block.
            socket=gc.n38ObtenerConexion();
            if (N38Constantes.n38Log.equals("true"))
                {
                log.getCat(0,"Me voy a "+socket.getInetAddress().getHostAddress());
                log.getCat(0, socket.getInetAddress().getHostAddress());
                log.getCat(0,(new Integer(socket.getPort())).toString());
                }
            if (socket == null)
                {
                if (N38Constantes.n38Log.equals("true"))
                {
                log.getCat(0, "\nExcepcion o Time-out en el Gestor de Conexiones");
                log.getCat(2, "Excepcion o Time-out en el Gestor de Conexiones");
                }
              }
                else
            {
            if (N38Constantes.n38Log.equals("true"))
            {
            log.getCat(0, "\nEl gestor de conexiones nos devolvio un host valido");
            log.getCat(0,"El gestor de conexiones nos devolvio un host valido:"+socket.getInetAddress());
        }


        }
            if (N38Constantes.n38Log.equals("true"))
            {
                log.getCat(0,"\n\n********************** END GESTOR DE CONEXIONES*******************************\n\n");
            }
            os = socket.getOutputStream();
            is = socket.getInputStream();

            if (N38Constantes.n38Log.equals("true")) {
                log.getCat(0, "*******envio" + entrada);
                log.getCat(0, " VA A ENVIAR");
            }

            // Both directions use n38FileEncoding, so the server must read and write the same
            // charset; buffer sizes follow the socket's own send and receive buffer sizes.
            OutputStreamWriter osw = new OutputStreamWriter(os, N38Constantes.n38FileEncoding);
            bw = new BufferedWriter(osw, socket.getSendBufferSize());
            pw = new PrintWriter(bw);

            // println appends the platform line separator after entrada; flush forces the text out
            // of the BufferedWriter before the blocking read below, otherwise both sides could
            // wait on each other.
            pw.println(entrada);
            pw.flush();
            if (N38Constantes.n38Log.equals("true")) {
                log.getCat(0, " VA A RECIBIR");
            }
            isr = new InputStreamReader(is, N38Constantes.n38FileEncoding);
            sr = new N38InputStreamReader(isr, socket.getReceiveBufferSize());
            // A single readLine call supplies the whole result of a successful request.
            salidaSR = sr.readLine();
            if (N38Constantes.n38Log.equals("true")) {
                log.getCat(0, " HA RECIBIDO Y VA A CERRAR CONEXION");
            }

        } catch (N38Excepcion n38Excepcion) {
            // A domain exception carries its own error code, which is looked up through the
            // properties file named in N38Constantes to build the XML error.
            String id_error = n38Excepcion.getCodigo();
                N38GeneradorXMLError err = new N38GeneradorXMLError("n38i.exe.N38Constantes",
                        N38Constantes.n38NombreFicheroPropiedades,0);
            salidaSR = N38DocumentPrinter.print(err.n38getXMLError(id_error));
        }catch (Exception e) {
                N38GeneradorXMLError err = new N38GeneradorXMLError("n38i.exe.N38Constantes",
                        N38Constantes.n38NombreFicheroPropiedades,0);
            // Any other exception maps to the fixed code E115, with the exception itself passed to
            // the error generator.
            salidaSR = N38DocumentPrinter.print(err.n38getXMLError("E115",e));
    }
        finally {
            // Cleanup runs after success and after caught errors alike; a close that throws
            // IOException here leaves the method, as declared, and skips the return.
            if (os != null) {
                os.close();
                os = null;
            }
            if (is != null) {
                is.close();
                is = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
        if (N38Constantes.n38Log.equals
                ("true")) {
                log.getCat(0, "\n\r********************+++Salida ejb protocolo:"+salidaSR);
        }
            // Returns the reply line, or the printed XML error when the flow failed.
            return salidaSR;

    }

    public void setSessionContext(SessionContext sc) throws EJBException {
       miContexto = sc;
   }
    public void ejbActivate() throws EJBException {
    }

    public void ejbPassivate() throws EJBException  {
    }

    public void ejbRemove() throws EJBException {
    }



}
