package n38i.exe;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import n38i.exe.constantesdist.N38NombresInformacionRedireccionesHashMap;
import n38i.exe.constantesdist.N38NombresParametrosDominioLDAP;
import n38i.exe.constantesdist.N38NombresParametrosSesionLDAP;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clase que guarda informacion sobre el proceso de autenticacion que acaba de hacer el
 * usuario y que va a acabar con la generacion de una o mas redirecciones. Los datos generales
 * se guardan directamente como miembros privados de la clase. La informacion pormenorizada de 
 * cada redireccion se guarda en objetos de tipo N38InformacionRedireccion que se guardan en una
 * hashmap con el dominio como clave.
 * 
 * @see N38InformacionRedireccion
 *
 */
public final class N38InformacionRedirecciones implements Serializable, N38NombresInformacionRedireccionesHashMap, N38NombresParametrosSesionLDAP, N38NombresParametrosDominioLDAP { 
	
	// Objeto logger
	private transient N38LogManager log = null;
	// XPath API
	private transient CachedXPathAPI xpathApiCacheado = null;
	// hashmap de informacion sobre la redireccion al dominio part
	private HashMap hashInfoRedirecciones = null;
	// URI de la URL a la que quiere acceder el usuario
	private String urlFinal = null;
	// URI con la direccion del nucleo estrella
	private String urlNucleoEstrella = null;
	// UID del dominio
	private String n38DominioUid = null;
	// ID de la sesion del usuario
	private String n38UidSesion = null;
	// Firma de la sesion del usuario
	private String n38Firma = null;
	// Url origen para el sso una vez se ya se ha terminado de acceder a todos los dominios
    private String urlOrigen = null;
    // Ip
    private String ip = null;
    /**
     * Filled from n38loginasociado, taken from the document or from the map.
     */
    private String urlAppLogin = null;
    // Lista que contiene la lista de dominios DNS, siguiendo el orden de las redirecciones
    private ArrayList listaDominiosDNS = null;
    // Url domionio web
    private String UrlDominioWeb = null;
    // Dominio web
    private String dominioWeb = null;
    // Api http de n38
    private String N38API = null;
    // Url SGSD
    private String urlSGSD = null;
    // Uid de la sesion global
    private String n38uidsesionglobal = null;
    // Marca que indicana si existe la sesion global o se debe crear
    private String marcaExisteSesionGlobal = null;
    // Ubicacion si se utilizan cookies de dominio o de sistemas
    private String n38dominiocomuncookie = null;
    // UID que identifica el nombre del sistema en XLNetS
    private String n38uidsistemaxlents = null;
    
	// Parametros que nos llegan en la request
	private HashMap hashParametrosRecibidos = null;
    
	/**
	 * Constructor vacio
	 */
	public N38InformacionRedirecciones() {
		// This constructor leaves the redirection map and list null. obtenerPrimeraRedireccion and
		// obtenerSiguienteRedireccion need an object built by one of the other constructors.
		super();
	    this.log = N38LogManager.getInstancia();
	    N38LogManager.addLog(this.getClass().getName());
	    N38LogManager.getCat(this.getClass().getName(), 0, "Constructor N38InformacionRedirecciones vacio");
	    // Inicializamos hash
	    this.hashParametrosRecibidos = new HashMap();
		this.xpathApiCacheado = new CachedXPathAPI();
	}
	
	/**
	 * Constructor con documento y url final
	 * @param doc Documento XML con la informacion de las redirecciones a realizar
	 * @param urlFinal URL final a la que desea acceder el usuario
	 */
	public N38InformacionRedirecciones(Document doc, String urlFinal) {
		super();
	    this.log = N38LogManager.getInstancia();
	    N38LogManager.addLog(this.getClass().getName());
	    N38LogManager.getCat(this.getClass().getName(), 0, "Constructor N38InformacionRedirecciones con url final");
	    // Inicializamos hash
	    this.hashParametrosRecibidos = new HashMap();
		// The XPath API must exist before obtenerInfRedirecciones runs; a successful parse clears
		// it again.
		this.xpathApiCacheado = new CachedXPathAPI();
        // The given URL is set before parsing so it wins over the document's n38urlfinal, which is
        // read only while urlFinal is still null.
        this.setUrlFinal(urlFinal);
		obtenerInfRedirecciones(doc);
		// Activa el gc
		doc = null;
	}
	
