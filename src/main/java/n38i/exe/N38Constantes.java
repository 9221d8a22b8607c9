/*
 * Loads the program's configuration into public static fields, so every constructor call
 * overwrites values that the whole JVM shares. A constructor turns a file name into a path under
 * the N38ENTORNO system property and fills a static table of defaults. It then opens an
 * N38Propiedades on that path and reads each setting through n38GetConstante, which falls back on
 * the defaults table when the file lacks the setting. The one-argument constructor loads every
 * setting, sets file.encoding, builds the table of server lists keyed by service type and, when
 * logging is on, writes what it loaded. n38Decrypt reverses base64 plus an Rc4Cipher keyed by
 * n38Zona.
 */
package n38i.exe;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import n38i.exe.constantesdist.N38MapeosErrores;
import n38i.exe.constantesdist.N38PathsFileSystemConocidos;

import stec.net.Codecs;

/**
 * The two interfaces are implemented only for their names; the class itself holds the state and
 * the loading logic.
 */
public  class  N38Constantes implements N38MapeosErrores,N38PathsFileSystemConocidos{
	
	/**
	 * Built by the constructors from n38PathEntorno. With the no-argument constructor it stays
	 * null, and every n38GetConstante call then lands in its catch and returns a default.
	 */
	public N38Propiedades propiedades;

	/**
	 * System.getProperties returns the live JVM properties object, so the put on it changes
	 * file.encoding for the whole process.
	 */
	private Properties propiedadesSistema;
	/**************** ERRORES ***************************************/
	
	public static String[] n38CodigoErrores;
	
	/**************** PATH ******************************************/
	public static String n38NombreFicheroPropiedades = "";
	/**
	 * Like most settings below, this is read as element [0] of the array returned by
	 * n38GetConstante.
	 */
	public static String n38PathXmlError = "";
	public static String n38ProveedorURL = "";	
	public static String n38InitialContextFactory = "";

	/**
	 * Timeouts and lengths are kept as text, for example "50000" or "8", and are not parsed here.
	 */
	public static String n38TimeOutGestorConexiones;
	public static String n38TimeOutConexion;
	
	public static String n38CookieFirma;

	public static String n38PathEntorno = "";

	public static String n38ProtocoloCabecera;
	public static String n38ProtocoloSeparador;
	
	public static String n38ParserXML;
	public static String n38ComponenteParser;
	public static String n38ComponenteProtocolo;

	public static String n38TimeOutInputStream;
	public static String n38KeyRC4;
	public static String n38LongitudPassword;
	
	/**
	 * Used as the key of the Rc4Cipher in n38Decrypt.
	 */
	public static final String n38Zona = "Lakua002";
	
	/**************** ESTADO ****************************************/
	public static String n38Estado;
	
	/**************** CABECERA **************************************/
	public static String n38Cabecera;
	
	/**************** FICHERO DE CONFIGURACION **********************/
	public static String n38FicheroLog;
	public static String n38Log;
	
	public static String n38ErrorLecturaCabecera;
	
	/**************** SERVIDORES ************************************/
	public static final String n38TipoServicioGS = "GS";
	public static final String n38TipoServicioCEDE = "CEDE";
	public static String[] n38ListaServidoresCEDE;
	public static String[] n38ListaServidoresSesion;
	
	/**************** VARIABLES PROPIAS DEL SISTEMA *****************/ 	 
	public static String n38SeparadorFichero;
	public static String n38Root;
	public static String n38FileEncoding;
	
	/********************* HASH *************************************/
	
	/** Hashtable con la relación de servidores para conectar. 
	 * La key es el tipo de servicio (CEDE o GS) y el value el array de
	 * los servidores */
	public static Hashtable n38HashServidores;

	/**
	 * Static, so each constructor replaces the table for all instances. It is null until a
	 * constructor with arguments has run.
	 */
	private static Hashtable n38HashConstantesPorDefecto;
	
	/*Copia de la cadena de error de un xml especifico */

