/*
 * Signs and verifies a map of request parameters with java.security.Signature, carrying signatures
 * as base64 text through Codecs. Both operations first turn the map into one canonical string
 * sorted by name, so signer and verifier sign the same bytes whatever the HashMap order. The
 * private-key constructor prepares n38GenerarFirma and the public-key one n38ValidarFirma, with
 * the algorithm name passed to Signature.getInstance. A completed validation clears keys and
 * algorithm, so a second validation on the same instance fails with N38Excepcion.
 */
package n38i.exe;

import java.net.URLEncoder;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import stec.net.Codecs;

public class N38ProcesadorFirma 
{
    PrivateKey n38ClavePrivada = null;
	PublicKey n38ClavePublica = null;
	
	
	String n38AlgoritmoFirma = null;
	String n38AlgoritmoHash = null;
	
	
	public N38ProcesadorFirma() 
	{}
	public N38ProcesadorFirma( PublicKey n38ClavePublica , String n38AlgoritmoFirma ) 
	{ 
	    this.n38ClavePublica = n38ClavePublica;
	    this.n38AlgoritmoFirma = n38AlgoritmoFirma;
	}
	public N38ProcesadorFirma( PrivateKey n38ClavePrivada , String n38AlgoritmoFirma ) 
	{ 
	    this.n38ClavePrivada = n38ClavePrivada;
	    this.n38AlgoritmoFirma = n38AlgoritmoFirma;
	}
	
	public boolean n38ValidarFirma( HashMap n38ParametrosFirma , String n38Firma )throws N38Excepcion
	{
	    String n38ParametrosFirmaCodificados = null;
	    Signature n38Signatura = null;
	    
	    try
	    {
	        n38ParametrosFirmaCodificados = obtenerParametrosFirma( n38ParametrosFirma );
	        n38Signatura = Signature.getInstance( n38AlgoritmoFirma );
	        n38Signatura.initVerify( n38ClavePublica );
	        // After URL encoding the canonical string is pure ASCII, so getBytes gives the same
	        // bytes under any ASCII-compatible default charset.
	        n38Signatura.update( n38ParametrosFirmaCodificados.getBytes() );
	                
	        n38ParametrosFirmaCodificados = null;
	        // The signature text is decoded from base64 before verification; malformed input ends
	        // in the catch.
	        boolean n38FirmaValida = n38Signatura.verify( Codecs.base64Decode( n38Firma.getBytes("UTF8") ) );
	        // Keys and algorithm are cleared only when verify returns, not when an exception is
	        // thrown.
	        this.limpiarGeneradorFirma();
	        return n38FirmaValida;
	    }
	    catch( Exception e )
	    {
	        e.printStackTrace();
	        // Every failure, including a bad key or algorithm name, is reported as code E220 with
	        // the original message as info.
	        N38Excepcion exception = new N38Excepcion( "E220" );
	        exception.setInfo( e.getMessage() );
	        throw exception;
	    }
	    finally
	    {
	        n38ParametrosFirmaCodificados = null;
	        n38Signatura = null;
	    }
	}
	
	public String n38GenerarFirma( HashMap n38ParametrosFirma )throws N38Excepcion
	{
	    String n38Firma = null;
	    String n38ParametrosFirmaCodificados = null;
	    Signature n38Signatura = null;
	    
	    try
	    {
	        n38ParametrosFirmaCodificados = obtenerParametrosFirma( n38ParametrosFirma );
	        n38Signatura = Signature.getInstance( n38AlgoritmoFirma );
	        
	        n38Signatura.initSign( n38ClavePrivada );
	        n38Signatura.update( n38ParametrosFirmaCodificados.getBytes() );
	        
	        n38ParametrosFirmaCodificados = null;
	        			    
	        // The raw signature bytes are base64 encoded and read back as UTF-8, giving an ASCII
	        // string.
	        n38Firma = new String( Codecs.base64Encode( n38Signatura.sign() ) , "UTF8" );
	        
	        return n38Firma;
	        
	    }
	    catch( Exception e )
	    {
	        e.printStackTrace();
	        N38Excepcion exception = new N38Excepcion();
	        exception.setInfo( e.getMessage() );
	        throw exception;
	    }
	    finally
	    {
	        n38Firma = null;
	        n38ParametrosFirmaCodificados = null;
	        n38Signatura = null;
	    }
	}
	
	// Concatena los parametros en el orden de sus nombres, cada uno como nombre=valor& codificados en URL
	private String obtenerParametrosFirma( HashMap n38ParametrosFirma )throws Exception
	{
	    String n38ParametroFirma = null;
		String n38ParametrosFirmaCodificados = null;
	    
	    // With an empty map the result stays null, so the caller's getBytes fails and surfaces as
	    // N38Excepcion.
	    if( n38ParametrosFirma.size() > 0 )
	    {	        
		    n38ParametrosFirmaCodificados = "";
		    n38ParametroFirma = "";
	    }
	    
	    // A TreeMap copy orders the keys: for b=2 and a=x y the result is a=x+y&b=2&, trailing
	    // ampersand included, and a null value becomes the text null.
	    for(Iterator iterator = new TreeMap( n38ParametrosFirma ).keySet().iterator();iterator.hasNext();)
	    {
	        n38ParametroFirma = (String)iterator.next();
	        n38ParametrosFirmaCodificados = new StringBuffer( n38ParametrosFirmaCodificados ).append( URLEncoder.encode( n38ParametroFirma , "UTF8" ) ).append( '=' )
	            .append( URLEncoder.encode( String.valueOf( (String)n38ParametrosFirma.get( n38ParametroFirma ) ) , "UTF8" ) ).append( '&' ).toString();
	    }
	    
	    n38ParametroFirma = null;
	    n38ParametrosFirma = null;
	    
	    return n38ParametrosFirmaCodificados;
	}
	
	private void limpiarGeneradorFirma()
	{
	    n38ClavePrivada = null;
	    n38ClavePublica = null;
	    n38AlgoritmoFirma = null;
	    n38AlgoritmoHash = null;
	}
	
    public static void main( String[] args )
    {
    }
	
}
