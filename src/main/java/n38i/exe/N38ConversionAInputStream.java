package n38i.exe;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/***
 * Esta clase contiene los metodos necesarios para crear un objeto de tipo InputStream
 * a partir de un String
 * */
public class N38ConversionAInputStream
{
	private InputStream isXml;
	
	public N38ConversionAInputStream(String xml)
	{
		// Uses the platform default charset, so non-ASCII text must be readable in the encoding
		// the XML declares.
		byte[] matrizBytes = xml.getBytes();
		
		isXml = new ByteArrayInputStream(matrizBytes);
		
	}
    public InputStream getInputStream()
    {
    	return isXml;
    }
}