	public final static String n38XMLError116 =
	"<?xml version=\"1.0\" " + "encoding=\"ISO-8859-1\"?>" 
	+ "<n38><error codigo=\"E116\">" +
	"<descripcionCA>error numero 116</descripcionCA>" +
	"<descripcionEU>116 zenbaki akatxa</descripcionEU>" +
	"<componente>n38i</componente>" + 
	"<motivo>Excepcion debida a fallo en Informacion de </motivo>" +
	"</error></n38>";
	public static String n38Componente;
	 public final static String XML_ERROR_COMPONENTE = "componente";

	 /** Tiempo entre refresco de instrucciones de la cache */
	 public static String n38tiempoRefrescoCacheDominios = null;
	 /** Indica si está configurado el funcionamiento distribuido */
	 public static String n38FuncionamientoDistribuido = null;
	 /** Indica que ejb Interprete Parser (por defecto, local) */
	 public static String n38EJBInterpreteParser = null;

	public N38Constantes()
	{}

	/**  
	 *	@param nombreFichero:String         nombre de la constante
	 *	@param valorFichero:String[]        valores por defecto de la constante
	 */	
	public void addConstantePorDefecto(String nombreFichero, String[] valorFichero )
	{
		// Hashtable rejects null keys and values, and a second call with the same name replaces
		// the earlier default. This needs the table to exist: called before any argument
		// constructor has run, it throws NullPointerException.
		n38HashConstantesPorDefecto.put(nombreFichero,valorFichero);		
	}
	
	private void inicializarHashConstantesPorDefecto()
	{
		
		// n38CodigoErrores and the server lists are the only entries whose whole array is read. For
		// the other keys only element [0] is used and the trailing "" is ignored.
		String[] n38CodigoErroresDefecto = {"W009","E115","I001","E000","E004"};
		String[] n38LogDefecto = {"false",""};		
		String[] n38PathXmlErrorDefecto = {"",""};
		String[] n38ErrorLecturaCabeceraDefecto = {"E004",""};
		String[] n38TimeOutGestorConexionesDefecto = {"50000",""};
		// Has one element, which is enough because only [0] is read for this key.
		String[] n38TimeOutConexionDefecto = {"50000"};
		String[] n38ProveedorURLDefecto = {"t3://localhost:7001",""};		
		String[] n38InitialContextFactoryDefecto = {"com.beasys.com.jndi.WLEInitialContextFactory",""};
		String[] n38ProtocoloCabeceraDefecto = {"pn38",""};
		String[] n38ProtocoloSeparadorDefecto = {"@",""};		
		String[] n38ParserXMLDefecto = {"javax.xml.parsers.SAXParser",""};
		String[] n38ComponenteParserDefecto = {"cp",""};		
		String[] n38TimeOutInputStreamDefecto = {"50000",""};
		String[] n38LongitudPasswordDefecto = {"8",""};								
		String[] n38FileEncodingDefecto = {"UTF8",""};
		String[] n38ComponenteDefecto = {"Componente por defecto",""};
		String[] n38CabeceraDefecto = {"<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>",""};
		String[] n38tiempoRefrescoCacheDominiosDefecto = {"90000",""};
		String[] n38FuncionamientoDistribuidoDefecto = {"true",""};
		String[] n38EJBInterpreteParserDefecto = {"false",""};
		// No server by default: a missing list is left out of n38HashServidores.
		String[] n38ListaServidoresDefecto = {};
		
		addConstantePorDefecto("n38CodigoErrores",n38CodigoErroresDefecto);
		addConstantePorDefecto("n38Log",n38LogDefecto);
		addConstantePorDefecto("n38PathXmlError",n38PathXmlErrorDefecto);
		addConstantePorDefecto("n38ErrorLecturaCabecera",n38ErrorLecturaCabeceraDefecto);
		addConstantePorDefecto("n38TimeOutGestorConexiones",n38TimeOutGestorConexionesDefecto);	
		addConstantePorDefecto("n38TimeOutConexion",n38TimeOutConexionDefecto);
		addConstantePorDefecto("n38ProveedorURL",n38ProveedorURLDefecto);
		addConstantePorDefecto("n38InitialContextFactory",n38InitialContextFactoryDefecto);
		addConstantePorDefecto("n38ProtocoloCabecera",n38ProtocoloCabeceraDefecto);
		addConstantePorDefecto("n38ProtocoloSeparador",n38ProtocoloSeparadorDefecto);
		addConstantePorDefecto("n38ParserXML",n38ParserXMLDefecto);	
		addConstantePorDefecto("n38ComponenteParser",n38ComponenteParserDefecto);
		addConstantePorDefecto("n38TimeOutInputStream",n38TimeOutInputStreamDefecto);
		addConstantePorDefecto("n38LongitudPassword",n38LongitudPasswordDefecto);
		addConstantePorDefecto("n38Cabecera",n38CabeceraDefecto);
		addConstantePorDefecto("n38FileEncoding",n38FileEncodingDefecto);
		addConstantePorDefecto("n38Componente",n38ComponenteDefecto);
		addConstantePorDefecto("n38tiempoRefrescoCacheDominios",n38tiempoRefrescoCacheDominiosDefecto);
		addConstantePorDefecto("n38FuncionamientoDistribuido",n38FuncionamientoDistribuidoDefecto);
		addConstantePorDefecto("n38EJBInterpreteParser",n38EJBInterpreteParserDefecto);
		// Both server lists share the same empty array, which the length checks in the constructor
		// keep out of n38HashServidores.
		addConstantePorDefecto("n38ListaServidoresCEDE",n38ListaServidoresDefecto);
		addConstantePorDefecto("n38ListaServidoresSesion",n38ListaServidoresDefecto);
	}