    /**
     * Recupera los parametros de entrada
     * @param request
     */
    public void recuperarParametrosRequest(HttpServletRequest request) {
    	String nombre = null;
    	
		Enumeration enumParametros = request.getParameterNames();
	    while(enumParametros.hasMoreElements()) {
	        nombre = (String) enumParametros.nextElement();
	        // getParameter keeps only the first value of a repeated parameter. These entries
	        // replace any POST value of the same name already stored. obtenerHashMap2Redirect
	        // overwrites them in turn.
	        hashParametrosRecibidos.put(nombre, request.getParameter(nombre));
	    }
	    // Se liberan recursos
	    nombre = null;
    }
    
	/**
	 * Constructor con dos parametros
	 * @param doc Documento XML con la informacion de las redirecciones a realizar
	 * @param datosPOST HashMap proveniente de un POST html
	 */
	public N38InformacionRedirecciones(Document doc, HashMap datosPOST) {
		super();
	    this.log = N38LogManager.getInstancia();
	    N38LogManager.addLog(this.getClass().getName());
	    N38LogManager.getCat(this.getClass().getName(), 0, "Constructor N38InformacionRedirecciones con hashmap y documento");
	    // Inicializamos hash
	    this.hashParametrosRecibidos = new HashMap();
		this.xpathApiCacheado = new CachedXPathAPI();
        // datosPOST must not be null, since it is read here before any parsing.
        this.setUrlFinal((String) datosPOST.get("n38urlfinal"));
		obtenerInfRedirecciones(doc, datosPOST);
		// Activa el gc
		doc = null;
	}
	
	/**
	 * Constructor a partir unicamente de un hashmap
	 * @param datosPOST
	 */
	public N38InformacionRedirecciones(HashMap datosPOST) {
		super();
	    this.log = N38LogManager.getInstancia();
	    N38LogManager.addLog(this.getClass().getName());
	    N38LogManager.getCat(this.getClass().getName(), 0, "Constructor N38InformacionRedirecciones con hashmap");
	    // Inicializamos hash
	    this.hashParametrosRecibidos = new HashMap();
	    this.xpathApiCacheado = new CachedXPathAPI();
	    this.setUrlFinal((String) datosPOST.get("n38urlfinal"));
	    // Unlike the document constructors, this one builds no redirection entries and does not
	    // copy datosPOST into the received parameters.
	    obtenerInfRedirecciones(datosPOST);
	}
	
	/**
	 * @return Returns the login de aplicacion
	 */
	public String getUrlAppLogin() {
		return this.urlAppLogin;
	}

	/**
	 * @param urlFinal URL final a la que desea acceder el usuario.
	 */
	public void setUrlFinal(String urlFinal) {
		this.urlFinal = urlFinal;
	}
	
	/**
	 * @param urlOrigen URL del origen del sso.
	 */
	public void setUrlOrigen(String urlOrigen) {
		this.urlOrigen = urlOrigen;
	}
		
	/**
	 * @return Returns the uidDominio.
	 */
	public String getN38DominioUid() {
		return this.n38DominioUid;
	}
	
	/**
	 * @return Returns la URL final a la que desea acceder el usuario.
	 */
	public String getUrlFinal() {
		return this.urlFinal;
	}
    
    /**
     * @return Returns la URL a la que vuelve el SSO.
     */
    public String getUrlOrigen() {
        return this.urlOrigen;
    }

	/**
	 * @return Returns the n38UidSesion.
	 */
	public String getN38UidSesion() {
		return this.n38UidSesion;
	}
	
	/**
	 * @return Returns the n38Firma.
	 */
	private Object getN38Firma() {
		return this.n38Firma;
	}
    
    /**
     * @param urlDis URL del dispatcher del nucleo estrella.
     * @throws Exception
     */
    private void setUrlNucleoEstrella(String urlDis) throws Exception {
        this.urlNucleoEstrella = urlDis;
    }
	
	/**
	 * @return Returns the urlDis.
	 */
	public String getUrlNucleoEstrella() {
		return this.urlNucleoEstrella;
	}
	
	/**
	 * @return Returns el hash de informacion de redirecciones.
	 */
	public HashMap getInformacionRedirecciones() {
		return this.hashInfoRedirecciones;
	}
		
