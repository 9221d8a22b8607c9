/*
 * Exposes the session operations of a web application: validating a session from request cookies,
 * creating sessions from a user and password, a certificate, a token or an application name,
 * changing a password, destroying a session, and resolving tokens, domains and trust relations.
 * Each public method calls init(), checks its inputs, packs them into an N38ParametrosInterprete
 * under a function name, and returns the Document from N38FachadaInterpreteParser.n38Peticion, or
 * an XML error document built by N38GeneradorXMLError. The methods share per-instance state.
 * estado holds a pending error document that the next call checking it returns and clears. n38key
 * is the last parameter of every request and ends with the domain uid once a domain has been
 * resolved. Resolving a domain loads that domain's behaviour flags and server lists, then
 * registers the lists in the server hash kept by N38Constantes.
 */
package n38a.exe;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.TransformerException;

import n38i.exe.Log;
import n38i.exe.N38Constantes;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Entrada;
import n38i.exe.N38Excepcion;
import n38i.exe.N38FachadaInterpreteParser;
import n38i.exe.N38GeneradorXMLError;
import n38i.exe.N38GestorDominios;
import n38i.exe.N38ManejadorDOM;
import n38i.exe.N38ParameterException;
import n38i.exe.N38ParametrosInterprete;
import n38i.exe.Rc4Cipher;
import n38i.exe.constantesdist.N38NombresCookiesDominio;
import n38i.exe.constantesdist.N38NombresFunciones;
import n38i.exe.constantesdist.N38NombresParametrosSesionLDAP;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import stec.net.Codecs;

/**
 * The instance is Serializable, but its transient collaborators come back null after
 * deserialization. The next public call rebuilds them through init(), because init() treats a null
 * n38GestorDominios as "not yet initialised".
 */
public class N38APISesion implements Serializable,N38NombresFunciones,N38NombresCookiesDominio,N38NombresParametrosSesionLDAP{

    /**
     * A new parser facade is created for every request, so this field only holds the one from the
     * latest call.
     */
    private transient N38FachadaInterpreteParser interpreteParser = null;
    /**
     * Also serves as init()'s flag that this instance has already set up logging and n38key.
     */
    private transient N38GestorDominios n38GestorDominios = null;
    /**
     * Assigned only when the static service type is still unset, which loads the properties file
     * for the whole JVM.
     */
    private transient N38ConstantesALToolkit constantes;
    /**
     * Pending error document. init() or n38APIResolverDominioApp sets it, and most public methods
     * return it once and reset it to null before doing any work. n38APISesionValida and
     * n38APISesionValidaGlobal never look at it.
     */
    private Document estado = null;

    private Context n38APISesionCtx = null;
    /**
     * Created only when n38Log is "true"; every use in this class sits behind the same check.
     */
    private transient Log miLog;
    
    /**
     * Domain settings taken from the first entry of a resolved domain document by
     * initN38APISesion. They stay null until a domain is resolved on this instance.
     */
    private String n38uidDominio;
    private String n38ComportamientoIP;
    private String n38ComportamientoFirma;
    private String[] n38ListaGS;
    private String[] n38ListaCEDE;
    /**
     * Holds the service type alone after init(). After a domain is resolved it holds the service
     * type followed by n38uidDominio, for example "X" and "D1" give "X" + "D1" = "XD1". It is
     * appended as the final parameter of each interpreter request and is the hash key of the GS
     * server list.
     */
    private String n38key;
  
    /**
     * Runs init() at construction so a configuration error is already waiting in estado when the
     * first operation is called.
     */
    public N38APISesion(){
        init();
    }

