/*
 * Sends a POST request over an HttpURLConnection and reads the reply, either as serialized Java
 * objects, as form-encoded bytes or as plain text. The address constructors build the connection
 * at once, adding a JSESSIONID cookie when a session id is given; the no-argument constructor
 * leaves it null until setConexion is called. Output and input streams are opened on first use and
 * then cached in fields, so later sends and receives share them. Calls go send, then receive, then
 * cerrarConexionHttp, which closes the cached streams and disconnects.
 */
package n38i.exe;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class N38PostHttpUrlConnection
{
        /**
         * Target address, read only when a constructor builds the connection, so changing it later
         * does not touch an existing connection.
         */
        private String url = null;
        /**
         * Null until a constructor or setConexion provides it; every send and receive method
         * dereferences it.
         */
        private HttpURLConnection conexion = null;
        private OutputStream output = null;
        /**
         * Built once over output and reused, so the serialization stream header is written only
         * once however many objects are sent.
         */
        private ObjectOutputStream objectOutputStream = null;
        private InputStream input = null;
        /**
         * Built once over input with a class filter and reused, so successive recibirObjeto calls
         * read successive objects.
         */
        private ObjectInputStream objectInputStream = null;
        /**
         * Becomes true only when cerrarConexionHttp finishes without an exception.
         */
        private boolean conexionCerrada = false;
        
        
        //-----------------------------------------------------------
        //                     Constructores
        //-----------------------------------------------------------
        
        public N38PostHttpUrlConnection() {}
        
        public N38PostHttpUrlConnection( String direccion )throws Exception        
        { 
                setUrl(direccion);
                crearConexionHttp();
        }
        
        public N38PostHttpUrlConnection( String direccion , String sessionId )throws Exception        
        { 
                setUrl(direccion);
                crearConexionHttp(sessionId);
        }
        
        //-----------------------------------------------------------
        //                   Metodos SET
        //-----------------------------------------------------------
        
       public void setUrl( String url ) { this.url = url; }
       /**
        * These setters let a caller inject its own connection or streams; the send and receive
        * methods only create a stream when the matching field is still null.
        */
       public void setConexion( HttpURLConnection conexion ) { this.conexion = conexion; }
       public void setOutputStream( OutputStream output ) { this.output = output; }
       public void setObjectOutputStream( ObjectOutputStream objectOutputStream ) { this.objectOutputStream = objectOutputStream; }
       public void setInputStream( InputStream input ) { this.input = input; }
       public void setObjectInputStream( ObjectInputStream objectInputStream ) {this.objectInputStream = objectInputStream; }
       private void setConexionCerrada( boolean conexionCerrada ) { this.conexionCerrada = conexionCerrada; }
        
        //-----------------------------------------------------------
        //                   Metodos GET
        //-----------------------------------------------------------
        
        public String getUrl() { return this.url; }
        public HttpURLConnection getConexion() { return this.conexion; }
        public OutputStream getOutputStream() { return this.output; }
        public ObjectOutputStream getObjectOutputStream() { return this.objectOutputStream; }
        public InputStream getInputStream() { return this.input; }
        public ObjectInputStream getObjectInputStream() { return this.objectInputStream; }
        public boolean getConexionCerrada(){ return this.conexionCerrada; }
        
        //-----------------------------------------------------------
        //                       Metodo privados
        //-----------------------------------------------------------
        
        private void crearConexionHttp()throws Exception
        {
                HttpURLConnection        tempConexion = null;
                URL                                                tempUrl = null;
                
                try
                {
                        // openConnection does not contact the server yet; the cast fails with
                        // ClassCastException for a non-HTTP scheme such as file:.
                        tempUrl = new URL( getUrl() );
                        tempConexion = (HttpURLConnection)(tempUrl).openConnection();
                        
                        tempConexion.setRequestMethod("POST");
                        tempConexion.setDoOutput(true);
                        tempConexion.setDoInput(true);
                        tempConexion.setUseCaches(false);
                        tempConexion.setAllowUserInteraction(true);
                        
                        // Redirects are not followed, so a 3xx status reaches the send methods,
                        // which then return false.
                        tempConexion.setInstanceFollowRedirects(false);
                        
                        // The field is assigned last, so if any earlier step throws, conexion
                        // keeps its previous value.
                        setConexion(tempConexion);
                }
                catch( Exception e )
                {
                        throw e;
                }
                finally
                {
                        tempConexion = null;
                        tempUrl = null;
                } 
        }
        
        private void crearConexionHttp( String sessionId )throws Exception
        {
                HttpURLConnection        tempConexion = null;
                URL                                                tempUrl = null;
                
                try
                {
                        tempUrl = new URL( getUrl() );
                        tempConexion = (HttpURLConnection)(tempUrl).openConnection();
                        
                        tempConexion.setRequestMethod("POST");
                        tempConexion.setDoOutput(true);
                        tempConexion.setDoInput(true);
                        tempConexion.setUseCaches(false);
                        tempConexion.setAllowUserInteraction(true);
                        
                        tempConexion.setInstanceFollowRedirects(false);
                        
                        // The session id travels as a cookie: sessionId abc gives the header
                        // Cookie: JSESSIONID=abc, and a null id becomes the text null.
                        tempConexion.setRequestProperty( "Cookie" , new StringBuffer("JSESSIONID=").append(sessionId).toString() );
                        
                        setConexion(tempConexion);
                }
                catch( Exception e )
                {
                        throw e;
                }
                finally
                {
                        tempConexion = null;
                        tempUrl = null;
                } 
        }
        
        //-----------------------------------------------------------
        //                     Metodos Publicos
        //-----------------------------------------------------------
        
        public boolean enviarObjeto( Object objeto )throws Exception
        {   
                
                // Getting the output stream connects, so request properties must already be set by
                // this point.
                if( getOutputStream() == null ) setOutputStream( getConexion().getOutputStream() );  
                if( getObjectOutputStream() == null ) setObjectOutputStream( new ObjectOutputStream( getOutputStream() ) );                
                
                getObjectOutputStream().writeObject( objeto );
                
                // Asking for the status completes the request and reads the reply header; only 200
                // counts as success, so 204 or 302 both give false.
                return getConexion().getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        
        private boolean enviarArrayBytes( byte[] bytes )throws Exception
        {
                // Headers go first because HttpURLConnection refuses new request properties once
                // the output stream has connected it.
                getConexion().setRequestProperty("Content-type","application/x-www-form-urlencoded");
                // The length counts bytes, not characters: a=1&b=2 gives 7.
                getConexion().setRequestProperty("Content-length", Integer.toString(bytes.length) );
                
                if( getOutputStream() == null ) setOutputStream( getConexion().getOutputStream() );                
                getOutputStream().write( bytes );                                
                bytes = null;
                
               return getConexion().getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        
        /**
         * Encodes the parameters with N38CodificadorHashParametros and posts the result as a form
         * body.
         */
        public boolean enviarHashMapParametros( HashMap parametros )throws Exception
        {
                N38CodificadorHashParametros codificadorHash = null;
                
                codificadorHash = new N38CodificadorHashParametros( parametros );
                
                // The caller's map is emptied once the encoder is built, so it cannot be reused
                // for another request.
                parametros.clear();
                
                parametros = null;
                
                return enviarArrayBytes( codificadorHash.obtenerParametrosCodificados() ); 
        }  
        
        public boolean enviarString( String mensaje )throws Exception
        {   
                // getBytes uses the platform default charset, so a non-ASCII message such as ñ may
                // give more body bytes than characters.
                return enviarArrayBytes( mensaje.getBytes() );                
        }
        
        public Object recibirObjeto()throws Exception
        {   
                // Getting the input stream completes the request if no send method did; for a
                // status of 400 or more it throws an IOException.
                if( getInputStream() == null ) setInputStream( getConexion().getInputStream() );  
                if( getObjectInputStream() == null )
                {
                        // Creating the ObjectInputStream reads the serialization header, so it
                        // blocks until the server starts its reply.
                        setObjectInputStream( new ObjectInputStream( getInputStream() ) );
                        // Solo se leen objetos de las clases de datos del JDK y de n38
                        getObjectInputStream().setObjectInputFilter( ObjectInputFilter.Config.createFilter( "java.lang.*;java.util.*;n38i.exe.*;n38a.exe.*;n38c.exe.*;!*" ) );
                }
                
                // Each call reads the next object from the same cached stream, in the order the
                // server wrote them.
                return getObjectInputStream().readObject();
        }
        
        public String recibirTexto()throws Exception
        {        
                BufferedReader bufferReader = null;
                StringBuffer textoGenerado = null;
                String lineaLeida = null;
                
                if( getInputStream() == null ) setInputStream( getConexion().getInputStream() );  
                
                // A new reader wraps the shared input on each call and decodes with the platform
                // default charset.
                bufferReader = new BufferedReader( new InputStreamReader( getInputStream() ) );
                
                textoGenerado = new StringBuffer();
                
                // readLine drops line terminators, so a reply of two lines a and b comes back as
                // ab.
                while( ( lineaLeida = bufferReader.readLine() )!= null )
                        textoGenerado.append( lineaLeida );
                
                return textoGenerado.toString();
        }
        
        public void cerrarConexionHttp()throws Exception
        {                
                try
                {
                        // Wrapper streams are closed before the streams beneath them, and the
                        // connection is disconnected only after the streams.
                        if( getObjectOutputStream() != null ) getObjectOutputStream().close();
                        if( getOutputStream() != null ) getOutputStream().close();
                        
                        if( getObjectInputStream() != null ) getObjectInputStream().close();
                        if( getInputStream() != null ) getInputStream().close();
                        
                        if( getConexion() != null ) getConexion().disconnect();
                        
                        // Reached only if nothing above threw; the catch rethrows unchanged and
                        // leaves the flag false.
                        setConexionCerrada( true );
                        
                }
                catch( Exception e ) { throw e; }
        }
}