	/**
	 * @return Returns the N38API.
	 */
	private String getN38API() {
		return this.N38API;
	}
	
    /**
     * @return Returns dominioWeb.
     */
    public String getDominioWeb() {
        return dominioWeb;
    }
    /**
     * @param dominioWeb The dominioWeb to set.
     */
    public void setDominioWeb(String dominioWeb) {
        this.dominioWeb = dominioWeb;
    }

    /**
     * @return Ip
     */
    public String getIp() {
            return ip;
    }
    
	/**
	 * @return Returns the UrlDominioWeb.
	 */
	public String getUrlDominioWeb() {
		return UrlDominioWeb;
	}
	
	/**
	 * @return Returns the N38DominioComunCookie.
	 */
	public String getN38DominioComunCookie() {
		return n38dominiocomuncookie;
	}	
	
	/**
	 * @param UrlDominioWeb The UrlDominioWeb to set.
	 */
	public void setUrlDominioWeb(String UrlDominioWeb) {
		this.UrlDominioWeb = UrlDominioWeb;
	}
	
	/**
	 * @return Returns the urlSGSD.
	 */
	public String getUrlSGSD() {
		return urlSGSD;
	}

	/**
	 * @return Returns the marcaExisteSesionGlobal.
	 */
	public String getMarcaExisteSesionGlobal() {
		return marcaExisteSesionGlobal;
	}

	/**
	 * @return Returns the n38uidsesionglobal.
	 */
	public String getUidSesionGlobal() {
		return n38uidsesionglobal;
	}
	
	/**
	 * @param s The N38API to set.
	 */
	private void setN38API(String s) {
		this.N38API = s;
	}
	
