package n38i.exe;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * Esta clase contiene los metodos necesarios para crear un objeto de tipo InputStream
 * a partir de un String
 * */
public class N38ConversionAInputStream
{
	private InputStream isXml;
	
	public N38ConversionAInputStream(String xml)
	{
		// The bytes are in the encoding the XML declares, or in UTF-8, the XML default, when it
		// declares none.
		Matcher declaracion = Pattern.compile("^<\\?xml[^>]*encoding=[\"']([^\"']+)").matcher(xml);
		byte[] matrizBytes = xml.getBytes(Charset.forName(declaracion.find() ? declaracion.group(1) : "UTF-8"));
		
		isXml = new ByteArrayInputStream(matrizBytes);
		
	}
    public InputStream getInputStream()
    {
    	return isXml;
    }
}
