/*
 * Accepts a session XML document in the xmlsesion parameter, parses it, and returns as XML the
 * authorization result for the item Consola-FN-0001. The N38API is kept in the HTTP session under
 * "n38API" and is built from the posted document only on that session's first call. Later calls
 * reuse the stored API, so later posted documents do not change it.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38c.exe.N38API;

import n38i.exe.N38ConversionAInputStream;
import n38i.exe.N38DocumentPrinter;

import org.w3c.dom.Document;

public class N38servletRecogerXml extends HttpServlet {

	public void init (ServletConfig config) throws ServletException {	
	}

	public void service (HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		System.out.println("ha entrado en el servlet que recoge el xml de sesion");

		String xml = request.getParameter ("xmlsesion");
		System.out.println ("documento recibido:" + xml);

		Document document = null;
		DocumentBuilder db = null;

		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// El XML llega en la peticion: no se resuelven entidades ni DTD externas
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
			System.out.println ("va a parsear el string");
			// N38ConversionAInputStream turns the parameter string into the stream parsed here; a
			// malformed document throws and ends in the catch block.
			document = db.parse(new N38ConversionAInputStream(xml).getInputStream());

			HttpSession httpsesion = request.getSession ();
			// Each HTTP session holds its own API, so separate users do not share one session.
			N38API n38API = (N38API) httpsesion.getAttribute ("n38API");

			if (n38API == null) {
				System.out.println("****************el Api es nulo  0 ****************");
				System.out.println ("va a instanciar el api");
				n38API = new N38API (document);
				System.out.println ("despues de instanciar el api");
				httpsesion.setAttribute ("n38API", n38API);
			}

			System.out.println ("va a llamar a ItemObtenerAutorizacion como funcion de que tenemos cookies buenas");
			document = n38API.n38ItemObtenerAutorizacion ("Consola-FN-0001");

			response.setContentType ("text/xml");
			PrintWriter printw = response.getWriter();
			N38DocumentPrinter.print (document, printw);
			printw.close ();

		} catch (Exception e) {
			// Errors are only logged, and no body is written to the response here.
			System.out.println ("se ha producido una excepcion");
			e.printStackTrace(); 
		} 
	}
}
