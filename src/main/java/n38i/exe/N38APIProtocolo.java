/*
 * Sends one request line over a socket and reads one line of answer, using the connection manager
 * chosen by the given key. peticionProtocolo loads the configuration if needed, then gets a
 * manager from N38GestorConexionesFactory for the key and a socket from that manager. It writes
 * the request in the configured encoding and reads the reply. Failures inside that work become a
 * printed error XML string, so the caller receives either the server's line or an error document.
 * The streams and socket are closed on every path.
 */
package n38i.exe;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

import javax.ejb.EJBException;

public class N38APIProtocolo {
   /**
    * Reassigned from N38GestorConexionesFactory.newInstance() on each call to peticionProtocolo.
    */
   private N38GestorConexionesFactory gcf;

   /**
    * The declared IOException is for the closes in finally; exceptions from the try body are
    * caught and turned into error XML.
    */
   public String peticionProtocolo(String  peticion, String key)
   throws EJBException,
   IOException{
           Socket socket=null;
           InputStream inp=null;
           OutputStream out=null;
           InputStreamReader inr = null;
           String respuesta=null;
           N38InputStreamReader inbr=null;
           PrintWriter ptWriter=null;
           OutputStreamWriter osw=null;
           BufferedWriter bfWriter=null;
           Log log=null;

           try {
           // Loads the configuration through N38Constantes itself when the state is not "cargado",
           // so this method does not depend on the caller having loaded it.
           if (N38Constantes.n38Estado==null
                 ||!N38Constantes.n38Estado.equalsIgnoreCase("cargado")) {
               new N38Constantes("/config/n38a/n38a.properties");
           }
           if(N38ConstantesEJBs.n38Log.equals("true"))
             log=new Log(this.getClass().getName(),N38Constantes.n38FicheroLog);
           if(N38Constantes.n38Log.equals("true")){
             log.getCat(
                 0,
                 "Llamamos al Gestor de Conexiones que nos devuelve un servidor valido");
             log.getCat(
                 0,
                 "********************N38GestorConexionesFactory************************");

             log.getCat(
                 0,
                 "*************************************************************************");
             log.getCat(
                 0,
                 "====>Vamos a obtener un Gestor Conexion");
             log.getCat(0,new StringBuffer().append("==>Key ").append(key).toString());
          }
           gcf=N38GestorConexionesFactory.newInstance();
           // A fresh factory per call is asked for the manager that matches key; the key was
           // written to the log first when logging is on.
           N38GestorConexiones gc=gcf.getInstanceGestorConexiones(key);
           if(N38Constantes.n38Log.equals("true"))
             log.getCat(0,"\n\n********************** GESTOR DE CONEXIONES***********************************");

           socket=gc.n38ObtenerConexion();

           // Logged only with a socket; a null one is reported just below.
           if(N38Constantes.n38Log.equals("true") && socket!=null){
             log.getCat(
                 0,
                 new StringBuffer().append("Me voy a ").append(
                     socket.getInetAddress().getHostAddress()).toString());
             log.getCat(0,socket.getInetAddress().getHostAddress());
             log.getCat(0,Integer.toString(socket.getPort()));
          }
          // A null socket ends here, in the "E115" answer with the connection failure as its reason.
          if(socket==null){
            if(N38Constantes.n38Log.equals("true")){
              log.getCat(0,"\nExcepcion o Time-out en el Gestor de Conexiones");
              log.getCat(2,"Excepcion o Time-out en el Gestor de Conexiones");
            }
            throw new java.net.ConnectException("Excepcion o Time-out en el Gestor de Conexiones");

          }else{
            if(N38Constantes.n38Log.equals("true")){
              log.getCat(0,"\nEl gestor de conexiones nos devolvio un host valido");
              log.getCat(0,new StringBuffer().append("El gestor de conexiones nos devolvio un host valido:").append(socket.getInetAddress()).toString());
            }
          }
          if(N38Constantes.n38Log.equals("true"))
            log.getCat(0,"\n\n********************** END GESTOR DE CONEXIONES*******************************\n\n");


          out=socket.getOutputStream();
          inp=socket.getInputStream();

          if(N38Constantes.n38Log.equals("true")){
            log.getCat(0,new StringBuffer().append("*******envio").append(peticion).toString());
            log.getCat(0," VA A ENVIAR");
          }

                // Request and reply both use N38Constantes.n38FileEncoding, so the server must use
                // the same encoding. The write buffer is sized to the socket's send buffer.
                osw=new OutputStreamWriter(out,N38Constantes.n38FileEncoding);
                bfWriter=new BufferedWriter(osw,socket.getSendBufferSize());
                ptWriter=new PrintWriter(bfWriter);
                // println ends the request with the platform line separator, which tells the
                // server where the request ends.
                ptWriter.println(peticion);
                // Flushing pushes the buffered request out before the read. Without it, the
                // request could stay in the BufferedWriter while readLine waits for a reply.
                ptWriter.flush();

                if(N38Constantes.n38Log.equals("true"))
                  log.getCat(0," VA A RECIBIR");

                inr = new InputStreamReader(inp,N38Constantes.n38FileEncoding);
                inbr=new N38InputStreamReader(inr,socket.getReceiveBufferSize());
                // Only the first line is read, so the whole reply must arrive on one line. The
                // read buffer matches the socket's receive buffer size.
                respuesta=inbr.readLine();

                if(N38Constantes.n38Log.equals("true"))
                   log.getCat(0," HA RECIBIDO Y VA A CERRAR CONEXION");
                              }catch(N38Excepcion n38e){
                                  // An N38Excepcion becomes the error XML for its code, printed to
                                  // a string so the method still returns a String.
                                  N38GeneradorXMLError n38XMLError;
                                  n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
                                                                      N38Constantes.n38NombreFicheroPropiedades,
                                                                      0 );

                                  respuesta=N38DocumentPrinter.print(n38XMLError.n38getXMLError(n38e.getCodigo()));
                              }catch(Exception  n38e){
                                  // Anything else, including the ConnectException for a null
                                  // socket or an I/O failure while sending or reading, becomes
                                  // code E115 with the exception attached.
                                  N38GeneradorXMLError n38XMLError;
                                  n38XMLError = new N38GeneradorXMLError ("n38i.exe.N38Constantes",
                                                                      N38Constantes.n38NombreFicheroPropiedades,
                                                                      0 );

                                  respuesta=N38DocumentPrinter.print(n38XMLError.n38getXMLError("E115",n38e));
             }finally{
                 // The output stream closes first, then the input stream, then the socket. An
                 // IOException from any close leaves the method instead of returning respuesta.
                 if(out!=null){
                    out.close();
                    out=null;
                 }
                 if(inp!=null){
                    inp.close();
                    inp=null;
                 }
                 if(socket!=null){
                    socket.close();
                    socket=null;
                 }

             }
             // At this point respuesta is either the server's line or a printed error document.
             if(N38Constantes.n38Log.equals("true"))
               log.getCat(0,new StringBuffer().append("\n\r********************+++Salida ejb protocolo:").append(respuesta).toString());
       return respuesta;
   }
   /**
    * The class keeps no resources between calls apart from gcf, so these lifecycle methods have no
    * work to do.
    */
   public void ejbActivate()
          throws EJBException{}

   public void ejbPassivate()
          throws EJBException{}

   public void ejbRemove()
          throws EJBException{}

}
