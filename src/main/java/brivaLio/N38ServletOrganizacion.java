/*
 * Answers a request with an organization structure as text/xml. It builds an N38API from the
 * request, fills an N38Estructura with the TIPO and UID parameters, passes that to
 * n38ItemOrganizacion and prints the returned DOM Document to the response writer. Elapsed
 * milliseconds for API creation, the query and printing are logged, each with its share of the
 * total. Exceptions are only logged, and the writer is closed in finally.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38c.exe.N38API;
import n38c.exe.N38Estructura;

import n38i.exe.N38DocumentPrinter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class N38ServletOrganizacion extends HttpServlet {
	
	public void service(HttpServletRequest req, HttpServletResponse res)  {

		PrintWriter out=null;
		N38API api = null;
		Document documento = null;
		
		long ini, fin, n38Apimil=0, n38ItemOrgmil=0, sertimmil=0;
		ini=System.currentTimeMillis();
		// inicioPaso marks the start of the current step; each duration is now minus inicioPaso,
		// and it is reset after each step so the three durations don't overlap.
		long inicioPaso=ini;
		
		try 
		{
			api = new N38API(req);
			n38Apimil= System.currentTimeMillis()-inicioPaso;
			System.out.println("Tiempo hasta despues de haber creado Objeto N38API ==================> "+n38Apimil);
			inicioPaso=System.currentTimeMillis();
			System.out.println(" SE HA CREADO EL OBJETO N38API");
		} catch (Exception e) {
			e.printStackTrace();
		}


		
		try {
			
			res.setContentType("text/xml");
			out=res.getWriter();

			// setBufferSize must come before any content is written; here it follows getWriter but
			// precedes the print, so nothing has been written yet.
			res.setBufferSize(65536);
			
			String entrada = new String();
			N38Estructura arbol = new N38Estructura();
			arbol.setTipoEntrada(req.getParameter("TIPO"));
			arbol.setUidEntrada(req.getParameter("UID"));

			documento = api.n38ItemOrganizacion (arbol);
			fin=System.currentTimeMillis();
			n38ItemOrgmil=fin-inicioPaso;
			System.out.println("Tiempo en recibir respuesta de n38ItemOrganizacion     ==================> "+n38ItemOrgmil);
			inicioPaso=System.currentTimeMillis();
			Element e=null,e2=null;
			
			
			System.out.println("DOCUMENTO RECIBIDO");
			System.out.println("DOCUMENTO RECIBIDO");
			System.out.println("DOCUMENTO RECIBIDO");
			System.out.println("Llamada a N38DocumentPrinter.print (documento, out)");
			N38DocumentPrinter.print(documento,out);
			fin=System.currentTimeMillis();
			sertimmil=fin-inicioPaso;
			System.out.println("Tiempo N38DocumentPrinter.print(documento,out) ============> "+sertimmil);
			inicioPaso=System.currentTimeMillis();
			if (out.checkError())
			{
				System.out.println("HA OCURRIDO UN ERROR EN OUT");				
			}
			System.out.println("res.getBufferSize () -> "+res.getBufferSize ());
			System.out.println("res.isCommitted () -> "+res.isCommitted ());
			
			
			fin=System.currentTimeMillis();
			long totalmil=fin-ini;
			System.out.println("Tiempo en Salir de N38ServletOrganizacion ================================> "+totalmil);
			// Each percentage is step time times 100, integer-divided by the total, so 37 ms of
			// 200 ms prints 18 %.
			System.out.println("Tiempo hasta despues de haber creado Objeto N38API ==================> "+n38Apimil+" milisegundos --- Porcentaje -> "+(n38Apimil*100/totalmil)+" %");
			System.out.println("Tiempo en recibir respuesta de n38ItemOrganizacion ==================> "+n38ItemOrgmil+" milisegundos --- Porcentaje -> "+(n38ItemOrgmil*100/totalmil)+" %");
			System.out.println("Tiempo N38DocumentPrinter.print(documento,out) ============> "+sertimmil+" milisegundos --- Porcentaje -> "+(sertimmil*100/totalmil)+" %");
			System.out.println("Tiempo en Salir de N38ServletOrganizacion ================================> "+totalmil+" milisegundos --- Porcentaje -> "+(totalmil*100/totalmil)+" %");
			
		} catch (IOException ioe) {
			System.out.println("IOException en Servlet Organizaci\u00f3n");
			System.out.println("IOException en Servlet Organizaci\u00f3n");
			System.out.println("IOException en Servlet Organizaci\u00f3n");
		} catch (Exception e) {
			System.out.println("Excepci\u00f3n en Servlet Organizaci\u00f3n");
			System.out.println("Excepci\u00f3n en Servlet Organizaci\u00f3n");
			System.out.println("Excepci\u00f3n en Servlet Organizaci\u00f3n");
		} finally{
			System.out.println("finally en Servlet Organizaci\u00f3n");
			System.out.println("finally en Servlet Organizaci\u00f3n");
			System.out.println("finally en Servlet Organizaci\u00f3n");
			// Closing in finally flushes and releases the writer whether printing succeeded or
			// failed; out is still null if getWriter was never reached.
			if ( out!=null) {
				
				out.close();
				out = null;
			}
		}
    	
	}
}