    /**
     * Setup has two levels. The properties load happens once per JVM, while the static service
     * type is null or empty. Logger creation and the reset of n38key happen once per instance, and
     * again after deserialization. In that second case n38key goes back to the service type alone
     * until a domain is resolved again.
     */
    private void init(){
        try{
            // n38TipoServicio is static, so a value loaded by any earlier instance skips reloading
            // the properties file.
            if ((N38ConstantesALToolkit.n38TipoServicio==null)||N38ConstantesALToolkit.n38TipoServicio.equals("")){
                constantes = new N38ConstantesALToolkit("config/n38a/n38a.properties");
            }
            if(n38GestorDominios==null){
                n38GestorDominios=N38GestorDominios.getInstancia();
                // miLog must exist before the getCat call below, and both rely on the same flag,
                // so they stay consistent.
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog = new Log(this.getClass().getName(),N38ConstantesALToolkit.n38FicheroLog);
                }
                System.out.println("VAMOS A HACER LOG AL FICHERO:"+N38ConstantesALToolkit.n38FicheroLog);
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog.getCat(0, "Clase n38APISesion");
                }
                System.out.println("HEMOS HECHO LOG AL FICHERO:"+N38ConstantesALToolkit.n38FicheroLog);
                System.out.println("****N38APISesion**** finalizo constructor");
                n38key=N38ConstantesALToolkit.n38TipoServicio; 
            }
        } catch (N38Excepcion e) {
          // Errors from loading the configuration are not thrown. They are turned into an error
          // document for the error code and kept for the next public call to return.
          estado = new N38GeneradorXMLError(
               "n38a.exe.N38ConstantesALToolkit",
               N38ConstantesALToolkit.n38NombreFicheroPropiedades,
               0).n38getXMLError(e.getCodigo());
        }
    }
    
    /**
     * Validates a global session. The domain comes from the "n38dominiouid" request parameter, and
     * two cookies are read, n38UidSesionGlobal and n38UidSistemasXLNetS. If either cookie is
     * missing the result is error W009. Otherwise the interpreter receives the two cookie values,
     * the client address, the session type and n38key. Any exception becomes error E115 carrying
     * that exception.
     */
    public Document n38APISesionValidaGlobal(HttpServletRequest request){
        
    N38ParametrosInterprete parametros = null;
    String dominioUid = null;
    Cookie[] cookies = null;
    boolean llamadaAppInterna = true;
    boolean[] bcheck = null;
    int flagInit=0;
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionValidaGlobal ,devuelve un Document con la Sesion valida");
    }
    try { 
      getSesionContext();
        
          //Obtenemos las cookies de la petición
          cookies = request.getCookies();
          dominioUid = request.getParameter("n38dominiouid");
          String remoteAddress = request.getRemoteAddr();

          int flag = 0;
          parametros=new N38ParametrosInterprete("n38APISesionValidaGlobal");
        
          boolean hayCookieSesionGlobal = false;
          boolean hayCookieSistemasXLNetS = false;
          String uidSesionGlobal = "";
          String uidSistemasXLNetS = "";
                   
          if((dominioUid != null) && !("".equals(dominioUid))){
              flagInit=1;
          }
          //Obtenemos los datos de las cookies:
          if(cookies!=null){
              // If a cookie name appears more than once, the value of the last one wins.
              for(int i=0;i<cookies.length;i++){
                  if(cookies[i].getName().equals("n38UidSesionGlobal")){
                     hayCookieSesionGlobal = true;
                     uidSesionGlobal = cookies[i].getValue();
                  }
                  if(cookies[i].getName().equals("n38UidSistemasXLNetS")){
                     hayCookieSistemasXLNetS = true;
                     uidSistemasXLNetS = cookies[i].getValue();
                  }                  
              }
          }
          // The domain is resolved and the server lists registered before the cookie check. n38key
          // and the hash are therefore updated even when this call then returns W009.
          initN38APISesion(N38GestorDominios.getInstancia().getN38Dominio(dominioUid,remoteAddress));
          n38key=N38ConstantesALToolkit.n38TipoServicio+n38uidDominio;
          initListasServidores();
          String n38TmpUid = null;
          // Both cookies are required. Having only one of them gives the same W009 as having none.
          if(!(hayCookieSesionGlobal && hayCookieSistemasXLNetS)){
              return new N38GeneradorXMLError(
                    "n38a.exe.N38ConstantesALToolkit",
                    N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                    0).n38getXMLError("W009");                          
          }
          // Parameter order: global session uid, systems uid, remote address, session type, then
          // n38key.
          parametros.addParametro(uidSesionGlobal);
          parametros.addParametro(uidSistemasXLNetS);
          parametros.addParametro(request.getRemoteAddr());
          parametros.addParametro(N38ConstantesALToolkit.n38TipoSesion);
          parametros.addParametro(n38key);  
          parametros.getParametros();
      
        //Conectamos con el interprete
        interpreteParser=new N38FachadaInterpreteParser();
        return  interpreteParser.n38Peticion(parametros);
    
    }
    catch (Exception e) {
        System.out.println("!!!Excepcion en n38APISesionValida");
        if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(3, "Excepcion en Funcion n38APISesionValida"
            +e);
            e.printStackTrace();
        }
       return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
          N38ConstantesALToolkit.n38NombreFicheroPropiedades,0).n38getXMLError("E115",e);
    }
    
  }


    /**
     * Validates a per-domain session from the n38UidSesion, n38DominioUid and n38Firma cookies.
     * The result of a successful validation is cached on the request as the "N38SesionXML"
     * attribute. A later call during the same request returns that cached document without
     * resolving the domain or calling the interpreter. Any exception becomes error E115.
     */
    public Document n38APISesionValida(HttpServletRequest request){
    
    N38ParametrosInterprete parametros = null;
    String dominioUid = null, firma = "";
    Cookie[] cookies = null;
    boolean llamadaAppInterna = true;
    int flagInit=0;
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionValida ,devuelve un Document con la Sesion valida");
    }
    try { 
          //Obtenemos las cookies de la petición
          cookies = request.getCookies();
          String remoteAddress = request.getRemoteAddr();

          int flag = 0;

          String uidSesion = "";
          boolean hayCookieUidSesion = false;
          boolean hayCookieDominioUid = false;
          boolean hayCookieFirma = false;
          
          //Obtenemos los datos de las cookies:
          if(cookies!=null){
              for(int i=0;i<cookies.length;i++){
                  if(cookies[i].getName().equals("n38UidSesion")){
                     hayCookieUidSesion = true;
                     uidSesion = cookies[i].getValue();
                  }
                  if(cookies[i].getName().equals("n38DominioUid")){
                     hayCookieDominioUid = true;
                     dominioUid = cookies[i].getValue();
                  }
                  if(cookies[i].getName().equals("n38Firma")){
                     hayCookieFirma = true;
                     firma = cookies[i].getValue();
                  }                  
              }
          }
          //Sin las cookies necesarias no hay sesión válida
          if(("false".equalsIgnoreCase(n38ComportamientoFirma) && !(hayCookieUidSesion && hayCookieDominioUid)) ||
             ("true".equalsIgnoreCase(n38ComportamientoFirma)&& !(hayCookieUidSesion && hayCookieDominioUid && hayCookieFirma)) ||
             (!(hayCookieUidSesion && hayCookieDominioUid))){
              // The uid and domain cookies are always required; the signature cookie is required
              // only when n38ComportamientoFirma is "true". The check runs before this request's
              // domain is resolved below, so it uses the flag left by the last resolution on this
              // instance. On a fresh instance the flag is null, and only the uid and domain
              // cookies are checked.
              return new N38GeneradorXMLError(
                    "n38a.exe.N38ConstantesALToolkit",
                    N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                    0).n38getXMLError("W009");
          }
          boolean llamarAInterprete = true;
          // The attribute is only ever set further down, after an error-free result. Its presence
          // means this request was already validated.
          Document n38Dominio = (Document)request.getAttribute("N38SesionXML");
          if(n38Dominio!=null){
              //Si existe el ResultSet de la sesión no hace falta llamar al interprete.
              llamarAInterprete = false;
          }else{//En caso contrario resolvemos el dominio
              // The domain is looked up by the uid from the cookie together with the client
              // address. Its settings then replace this instance's flags, n38key and registered
              // server lists.
              n38Dominio = N38GestorDominios.getInstancia().getN38Dominio(dominioUid,remoteAddress);
              initN38APISesion(n38Dominio);
              n38key=N38ConstantesALToolkit.n38TipoServicio+n38uidDominio;
              initListasServidores();
          }
          if(!llamarAInterprete){
              return n38Dominio;
          }
          Document ResultSetSesion = null;
          N38ManejadorDOM manejadorDOM = new N38ManejadorDOM();
          getSesionContext();
              
          parametros=new N38ParametrosInterprete("n38APISesionValida");
          parametros.addParametro(uidSesion);
          parametros.addParametro(remoteAddress);
          // With signature behaviour on, five parameters are sent (uid, address, signature,
          // session type, key). Otherwise four are sent.
          if("true".equalsIgnoreCase(n38ComportamientoFirma)){
              parametros.addParametro(firma);
          }
          parametros.addParametro(N38ConstantesALToolkit.n38TipoSesion);
          parametros.addParametro(n38key);  
                  parametros.getParametros();

		        //Conectamos con el interprete
			      interpreteParser = new N38FachadaInterpreteParser();
			      ResultSetSesion = interpreteParser.n38Peticion(parametros);
                  // Error documents are not cached. A failed validation is repeated if it is
                  // called again during the same request.
                  if(manejadorDOM.n38getError(ResultSetSesion)==null){
                      request.setAttribute("N38SesionXML",ResultSetSesion);
                  }
          return ResultSetSesion;
    
    }
    catch (Exception e) {
        System.out.println("!!!Excepcion en n38APISesionValida");
        if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(3, "Excepcion en Funcion n38APISesionValida"
            +e);
            e.printStackTrace();
        }
       return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
          N38ConstantesALToolkit.n38NombreFicheroPropiedades,0).n38getXMLError("E115",e);
    }
    
  }


  /**
   * Resolves a token by sending parametro, valor and n38key to the interpreter. parametro must be
   * non-null and non-empty, while valor is passed through unchecked and may be null or empty. An
   * N38Excepcion becomes the error document for its own code, and any other exception becomes
   * E115.
   */
  public Document n38APIResolverToken(String parametro,String valor) {
    
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APIResolverToken");
    }
    N38ParametrosInterprete parametros = null;

    // A pending error from init() or an earlier domain lookup takes priority over the request. It
    // is returned once and cleared, so the next call proceeds normally.
    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(parametro ==null || parametro.equals("") )
        throw new N38ParameterException();
  
        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38APIResolverToken");
            parametros.addParametro(parametro);
            parametros.addParametro(valor);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCrearUP"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCrearUP"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }
  }

  /**
   * Creates a session from a user name and password, both of which must be non-null and non-empty.
   * It sends user, password and n38key under the function name "n38APISesionCrearToken". Error
   * handling matches n38APIResolverToken.
   */
  public Document n38APISesionCrearToken(String usuario,String password) {
    
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionCrearUP");
    }
    N38ParametrosInterprete parametros = null;

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(usuario ==null || usuario.equals("") || password==null || password.equals(""))
        throw new N38ParameterException();
  
        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38APISesionCrearToken");
            parametros.addParametro(usuario);
            parametros.addParametro(password);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearToken"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearToken"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }
  }

  /**
   * Creates a session from user, password and domain, all three required to be non-empty. It sends
   * them in that order, followed by n38key.
   */
  public Document n38APISesionCrearUP(String usuario,String password,String dominio) {
    
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionCrearUP");
    }
    N38ParametrosInterprete parametros = null;

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(usuario ==null || usuario.equals("") || dominio==null || dominio.equals("") || password==null ||password.equals(""))
        throw new N38ParameterException();
  
        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38APISesionCrearUP");
            parametros.addParametro(usuario);
            parametros.addParametro(password);
            parametros.addParametro(dominio);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCrearUP"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCrearUP"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }
  }