    /**
     * 
     * Obtine una estructura hash con toda la informacion de las redirecciones necesarias
     * para llegar al dominio denegado.
     * 
     * @param docInfRedirection Documento XML con la informacion de las redirecciones
     * @param datosPOST
     */
    private void obtenerInfRedirecciones(Document docInfRedirection, HashMap datosPOST) {
        String[] urlsRedirecciones = null;
        String dispatcher = null;
        String uid = null;
        String idSesion = null;
        String valorHash = null;
        String[] dominiosDNS = null;
        String[] valoresParametro = null;

		
        N38LogManager.getCat(this.getClass().getName(), 0," ");
        N38LogManager.getCat(this.getClass().getName(), 0, "N38InformacionRedirecciones.obtenerInfRedirecciones datosPOST -> ");
        N38LogManager.getCat(this.getClass().getName(), 0, datosPOST.keySet().toString());
        N38LogManager.getCat(this.getClass().getName(), 0," ");

        N38LogManager.getCat(this.getClass().getName(), 0, "N38InformacionRedirecciones.obtenerInfRedirecciones DOCUMENTO -> ");
        N38LogManager.getCat(this.getClass().getName(), 0, N38DocumentPrinter.print(docInfRedirection));
        N38LogManager.getCat(this.getClass().getName(), 0," ");
        
        try {
            // Obtenemos la URL del dispatcher
            dispatcher = obtenerParametrosDocument(docInfRedirection,"n38urldispatcher",xpathApiCacheado)[0];
            // The dispatcher URL is required. It is stored first because every redirection below
            // receives it through getUrlNucleoEstrella.
            this.urlNucleoEstrella = dispatcher;			
            // Obtenemos las URLs de las redirecciones
            urlsRedirecciones = obtenerParametrosDocument(docInfRedirection,"n38urlsredireccion",xpathApiCacheado);		
            // La contextURL es la del nucleo estrella
            dispatcher = getUrlNucleoEstrella();
            // Se obtienen los dominios DNS...
            dominiosDNS = obtenerParametrosDocument(docInfRedirection,"n38dominioscookies",xpathApiCacheado);
            // Se obtiene el dominio uid...
            valoresParametro = obtenerParametrosDocument(docInfRedirection,"n38uiddominio",xpathApiCacheado);
            // n38uiddominio is optional. When it is absent, or its first valor has no text,
            // n38dominiouid is read instead, and that one must exist.
            uid = valoresParametro.length > 0 ? valoresParametro[0] : null;
            
            if(uid==null)
            	uid = obtenerParametrosDocument(docInfRedirection,"n38dominiouid",xpathApiCacheado)[0];
            // ID de la sesion del usuario
            idSesion = (String) datosPOST.get("n38uidsesion");
            n38DominioUid = uid;
            this.n38UidSesion = idSesion;
            valoresParametro = obtenerParametrosDocument(docInfRedirection,"n38comportamientofirma",xpathApiCacheado);
            // Se obtiene el hash de la sesion si se requiere firmar...
            if (valoresParametro!=null && "true".equalsIgnoreCase(valoresParametro[0])) {
                valorHash = (String) datosPOST.get("n38valorhash");
                this.n38Firma = valorHash;
            }
            
            // Obtenemos la url final a la que desea acceder el usuario.
            if (this.getUrlFinal() == null)
            	this.setUrlFinal((String) datosPOST.get("n38urlfinal"));
            
			// A non-empty N38API in the POST replaces the final URL, even one the constructor
			// already set; an empty string is ignored. This runs before the loop, so the last
			// redirection returns to that value.
			if (null != datosPOST.get("N38API") && !"".equals(datosPOST.get("N38API"))){
				this.setUrlFinal((String) datosPOST.get("N38API"));
			}
            
            // Obtenemos el login asociado
            this.urlAppLogin = obtenerParametrosDocument(docInfRedirection,"n38loginasociado",xpathApiCacheado)[0];			
            
            // Creamos el hashmap de informacion de redirecciones
            this.hashInfoRedirecciones = new HashMap(urlsRedirecciones.length);
			
			// Nos creamos la lista de dominios DNS
            this.listaDominiosDNS = new ArrayList(urlsRedirecciones.length);
            
			// Obtenemos el UrlDominioWeb
            this.UrlDominioWeb = (String) datosPOST.get("n38urldominioweb");
			// Obtenemos el N38API
            this.N38API = (String) datosPOST.get("N38API");
			// Obtenemos el parametro especial de la sesion
            this.n38uidsesionglobal = datosPOST.get("n38uidsesionglobal")!=null? (String) datosPOST.get("n38uidsesionglobal"):this.n38uidsesionglobal;
			// Obtenemos la marcaExisteSesionGlobal
            this.marcaExisteSesionGlobal = (String) datosPOST.get("existeSesionGlobal");
            // Obtenemos el urlsgsd
            this.urlSGSD = obtenerParametrosDocument(docInfRedirection,"n38urlsgsd",xpathApiCacheado)[0];
            // Obtenemos el dominio comun de la cookie
            this.n38dominiocomuncookie = obtenerParametrosDocument(docInfRedirection,"n38dominiocomuncookie",xpathApiCacheado)[0];
            // Obtenemos el uid de XlNetS del sistema de autenticacion
            this.n38uidsistemaxlents = (String) datosPOST.get("n38uidsistemaxlnets");
			/*****************************************/       
            
            // Creamos informacion redireccion para cada redireccion...
			if (urlsRedirecciones.length > 0) {
				for (int i = 0; i < urlsRedirecciones.length; i++) {		
					// Instanciamos informacion sobre la redireccion...
					N38InformacionRedireccion infRedireccion = new N38InformacionRedireccion(urlsRedirecciones[i], dispatcher, dominiosDNS[i], uid, idSesion, valorHash);
					// Si es la ultima redireccion, ponemos un flag indicandolo
					if (i == (urlsRedirecciones.length-1)) {
						// Only the last redirection is marked final and given the user's URL to
						// return to.
						infRedireccion.setEsUrlFinal(true);
						infRedireccion.setUrlRetorno(getUrlFinal());
					}
					// Agregamos al ArrayList el nombre del dominio DNS
					this.listaDominiosDNS.add(dominiosDNS[i]);
					// Agregamos informacion redireccion al hashmap, con clave el DNS del dominio
					this.hashInfoRedirecciones.put(dominiosDNS[i], infRedireccion);
					// Liberamos recursos
					infRedireccion =  null;
				}
			}
			else {
				// No hay redirecciones
				System.out.println("########## No hay redirecciones ##########");
			}
			// Obtenemos la IP
			ip = datosPOST.get("ip") != null ? (String) datosPOST.get("ip"):ip; 						
            // Liberamos recursos
            this.xpathApiCacheado = null;
        }
		catch (Exception e) {
			// Missing required parameters arrive here as index errors from reading [0] on an empty
			// result.
			System.out.println("········· EXCEPCION EN N38InformacionRedirecciones.obtenerInfRedirecciones () ·········");
			// Sin todos sus datos el objeto no sirve: el fallo llega a quien lo construye
			throw new IllegalArgumentException(e.toString(), e);
		}
        // Liberamos recursos
        docInfRedirection = null;
        urlsRedirecciones = null;
        dispatcher = null;
        uid = null;
        idSesion = null;
        valorHash = null;
        dominiosDNS = null;
        valoresParametro = null;
        // Nos guardamos los parametros que nos vienen
        this.hashParametrosRecibidos.putAll(datosPOST);
    }
	
