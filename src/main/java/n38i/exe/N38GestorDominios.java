package n38i.exe;

import java.util.Date;
import java.util.Properties;
import java.util.Timer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <P> Clase para acceder a traves de los metodos de tipo n38APIXXX ().
 * (Ejecucion INTERPRETE JAVA INTEGRADO) a la API de N38I. Gestiona tambien
 * los dominios registrados.
 *
 * @see N38FachadaInterpreteParser
 */
public class N38GestorDominios {

  /** Instancia estatica de la clase. */
  private static N38GestorDominios instancia = null;
  /** Implementación de una Cache de Dominios */
  private static N38HashMap n38HashMapCacheDominiosUidDominio = null;
  /** Implementación de una Cache de Dominios cacheados por IPs */
  private static N38HashMap n38HashMapCacheIPs = null;
  /** Estado. */
  private Document estado;
  /** Traza de la clase. */
  private N38LogManager log = null;
  /** Clave de la ultima sesion abierta. */
  private String n38key;
  /** Inicial Context a la API de Sesiones. */
  private Context n38APISesionCtx;
  private N38ConstantesGestorDominios n38ConstantesGestorDominios = null;
  /** Numero de milisegundos para refresco de cache dominios. */
  private static long TIMEOUT_GESTOR_DOMINIOS = 9000;
  /** Numero de ips que lanzan el refresco de la cache de ips por dominio. */
  private static long NUMERO_IPS_HASTA_REFRESCO_IPS_GESTOR_DOMINIOS = 500;


  /** <P> Constructor privado.
   */
  private N38GestorDominios(){
    super();

    // The caches are static but are created in the constructor. Static methods such as
    // isEmptyCache must therefore allow for null before getInstancia has run.
    n38HashMapCacheDominiosUidDominio = new N38HashMap();
    n38HashMapCacheIPs = new N38HashMap();

    n38ConstantesGestorDominios = new N38ConstantesGestorDominios();

    log = N38LogManager.getInstancia();
    log.addLog(this.getClass().getName());

    log.getCat(this.getClass().getName(), 0, "\n\r\n\r-->>N38GestorDominios");
    // The static refresh timeout is overwritten from configuration when the only instance is
    // created. Until then it keeps the default of 9000 ms.
    TIMEOUT_GESTOR_DOMINIOS = Long.parseLong(N38Constantes.n38tiempoRefrescoCacheDominios);

  }

  /** Devuelve la instancia unica de la clase. */
  public static synchronized N38GestorDominios getInstancia() {
    // Lazy creation is synchronized, so two first callers at the same moment get the same instance
    // and the static caches are created once.
    if (instancia == null) {
      instancia = new N38GestorDominios();
      instancia.iniciarTimeOut(TIMEOUT_GESTOR_DOMINIOS);
      return instancia;
    } else {
      return instancia;
    }
  }

