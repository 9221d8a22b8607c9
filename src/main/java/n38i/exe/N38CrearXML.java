package n38i.exe;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38i.exe.constantesdist.N38NombresEtiquetasN38XML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds and edits documents whose "parametro" nodes carry the id as their first attribute.
 */
public  class  N38CrearXML implements N38NombresEtiquetasN38XML {

	private String cabecera = "";
	private String base = "";
	private String fin = "";
	
	public N38CrearXML()
	{}
	public N38CrearXML(String cabecera)
	{
		this.cabecera = cabecera;
	}

	/**
	 *Creacion de un xml para sesion vacio con tipo n38Sesion
	 * @return
	 */
	public Document crearXMLSesionVacio()
	{
		Document doc = null;
		base = "<n38>"+
		   "<elementos tipo=\"n38APISesionCrearUP\">"+
		   "<elemento subtipo=\"N38Sesion\">"+
		   "<parametro id=\"objectClass\">"+
		   "<valor>top</valor>"+
		   "<valor>n38Sesion</valor>"+
		   "</parametro>";
		fin = "</elemento>"+
		"</elementos>"+
		"</n38>";
		
		N38ConversionAInputStream iS = 
		     new N38ConversionAInputStream(base+fin);	
		try
		{
		DocumentBuilderFactory docBuilderFactory = 
		DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder =
		docBuilderFactory.newDocumentBuilder();
		doc = docBuilder.parse(iS.getInputStream());
		}
		catch(Exception e)
		{
			System.out.println(e);
		}	
		
		return doc;  
		  
	}
	
	/**
	 * Crea un Document a partir de un String
	 * @param xml
	 * @return
	 */
	public Document StringToDocument(String xml)
	throws Exception
	{
		Document doc = null;
		N38ConversionAInputStream iS = 
					  new N38ConversionAInputStream(xml);
			try
			{
				DocumentBuilderFactory docBuilderFactory = 
				DocumentBuilderFactory.newInstance();
				// No se resuelven entidades ni DTD externas
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				docBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder docBuilder =
				docBuilderFactory.newDocumentBuilder();
				doc = docBuilder.parse(iS.getInputStream());
			}
			catch(Exception e)
			{
				System.out.println(e);
				throw e;
			}
		return doc;  
			
	}

	public Document crearXMLVacio()
	{
		Document doc = null;
		try
		{
	    DocumentBuilderFactory docBuilderFactory =
		                DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder =
		                 docBuilderFactory.newDocumentBuilder();
        doc = docBuilder.newDocument();
		}
		catch(Exception e)
		{
			System.out.println(e);
			
		}
		return doc;
		
	}
	
	public Document modificarParametros(Document doc,String id, String valor)
	 throws Exception
	{
		N38HashMap param = new N38HashMap();
		ArrayList val = new ArrayList();
		val.add(valor);
		param.put(id, val);
		return modificarParametros(doc,param);
	}
	/**
	 * Replaces the values of each listed id with the new list. param maps id to an ArrayList of
	 * Strings.
	 */
	public Document modificarParametros(Document doc, N38HashMap param)
	throws Exception
	{
    	NodeList listaNodos = doc.getElementsByTagName("parametro");
    	/*El numero de aciertos es el numero de parametros que se han 
    	 * encontrado en el documento*/
    	int aciertos=0;
    	int numNodos=0;
    	Node nodo = null;
	    // Stops once as many matches as keys have been seen, so a later parametro with a repeated
	    // id is left untouched.
	    while (((numNodos <listaNodos.getLength()))
				    			&& (aciertos < param.size()))
	    {
	    	// The first attribute is taken as the id, whatever its name.
	    	nodo=listaNodos.item(numNodos).getAttributes().item(0);
    	    String idAux= nodo.getNodeValue();
    	    if(param.get(idAux)!=null)
    	    {
    	    
    	    	Node firstValue =listaNodos.item(numNodos).getFirstChild(); 
	    	    if(firstValue!=null)
    	    	{
    		    // Empties the node completely before adding the new values.
    		    while (listaNodos.item(numNodos).hasChildNodes()) {
    		    	listaNodos.item(numNodos).removeChild(listaNodos.item(numNodos).getFirstChild());
    		    	}
    	    	}
    	    	for (int i=0;i<((ArrayList)param.get(idAux)).size();i++){
    	    		Element nuevo = doc.createElement("valor");
        	    	nuevo.appendChild(doc.createTextNode((String)((ArrayList)param.get(idAux)).get(i)));
        	    	listaNodos.item(numNodos).appendChild(nuevo);
	    	    }   
    	    	aciertos++;
    	    	numNodos++;
    	    }
    	    else
    	    	numNodos++;
	    }
	    	
		return doc;
	}
	
	
	/**
	 * Metodo que busca el string pasado como primer argumento
	 * dentro del array pasado como segundo parametro
	 * Devuelve true si lo encuentra
	 * @param sinformation
	 * @param vinformation
	 * @return
	 */
	private boolean EstaEn(String sinformation,
		       ArrayList vinformation)
	{
	 boolean sFound =false;
	 int index = 0;
	 if(vinformation!=null){
	 // The comparison ignores case. A null list gives false.
	 while(( ! sFound ) & (index < vinformation.size()))
	  if (sinformation.equalsIgnoreCase(
			                (String)vinformation.get(index)))
	  {
		sFound = true;
	  }
	  else
		index++;
    }
	return sFound;  
	}
	