	/**
	 * Rellena la informacion de redirecciones unicamente a partir de los datos del hashmap
	 */
	private void obtenerInfRedirecciones(HashMap datosPOST) {				
		// Missing keys leave the matching fields null; no value is checked.
		this.setUrlFinal((String) datosPOST.get("n38urlfinal"));

		
		this.urlAppLogin = (String) datosPOST.get("n38loginasociado");
		
		// Creamos el hashmap de informacion de redirecciones
        this.hashInfoRedirecciones = new HashMap();
		
		// Nos creamos la lista de dominios DNS
        this.listaDominiosDNS = new ArrayList();
        
		// Obtenemos el UrlDominioWeb
		this.UrlDominioWeb = (String) datosPOST.get("n38urldominioweb");
		// Obtenemos la IP
		this.ip = (String) datosPOST.get("ip");
		// Obtenemos el N38API
		this.N38API = (String) datosPOST.get("N38API");
		// Obtenemos el uid de la sesion global
        this.n38uidsesionglobal = (String) datosPOST.get("n38uidsesionglobal");
		// Obtenemos la marcaExisteSesionGlobal
        this.marcaExisteSesionGlobal = (String) datosPOST.get("existeSesionGlobal");

        // Obtenemos el uiddominio
        this.n38DominioUid = (String) datosPOST.get("n38dominiouid");
        // Obtenemos el urlsgsd
        this.urlSGSD = (String) datosPOST.get("n38urlsgsd");
        // Obtenemos la urlOrigen
        this.urlOrigen = (String) datosPOST.get("urlorigen");
        // Obtenemos el uidsesion
        this.n38UidSesion = (String) datosPOST.get("n38uidsesion");
        // Obtenemos el valor del hash
        this.n38Firma = (String) datosPOST.get("n38valorhash");
        // Dispatcher
        this.urlNucleoEstrella = (String) datosPOST.get("n38urldispatcher");
        // Dominio Comun para las cookies
        this.n38dominiocomuncookie = (String) datosPOST.get("n38dominiocomuncookie");
        // Identificador del nombre del sistema en XLNetS
        this.n38uidsistemaxlents = (String) datosPOST.get("n38uidsistemaxlnets");
		/*****************************************/
	}
	
