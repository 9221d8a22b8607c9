/*
 * Answers each request with an XML document about the groups of the position given in the PUESTO
 * parameter. It uses one N38 application session and API that every request to this servlet
 * shares. init opens the session and wraps its document in the API. service checks the session
 * document, queries the API, and on a W000 warning calls init again and repeats the query once.
 * Any exception becomes an E115 error document written as XML.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38a.exe.N38APISesion;
import n38a.exe.N38ConstantesALToolkit;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GeneradorXMLError;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class N38servletPuestoGruposApp extends HttpServlet {
	/**
	 * Shared by all requests and replaced each time init runs again from service.
	 */
	N38API n38API = null;
	N38APISesion n38APISesion = null;
	/**
	 * service treats this session document as usable when it has "elementos" elements; otherwise
	 * it reads a code from its first "warning" element.
	 */
	Document documentillo = null;

	// Crea la sesion de aplicacion N38 y el API asociado a ella
	public synchronized void init (ServletConfig config) throws ServletException {
		super.init(config);
		System.out.println("Entra en INIT");

		n38APISesion = new N38APISesion();
		documentillo = n38APISesion.n38APISesionCrearApp("N38");

		n38API = new N38API(documentillo);
	}

	public void service (HttpServletRequest request, HttpServletResponse response) throws IOException {
		try {
			String nombreObjeto = new String();
			String tipoObjeto = new String();
			Object object = null;
			String sistemaOrigen = "N38";
			String puesto = request.getParameter("PUESTO");
			
			Document documentillo_aux = null;
			
			if (documentillo.getElementsByTagName("elementos").getLength() != 0) {
				
				documentillo_aux = n38API.n38ItemPuestoGrupos(puesto);
				
				Node nodo_aux = documentillo_aux.getElementsByTagName("warning").item(0);
				String valorFatal = "";
				
				// The code is the value of the first attribute of the first warning. It stays
				// empty when there is no warning, so the W000 test below fails.
				if (documentillo_aux.getElementsByTagName("warning").getLength() > 0) {
					valorFatal = nodo_aux.getAttributes().item(0).getNodeValue();
				}
				
				if ((documentillo_aux.getElementsByTagName("warning").getLength() != 0) & (valorFatal.equalsIgnoreCase("W000"))) {
					
					// W000 makes the servlet rebuild the session and API and repeat the query
					// once; the second result is printed whatever it holds.
					init(getServletConfig());
					documentillo_aux = n38API.n38ItemPuestoGrupos(puesto);					
				}

				response.setContentType("text/xml");
				PrintWriter printw = response.getWriter();
				N38DocumentPrinter.print(documentillo_aux, printw);
				printw.close();
				
			} else {
				String valorFatal = "";
				if (documentillo.getElementsByTagName("warning").getLength() > 0) {
					valorFatal = documentillo.getElementsByTagName("warning").item(0).getAttributes().item(0).getNodeValue();
				}
				if ( (documentillo.getElementsByTagName("warning").getLength() != 0) & (valorFatal.equalsIgnoreCase("W000") ) ) {
					init(getServletConfig());
					// The recreated session is checked again, and if it is still unusable its own
					// document is returned instead of a query result.
					if (documentillo.getElementsByTagName("elementos").getLength() != 0) {
						
						documentillo_aux = n38API.n38ItemPuestoGrupos(puesto);
						
						response.setContentType("text/xml");
						PrintWriter printw = response.getWriter();
						N38DocumentPrinter.print(documentillo_aux, printw);
						printw.close();
					} else {
						response.setContentType("text/xml");
						PrintWriter printw = response.getWriter();
						N38DocumentPrinter.print(documentillo, printw);
						printw.close();
					}
				} else {
					response.setContentType("text/xml");
					PrintWriter printw = response.getWriter();
					N38DocumentPrinter.print(documentillo, printw);
					printw.close();
				
				}
			}
			 

		} catch (Exception e) {
			e.printStackTrace();
			Document documentoError = new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e);
			response.setContentType ("text/xml");
			PrintWriter printw = response.getWriter ();
			N38DocumentPrinter.print (documentoError, printw);
			printw.close ();
		}
	}
}
