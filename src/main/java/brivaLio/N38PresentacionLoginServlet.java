/*
 * Serves the login presentation page as XML. It first makes sure the login constants are loaded.
 * When the HTTP session holds no "copiaSesion" attribute, it gets a serialized copy of the session
 * document through N38API. It then strips the HTTP session down to "pasoSGSD" and "n38Idioma" and
 * writes a language-specific xml-stylesheet instruction followed by that session copy. The
 * language comes from the "n38Idioma" request parameter, or from the session when the parameter is
 * absent, and is stored back as "Eusk" or "Cast". Any N38Excepcion or other exception becomes an
 * error document from N38GeneradorXMLError, rendered by mostrarErrorGenerico.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import n38a.exe.N38ConstantesLogin;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Excepcion;
import n38i.exe.N38GeneradorXMLError;

import org.w3c.dom.Document;

/*******************************************************************************
 * Servlet para la generación del fichero contenedor con el contexto. <br>
******************************************************************************/

public class N38PresentacionLoginServlet extends HttpServlet {
	
	/**
	 * Assigned only when the static N38ConstantesLogin.n38UsuarioAnonimo is null or empty; it is
	 * built from the static n38PathN38a.
	 */
	private N38ConstantesLogin		constantes		=null;
	
	/***************************************************************************************************************************
	 * init. <br>
	***************************************************************************************************************************/	

	public	void 	init(ServletConfig config)
									throws ServletException {
		super.init(config);
	}

	/***************************************************************************************************************************
	 * service. <br>
	***************************************************************************************************************************/	
	
	public void service(HttpServletRequest request, HttpServletResponse response)
							throws ServletException, IOException {
		
		PrintWriter out;
		HttpSession sesionHttp=null;
		
		String sXML="";
		String idDominioFirmado="";	
				
		
		try
		{
			// Passing true creates a session when none exists, so sesionHttp is not null in the
			// steps below.
			sesionHttp = request.getSession(true);
		    
  
	    // Definimos el protocolo para el no cacheo de pag. web
	    
	    if(request.getProtocol().equals("HTTP/1.0"))
				response.setHeader("Pragma", "no-cache");
		else if(request.getProtocol().equals("HTTP/1.1"))
				response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);		

			//obtenemos los valores de constantes  de login
			if((N38ConstantesLogin.n38UsuarioAnonimo==null)||N38ConstantesLogin.n38UsuarioAnonimo.equals("")){
				constantes = new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
			}

			// N38API is asked for the session document only when the HTTP session carries no copy.
			String copiaSesion = (String) sesionHttp.getAttribute("copiaSesion");
			if (copiaSesion == null){
				
				//Esto lo hacemos solo si la session se cae completamente
				Document sesionALogin=null;
				try{
					// A returned document with at least one "elementos" element counts as a valid
					// session and is serialized into copiaSesion; any other document is only
					// written to standard output.
					sesionALogin=(new N38API(request)).n38ItemSesion();
					if(sesionALogin.getElementsByTagName("elementos").getLength() > 0){
						copiaSesion = N38DocumentPrinter.print(sesionALogin);  
												
					}
					
					else System.out.println ("No existe sesión correcta -> "+N38DocumentPrinter.print(sesionALogin));
					
				}catch (Exception exception){
					// Exceptions from N38API are logged and not rethrown, so the finally block
					// alone decides whether to redirect.
					System.out.println ("Excepcion al usar N38API -> "+ exception.getMessage());
				}finally{
					// This runs on every path out of the try. If no copy was obtained, the client
					// is redirected to N38ItxiWindow.jsp and the method returns before any XML is
					// written.
					if(copiaSesion == null){
						//si no hay sesion uncachi lo rediriges al ini
						response.sendRedirect("N38ItxiWindow.jsp");
						return;
					}
				}
			}

			//Limpieza de la session a partir de la información a meter en el XML
			for(Enumeration nombres = sesionHttp.getAttributeNames();nombres.hasMoreElements();){
				// Attribute names are compared case-insensitively, so for example "N38IDIOMA" is
				// kept and every other name is removed.
				String atributo = (String)nombres.nextElement();
				// se conservan solo pasoSGSD y n38Idioma
				if(!"pasoSGSD".equalsIgnoreCase(atributo) && !"n38Idioma".equalsIgnoreCase(atributo) ){
					sesionHttp.removeAttribute(atributo);
				}
				
			}
				
		    	
		    
		//Generar el Contexto en primer lugar  
			
		response.setContentType("text/xml");
		out = response.getWriter();
		
			
		//hoja de estilos segun el idioma
		
		String xsl = "";
		// sin el parametro, el idioma que conserva la sesion
		String idioma = request.getParameter("n38Idioma");
		// Example: with no parameter and "Eusk" in the session, the Euskera stylesheet is chosen.
		// Any other value, including null, falls to the Castellano branch.
		if (idioma == null) idioma = (String) sesionHttp.getAttribute("n38Idioma");
		if ("Eusk".equalsIgnoreCase(idioma))
		{
			// The href is "/" + n38PathWeb + "XslLoginInfEuskera.xsl"; the else branch builds the
			// same shape with "XslLoginInfCastellano".
			xsl=(new StringBuffer()
					    		.append("<?xml-stylesheet type=\"text/xsl\" href=\"/")
					   		.append(N38ConstantesLogin.n38PathWeb)
					        	.append("XslLoginInfEuskera")
					   		.append( ".xsl\"?>")).toString();
			
			// The language is normalized in the session so a later request without the parameter
			// keeps the same choice.
			sesionHttp.setAttribute("n38Idioma","Eusk");
		}
		
		else 
		{
			xsl=(new StringBuffer()
		    		.append("<?xml-stylesheet type=\"text/xsl\" href=\"/")
		   		.append(N38ConstantesLogin.n38PathWeb)
		        	.append("XslLoginInfCastellano")
		   		.append( ".xsl\"?>")).toString();
			
			sesionHttp.setAttribute("n38Idioma","Cast");
		}
		
		// The response body is the stylesheet instruction immediately followed by the session copy
		// obtained above.
		out.println(new StringBuffer().append(xsl).append(copiaSesion).toString());
		
		out.close();
		
	}
	catch (N38Excepcion excepcion) {
		// N38Excepcion carries its own error code. N38GeneradorXMLError turns it into an error
		// document using the properties file named in N38ConstantesLogin.
		mostrarErrorGenerico(	response,
										new N38GeneradorXMLError ("n38a.exe.N38ConstantesLogin",N38ConstantesLogin.n38NombreFicheroPropiedades,0).n38getXMLError(excepcion.getCodigo())	);
		return;
	} catch (Exception exception) {
		// Any other failure is reported under code "E115" with the exception passed along.
		mostrarErrorGenerico(	response,
										new N38GeneradorXMLError ("n38a.exe.N38ConstantesLogin",N38ConstantesLogin.n38NombreFicheroPropiedades,0).n38getXMLError("E115",exception)	);
		return;
	}
	

}	