	/**
	 * Returns false before the one-argument constructor has created n38HashServidores, instead of
	 * failing.
	 */
	public static boolean contieneKEY(String clave)
	{
		boolean existeKey = false;
		if(n38HashServidores != null)
		{
			existeKey= n38HashServidores.containsKey(clave);
		}
		return existeKey;
	}
	
	
	/**
	 * Sets the path, the defaults and the properties reader, and records the full path, not the
	 * bare name, in n38NombreFicheroPropiedades. Of the settings, it loads only
	 * n38FuncionamientoDistribuido; the other static fields keep whatever values they held before.
	 */
	public N38Constantes(String n38FicheroConfiguracion, int defecto){
			this.n38DependeDelEntorno(n38FicheroConfiguracion);
			this.n38HashConstantesPorDefecto = new Hashtable();
			this.inicializarHashConstantesPorDefecto();			
			this.propiedades = new N38Propiedades(this.n38PathEntorno);
			n38NombreFicheroPropiedades = n38PathEntorno;

			this.n38DependeDelEntorno(n38FicheroConfiguracion);
			//Inicializacion del hash con las contantes por defecto.
			this.n38HashConstantesPorDefecto = new Hashtable();
			this.inicializarHashConstantesPorDefecto();
			try {
				// If the file lacks the key, the default "true" is used.
				n38FuncionamientoDistribuido = ((String[])n38GetConstante("n38FuncionamientoDistribuido"))[0];
			} catch (N38Excepcion e) {
				e.printStackTrace();
			}
	}

