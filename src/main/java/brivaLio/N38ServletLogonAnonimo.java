/*
 * Serves an XML reply for an anonymous session. The first request whose HTTP session holds no
 * "N38API" attribute stores the result of N38API.n38LogonAnonimo there and returns without writing
 * a body. Later requests in that session reuse the stored object to query persons with a fixed
 * filter string. The resulting DOM Document, or an E115 error document built from any exception,
 * is printed as text/xml. cargarDocument parses an XML file into a Document, and service never
 * calls it.
 */
package brivaLio;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38a.exe.N38ConstantesALToolkit;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GeneradorXMLError;

import org.w3c.dom.Document;

public class N38ServletLogonAnonimo extends HttpServlet {

	/**
	 * Returns null when the file cannot be opened or parsed, because every exception is printed
	 * and swallowed, so callers must check for null.
	 */
	public Document cargarDocument(String entrada) {
		Document document=null;
		try {
			FileInputStream fis = new FileInputStream(entrada);
			DocumentBuilderFactory factoria = DocumentBuilderFactory.newInstance();
			// Sin resolver entidades externas
			factoria.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factoria.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder constructor = factoria.newDocumentBuilder();
			document = constructor.parse(fis);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return document;
		
	}
	
	public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {

				// Esto es para que el navegador no utilice el buffer para recargar el contenido mediante F5
				if (req.getProtocol().equals ("HTTP/1.0"))
					res.setHeader ("Pragma", "no-cache");
				else if (req.getProtocol().equals ("HTTP/1.1"))
					res.setHeader ("Cache-Control", "no-cache");
				// An Expires date of 0 (the epoch) marks the reply as already stale for any
				// protocol, alongside the protocol-specific header set above.
				res.setDateHeader ("Expires", 0);
		Document documento = null;

		try {


			System.out.println("*****************************************");
			System.out.println("*****************************************");
			System.out.println("    SERVLET    LOGON ANONIMO             ");
			System.out.println("*****************************************");
			System.out.println("*****************************************");

				N38API api = null;
				HttpSession session = req.getSession();

				if(session.getAttribute("N38API") != null)
					api = (N38API)session.getAttribute("N38API");

				if(api == null) {

					// Returning right after storing leaves this request's reply to whatever
					// n38LogonAnonimo wrote to res; the persons query only runs on a later request
					// in the same session.
					session.setAttribute("N38API",N38API.n38LogonAnonimo(req,res) );
					return;
				}

			documento=api.n38ItemObtenerPersonas("dni=12345678");

		} catch (Exception e) {
			e.printStackTrace();
			// The error document replaces any partial result, so the printing block below handles
			// success and failure alike.
			documento = new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e);
		}
		
		
		if (documento!=null)	{
			res.setContentType("text/xml");
			PrintWriter out = res.getWriter();
			// Linea para XSL externo
			String xslFilename = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
			String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
	
				System.out.println("Documento XML de n38ItemObtenerPersonas torpedooooooo: lo va a sacar y tiene -> "+documento.getElementsByTagName("valor").getLength()+" nodos valor");
				N38DocumentPrinter.print(documento,out);
	
			out.close();
		}
					

	
    }
}