	public Document borrarParametro(Document doc, String param)  
	throws Exception
	{
		ArrayList parametros = new ArrayList();
		parametros.add(param);
		return borrarParametros(doc,parametros);
	}

	/**
	 * Removes every parametro node whose id is in the list, ignoring case, up to param.size()
	 * removals.
	 */
	public Document borrarParametros(Document doc, ArrayList param)  
	throws Exception
	{
	NodeList listaNodos =
	               doc.getElementsByTagName("parametro");
	Node nodo = null;
	Node datos = null;
	String idAux = "";
	int borrados = 0;
    for (int i=0; 
	    (i<listaNodos.getLength()) && (borrados < param.size());i++)
	{
	  nodo=listaNodos.item(i).getAttributes().item(0);
	  idAux= nodo.getNodeValue();
	  if (EstaEn(idAux, param)==true)
	  {
		datos =listaNodos.item(i);
		datos.getParentNode().removeChild(datos);
		borrados ++;
		// La lista es viva: el siguiente nodo ocupa ahora la posicion i
		i--;
	  }
       }
	return doc;
	}
	/**
	 * Borra el valor identificado por valor del parametro identificado con nombreParametro
	 * @param doc   --> El Document
	 * @param nombreParametro  --> El nombre del parametro cuyo valor queremos borrar
	 * @param valor --> El valor que se quiere borrar
	 * @return
	 */
	public Document borrarValor(Document doc,String nombreParametro, String valor)  
	throws Exception
	{
	// Only the first parametro whose id matches, ignoring case, is changed.
	NodeList listaNodos =
	               doc.getElementsByTagName("parametro");
  		int j=0;
  		boolean encontrado=false;
  		String nodoValor;
  		NodeList nodosValores;
  		while ((j<listaNodos.getLength()) && (!encontrado))
  		{
  			nodoValor=listaNodos.item(j).getAttributes().item(0).getNodeValue();
  			if (nodoValor.equalsIgnoreCase(nombreParametro))
  				encontrado=true;
  			else
  				j++;
  		}	
  		nodosValores=null;
  		Node nodo;
  		if (encontrado)
  		{
  			nodosValores=listaNodos.item(j).getChildNodes();
  			// Walking backwards keeps the indices of the children not yet visited valid while
  			// removing.
  			for (int i=nodosValores.getLength()-1;i>=0;i--)
  			{
  				nodo=nodosValores.item(i);
  				// Children without a text child (whitespace between the tags, an empty valor) are
  				// skipped. All children whose text equals the value, ignoring case, are removed.
  				if (nodo.getFirstChild()!=null && valor.equalsIgnoreCase(nodo.getFirstChild().getNodeValue()))
  				{
  					listaNodos.item(j).removeChild(nodo);
  				}
  			}
  		}	         

	      
    return doc;
	}
	

