/*
 * A lazily created single instance caching one N38UrlsIntegracionPortales per domain. The first
 * request for a domain builds the object from the given document; later requests return the cached
 * object and ignore the document argument. Both public methods are synchronized, so creation and
 * lookups do not interleave.
 */
package n38a.exe;

import java.util.HashMap;

import org.w3c.dom.Document;

public class N38UrlsIntegracionPortalesFactory {
	
	private static N38UrlsIntegracionPortalesFactory 	n38UrlsIntegracionPortalesFactory;
	private HashMap 												hashDominios = new HashMap();

	/**
	 * Static synchronization guards the check-then-create of the shared instance across threads.
	 */
	public static synchronized N38UrlsIntegracionPortalesFactory getInstancia()	{
		try  {
			// inicializar singleton
			if (n38UrlsIntegracionPortalesFactory==null)	n38UrlsIntegracionPortalesFactory=new N38UrlsIntegracionPortalesFactory();
		}	catch (Exception e)	{
			e.printStackTrace();
			System.out.println ("En N38UrlsIntegracionPortalesFactory.getInstancia () -> Exception -> "+e.getMessage());
		}
		return n38UrlsIntegracionPortalesFactory;
	}

	private N38UrlsIntegracionPortalesFactory()	{
		
	}
	
	public synchronized N38UrlsIntegracionPortales getN38UrlsIntegracionPortales (	String dominio, Document documento	)	{
		N38UrlsIntegracionPortales urlsPortales=null;

		// HashMap accepts a null domain, so null is cached like any other key.
		if (!hashDominios.containsKey(dominio))	{
			urlsPortales = new N38UrlsIntegracionPortales(documento);
			hashDominios.put (dominio,urlsPortales);
		} else {
			urlsPortales=(N38UrlsIntegracionPortales)hashDominios.get(dominio);
		}	
	
		return urlsPortales;
	}
}