	/**
	 * The order matters. n38DependeDelEntorno must set n38PathEntorno before N38Propiedades opens
	 * it, and the defaults table must exist before the first n38GetConstante call.
	 */
	public N38Constantes(String n38NombreFicheroPropiedades) throws N38Excepcion {

		n38DependeDelEntorno(n38NombreFicheroPropiedades);

		//Inicializacion del hash con las contantes por defecto.
		this.n38HashConstantesPorDefecto = new Hashtable();
		this.inicializarHashConstantesPorDefecto();
		this.propiedades = new N38Propiedades(this.n38PathEntorno);
		propiedadesSistema = System.getProperties();


		/********************** VARIABLES PROPIAS DEL SISTEMA ***********/
		this.n38FileEncoding = 
			((String[])this.n38GetConstante("n38FileEncoding"))[0];
		
		// Sets the system property to the configured encoding, "UTF8" by default.
		propiedadesSistema.put("file.encoding",n38FileEncoding);			
		
		/**************** LOG *******************************************/
		
		n38Log = ((String[])n38GetConstante("n38Log"))[0];
		// This key has no default. When the file lacks it, n38GetConstante returns {"1"}, so the
		// log file name becomes "1". The same holds for n38CookieFirma, n38ComponenteProtocolo,
		// n38KeyRC4 and n38Estado.
		n38FicheroLog = ((String[])n38GetConstante("n38FicheroLog"))[0];

		/**************** ERRORES ***************************************/

		n38CodigoErrores = 
			(String[])n38GetConstante("n38CodigoErrores");
			
		// A missing server list yields its empty default, which the length check below leaves out.
		n38ListaServidoresCEDE =
			(String[])n38GetConstante("n38ListaServidoresCEDE");

		n38ListaServidoresSesion =
			(String[])n38GetConstante("n38ListaServidoresSesion");
							
		
		/**************** PATH ******************************************/		
		n38PathXmlError = ((String[])n38GetConstante("n38PathXmlError"))[0];

		n38ErrorLecturaCabecera = ((String[])n38GetConstante("n38ErrorLecturaCabecera"))[0];

		n38TimeOutGestorConexiones = ((String[])n38GetConstante("n38TimeOutGestorConexiones"))[0];
		n38TimeOutConexion = ((String[])n38GetConstante("n38TimeOutConexion"))[0];

		n38CookieFirma = ((String[])n38GetConstante("n38CookieFirma"))[0];

		
		n38ProveedorURL = ((String[])n38GetConstante("n38ProveedorURL"))[0];
		
		n38InitialContextFactory = ((String[])n38GetConstante("n38InitialContextFactory"))[0];
		
		n38ProtocoloCabecera = ((String[])n38GetConstante("n38ProtocoloCabecera"))[0];

		n38ProtocoloSeparador = ((String[])n38GetConstante("n38ProtocoloSeparador"))[0];

		n38ParserXML = ((String[])n38GetConstante("n38ParserXML"))[0];

		n38ComponenteParser = ((String[])n38GetConstante("n38ComponenteParser"))[0];

		n38ComponenteProtocolo = ((String[])n38GetConstante("n38ComponenteProtocolo"))[0];

		n38TimeOutInputStream = ((String[])n38GetConstante("n38TimeOutInputStream"))[0];

		n38KeyRC4 = ((String[])n38GetConstante("n38KeyRC4"))[0];
					
		n38LongitudPassword = ((String[])n38GetConstante("n38LongitudPassword"))[0];
						
		/*******************     CABECERA        ***********************/
		n38Cabecera = ((String[])n38GetConstante("n38Cabecera"))[0];

		/*******************     COMPONENTE      ***********************/
		n38Componente = ((String[])n38GetConstante("n38Componente"))[0];
		

		// The parameter shadows the static field, hence the class-qualified name. This stores the
		// name as given, while the two-argument constructor stores the path with the environment
		// prefix.
		N38Constantes.n38NombreFicheroPropiedades = n38NombreFicheroPropiedades;
			
		/********************* ESTADO        ****************************/
		n38Estado = ((String[])n38GetConstante("n38Estado"))[0];		
							
		
		/**
		 * La definicion de los servidores de los que conecta con el interprete y 
		 * con el Gestor de Sesion están en el properties	
		 */
		n38HashServidores = new Hashtable();
		
		// Sessions go under key "GS" and CEDE servers under "CEDE". A null or empty list adds no
		// key, so contieneKEY then reports false for that service.
		if ((null != n38ListaServidoresSesion) &&
		    (n38ListaServidoresSesion.length > 0))
		{
					n38HashServidores.put(this.n38TipoServicioGS,
									 n38ListaServidoresSesion);
		}

		if ((null != n38ListaServidoresCEDE) &&
		    (n38ListaServidoresCEDE.length > 0))
		{
			n38HashServidores.put(this.n38TipoServicioCEDE,
								 n38ListaServidoresCEDE);
		}		
		
		/** Tiempo entre refrescos en la cache de instrucciones */
		n38tiempoRefrescoCacheDominios =
			((String[])n38GetConstante("n38tiempoRefrescoCacheDominios"))[0];
		/** Indica si es funcionamiento distribuido al principio */
		n38FuncionamientoDistribuido =
			((String[])n38GetConstante("n38FuncionamientoDistribuido"))[0];
		/** Indica que ejb Interprete Parser (por defecto, local) */
		n38EJBInterpreteParser =
			((String[])n38GetConstante("n38EJBInterpreteParser"))[0];
		
		/******************    LOG    *********************************************/
		if (n38Log.equalsIgnoreCase("true")) {

			/**Creacion del objeto Log con el nombre de la clase y el fichero de log*/
			Log 	log = new Log(this.getClass().getName(),n38FicheroLog);
			log.getCat(0,
			"------------------------------------------------------");
			log.getCat(0,
			"---------------- Clase N38Constantes -----------------");
			log.getCat(0,
			"-------   CONSTANTES CARGADAS   ----------------------");
			log.getCat(0,
			"------------------------------------------------------");
			log.getCat(0,
			"----   n38FileEncoding -> "+n38FileEncoding);
			log.getCat(0,
			"----   n38Log -> "+n38Log);
			log.getCat(0,
			"----   n38FicheroLog  -> "+n38FicheroLog);
			log.getCat(0,
			"----   n38PathXmlError -> "+n38PathXmlError);
			log.getCat(0,
			"----   n38ErrorLecturaCabecera -> "+n38ErrorLecturaCabecera);
			log.getCat(0,
			"----   n38TimeOutGestorConexiones -> "+n38TimeOutGestorConexiones);
			log.getCat(0,
			"----   n38TimeOutConexion -> "+n38TimeOutConexion);
			log.getCat(0,
			"----   n38CookieFirma  -> "+n38CookieFirma);
			log.getCat(0,
			"----   n38ProveedorURL -> "+n38ProveedorURL);
			log.getCat(0,
			"----   n38InitialContextFactory -> "+n38InitialContextFactory);
			log.getCat(0,
			"----   n38ProtocoloCabecera -> "+n38ProtocoloCabecera);
			log.getCat(0,
			"----   n38ProtocoloSeparador -> "+n38ProtocoloSeparador);				
			log.getCat(0,
			"----   n38ParserXML -> "+n38ParserXML);
			log.getCat(0,
			"----   n38ComponenteParser -> "+n38ComponenteParser);
			log.getCat(0,
			"----   n38ComponenteProtocolo -> "+n38ComponenteProtocolo);
			log.getCat(0,
			"----   n38TimeOutInputStream -> "+n38TimeOutInputStream);
			// The key's value is masked in the log.
			log.getCat(0,
			"----   n38KeyRC4 -> ********");
			log.getCat(0,
			"----   n38LongitudPassword -> "+n38LongitudPassword);
			log.getCat(0,
			"----   n38Cabecera  -> "+n38Cabecera);
			log.getCat(0,
			"----   n38Componente  -> "+n38Componente);
			log.getCat(0,
			"----   n38NombreFicheroPropiedades  -> "+N38Constantes.n38NombreFicheroPropiedades);			
			log.getCat(0,
			"----   n38Estado  -> "+n38Estado);
		}
	}

	 
 	