	/**
	 * Esta funcion nos convierte el documento XML de la informacion de redirecciones en una hash map materializacion en MEMORIA
	 * del documento XML final del SSO
	 * 
     * @param docInfRedirection Documento con datos para POST
	 */
    private void obtenerInfRedirecciones(Document docInfRedirection) {
        String[] urlsRedirecciones = null;
        String dispatcher = null;
        String uid = null;
        String idSesion = null;
        String valorHash = null;
        String[] dominiosDNS = null;
        String[] valoresParametro = null;
        
        try {
            // Obtenemos la URL del dispatcher
            dispatcher = obtenerParametrosDocument(docInfRedirection,"n38urldispatcher",xpathApiCacheado)[0];
            this.urlNucleoEstrella = dispatcher;			
            // Obtenemos las URLs de las redirecciones
            urlsRedirecciones = obtenerParametrosDocument(docInfRedirection,"n38urlsredireccion",xpathApiCacheado);		
            // La contextURL es la del nucleo estrella
            dispatcher = getUrlNucleoEstrella();
            // Se obtienen los dominios DNS...
            dominiosDNS = obtenerParametrosDocument(docInfRedirection,"n38dominioscookies",xpathApiCacheado);
            // Se obtiene el dominio uid...
            uid = obtenerParametrosDocument(docInfRedirection,"n38dominiouid",xpathApiCacheado)[0];
            // ID de la sesion del usuario
            idSesion = obtenerParametrosDocument(docInfRedirection,"n38uidsesion",xpathApiCacheado)[0];
            n38DominioUid = uid;
            this.n38UidSesion = idSesion;
            valoresParametro = obtenerParametrosDocument(docInfRedirection,"n38comportamientofirma",xpathApiCacheado);
            // Se obtiene el hash de la sesion si se requiere firmar...
            if (valoresParametro!=null && "true".equalsIgnoreCase(valoresParametro[0])) {
                // When signing is on, n38valorhash must be in the document.
                valorHash = obtenerParametrosDocument(docInfRedirection,"n38valorhash",xpathApiCacheado)[0];
                this.n38Firma = valorHash;
            }
            // Obtenemos la url final a la que desea acceder el usuario.
            if (this.getUrlFinal() == null)
            	this.setUrlFinal(obtenerParametrosDocument(docInfRedirection,"n38urlfinal",xpathApiCacheado)[0]);
            
            // Obtenemos el login asociado
            this.urlAppLogin = obtenerParametrosDocument(docInfRedirection,"n38loginasociado",xpathApiCacheado)[0];			
            
            // Creamos el hashmap de informacion de redirecciones
            this.hashInfoRedirecciones = new HashMap(urlsRedirecciones.length);
			
			// Nos creamos la lista de dominios DNS
            this.listaDominiosDNS = new ArrayList(urlsRedirecciones.length);
            
			// Obtenemos el n38urlsgsd
            this.urlSGSD = obtenerParametrosDocument(docInfRedirection,"n38urlsgsd",xpathApiCacheado)[0];
			// Obtenemos el uid de la sesion global
            this.n38uidsesionglobal = obtenerParametrosDocument(docInfRedirection,"n38uidsesionglobal",xpathApiCacheado)[0];
			// Obtenemos el n38dominiocomuncookie
            this.n38dominiocomuncookie = obtenerParametrosDocument(docInfRedirection,"n38dominiocomuncookie",xpathApiCacheado)[0];
            // obtenemos el identificador de sistema en XLNetS
            this.n38uidsistemaxlents = this.getN38UidSistemaXlNetS(docInfRedirection);

			/*****************************************/       
            
            // Creamos informacion redireccion para cada redireccion...
			if (urlsRedirecciones.length > 0) {
				for (int i = 0; i < urlsRedirecciones.length; i++) {		
					// Instanciamos informacion sobre la redireccion...
					N38InformacionRedireccion infRedireccion = new N38InformacionRedireccion(urlsRedirecciones[i], dispatcher, dominiosDNS[i], uid, idSesion, valorHash);
					// Si es la ultima redireccion, ponemos un flag indicandolo
					if (i == (urlsRedirecciones.length-1)) {
						infRedireccion.setEsUrlFinal(true);
						infRedireccion.setUrlRetorno(getUrlFinal());
					}
					// Agregamos al ArrayList el nombre del dominio DNS
					this.listaDominiosDNS.add(dominiosDNS[i]);
					// Agregamos informacion redireccion al hashmap, con clave el DNS del dominio
					this.hashInfoRedirecciones.put(dominiosDNS[i], infRedireccion);
					// Liberamos recursos
					infRedireccion =  null;
				}
			}	
			// Obtenemos la IP
			ip = obtenerParametrosDocument(docInfRedirection,"iphostnumber",xpathApiCacheado)[0]; 						
            // Liberamos recursos
            this.xpathApiCacheado = null;
        }
		catch (Exception e) {
		    System.out.println("········· EXCEPCION EN N38InformacionRedirecciones.obtenerInfRedirecciones () ·········");
		    // Sin todos sus datos el objeto no sirve: el fallo llega a quien lo construye
		    throw new IllegalArgumentException(e.toString(), e);
		}
        // Liberamos recursos
        docInfRedirection = null;
        urlsRedirecciones = null;
        dispatcher = null;
        uid = null;
        idSesion = null;
        valorHash = null;
        dominiosDNS = null;
        valoresParametro = null;
    }
	