/**
 * Creates a session from a user and a certificate string, both required. It sends them in that
 * order, followed by n38key.
 */
public Document n38APISesionCrearCert(String usuario,String certificado) {

    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionCrearCert");
    }
    N38ParametrosInterprete parametros = null;

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(usuario ==null || usuario.equals("") || certificado==null || certificado.equals(""))
        throw new N38ParameterException();
  
        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38APISesionCrearCert");
            parametros.addParametro(usuario);
            parametros.addParametro(certificado);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearCert"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearCert"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }
  }

  /**
   * Changes a password. The user, the current password and the new password must be non-empty. The
   * confirmation is forwarded as given, null included, and any comparison with the new password is
   * left to the interpreter. Five parameters are sent, ending with n38key.
   */
  public Document n38APISesionCambioPassword(String usuario,String passwordActual,String passwordNueva,String passwordConfirmacion) {
    
    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38APISesionCambioPassword"+",usuario:"+usuario);
    }

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }
    N38ParametrosInterprete parametros = null;

    try {
        if(usuario ==null || usuario.equals("")
         || passwordActual ==null || passwordActual.equals("") 
         || passwordNueva ==null || passwordNueva.equals(""))
        throw new N38ParameterException();
  
        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38APISesionCambioPassword");
            parametros.addParametro(usuario);
            parametros.addParametro(passwordActual);
            parametros.addParametro(passwordNueva);
            parametros.addParametro(passwordConfirmacion);
            parametros.addParametro(n38key);
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCambioPassword:"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38SesionCrearUP"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }
  }

  /**
   * Destroys the session identified by uidSesion, which must be non-empty. When logging is on,
   * both a pending error and the interpreter's result are printed to the log before being
   * returned.
   */
  public Document n38APISesionDestruir(String uidSesion) {

       Document xmlDoc = null;
	    N38ParametrosInterprete parametros = null;
        init();
        if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(0, "Funcion n38APISesionDestruir");
        }
        if(estado!=null){
          Document aux=estado;
          estado=null;
          if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(0, "ESTADO EN N38APISesion.n38APISesionDestruir != null -> "+ N38DocumentPrinter.print(aux));
          }
          return aux;
        }

        try {
            if(uidSesion ==null || uidSesion.equals(""))
				throw new N38ParameterException();

            getSesionContext();
            interpreteParser=new N38FachadaInterpreteParser();
            	parametros=new N38ParametrosInterprete("n38APISesionDestruir");
								parametros.addParametro(uidSesion);
								parametros.addParametro(n38key);
               	xmlDoc=interpreteParser.n38Peticion(parametros);
				}
			  catch (N38Excepcion e) {
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog.getCat(3, "Excepcion en Funcion n38SesionDestruir"+e);
                }
                return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                  N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                  0).n38getXMLError(e.getCodigo());
                }  catch (Exception e) {
                  if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                      miLog.getCat(3, "Excepcion en Funcion n38SesionDestruir"+e);
                  }
                  return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                    N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                    0).n38getXMLError("E115",e);
                }
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog.getCat(0, "Devuelto por N38APISesion.n38APISesionDestruir -> "+N38DocumentPrinter.print(xmlDoc));
                }
				return xmlDoc;
    }