	public Document insertarParametro(Document doc, String id, String valor)
	 throws Exception
	{
		ArrayList lista= new ArrayList();
		ArrayList valores= new ArrayList();
		valores.add(valor);
		ArrayList parametro= new ArrayList();
		parametro.add(id);
		parametro.add(valores);
		lista.add(parametro);
		return insertarParametros(doc,lista);
	}

	/**
	 * Each entry is an ArrayList [id, ArrayList of values], with the values optional. Every new
	 * parametro goes under the first "elemento". With none, nodo is null and appendChild throws.
	 */
	public Document insertarParametros(Document doc, ArrayList param) 
	throws Exception
	{
    	NodeList listaNodos =
				doc.getElementsByTagName("elemento");
    	Node nodo = listaNodos.item(0);
    	Element nuevo=null;
    	for (int i=0; i<param.size();i++){
    		ArrayList parametro = (ArrayList)param.get(i);
    	    nuevo = doc.createElement("parametro");
    	    nuevo.setAttribute("id",(String)parametro.get(0));
    	    if(parametro.size()>1)
	    	    for (int d=0; d<((ArrayList)parametro.get(1)).size();d++){
		    	    Element nodo2=doc.createElement("valor");
		    	    nodo2.appendChild(doc.createTextNode((String)((ArrayList)parametro.get(1)).get(d)));
		    		nuevo.appendChild(nodo2);
	    	    }   
    	    nodo.appendChild(nuevo);
    	}
		return doc;
	}
	
	/**
	 * Inserta un nuevo valor a un determinado parametro
	 * @param doc 		-> Document
	 * @param id  		-> Nombre del parametro
	 * @param valor     -> El nuevo valor a insertar
	 * @return
	 */
	public Document insertarValorEnParametro(Document doc,String id, String valor) 
	throws Exception
	{
		N38HashMap param = new N38HashMap();
		ArrayList val = new ArrayList();
		val.add(valor);
		param.put(id, val);
		return insertarValoresEnParametros(doc,param);
	}
	
	/**
	 * Inserta un nuevo valor a un determinado parametro
	 * @param doc 		-> Document
	 * @param param     -> Los nombre y sus (nuevos) valores a añadir, en formato N38HashMap
	 * @return
	 */
	public Document insertarValoresEnParametros(Document doc,N38HashMap param) 
	throws Exception
	{
		
	    	NodeList listaNodos = doc.getElementsByTagName("parametro");
	    	/*El numero de aciertos es el numero de parametros que se han 
	    	 * encontrado en el documento*/
	    	int aciertos=0;
	    	int numNodos=0;
	    	Node nodo = null;
		    while (((numNodos <listaNodos.getLength()))
					    			&& (aciertos < param.size()))
		    {
		    	nodo=listaNodos.item(numNodos).getAttributes().item(0);
	    	    String idAux= nodo.getNodeValue();
	    	    if(param.get(idAux)!=null)
	    	    {
		    	    for (int i=0;i<((ArrayList)param.get(idAux)).size();i++){
	    	    		Element nuevo = doc.createElement("valor");			    	    		
	    	    		nuevo.appendChild(doc.createTextNode((String)((ArrayList)param.get(idAux)).get(i)));
	    	    		listaNodos.item(numNodos).appendChild(nuevo);
		    	    }   
	    	    	aciertos++;
	    	    	numNodos++;
	    	    }
	    	    else
	    	    	numNodos++;
		    }

		return doc;
	}

	
	
	/**
	 * Builds the single-entry [[nombre, valores]] shape that insertarParametros expects.
	 */
	public ArrayList parametroValores(String nombre, ArrayList valores)
	{
		ArrayList lista = new ArrayList();
		ArrayList parametro = new ArrayList();
		parametro.add(nombre);
		parametro.add(valores);
		lista.add(parametro);
		return lista;
	}
	
	/**
	 * Same shape, copying the array into an ArrayList. A null array throws.
	 */
	public ArrayList parametroValores(String nombre, String[] valores)
	{
		ArrayList lista = new ArrayList();
		ArrayList parametro = new ArrayList();
		ArrayList listaValores = new ArrayList();
		for (int i=0;i<valores.length;i++){
			listaValores.add(valores[i]);
		}
		parametro.add(nombre);
		parametro.add(listaValores);
		lista.add(parametro);
		return lista;
	}
		
}