    /**
     * 
     * @param docInfRedirection
     * @return
     * @throws Exception
     */
    public String getN38UidSistemaXlNetS(Document docInfRedirection) throws Exception{return obtenerParametrosDocument(docInfRedirection, "n38sistemaxlnetsuid", xpathApiCacheado)[0];  }
    /**
     * 
     * Funcion que usa una consulta XPath para sacar los valores de un parametro determinado de un XML
     *  
     * @param doc Documento XML de datos
     * @param parametro Parametro por el que se desea sacar datos
     * @param xp API XPath cacheada
     * @return Array de strings con los resultados de la consulta XPath al doc XML
     * @throws Exception
     */
    private String[] obtenerParametrosDocument(Document doc, String parametro, CachedXPathAPI xp) throws Exception {
        String xpathExpr = null;
        NodeList nodos = null;
        String[] valores = null;

        // The parameter name goes between double quotes in the expression, so it must not contain
        // one. Every matching valor element gives one entry, in document order. When nothing
        // matches, the array is empty, so callers that read index 0 throw, and the parsing methods
        // turn that into IllegalArgumentException.
        xpathExpr = "/n38/elementos/elemento/parametro[@id=\"" + parametro + "\"]/valor";
        try {    
            nodos = xp.selectNodeList(doc, xpathExpr);
			valores = new String[nodos.getLength()];
			for (int i = 0, j = nodos.getLength(); i < j ;i++) {
				// Puede que tenga hijos
				if (nodos.item(i).hasChildNodes()){
					// Only the first child is read. A text node gives its text; an element or
					// other non-text child gives null.
					Node NodoTmp = nodos.item(i).getFirstChild();
					valores[i] = NodoTmp.getNodeValue();
					NodoTmp = null;
				}
				else{
					valores[i] = null;
				}
			}			
        }
        catch (Exception e) {
            e.printStackTrace();
            // Only the message is carried, with the parameter name added so the caller sees which
            // parameter failed. The stack trace is printed here.
            throw new Exception(e.getMessage() + " -> al tratar parámetro -> " + parametro);
        }
        // Liberamos recursos
        xpathExpr = null;
        nodos = null;

        return valores;
    }
	
    /**
     * Devuelve la parte de la url de origen hasta la ultima barra, incluida.
     * 
     * @param urlOrigen
     * @return
     * @throws Exception
     */
    public String obtenerBaseUrlOrigen (String urlOrigen) throws Exception {
        int posJ = 0;
        String contextURL = null;

        posJ = (urlOrigen.lastIndexOf("/")) + 1;
        contextURL = urlOrigen.substring(0, posJ);
        posJ = 0;
        return contextURL;
    }

    /**
     * Obtiene la primera redireccion no nula del hash de informacion de redirecciones
     * 
     * @return Returns primera redireccion
     */
    public N38InformacionRedireccion obtenerPrimeraRedireccion() {
    	N38InformacionRedireccion infRed = null;
        HashMap hinfred = getInformacionRedirecciones();
        // HashMap iteration order is unspecified, so this returns some non-null entry, not
        // necessarily the first domain in redirection order. obtenerSiguienteRedireccion(null)
        // follows listaDominiosDNS instead. Returns null when the map is empty, as after the
        // map-only constructor.
        Iterator iter = hinfred.keySet().iterator();
        String dominio = null;

        while (iter.hasNext()) {
            dominio = (String) iter.next();
            infRed = (N38InformacionRedireccion) hinfred.get(dominio);
            if (null!=infRed)
                break;
        }
        hinfred = null;
        iter = null;
        dominio = null;
        return infRed;
    }

    /**
     * 
     * @param dominio
     * @return
     */
    public N38InformacionRedireccion obtenerSiguienteRedireccion(String dominio) {			    	
        N38InformacionRedireccion infRed = null;
        HashMap hinfred = getInformacionRedirecciones();				
				
		try {
		    // With an empty list, as after the map-only constructor, get(0) throws and null is
		    // returned.
		    if (dominio == null)
		        // La primera redireccion al primer dominio DNS de la lista
				infRed = (N38InformacionRedireccion)hinfred.get(this.listaDominiosDNS.get(0));
		    else
		        // Busca el indce del dominio actual en el ArrayList y obtiene la posicion siguiente para ir a esa redireccion, si hay mas...
		        infRed = (N38InformacionRedireccion)hinfred.get(this.listaDominiosDNS.get((this.listaDominiosDNS.indexOf(dominio))+1));
		}
		catch(IndexOutOfBoundsException ioobe) {
		    // Esta excepcion se lanzara cuando no hay mas dominios
		}
        hinfred = null;
        return infRed;
    }
    