/**
 * Resolves the domain for an IP address without a domain uid. The instance settings, n38key and
 * server lists are loaded only when the result contains at least one "elementos" element. Any
 * other document, such as an error, is returned unchanged and does not touch the instance state or
 * estado.
 */
public Document n38APIResolverDominio(String ip) {

       Document xmlDoc = null;
        init();
        if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(0, "Funcion n38APIResolverDominio");
        }
        if(estado!=null){
          Document aux=estado;
          estado=null;
          return aux;
        }

        try {
            if(ip ==null || ip.equals(""))
				throw new N38ParameterException();

            xmlDoc = N38GestorDominios.getInstancia().getN38Dominio(null,ip);
            if((xmlDoc!=null)&&(xmlDoc.getElementsByTagName("elementos").getLength()>0)){
            initN38APISesion(xmlDoc);
            n38key=N38ConstantesALToolkit.n38TipoServicio+n38uidDominio;
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(0, "@@@@@@@@@@@@@@@@@@@@  Va a inicializar Servidores  @@@@@@@@@@@@@@@@@@@@");
            }
            initListasServidores();
            }
            return xmlDoc;
			}
			  catch (N38Excepcion e) {
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog.getCat(3, "Excepcion en Funcion n38APIResolverDominio"+e);
                }
                return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                  N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                  0).n38getXMLError(e.getCodigo());
                }  catch (Exception e) {
                  if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                      miLog.getCat(3, "Excepcion en Funcion n38APIResolverDominio"+e);
                  }
                  return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                    N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                    0).n38getXMLError("E115",e);
                }
    }

