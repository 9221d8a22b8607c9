/*
 * Answers a dictionary query as XML. It builds an N38API from the request, passes the
 * "DICCIONARIO" parameter to n38ItemDiccionario, logs the result and prints it to the response. If
 * N38API cannot be built, an "E115" error document is written instead and the method returns. That
 * document comes from N38GeneradorXMLError using N38ConstantesALToolkit's properties file.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38a.exe.N38ConstantesALToolkit;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GeneradorXMLError;

import org.w3c.dom.Document;

public class N38ServletDiccionario extends HttpServlet
{
	public void service(HttpServletRequest request,HttpServletResponse response) throws IOException
		{
			response.setContentType("text/xml");
    		PrintWriter out = response.getWriter();
    		Document resultadoN38API=null;
    		
    		N38API  n38API =null;
	try
		{
			n38API = new N38API(request);
		}catch (Exception e)
					{
							e.printStackTrace();
							N38DocumentPrinter.print (new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e), out);
							out.close();
							return;
					}
			String resultado = new String ();
			// The parameter value is passed through as given; N38API decides what the resulting
			// document holds.
			resultadoN38API=n38API.n38ItemDiccionario(request.getParameter("DICCIONARIO"));
		String xslSesion = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
		String cabeceraXML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
		
		// The "valor" node count and the full document go only to standard output; the client
		// receives the document from the print below.
		System.out.println("Documento XML de n38ItemDiccionario torpedooooooo: lo va a sacar y tiene -> "+resultadoN38API.getElementsByTagName("valor").getLength()+
		" nodos valor");
		System.out.println(N38DocumentPrinter.print(resultadoN38API)+"\n");
		
		N38DocumentPrinter.print (	resultadoN38API,out);
		out.close();
		
		}
    
}