	/********************* HASH FUNCIONES *************************************/
	public static void setItemHashServidores(String clave, String[] valor)
	{
		// A null or empty array is ignored, and an existing key is never overwritten, so the first
		// list given for a service type is kept. This needs n38HashServidores to exist, which only
		// the one-argument constructor ensures; before that the method throws
		// NullPointerException.
		if ((null != valor) && (valor.length > 0))
		{
			// Solo se añade si no esta
			if (!n38HashServidores.containsKey(clave))
				n38HashServidores.put(clave,valor);
		}
		
	}

	
	/*****************************   GETS   *****************************************/
	/**  
	*	@param nombreCampo:String         nombre de la clave en el properties
	*/	
	public Object n38GetConstante (String nombreCampo) throws N38Excepcion
	{
		Object objeto = null;
		ArrayList listaValores = null;
		String[] dev=null;
		try{
		// Reads every value of the parameter from the configuration registry. Any exception raised
		// on the way, including the W014 thrown for a null or empty list, is caught below, and the
		// default is returned instead.
		listaValores=propiedades.n38GetRegistro("ficheroConfiguracion").
						getParametro(nombreCampo).n38getValores();
  		if ( listaValores == null || listaValores.isEmpty() )
		{
		  throw new N38Excepcion("W014");		
		}
		// Copies the list into a String[]. A non-String element raises ClassCastException, which
		// also falls through to the default.
		String[] valores = new String[listaValores.size()];
		for (int i=0;i<listaValores.size();i++)
		{
		  valores[i]=(String)listaValores.get(i);
		}
		objeto=valores;
		}catch (Exception nex) {
			// For example, with n38Log absent from the file the result is {"false",""}, so callers
			// read "false". A key with no entry in the table gets {"1"}. If the defaults table
			// itself is null, this lookup throws NullPointerException outside the try.
			objeto=n38HashConstantesPorDefecto.get(nombreCampo);
			dev=new String[1];
			dev[0]="1";
			if (objeto==null)
				objeto=dev;
			
		}
		// The result is always a String[], so the callers' casts hold.
		return objeto;
	}