/**
 * Método mostrarErrorGenerico.
 * @param response
 * @param documentoXML
 * @throws IOException
 * Pinta el error que se hubiera generado en el proceso 
 */
private void mostrarErrorGenerico(	HttpServletResponse 	response,
											Document    			documentoXML
											) throws IOException	{

	PrintWriter	out=null;
	String cabeceraXML=null;

	
	try	{		
			response.setContentType("text/html");
			out = response.getWriter();
			cabeceraXML="<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
			N38DocumentPrinter.print (documentoXML,out,new StringBuffer()
															.append("<?xml-stylesheet type=\"text/xsl\" href=\"/")
															.append(N38ConstantesLogin.n38PathWeb)
															.append("sesion.xsl\"?>").toString(),false);			
		} catch (Exception exception) {
			// If that printing throws, the document is printed again without the stylesheet and
			// with content type text/xml, and the failure is logged.
			response.setContentType("text/xml");
			out = response.getWriter();
			System.out.println(	new StringBuffer()
									.append("Excepción -> ")
									.append(exception.getMessage())
									.append(" al ejecutar N38LoginInicioServlet.mostrarErrorGenerico (HttpServletResponse response, Document documentoXML, String ip)")
									.toString()
									);
			N38DocumentPrinter.print (documentoXML,out);			
																			
		}
		finally	{
			cabeceraXML=null;
			// The writer is closed on both paths, so nothing more can be written to this response.
			if (out!=null)
				out.close();
			out=null;
		}

return;	
}	

	public String getServletInfo() {
		return "n38a.exe.N38PresentacionLoginServlet Information";
	}
}