	/**
     * 
     * Vuelca la informacion de redirecciones en el hash de parametros recibidos y lo devuelve.
     * 
     * @return Returns el hash de parametros recibidos con la informacion de redirecciones
     */
    public HashMap obtenerHashMap2Redirect() {
    	HashMap hashMapInfRedirecciones = new HashMap();
		// These are the keys the map-only constructor reads, so the result can rebuild this
		// object. n38dominioweb is not read back, and no redirection entries are carried.
		hashMapInfRedirecciones.put("n38dominiouid", this.getN38DominioUid());
        hashMapInfRedirecciones.put("n38urlfinal", this.getUrlFinal());
		hashMapInfRedirecciones.put("urlorigen", this.getUrlOrigen());
        hashMapInfRedirecciones.put("n38uidsesion", this.getN38UidSesion());
        hashMapInfRedirecciones.put("n38valorhash", this.getN38Firma());
        hashMapInfRedirecciones.put("n38urldispatcher", this.getUrlNucleoEstrella());
		hashMapInfRedirecciones.put("ip", this.getIp());
        hashMapInfRedirecciones.put("n38urldominioweb", this.getUrlDominioWeb());
        // dominioWeb is set only through setDominioWeb; no constructor reads n38dominioweb.
        hashMapInfRedirecciones.put("n38dominioweb",this.getDominioWeb());
		
		// N38API is emitted once and then cleared. The key stays in hashParametrosRecibidos from
		// this call and from the POST merge, so later calls still return it.
		if (getN38API() != null){
			hashMapInfRedirecciones.put("N38API",this.getN38API());
			setN38API(null);
		}
		
		hashMapInfRedirecciones.put("n38urlsgsd",this.getUrlSGSD());
		hashMapInfRedirecciones.put("existeSesionGlobal",this.getMarcaExisteSesionGlobal());
		hashMapInfRedirecciones.put("n38uidsesionglobal" , this.getUidSesionGlobal());
		hashMapInfRedirecciones.put("n38loginasociado", this.getUrlAppLogin());
        hashMapInfRedirecciones.put("n38dominiocomuncookie", this.getN38DominioComunCookie()); 
        hashMapInfRedirecciones.put("n38uidsistemaxlnets", this.getN38uidsistemaxlents());
        
		// The internal map itself is returned, and it accumulates across calls. On each call these
		// keys overwrite request and POST values of the same name, null values included.
		this.hashParametrosRecibidos.putAll(hashMapInfRedirecciones);
		N38LogManager.getCat(this.getClass().getName(), 0, "obtenerHashMap2Redirect: " + this.hashParametrosRecibidos.keySet());
		return hashParametrosRecibidos ;
    }
    /**
     * @return
     */
    public String getN38uidsistemaxlents() {
        return n38uidsistemaxlents;
    }
    
	/**
	 * 
	 * Metodo main de la clase N38InformacionRedirecciones
	 *
	 */
	public static void main(String[] args) {
		// Seccion de pruebas
		try {
			new N38Constantes("config/n38a/n38a.properties");
			FileOutputStream fileOut =  new FileOutputStream("t.tmp");
			FileInputStream fileIn =  new FileInputStream("t.tmp");
			ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
			ObjectInputStream objectIn = new ObjectInputStream(fileIn);		
			Document doc = N38GestorDominios.getInstancia().getN38Dominio(null, "192.168.222.35");
			
			// With an empty map, every value taken from the POST stays null, so the session id and
			// hash come out null.
			N38InformacionRedirecciones infred = new N38InformacionRedirecciones(doc, new HashMap());
			System.out.println("El objeto al crearlo vale: " + infred.obtenerHashMap2Redirect());
			// Writing the object also writes the redirection map and list, so their entries must
			// be serializable. log and the XPath API are transient and come back null.
			objectOut.writeObject(infred);		
			objectOut.close();
			infred = null;
			
			infred =(N38InformacionRedirecciones)objectIn.readObject();		
			System.out.println("El objeto recuperado vale: " + infred.obtenerHashMap2Redirect());		
		}
		catch (Exception e) {
			System.out.println(new StringBuffer().append("Excepcionnnnnnnnnnn").append(e).toString());
			e.printStackTrace();
		}
	}

}