/**
 * Creates a session for an application. The name is RC4-encrypted and base64-encoded, and the
 * request is paired with this host's own address rather than a client's. The domain for that
 * address must carry the parameter n38crearsesionapp set to "true". If it does, the encrypted
 * name, the address and n38key are sent under the function name "n38APISesionCrearToken".
 */
public Document n38APISesionCrearApp(String aplicacion){

      N38ParametrosInterprete parametros = null;
      String rc4Aplicacion="";
      String ip="";

        init();
        if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
            miLog.getCat(0, "Funcion n38APISesionCrearUP");
        }
        if(estado!=null){
          Document aux=estado;
          estado=null;
          return aux;
        }

        try {
            rc4Aplicacion = n38Crypt(aplicacion);
            // getLocalHost resolves the machine running this code. Its address serves both to pick
            // the domain and as the second request parameter.
            ip=InetAddress.getLocalHost().getHostAddress();

            if(aplicacion ==null || aplicacion.equals(""))
                throw new N38ParameterException();

            if (n38APIResolverDominioApp(ip)){

              getSesionContext();
              interpreteParser=new N38FachadaInterpreteParser();
                parametros=new N38ParametrosInterprete("n38APISesionCrearToken");
                parametros.addParametro(rc4Aplicacion);
                parametros.addParametro(ip);
                parametros.addParametro(n38key);
                parametros.getParametros();
                return interpreteParser.n38Peticion(parametros);
              }
              else {
                // A domain lookup that returned no entries leaves its document in estado, and that
                // document is returned here. A domain that resolved but does not allow application
                // sessions gives W015 instead.
                if (estado!=null){
                  Document aux=estado;
                  estado=null;
                  return aux;
                }
                else {
                    throw new N38Excepcion("W015");
                }

               }

        }
			  catch (N38Excepcion e) {
                if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                    miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearApp"+e);
                }
                return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                  N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                  0).n38getXMLError(e.getCodigo());
                }  catch (Exception e) {
                  if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                      miLog.getCat(3, "Excepcion en Funcion n38APISesionCrearToken"+e);
                  }
                  return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
                    N38ConstantesALToolkit.n38NombreFicheroPropiedades,
                    0).n38getXMLError("E115",e);
                }

}