  /**
   * <P>Metodo API de ejecucion de interprete Java Integrado. Devolver{a el
   * estado del dominio cuyo identificador se propociona como parametro.
   *
   * <P>En realidad, el dominio es registrado si no existe en la Cache de
   * Dominios.
   *
   * @param n38uidDominio String de la uidDominio.identificador del dominio a consultar.
   * @param ip ip desde la que se resuelve el dominio.
   * @return Document DOM que expresa el estado del dominio.
   * @exception N38ParameterException si la ip es null.
   **/
  public Document getN38Dominio(String n38uidDominio, String ip) throws N38ParameterException{

    Document n38Dominio = null;

    log.getCat(this.getClass().getName(), 0, "N38GestorDominios  getN38Dominio () ->");
    log.getCat(this.getClass().getName(), 0, "***N38GestorDominios n38uidDominio==" + n38uidDominio);
    log.getCat(this.getClass().getName(), 0, "***N38GestorDominios ip==" + ip);

    if ( ip==null ){

       log.getCat(this.getClass().getName(), 0, "********N38GestorDominios ip==nulllllll"+ " -> ERROR - Arroja N38ParameterException" );
       throw new N38ParameterException(); // Manejar Mejor
    }

    // A null uid with an IP seen before is answered from the IP cache, without resolving again.
    // The IP cache is checked only when no uid is given.
    if ( (n38uidDominio==null) && (n38HashMapCacheIPs.containsKey(ip)) ){

      n38Dominio = (Document)n38HashMapCacheIPs.get(ip);

      log.getCat(this.getClass().getName(), 0, "***+++++++++++++N38GestorDominios (n38uidDominio==null) pero cacheado por ip==" + ip);
      log.getCat(this.getClass().getName(), 0, "***+++++++++++++N38Dominio -> " + N38DocumentPrinter.print(n38Dominio));

      return n38Dominio;
    }

    // A null uid that is not yet cached by IP is resolved from the IP. The uid for the uid cache
    // is then read from the "n38uiddominio" parameter of the returned document.
    if ( (n38uidDominio == null) ){

      try{
        log.getCat(this.getClass().getName(), 0, "***---- No hay N38Dominio cacheado => se resuelve dominio");

        n38Dominio = n38APIResolverDominio(ip);

        if ( isDocumentoValido(n38Dominio) ){

          // A document with no "n38uiddominio" value leaves the uid null: it is then cached by IP only.
          String[] n38uidsDocumento = this.getParametroDominio(n38Dominio, "n38uiddominio");
          n38uidDominio = n38uidsDocumento.length > 0 ? n38uidsDocumento[0] : null; // OK

          // Both caches are always locked in the same order, first the uid cache and then the IP
          // cache. refrescaCache takes them in this order too, so neither path can hold one lock
          // while waiting on the other in reverse.
          synchronized(n38HashMapCacheDominiosUidDominio){
            synchronized(n38HashMapCacheIPs){
              if (n38uidDominio != null) n38HashMapCacheDominiosUidDominio.put(n38uidDominio, n38Dominio); // Cacheamos
              n38HashMapCacheIPs.put(ip, n38Dominio);
            }
          }

          log.getCat(this.getClass().getName(), 0, "***---- Tras resolver Dominio -> n38uidDominio==" + n38uidDominio + " -> " + N38DocumentPrinter.print(n38Dominio));

        } else {
          log.getCat(this.getClass().getName(), 0, "***---- Error al resolver Dominio -> ERRORRRRR " + N38DocumentPrinter.print(n38Dominio));
        }

        // Error documents are returned to the caller as well, but they are never cached, so the
        // next call resolves again.
        return n38Dominio;

      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    // Si hay n38uidDominio != null
    if ( n38HashMapCacheDominiosUidDominio.get (n38uidDominio)==null ){

      log.getCat(this.getClass().getName(), 0, "***xxxxx Para n38uidDominio -> " + n38uidDominio + " -> No hay documento de dominio Cacheado => se resuelve Dominio");

      try{
        // n38Dominio is always null here, because every earlier branch that sets it also returns.
        // The domain is therefore always resolved from the IP, even when the caller gave a uid.
        if ( n38Dominio==null ){
          n38Dominio = n38APIResolverDominio (ip); // SOLO if (!n38Dominio)
        }

        if ( isDocumentoValido(n38Dominio)){

          // The document is stored under the uid inside it, not under the uid the caller passed,
          // which need not be the domain of that IP.
          String[] n38uidsDocumento = this.getParametroDominio(n38Dominio, "n38uiddominio");
          synchronized(n38HashMapCacheDominiosUidDominio){
              synchronized(n38HashMapCacheIPs){
              if (n38uidsDocumento.length > 0) n38HashMapCacheDominiosUidDominio.put(n38uidsDocumento[0], n38Dominio); // Cacheamos
              n38HashMapCacheIPs.put(ip, n38Dominio);
            }
          }

          log.getCat(this.getClass().getName(), 0, "***xxxxx n38uidDominio resuelto -> " + n38uidDominio + " -> " + N38DocumentPrinter.print(n38Dominio));

        } else {

          log.getCat(this.getClass().getName(), 0, "***xxxxx Documento ERRORRRRR n38uidDominio -> " + n38uidDominio + " -> " + N38DocumentPrinter.print(n38Dominio));
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

      return n38Dominio;


    } else {
      log.getCat(this.getClass().getName(), 0, "***$$$$$$ Estamos cacheando por uid de dominioooooooooooooo -> " + n38uidDominio);
      // A uid hit ignores the IP completely. Every IP that asks for this uid gets the same cached
      // document until the next refresh.
      return (Document) n38HashMapCacheDominiosUidDominio.get (n38uidDominio);
     }

  }

  private void refrescarCacheIPs() {
    }

  /**
   * Indica si el documento de dominio no contiene error.
   *
   * @param n38Dominio Document.
   */
  private boolean isDocumentoValido(Document n38Dominio) {

      // Any error code in the document marks it invalid, and only documents without one are put in
      // either cache.
      if ( getCodigoError(n38Dominio)!=null ){
        return false;
      }

    return true;
  }

  /**
   * Devuelve el codigo de error del mensaje, o null si no lo tiene.
   *
   * @param mensaje Document.
   */
  private String getCodigoError(Document mensaje) {

    N38Error error = new N38ManejadorDOM().n38getError(mensaje);
    if (error!=null) {
      return error.n38getCodigo();
      }
    else {
      return null;
    }
  }



  /**
   * <P> Resuelve el dominio asociado a una ip contra el GS.
   *
   * @param ip ip de la que resolver el dominio.
   * @return Document DOM que expresa mensaje. Codigo Éxito, mensaje o codigo error.
   */
  private Document n38APIResolverDominio (String ip) {

    Document mensaje = null;
    log.getCat(this.getClass().getName(), 0, "-->>N38GestorDominios--Funcion n38APIResolverDominio");
    // TODO: EXCEPCION SI N38KEY NO VALIDA

    log.getCat(this.getClass().getName(), 0, "*****************RESOLVEMOS DOMINIO CONTRA EL GS -> " + ip);

    try{

      // Null or empty IPs throw N38ParameterException. The N38Excepcion catch below turns that
      // into an error document with its code.
      if ((ip==null) || (ip.equals(""))) throw new N38ParameterException();

      this.getSesionContext();
      N38FachadaInterpreteParser fc =
      new N38FachadaInterpreteParser();
      // TODO: ... insertar seguridad
      N38ParametrosInterprete par =
      new N38ParametrosInterprete("n38APIResolverDominio");

      par.addParametro (ip);
      // The session key is always set to "GS" before the request, whatever the last session was.
      // It is sent as the second parameter, after the IP.
      this.n38key=N38Constantes.n38TipoServicioGS;
      par.addParametro(n38key);

      Document xmlLlamada = fc.n38Peticion(par);

      // Tratar excepcion cuando esten todos los codigos.
      if (xmlLlamada.getElementsByTagName("elementos").getLength() != 0){
        mensaje = xmlLlamada;
      }else{
        // Only replies with no "elementos" element are stored in estado. Replies with elements are
        // returned without updating it.
        estado = xmlLlamada;
        mensaje = xmlLlamada;
      }

    }
    catch (N38Excepcion e){
      //Cuanto se solucione lo impresion por consola habra que quitar
      //este println e imprimir la excepcion mediante el System.err
      System.out.println("n38APIResolverDominio (peticionIP) -> " +e.getCodigo());

      // Imprimr Traza (optimziar)
      log.getCat(this.getClass().getName(), 0, "-->>N38GestorDominios--Excepcion en Funcion n38APIResolverDominio -> " + e.toString() + " -> " + e.getCodigo() );

      N38GeneradorXMLError generadorXmlError =
      new N38GeneradorXMLError();
      return generadorXmlError.n38getXMLError(e.getCodigo());
      }
  catch (Exception e){

    // Imprimr Traza (optimziar)
    log.getCat(this.getClass().getName(), 0, "-->>N38GestorDominios--Excepcion en Funcion n38SesionDestruir" + e );

      N38GeneradorXMLError generadorXmlError =
      new N38GeneradorXMLError();
      e.printStackTrace();
      // Any unexpected failure, including a NamingException from getSesionContext, becomes an
      // error document with code "E115" instead of an exception.
      return generadorXmlError.n38getXMLError("E115", e);
    }

  return mensaje;

  }

  /**
   * metodo que obtiene el contexto inicial al API de N38I.
   * @return InitialContext InitialContext a API de N38I.
   * @exception NamingException si error crear InitialContext.
   **/
  private Context getSesionContext() throws NamingException {
    // The naming context is created on the first call and then reused. Its properties are read
    // from N38Constantes only once.
    if (n38APISesionCtx == null) {

      Properties props = new Properties();
      props.put(Context.INITIAL_CONTEXT_FACTORY, N38Constantes.n38InitialContextFactory);
      props.put(Context.PROVIDER_URL,            N38Constantes.n38ProveedorURL);
      n38APISesionCtx = new InitialContext(props);
    }
    return n38APISesionCtx;
  }





  /**
   * <P>Metodo especfico para la API de SyS del interprete Java integrado.
   * Devuelve el valor del parametro cuyo nombre se introduce como segundo
   * argumento. El parametro es solicitado para una instancia del entidad
   * del dominio cuyo identifiador es puesto en el primer argumento.
   *
   * @param n38uidDominio String de la uid del dominio del que obtener el parametro.
   * @param ip ip desde la que se resuelve el dominio.
   * @param n38nombreParametro String del nombre del parametro que se quiere obtener.
   * @return Object String indicando valor del parametro obtenido.
   * @exception Exception.
   */
  public Object getParametroDominio(String n38uidDominio, String ip, String n38nombreParametro) throws Exception {

    return getParametroDominio(this.getN38Dominio(n38uidDominio, ip), n38nombreParametro);
  }


  /**
   * <P>Metodo especfico para la API de SyS del interprete Java integrado.
   * Devuelve los valores del parametro cuyo nombre se introduce como segundo
   * argumento. El parametro es solicitado para para el objeto del dominio recibido como
   * primer argumento.
   *
   * @param n38Dominio Document del que obtener el parametro.
   * @param n38nombreParametro String del nombre del parametro que se quiere obtener.
   * @return Object String indicando valor del parametro obtenido.
   * @exception Exception.
   */
  public String[] getParametroDominio(Document n38Dominio, String n38nombreParametro)
  throws Exception {

    String[] valor = null;
    String expresionXPath = null;
    NodeList nodosParametroAlmacenamiento = null;
    Node n38Nodo = null;
    int i=0;

    // The parameter name is placed inside the XPath string literal as it is, with no escaping. A
    // name containing a double quote would break the expression.
    expresionXPath = new StringBuffer ().
                               append ("/n38/elementos/elemento/parametro[@id=\"").
                                        append(n38nombreParametro).
                                               append("\"]/valor").
                                                      toString();

    try{
      nodosParametroAlmacenamiento = XPathAPI.selectNodeList
      (n38Dominio, expresionXPath);

      // The array has one slot for each matching valor node, in document order. For example, three
      // matches where the second is empty give {v1, null, v3}. No match gives an empty array, not
      // null.
      valor = new String[nodosParametroAlmacenamiento.getLength()];
      n38Nodo = null;

    for (int k = 0; k < nodosParametroAlmacenamiento.getLength(); k++){
      if (nodosParametroAlmacenamiento.item(k).hasChildNodes()) {
        // Only the first child's value is taken. Text split over several nodes would return just
        // its first part.
        n38Nodo = nodosParametroAlmacenamiento.item(k).getFirstChild();
        valor[i++] = n38Nodo.getNodeValue();
        n38Nodo = null;
      }
      else {
        valor[i++] = null;
      }
    }
    }
    catch (Exception e){
      // Escribir traza & redirigir excepcion
      e.printStackTrace();
      // The original exception is wrapped with only its message plus the parameter name. Its type
      // and cause are lost.
      throw new Exception(e.getMessage() +
             " -> al tratar parámetro -> " + n38nombreParametro);
    }

    n38Nodo = null;

    return valor;
  }


  /**
   *
   * @param milisegundos long de tiempo para lanzar timeOut.
   */
  public synchronized void iniciarTimeOut(long milisegundos) {
    log.getCat(this.getClass().getName(), 0, "-->>N38GestorThreads--iniciarTimeOut");
    n38GestorDominiosTimerTask = new N38GestorDominiosTimerTask(this);
    // Each call creates a new Timer, with its own thread, for one run after the given delay. The
    // field keeps only the most recent task.
    new Timer().schedule(n38GestorDominiosTimerTask, milisegundos);
  }


  private N38GestorDominiosTimerTask n38GestorDominiosTimerTask = null;


  /**
   * <P> Refresca la Cache
   */
  public synchronized StringBuffer refrescaCache () {

    System.out.println("Refrescando la Cache de Dominios");

     // The count before the clear is taken outside the locks. Entries added between this read and
     // the clear are removed but are not counted.
     int antes = n38HashMapCacheDominiosUidDominio.size();
     System.out.println("Elementos en la cache de dominios (antes) : " + n38HashMapCacheDominiosUidDominio.size());

     synchronized(n38HashMapCacheDominiosUidDominio){
       synchronized(n38HashMapCacheIPs){
         // Both caches are emptied together, so neither keeps an entry whose match in the other
         // has been dropped. The next lookup then resolves from the GS again.
         n38HashMapCacheDominiosUidDominio.clear();
         n38HashMapCacheIPs.clear();
       }
     }

     System.out.println("Elementos en la cache de dominios (despues) : " + n38HashMapCacheDominiosUidDominio.size());
     System.out.println("Momento -> " + new Date());

     StringBuffer mensaje = new StringBuffer ("RESULTADO DEL REFRESCO: Elementos cacheados ANTES (").
                            append(antes).
                                   append(") AHORA (").
                                          append(n38HashMapCacheDominiosUidDominio.size()).
                                                  append(").");
     return mensaje;
  }



     /**
      * <P> Metodo que indica si la Cache de Dominios esta vacia
      * @return boolean.
      */
     public static boolean isEmptyCache (){

       if (n38HashMapCacheDominiosUidDominio==null){
         System.out.println("N38GestorDominios.n38HashMapCacheDominiosUidDominio == null");
         return true;
       }

       System.out.println("N38GestorDominios.n38HashMapCacheDominiosUidDominio != null");

         boolean estado = false;

         // Only the uid cache is checked. The IP cache could be tested separately, although both
         // are always cleared together.
         synchronized (n38HashMapCacheDominiosUidDominio) {

           estado = n38HashMapCacheDominiosUidDominio.isEmpty();
           System.out.println("N38GestorDominios.n38HashMapCacheDominiosUidDominio.isEmpty () -> " + estado);
           return estado;
         }
     }



     /**
      * <P> Metodo que muestra el estado de la Cache
      */
     public void muestraCache () {

       // Estado de las caches de dominios
       if ( (n38HashMapCacheDominiosUidDominio!=null) && (!n38HashMapCacheDominiosUidDominio.isEmpty()) ){
         System.out.println("Valores n38HashMapCacheDominiosUidDominio -> ");
         System.out.println(n38HashMapCacheDominiosUidDominio);
       } else {
         System.out.println("n38HashMapCacheDominiosUidDominio NO contiene valores o vacia");
       }

       if ( (n38HashMapCacheIPs!=null) && (!n38HashMapCacheIPs.isEmpty()) ){
         System.out.println("Valores n38HashMapCacheIPs -> ");
         System.out.println(n38HashMapCacheIPs);
       } else {
         System.out.println("n38HashMapCacheIPs NO contiene valores o vacia");
       }
       }

}