	/********************** METODOS DE DESENCRYPCION **********************************************/	

	/**  
	 *	@param str:String         cadena cifrada en base64
	 */	
	public String n38Decrypt (String str)
	{
		byte[] byteDec = null;
		byte[] desencriptado = null;
		// A null argument throws NullPointerException. The text is decoded from base64 before
		// decryption.
		byteDec = Codecs.base64Decode(str.getBytes());
		Rc4Cipher cipher = new Rc4Cipher(this.n38Zona);
		// Sized by the base64 text length, which is larger than the decoded byte count. The unused
		// tail stays zero bytes, and the trim in the return removes them, along with any leading
		// or trailing spaces or control characters.
		desencriptado = new byte[str.length()];
		cipher.decrypt(byteDec,0,desencriptado,0,byteDec.length);
		// The bytes are turned into text with the platform default charset.
		return new String(desencriptado).trim();
	}
	
	private void n38DependeDelEntorno (String ficheroConfiguracion)
	{
		N38Constantes.n38PathEntorno = N38Constantes.n38AnteponeEntorno (ficheroConfiguracion);
		// Writes the resolved path to standard output on every call.
		System.out.println("FICHERO DE CONFIGURACION -> " + N38Constantes.n38PathEntorno);
	}
		
	/********** MODIFICA UN NOMBRE DE FICHERO PARA ANYADIRLE EL DIRECTORIO EN EL QUE
	 *          SE ENCUENTRA                                                       */
	public static String n38AnteponeEntorno (String fic)
	{                           
		// N38ENTORNO must be set: if it is missing, getProperty returns null and the endsWith call
		// throws NullPointerException. A null fic fails the same way.
		String entorno = System.getProperty("N38ENTORNO");
		String dev = ""; 
		// Exactly one slash ends up between the parts. Entorno "/app" with "conf.xml" gives
		// "/app/conf.xml", and "/app/" with "/conf.xml" drops one slash to give the same. A single
		// slash on either side is kept as is, so "/app/" with "conf.xml" also gives
		// "/app/conf.xml".
		if (!entorno.endsWith("/") && !fic.startsWith("/")) 
		{
		  dev = entorno + "/" + fic; 
		}
		else if (entorno.endsWith("/") && fic.startsWith("/")) 
		{
		  dev = entorno.substring(0,entorno.length()-1) + fic; 
		}
		else
		{
		  dev = entorno + fic; 
		}
		return dev;
	}
}