/**
 * Decides whether the domain for ip allows application sessions. The XPath reads the text of the
 * first parametro with id "n38crearsesionapp", and only a case-insensitive "true" permits. When
 * the parameter is absent and the document has no "elementos", the document is stored in estado
 * for the caller to return. A domain that resolved without the parameter just yields false.
 */
private boolean n38APIResolverDominioApp(String ip) throws TransformerException{

    boolean permitido = false;
    String permisoApp="false";
    Document aux=null;

    // Besides returning the document, this call loads the domain settings and n38key into the
    // instance whenever the domain resolves.
    Document xmlDoc = n38APIResolverDominio(ip);

    NodeList listPermisoSesionApp = XPathAPI.selectNodeList(xmlDoc,"//parametro[@id=\"n38crearsesionapp\"]/valor/text()");
    if (listPermisoSesionApp.getLength()>0){
       permisoApp = listPermisoSesionApp.item(0).getNodeValue();
       if (permisoApp.equalsIgnoreCase("true")){
           permitido = true;
       }
    }
    else {
        if (xmlDoc.getElementsByTagName("elementos").getLength()==0){
            estado=xmlDoc;
            return false;
        }
    }
    xmlDoc=null;
    listPermisoSesionApp=null;
    return permitido;
}

/**
 * Encrypts a string with RC4, using the key configured in N38Constants, and returns the ciphertext
 * in base64. The constants are loaded on demand the first time the key is still null. RC4 output
 * is as long as its input: a 5-byte name gives 5 cipher bytes and ceil(5/3)*4 = 8 base64
 * characters.
 */
