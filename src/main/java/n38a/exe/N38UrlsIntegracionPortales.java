/*
 * Builds a lookup of per-portal URLs from a configuration document. obtenerPortales collects one
 * string per child of the matching "parametro" element. construirHashUrlsPortales parses each
 * string into an access point and its URLs and stores an N38UrlsIntegracionPortal keyed by access
 * point. getUrlsPortalIntegrado looks an entry up, falling back to the access point found in the
 * first string. Both fields are filled only by the document constructor and are only read
 * afterwards.
 */
package n38a.exe;

import java.util.HashMap;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class N38UrlsIntegracionPortales  {

	private HashMap							hashPortales						=null;
	private String 						n38puntoaccesoDefecto 	= null;
	
	//constructores
	N38UrlsIntegracionPortales()	{
		
	}

	/**
	 * The document must contain a "parametro" element named n38urlsintegracionportales with child
	 * nodes, since obtenerPortales returns null otherwise.
	 */
	N38UrlsIntegracionPortales(	Document documento	)	{
		
		String[]	arrayPortales		=null;
		
		arrayPortales=obtenerPortales(documento);

		// crear e inicializar hashPortales
		hashPortales=new HashMap(arrayPortales.length);
		 
		// crear tantos objetos con las urls de los portales como necesitemos
		construirHashUrlsPortales(arrayPortales);

	}
	private String[] obtenerPortales(	Document documento	)	{
		NodeList	lParametros=null;
		Node			nodo=null;
		NodeList	lHijos=null;
		Node	 		nodoHijo=null;
		Node	 		nodoIntern=null;

		String[]	arrayPortales=null;
		// Cargar parametros generales
		lParametros=documento.getElementsByTagName("parametro");
		for (int i=0;i<lParametros.getLength();i++)	{
			nodo=lParametros.item(i);
			// Only the first attribute of each "parametro" element is compared,
			// case-insensitively, and the loop stops at the first match.
			if (nodo.getAttributes().item(0).getNodeValue().equalsIgnoreCase("n38urlsintegracionportales"))	{
				// Recoger todos los hijos del nodo n38urlsintegracionportales
				if (nodo.hasChildNodes())	{
					lHijos=nodo.getChildNodes();
					
					// cargar array con las urls de los portales
					arrayPortales=new String[lHijos.getLength()];

					// Each child's first child value fills one slot, so every child is expected to
					// be an element holding text.
					for (int j=0;j<lHijos.getLength();j++)	{
						
						nodoHijo=lHijos.item(j);
						nodoIntern=nodoHijo.getFirstChild();
						arrayPortales[j]=nodoIntern.getNodeValue();

						nodoHijo=null;
						nodoIntern=null;
					}
					lHijos=null;
					break;
				}
			}
		}

		return arrayPortales;
	}

	private void construirHashUrlsPortales(	String[] arrayPortales	)	{
		String			itemHashPortal	= null;
		String			puntoAcceso	= null;
		String			urlLogin	= null;
		String			urlRechazo	= null;
		String			urlCambioPassw	= null;
		String			urlAvisoLoginPortal	= null;
		StringTokenizer	stPuntoAcceso	= null;
		StringTokenizer	stToken	= null;
		
		// Crear la cache de urls de los portales
		for (int i=0;i<arrayPortales.length;i++)	{
			puntoAcceso=urlLogin=urlRechazo=urlCambioPassw=urlAvisoLoginPortal=null;
			// Example: "n38puntoacceso=p1#n38login=/in.jsp#n38rechazo=/no.jsp" splits on '#' into
			// pairs and then on '='. This gives access point "p1", login "/in.jsp" and rejection
			// "/no.jsp", with the other two URLs left null. A value that itself contains '=' keeps
			// only the text before it.
			stPuntoAcceso=new StringTokenizer(arrayPortales[i],"#",false);
			while (stPuntoAcceso.hasMoreElements())	{
				stToken=new StringTokenizer(stPuntoAcceso.nextToken(),"=",false);
				while (stToken.hasMoreElements())	{
					itemHashPortal=stToken.nextToken();
					if (itemHashPortal.equalsIgnoreCase("n38puntoacceso"))	{
						puntoAcceso=stToken.nextToken();
						
						// Only the first portal string sets the default access point, and only if
						// it contains an n38puntoacceso pair.
						if (i==0)		n38puntoaccesoDefecto=puntoAcceso;
						
						break;
					}
					if (itemHashPortal.equalsIgnoreCase("n38login"))	{
						urlLogin=stToken.nextToken();
						break;
					} else if (itemHashPortal.equalsIgnoreCase("n38rechazo"))	{
						urlRechazo=stToken.nextToken();
						break;
					} else if (itemHashPortal.equalsIgnoreCase("n38cambioPassw"))	{
						urlCambioPassw=stToken.nextToken();
						break;
					} else if (itemHashPortal.equalsIgnoreCase("n38avisoLoginPortal"))	{
						urlAvisoLoginPortal=stToken.nextToken();
						break;
					}
					
				}	// while (stToken.hasMoreElements())	
			}	// while (stPuntoAcceso.hasMoreElements())	
			
			// A repeated access point replaces the earlier entry. A string without n38puntoacceso
			// is stored under a null key.
			hashPortales.put (puntoAcceso,new N38UrlsIntegracionPortal (puntoAcceso,urlLogin,urlRechazo,urlCambioPassw,urlAvisoLoginPortal));
		}
	}
	
	/**
	 * Example: a null or unknown access point returns the default portal's entry, which is null if
	 * no default was recorded.
	 */
	public N38UrlsIntegracionPortal getUrlsPortalIntegrado(	String puntoAcceso	)	{
		if (puntoAcceso==null)																																				return (N38UrlsIntegracionPortal) hashPortales.get(n38puntoaccesoDefecto);
		else if (hashPortales.containsKey(puntoAcceso)) 																	return (N38UrlsIntegracionPortal) hashPortales.get(puntoAcceso);
		else																																							return (N38UrlsIntegracionPortal) hashPortales.get(n38puntoaccesoDefecto);
	}
}
