/*
 * Answers a persons query as text/xml. It builds an N38API from the request, passes the PERSONAS
 * parameter to n38ItemObtenerPersonas and prints the returned DOM Document to the response. Before
 * that it logs the count of valor elements and a text copy of the document.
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

public class N38ServletPersonas extends HttpServlet {
	
	public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

		res.setContentType ("text/xml");

		PrintWriter out=res.getWriter();

		N38API api = null;
		
		try {
			api = new N38API(req);
        }
		catch (Exception e) {
        	// If the API object cannot be built, an E115 error document is written instead, and
        	// the method returns before any query runs.
        	e.printStackTrace();
        	N38DocumentPrinter.print(new N38GeneradorXMLError("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError("E115", e), out);
        	out.close();
        	return;
        }
		
		String entrada = new String();

		Document documento = api.n38ItemObtenerPersonas(req.getParameter("PERSONAS"));

		// Linea para XSL externo
		String xslFilename = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
		
		System.out.println("Documento XML de n38ItemObtenerPersonas torpedooooooo: lo va a sacar y tiene -> "+documento.getElementsByTagName("valor").getLength()+" nodos valor");

		// This string print only feeds the log and is separate from the print to out below, so the
		// document is serialized twice.
		System.out.println(N38DocumentPrinter.print(documento)+"\n");

		N38DocumentPrinter.print(documento,out);
		out.close();
	}
}