private String n38Crypt(String valor) throws N38Excepcion{

   if (N38Constantes.n38KeyRC4==null){
    new N38Constantes("config/n38a/n38a.properties");
  }
   Rc4Cipher rc4 = new Rc4Cipher(N38Constantes.n38KeyRC4);

   // getBytes() uses the platform default charset, so non-ASCII names can encrypt differently on
   // machines with different defaults.
   byte[] datoRC4 = valor.getBytes();
   byte[] cifrado = new byte[datoRC4.length];
   rc4.encrypt(datoRC4,0,cifrado,0,cifrado.length);
   return new String(Codecs.base64Encode(cifrado));
}

/**
 * Copies the domain settings from the first entry of a domain document into this instance. The
 * three flags take the first value of their parameter, and the CEDE and GS lists take all values.
 * Nothing is read while estado already holds a pending error.
 */
public void initN38APISesion(Document Dominio){
    N38ManejadorDOM manejador = new N38ManejadorDOM();
    ArrayList entradas = new ArrayList(manejador.n38getEntradas(Dominio));
    if(entradas==null){
        estado=Dominio;
    }
    if(estado==null){
      N38Entrada entrada=null;
      // Each lookup assumes the entry contains the named parameter with at least one value.
      // Otherwise the chained calls fail, and the exception is handled by the calling method's
      // catch block.
      n38ComportamientoIP = (String)((N38Entrada)entradas.get(0))
                             .getParametro("n38ComportamientoIP")
                             .n38getValores()
                             .get(0);
    n38uidDominio = (String)((N38Entrada)entradas.get(0))
                             .getParametro("n38uidDominio")
                             .n38getValores()
                             .get(0);

    n38ComportamientoFirma = (String)((N38Entrada)entradas.get(0))
                             .getParametro("n38ComportamientoFirma")
                             .n38getValores()
                             .get(0);
    n38ListaCEDE = extraerValores(((N38Entrada)entradas.get(0))
                                  .getParametro("n38ListaCEDE")
                                  .n38getValores());
    n38ListaGS = extraerValores(((N38Entrada)entradas.get(0))
                                      .getParametro("n38ListaGS")
                                      .n38getValores());
    System.out.println("11");
    }
}

/**
 * Registers this domain's server lists in the hash kept by N38Constants: the CEDE list under
 * "CEDE" plus the domain uid, and the GS list under n38key. Every caller rebuilds n38key from the
 * new domain uid first, so both keys refer to the same domain.
 */
private void initListasServidores(){
  //Introducimos la lista de servidores CEDE en el hash:
  N38Constantes.setItemHashServidores("CEDE"+n38uidDominio,n38ListaCEDE);
  //Introducimos la lista de servidores GS en el hash:
  N38Constantes.setItemHashServidores(n38key,n38ListaGS);
}

/**
 * Copies a list into a String array of the same size, keeping its order. An empty list gives an
 * empty array, and any element that is not a String throws ClassCastException.
 */
private String[] extraerValores(ArrayList lista){
  String[] resultado = new String[lista.size()];
  for (int i=0; i<lista.size(); i++){
      resultado[i] = (String)lista.get(i);
  }
  return resultado;
}

/**
 * Prepara las propiedades del contexto inicial; el contexto no llega a crearse.
 * @return el contexto guardado
 */
private Context getSesionContext() throws NamingException
{
     if(n38APISesionCtx == null)
     {
        Properties ctxProperties = new Properties();
        //java.naming.factory.initial
        ctxProperties.put(Context.INITIAL_CONTEXT_FACTORY, N38Constantes.n38InitialContextFactory);
        //java.naming.provider.url
        ctxProperties.put(Context.PROVIDER_URL, N38Constantes.n38ProveedorURL);
    }
    return n38APISesionCtx;
}

/**
 * Lists the trusted systems for a user, who must be non-empty, by sending the user and n38key.
 * Error handling matches the other request methods.
 */
public Document n38ListaSistemasConfianza(String usuario){

    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38ListaSistemasConfianza");
    }
    N38ParametrosInterprete parametros = null;

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(usuario ==null || usuario.equals(""))
        throw new N38ParameterException();

        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38ListaSistemasConfianza");
            parametros.addParametro(usuario);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion tipoFuncion"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38ListaSistemasConfianza"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }

}

/**
 * Obtains the trust relation for a user, who must be non-empty, by sending the user and n38key
 * under its own function name.
 */
public Document n38ObtenerRelacionConfianza(String usuario){

    init();
    if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
        miLog.getCat(0, "Funcion n38ObtenerRelacionConfianza");
    }
    N38ParametrosInterprete parametros = null;

    if(estado!=null){
      Document aux=estado;
      estado=null;
      return aux;
    }

    try {
        if(usuario ==null || usuario.equals(""))
        throw new N38ParameterException();

        getSesionContext();
        interpreteParser=new N38FachadaInterpreteParser();
            parametros=new N38ParametrosInterprete("n38ObtenerRelacionConfianza");
            parametros.addParametro(usuario);
            parametros.addParametro(n38key);
            parametros.getParametros();
            return interpreteParser.n38Peticion(parametros);
        }
		catch (N38Excepcion e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion tipoFuncion"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError(e.getCodigo());
        }  catch (Exception e) {
            if (N38ConstantesALToolkit.n38Log.equalsIgnoreCase("true")){
                miLog.getCat(3, "Excepcion en Funcion n38ObtenerRelacionConfianza"+e);
            }
            return new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit",
              N38ConstantesALToolkit.n38NombreFicheroPropiedades,
              0).n38getXMLError("E115",e);
        }

}

    /**
     * A manual serialization round trip. It loads the constants, resolves a fixed address so the
     * domain fields are filled, and writes the instance to "t.tmp". It then reads the instance
     * back, prints n38uidDominio before and after, and resolves the domain again so init()
     * rebuilds the transient fields.
     */
    public static void main(String[] args) {

        try{
             N38Constantes constantes=new N38Constantes("config/n38a/n38a.properties");
             
             // probando serializacion
            FileOutputStream fos = new FileOutputStream("t.tmp");
            FileInputStream fis = new FileInputStream("t.tmp");
            ObjectOutputStream oos = new ObjectOutputStream( fos);
            ObjectInputStream ois = new ObjectInputStream( fis);

            N38APISesion sesion=new N38APISesion();
            sesion.n38APIResolverDominio("192.168.222.35");
            System.out.println("El objeto al crearlo vale: "+sesion.n38uidDominio);
            oos.writeObject(sesion);
            oos.close();
            Document dominio=null;
            sesion=null;
            // Non-transient fields such as n38uidDominio, n38key and the server lists come back
            // with their written values; the logger, the domain manager and the parser facade come
            // back null.
            sesion=(N38APISesion)ois.readObject();
            System.out.println("El objeto recuperado vale: "+sesion.n38uidDominio);
            sesion.n38APIResolverDominio("192.168.222.35");
        }catch(Exception e){
            System.out.println("Excepcionnnnnnnnnnn"+e);
            e.printStackTrace();
        }
    }
}
