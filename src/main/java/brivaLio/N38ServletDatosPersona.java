/*
 * Looks up one person by the "personas" request value, treated as a dni, and renders an HTML card
 * with that person's data. service works out the parameters, gets an N38API (reused from the HTTP
 * session or from an anonymous logon), and asks it for the person document. obtenerDatosPersonas
 * reads fields from that document with XPath, follows the post uid to a posts document, then calls
 * ListarGrupoOrganico for an organisation document that gives the centre and department. The
 * result is a nine-slot array of "Label: value" strings. service strips the labels and prints each
 * value twice: as a table cell and as a hidden input named by its slot index, for the print form.
 * When slot 0 is null an error page is rendered instead.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.transform.TransformerException;

import n38a.exe.N38ConstantesLogin;

import n38c.exe.N38API;
import n38c.exe.N38Estructura;

import n38i.exe.N38DocumentPrinter;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One instance serves all requests, so the only field, constantes, is shared between concurrent
 * calls; everything else is kept in locals or in the HTTP session.
 */
public class N38ServletDatosPersona extends HttpServlet {

	
	
	
	
	/**
	 * Fetches the organisation document for one organic-group uid and returns it, or null if
	 * anything throws. For example " abc " is uppercased and then trimmed, so the lookup uses uid
	 * "ABC".
	 */
	public Document ListarGrupoOrganico(String grupoOrganico, HttpServletRequest request, N38API n38api_anonimo) {
		
		
		
		Document xmlDoc = null;
		

		System.out.println("Estamos dentro de listar grupos organicos");
	    
		try{
			
			// A null grupoOrganico throws NullPointerException here; the catch turns that into a
			// null return like any other failure.
			String grupoOrganicoMayusculas=grupoOrganico.toUpperCase();
			
			System.out.println("vamos a hacer la consulta con " + grupoOrganicoMayusculas);
			// The structure carries two things into n38ItemOrganizacion: the entry type string,
			// passed exactly as written, and the normalised uid.
			N38Estructura paramN38 = new N38Estructura();
        
			
			paramN38.setTipoEntrada("grupoorganico*");
			paramN38.setUidEntrada(grupoOrganicoMayusculas.trim());
			System.out.println("va a obtener el documento");
			xmlDoc = n38api_anonimo.n38ItemOrganizacion(paramN38);
System.out.println("ya ha obtenido el documento y lo va a devolver");	
			
		}catch(Exception e){
		
			
		// Callers must handle null. obtenerDatosPersonas does not test for it, so its next use of
		// the document throws and lands in that method's catch.
		return null;	}

		
 return xmlDoc;

	}
	
	
	/**
	 * Fills a nine-slot array with "Label: value" strings in a fixed order. From the person
	 * document it reads dni (0), cn (1), n38estado (2), n38login (3) and mail (8). From the posts
	 * document it reads cn (4) and n38cadescripcion (5). From the organisation document it reads
	 * the centre (6) and the department (7). Each lookup takes the first matching text node. A
	 * missing node makes item(0) return null, so getNodeValue throws and the remaining lookups are
	 * skipped.
	 */
	private String[] obtenerDatosPersonas(Document xmlDoc, String personas, HttpServletRequest request, N38API n38api_anonimo)
	  	throws TransformerException {

	System.out.println("ha entrado en obtenerDatosPersonas");	
		
	  // Cada posicion guarda "Etiqueta: valor"; el correo va en la ultima (8)
	  String[] todo = new String[9];

	  
	  try{
	String dato="";
	String Puesto="";
	String strgrupoOrganico="";
	NodeList nlPuestos=null;
	 NodeList nlGrupoOrganico=null;
	 
	 
	  Node nodo = null;
		
	  // Index of the next slot to fill. mail is written straight to slot 8 without advancing it,
	  // so posicion runs from 0 through 7 only.
	  int posicion=0;
	    
	    // Matches the text of the valor under any parametro whose id attribute is "dni", inside
	    // any elementos/elemento. The other lookups reuse this pattern with a different id.
	    String filtro = "//elementos/elemento/parametro[@id= \"" + "dni" + "\"]/valor/text()";
	    System.out.println("va a ejecutar el filtro, si pega casque es por el anonimo!!!");
	    NodeList nodos = null;		
		nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
		
		System.out.println("tamaño" + nodos.getLength());
		 // NodeList.item returns null when the list is empty. The getNodeValue call that follows
		 // then throws, which is how an absent field reaches the catch.
		 nodo = nodos.item(0);
		 System.out.println("nodo obtenido");
		 System.out.println ("nombre del nodo1: " + nodo.getNodeValue()); 
		dato="Dni: " +nodo.getNodeValue() ;

		 todo[posicion]=dato;
		System.out.println ("Primera posicion del array:" + todo[posicion]); 
		posicion=posicion+1;
	   
	    
	  
	    filtro = "//elementos/elemento/parametro[@id= \"" + "cn" + "\"]/valor/text()";
		    
		     nodos = null;		
			nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
			
			System.out.println("tamaño" + nodos.getLength());
			 nodo = nodos.item(0);
			 
			dato="Persona: " +nodo.getNodeValue() ;

			 todo[posicion]=dato;
			System.out.println ("Segunda posicion del array:" + nodo.getNodeValue()); 
			posicion=posicion+1;

	
			
			
		    filtro = "//elementos/elemento/parametro[@id= \"" + "n38estado" + "\"]/valor/text()";
			    
			     nodos = null;		
				nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
				
				System.out.println("tamaño" + nodos.getLength());
				 nodo = nodos.item(0);
				 
				dato="Estado: " +nodo.getNodeValue() ;

				 todo[posicion]=dato;
				System.out.println ("Tercera posicion del array:" + nodo.getNodeValue()); 
				posicion=posicion+1;

			  
		    filtro = "//elementos/elemento/parametro[@id= \"" + "n38login" + "\"]/valor/text()";
			    
			     nodos = null;		
				nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
				
				System.out.println("tamaño" + nodos.getLength());
				 nodo = nodos.item(0);
				 
				dato="Login: " +nodo.getNodeValue() ;

				 todo[posicion]=dato;
				System.out.println ("Cuarta posicion del array:" + nodo.getNodeValue()); 
				posicion=posicion+1;
			    

					
					filtro = "//elementos/elemento/parametro[@id= \"" + "mail" + "\"]/valor/text()";
					    
					     nodos = null;		
						nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
						
						System.out.println("tamaño" + nodos.getLength());
						 nodo = nodos.item(0);
						 
						dato="mail: " +nodo.getNodeValue() ;

						 // The fixed slot 8 is what service reads as the email. Because posicion
						 // is still 4 after this, the post name below goes to slot 4.
						 todo[8]=dato;
						System.out.println ("novena posicion del array:" + nodo.getNodeValue()); 
						
						
						
						 filtro = "//elementos/elemento/parametro[@id= \"" + "n38puestouid" + "\"]/valor/text()";
						    
						     nodos = null;		
							nodos = XPathAPI.selectNodeList(xmlDoc, filtro);
							
							System.out.println("tamaño" + nodos.getLength());
							 nodo = nodos.item(0);
							 // The post uid is not shown on the card; it is used only to build the
							 // posts query below.
							 String puestouid=nodo.getNodeValue() ;
							 System.out.println ("Variable con n38puestouid:" + nodo.getNodeValue()); 

							 System.out.println("una vez obtenido el uid del puesto");

		
		System.out.println("va a llamar a n38API.n38ItemObtenerPuestos");
		
System.out.println("parametro pasado:" +puestouid );
		// The query is a plain "attribute=value" string. For example, uid "P7" gives
		// "n38uidpuesto=P7".
		Document datosPuestos= n38api_anonimo.n38ItemObtenerPuestos("n38uidpuesto="+puestouid);					
		System.out.println("una vez obtenido el documento obtenemos parametros");

	    // The same cn filter as before, now applied to datosPuestos. Slot 4 therefore holds the
	    // post name, not the person name held in slot 1.
	    filtro = "//elementos/elemento/parametro[@id= \"" + "cn" + "\"]/valor/text()";
	    
	     nodos = null;		
		nodos = XPathAPI.selectNodeList(datosPuestos, filtro);
		
		System.out.println("tamaño" + nodos.getLength());
		 nodo = nodos.item(0);
		 
		dato="Puesto-Dotación:" +nodo.getNodeValue() ;

		 todo[posicion]=dato;
		System.out.println ("Quinta posicion del array:" + nodo.getNodeValue()); 
		posicion=posicion+1;
		
		
		 filtro = "//elementos/elemento/parametro[@id= \"" + "n38cadescripcion" + "\"]/valor/text()";
		    
		     nodos = null;		
			nodos = XPathAPI.selectNodeList(datosPuestos, filtro);
			
			System.out.println("tamaño" + nodos.getLength());
			 nodo = nodos.item(0);
			 
			dato="Descripción del puesto:" +nodo.getNodeValue() ;

			 todo[posicion]=dato;
			System.out.println ("Sexta posicion del array:" + nodo.getNodeValue()); 
			posicion=posicion+1;
					
				
			
			
			 // This group uid is kept only to fetch the organisation document; it is not stored in
			 // the array.
			 filtro = "//elementos/elemento/parametro[@id= \"" + "n38grupoorganicouid" + "\"]/valor/text()";
			    
			     nodos = null;		
			     
				nodos = XPathAPI.selectNodeList(datosPuestos, filtro);
				
				System.out.println("tamaño" + nodos.getLength());
				 nodo = nodos.item(0);
				 
				strgrupoOrganico=nodo.getNodeValue() ;
				 
				 System.out.println ("Variable con n38grupoorganicouid:" + nodo.getNodeValue()); 

				 System.out.println("una vez obtenido n38grupoorganicouid con el cual vamos a obtener el departamento");
				 
				 
				 String strCentro;
				 
				 
				 // The post's ou value is matched against the unit uids inside the organisation
				 // document to choose which unit's description becomes the centre.
				 filtro = "//elementos/elemento/parametro[@id= \"" + "ou" + "\"]/valor/text()";
					    
					     nodos = null;		
					     
						nodos = XPathAPI.selectNodeList(datosPuestos, filtro);
						
						System.out.println("tamaño" + nodos.getLength());
						 nodo = nodos.item(0);
						 
						strCentro=nodo.getNodeValue() ;
						 
						 System.out.println ("Variable con ou:" + nodo.getNodeValue()); 

				 
				 Document n38ItemOrganizacion= null;
				 
				 System.out.println("NUEVA VERSION: CON EL GRUPOORGANICO SE LLAMA A LISTARGRUPOS");
				

				
				
					 System.out.println("va a llamar a la funcion que devuelve un xml con la info del centro organico");
				
					System.out.println("identificativo centro pasado:" + strCentro);
					 
					 

					
					 // A null result here (fetch failure or null group uid) makes the next line
					 // throw. That leaves slots 6 and 7 empty, and the catch keeps the array
					 // because slot 5 is already filled.
					 n38ItemOrganizacion= this.ListarGrupoOrganico(strgrupoOrganico,request,n38api_anonimo);
					 System.out.println("una vez obtenido el xml se trata para obtener el identificativo del centro");

	


				 	System.out.println("Documento XML de CentroOrganico torpedooooooo: lo va a sacar y tiene -> " +n38ItemOrganizacion.getElementsByTagName("valor").getLength() + " nodos valor");
	    		
	    		// Dumps the whole organisation document to standard output for tracing.
	    		System.out.println(N38DocumentPrinter.print(n38ItemOrganizacion) + "\n");
		 			 
					 
					  // Descripcion de la unidad organizativa cuyo uid coincide con el ou del puesto
					  filtro = "//elemento[@subtipo=\"n38organizationalunit\"]/parametro[@id=\"n38uidorgunit\"]/valor[text()=\""+strCentro+"\"]/../../parametro[@id=\""+ "n38cadescripcion"+ "\"]/valor/text()";

						// Worked example: with strCentro "U1", the filter picks the elemento of
						// subtipo n38organizationalunit whose n38uidorgunit valor text is "U1". It
						// then climbs from valor to parametro to elemento and reads that element's
						// n38cadescripcion.
						System.out.println("filtro:"+filtro);
						System.out.println("strou del filtro:"+strCentro);

					 	 nodos = null;		
					     
						nodos = XPathAPI.selectNodeList(n38ItemOrganizacion, filtro);
						
						System.out.println("tamaño" + nodos.getLength());
						 nodo = nodos.item(0);
						 
						dato="Centro Orgánico:" +nodo.getNodeValue() ;

						 todo[posicion]=dato;
						System.out.println ("Septima posicion del array:" + nodo.getNodeValue()); 
						posicion=posicion+1;

						
						
						
						 // Unlike the centre, the department is not matched against any uid: it is
						 // the description of the first n38gruposorganicos element in the
						 // document.
						 filtro = "//elementos/elemento[@subtipo= \"" + "n38gruposorganicos" + "\"]/parametro[@id= \""+ "n38cadescripcion"+ "\"]/valor/text()";
						    
						     nodos = null;		
						     
							nodos = XPathAPI.selectNodeList(n38ItemOrganizacion, filtro);
							
							System.out.println("tamaño" + nodos.getLength());
							 nodo = nodos.item(0);
							 
							dato="Departamento:" +nodo.getNodeValue() ;

							 todo[posicion]=dato;
							System.out.println ("Octava posicion del array:" + nodo.getNodeValue()); 
							posicion=posicion+1;
							
							
		
							
			 System.out.println("Una vez rellenado el Array con los valores a mostrar, se devuelve el Array");				
							
			 System.out.println("tamaño del array devuelto finalmente:" +todo.length);
							
			  }catch(Exception e){
		  		
		  		// Every exception in the body ends here, so this method never throws and always
		  		// returns nine slots.
		  		System.out.println(	"excepcion!!!!: " + e);
		  		// Sin los datos de la persona y su puesto no hay ficha: solo el centro y el departamento pueden faltar
		  		if (todo[5]==null) todo=new String[9];
		  		
		  		};
		  
		
		
		 // Slots 0–5 are filled in order before slot 5 is tested. So either all of slots 0–5 and 8
		 // are set, or the array was reset to all null; only slots 6 and 7 can be null on their
		 // own.
		 return todo;
		
	}



/**
 * Assigned only when the static anonymous-user value of N38ConstantesLogin is null or empty. The
 * assignment replaces the instance shared by every request.
 */
private N38ConstantesLogin constantes = null; 
	/**
	 * Overrides service itself, so GET, POST and every other method take this same path. Lookup
	 * errors are logged and the page is still rendered from whatever the array holds.
	 */
	public void service (HttpServletRequest request, HttpServletResponse response)
	
					throws ServletException, IOException{
		
		
		Document xmlDocDatosPersonas=null;
		 N38API n38API_anonimo=null;
	
	
	String personas="";
	String idioma="";
	try{
		
		if (N38ConstantesLogin.n38UsuarioAnonimo == null ||
				N38ConstantesLogin.n38UsuarioAnonimo.equals("")){
				
				constantes = new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
			}
	
		System.out.println("ya estamos aqui.........");
		
		Document xmlDoc = null;
		
	   
		// The two calls amount to getSession(true): a session always exists afterwards, which the
		// personas and API caching below depend on.
		HttpSession session = request.getSession(false);
		if (session == null){
			session = request.getSession(true);
		}
		
		personas=request.getParameter("personas");
		idioma=request.getParameter("idioma");
	// Only "cas" selects the Spanish texts below; any other non-null value gets the Basque texts.
	if (idioma==null){
		idioma="cas";
	}
		// A non-empty parameter is remembered in the session. A request without it reuses the last
		// dni from this session, and if there is none, personas stays null.
		if (personas !=null && !personas.equals(""))
		{
			session.setAttribute("personas", personas);
			
		}
		else
		{
			personas=(String)session.getAttribute("personas");
		}
		n38API_anonimo=(N38API)session.getAttribute("n38APIAnonimo");

		if (n38API_anonimo == null){
			
			 System.out.println("N38API NULO  -> 1");
			 
	           // Only a first-attempt success is cached. A result from the second attempt serves
	           // this request only, so the next request logs on again.
	           n38API_anonimo = N38API.n38LogonAnonimo(request, response);
	           if (n38API_anonimo == null){
	        	   
	        	   System.out.println("N38API NULO  -> 2");
	        	   n38API_anonimo = N38API.n38LogonAnonimo(request, response);
	
	           }else{
	        	   session.setAttribute("n38APIAnonimo", n38API_anonimo);
	           }
		
	}
		
		// For example "12345678A" becomes "dni=12345678A"; a null personas becomes "dni=null".
		personas="dni="+personas;
		
	// El dni se busca tal cual: el comodin "*" de la consulta no forma parte de ningun dni
	if (n38API_anonimo!=null && personas.indexOf("*")<0){
		// When this call is skipped (no API, or a "*" in the value), the document stays null.
		// obtenerDatosPersonas then cannot fill slot 5, and the error page follows.
		xmlDocDatosPersonas=n38API_anonimo.n38ItemObtenerPersonas(personas);
    
    	System.out.println("Documento XML de n38ItemObtenerPersonas torpedooooooo: lo va a sacar y tiene -> " +xmlDocDatosPersonas.getElementsByTagName("valor").getLength() + " nodos valor");
    		
    		System.out.println(N38DocumentPrinter.print(xmlDocDatosPersonas) + "\n");
		
	}
	}catch(Exception e){
		
		// The exception is only logged; control still falls through to rendering with whatever
		// xmlDocDatosPersonas holds.
		e.printStackTrace();
		
	}
	
		
		
	try{

	// personas already carries the "dni=" prefix added above.
	String[] todo=this.obtenerDatosPersonas(xmlDocDatosPersonas, personas, request, n38API_anonimo);
	System.out.println("tamaño del array  obtenido:" +todo.length);
	int tamañodedatos=todo.length;
	response.setContentType("text/html");
	PrintWriter out = response.getWriter();
	int i=0;
	// Slot 0 is the first one filled, so a null here means the array was reset. The other branch
	// can then rely on slots 0–5 and 8 being set.
	if (todo[0]==null){
		
		
		out.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
		out.println("<HTML>");
		out.println("<head>");
		out.println("<title>Datos de la persona</title>");
		out.println("<LINK  href=\"/xlnets/includes/estilos.css\"  rel=stylesheet type=text/css>");
		out.println("<LINK href=\"/xlnets/includes/pie_pagina.css\" rel=StyleSheet type=text/css>");

		out.println("<LINK href=\"/xlnets/includes/comunPortal.css\" rel=StyleSheet type=text/css>");
		out.println("<LINK href=\"/xlnets/includes/portal.css\" rel=StyleSheet type=text/css>");
		out.println("<LINK href=\"/xlnets/includes/sugerencias.css\" rel=StyleSheet type=text/css>");
		out.println("<LINK href=\"/xlnets/includes/cabecera.css\" rel=StyleSheet type=text/css>");
		out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/cabeceram63_c.js\"></SCRIPT>");
		out.println("<LINK href=\"/xlnets/includes/estilos.css\" rel=StyleSheet type=text/css>");
		out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/funciones.js\"></SCRIPT>");
		out.println("</head>");
		out.println("<SCRIPT>");
		out.println("function volver(){ window.location.href=\"/xlnets/servicios-usuarios.htm\";}");
		out.println("function volver_e(){ window.location.href=\"/xlnets/ayudaRC/zerbitzua.htm\";}");
		out.println("</SCRIPT>");
		out.println("<BODY bgColor=#ffffff>");
		out.println("<BR>");
		// The error page's form has no hidden inputs; it only hosts the return button.
		out.println("<FORM action=/n38a/N38ServletImprimirAyuda method=post target=\"_blank\">");
		out.println("<table width=\"90%\" border=\"0\" align=\"center\">");
		out.println("<tr bgcolor=\"#400080\">");
		out.println("<td align='center' colspan='2'>");
		if ("cas".equals(idioma)){
		out.println("<b><font color=\"#FFFFFF\" size=\"3\" face=\"Arial, Helvetica, sans-serif\">Información personal</font></b>");
		}else{
		out.println("<b><font color=\"#FFFFFF\" size=\"3\" face=\"Arial, Helvetica, sans-serif\">Informazio pertsonala</font></b>");
		
		}
		out.println("<b><font color=\"#FFFFFF\" size=\"3\" face=\"Arial, Helvetica, sans-serif\">Información personal</font></b>");
		out.println("</td>");
		out.println("</tr>");
		out.println("</table>");
		out.println("<br>");
		out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
		out.println("<tr>");
		if ("cas".equals(idioma)){
		out.println("<td colspan=\"2\" align=\"center\"><b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Existe algún problema con su usuario en el repositorio de datos.</font></b>");
		}else{
			out.println("<td colspan=\"2\" align=\"center\"><b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Data basean zure erabiltzailearekin arazoren bat dago.</font></b>");
		}
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td colspan=\"2\"><br>");
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr>");
		if ("cas".equals(idioma)){
		out.println("<td colspan=\"2\" align=\"center\"><b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Comunicar la incidencia al CAU (440)</font></b>");
		}else{
		
			out.println("<td colspan=\"2\" align=\"center\"><b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Gorabehera ELZ-ri (440) jakinarazi</font></b>");
		}
		out.println("</td>");
		out.println("</tr>");
		out.println("</TABLE>");
		out.println("<BR>");
		out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
		out.println("<tr>");
		out.println("<td colspan=\"2\">");
if ("cas".equals(idioma)){
		out.println("<input type=\"button\" name=\"datos\" id=\"datos\" value=\"Volver\" onclick=\"javascript:volver()\" style=\"font-family: Arial; font-size:10pt; font-weight: bold; font-size:10pt; font.style:italic; background-color: white; width: 680\">");
}else{
	out.println("<input type=\"button\" name=\"datos\" id=\"datos\" value=\"Itzuli\" onclick=\"javascript:volver_e()\" style=\"font-family: Arial; font-size:10pt; font-weight: bold; font-size:10pt; font.style:italic; background-color: white; width: 680\">");
}	
out.println("</td>");
		out.println("</tr>");
		out.println("</TABLE>");
		out.println("</FORM>");
		out.println("<BR>");
		if ("cas".equals(idioma)){
		out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/piepagina_c.js\"></SCRIPT>");
		}else{
		out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/piepagina_e.js\"></SCRIPT>");
			
		}
		out.println("<BR>");
		out.println("</BODY>");
		out.println("</HTML>");
		
		

		
		
		
	}else{
	
	out.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
	out.println("<HTML>");
	out.println("<head>");
	if ("cas".equals(idioma)){
	out.println("<title>Datos de la persona</title>");
	}else{
		out.println("<title>Pertsonaren datuak</title>");
	}
	out.println("<LINK  href=\"/xlnets/includes/estilos.css\"  rel=stylesheet type=text/css>");
	out.println("<LINK href=\"/xlnets/includes/pie_pagina.css\" rel=StyleSheet type=text/css>");

	out.println("<LINK href=\"/xlnets/includes/comunPortal.css\" rel=StyleSheet type=text/css>");
	out.println("<LINK href=\"/xlnets/includes/portal.css\" rel=StyleSheet type=text/css>");
	out.println("<LINK href=\"/xlnets/includes/sugerencias.css\" rel=StyleSheet type=text/css>");
	out.println("<LINK href=\"/xlnets/includes/cabecera.css\" rel=StyleSheet type=text/css>");
	out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/cabeceram63_c.js\"></SCRIPT>");
	out.println("<LINK href=\"/xlnets/includes/estilos.css\" rel=StyleSheet type=text/css>");
	out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/funciones.js\"></SCRIPT>");
	out.println("</head>");
	out.println("<SCRIPT>");
	out.println("function volver(){ window.location.href=\"/xlnets/servicios-usuarios.htm\";}");
	out.println("function volver_e(){ window.location.href=\"/xlnets/ayudaRC/zerbitzua.htm\";}");
	out.println("</SCRIPT>");
	out.println("<BODY bgColor=#ffffff>");
	out.println("<BR>");
	// The form is named so that the print icon's link can submit it with document.form.submit().
	// target _blank sends the hidden values to the print servlet in a new window.
	out.println("<FORM action=/n38a/N38ServletImprimirAyuda method=post target=\"_blank\" name=\"form\">");
	out.println("<table width=\"90%\" border=\"0\" align=\"center\">");
	out.println("<tr bgcolor=\"#400080\">");
	out.println("<td align='center' width=\"90%\">");
	if ("cas".equals(idioma)){
		out.println("<b><font color=\"#FFFFFF\" size=\"3\" face=\"Arial, Helvetica, sans-serif\">Información personal</font></b>");
		}else{
		out.println("<b><font color=\"#FFFFFF\" size=\"3\" face=\"Arial, Helvetica, sans-serif\">Informazio pertsonala</font></b>");
		}
	out.println("</td>");
	out.println("<td width=\"10%\">");
	out.println("<center>");
	if ("cas".equals(idioma)){
	out.println("<a href=\"javascript:document.form.submit()\"><IMG src=\"/images_n38/print.gif\" border=0 alt=\"Imprimir\"></a>");
	}else{
	out.println("<a href=\"javascript:document.form.submit()\"><IMG src=\"/images_n38/print.gif\" border=0 alt=\"Imprimatu\"></a>");
	}
	out.println("</center>");
	out.println("</td>");
	out.println("</tr>");
	out.println("</table>");
	out.println("<br/>");
	out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Dni</font></b>");
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	
	// Se quita la etiqueta "Xxx:" y se muestra solo el valor
	int ind=todo[0].indexOf(":");



	// Worked example: "Dni: 12345678A" has its first colon at index 3; substring(4) gives "
	// 12345678A" and trim leaves "12345678A". Only the first colon counts, so a value that itself
	// contains colons keeps them.
	todo[0]=todo[0].substring(ind + 1);
	todo[0]=todo[0].trim();
	
	
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[0]+"</font>");

	// Each hidden input is named after its array slot ("0" to "8"), so the receiving form gets the
	// values keyed by slot number.
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[0]+"\" NAME=\""+0+"\">");

	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Persona</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Pertsona</font></b>");
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	int ind1=todo[1].indexOf(":");
	
	
	
	todo[1]=todo[1].substring(ind1 + 1);
	todo[1]=todo[1].trim();
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[1]+"</font>");

	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[1]+"\" NAME=\"1\">");
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Estado</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Egoera</font></b>");	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	int ind2=todo[2].indexOf(":");
	
	
	
	todo[2]=todo[2].substring(ind2+ 1);
	todo[2]=todo[2].trim();
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[2]+"</font>");
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[2]+"\" NAME=\"2\">");
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Email</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Email</font></b>");
		
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	// Rows are printed in slot order 0, 1, 2, 8, 4, 5, 6, 7; slot 3 (login) goes to the second
	// table further down.
	int ind8=todo[8].indexOf(":");
	
	
	
	todo[8]=todo[8].substring(ind8 + 1);
	todo[8]=todo[8].trim();
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[8]+"</font>");

	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[8]+"\" NAME=\"8\">");

	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Puesto-Dotación</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Lanpostu-Dotazioa</font></b>");
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	int ind4=todo[4].indexOf(":");
	
	
	todo[4]=todo[4].substring(ind4 + 1);
	todo[4]=todo[4].trim();
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[4]+"</font>");
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[4]+"\" NAME=\"4\">");

	
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Descripción del puesto</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Lanpostuaren deskribapena</font></b>");
		
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	int ind5=todo[5].indexOf(":");
	
	
	
	
	todo[5]=todo[5].substring(ind5 + 1);
	todo[5]=todo[5].trim();

	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[5]+"</font>");
	
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[5]+"\" NAME=\"5\">");
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Centro Orgánico</font></b>");
	}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Zentru Organikoa</font></b>");
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	// Slot 6 can be null even on this branch, when the organisation lookups failed; a warning
	// replaces the value.
	if (todo[6]==null){
		if ("cas".equals(idioma)){
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Existe algún problema con su Centro Orgánico.</font></b>");
		}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Zure zentru organikoarekin arazoren bat dago.</font></b>");
		}
		
	}else{
	int ind6=todo[6].indexOf(":");
	
	
	
	todo[6]=todo[6].substring(ind6 + 1);
	todo[6]=todo[6].trim();
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[6]+"</font>");
	}
	// This input is written outside the else. When slot 6 is null, string concatenation puts the
	// text "null" into VALUE.
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[6]+"\" NAME=\"6\">");

	out.println("</TD>");
	out.println("</TR>");
	
	out.println("<TR>");
	out.println("<TD width=\"30%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
	out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Departamento</font></b>");
	}else{
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Saila</font></b>");
	}
	out.println("</TD>");
	out.println("<TD width=\"70%\" align=\"left\">");
	// A missing department shows the same organic-centre warning as a missing centre, because both
	// come from the same organisation document.
	if (todo[7]==null){

		if ("cas".equals(idioma)){
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Existe algún problema con su Centro Orgánico.</font></b>");
		}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\" color=\"#FF0000\">Zure zentru organikoarekin arazoren bat dago.</font></b>");
		}
	
	}else{
	int ind7=todo[7].indexOf(":");
	
	
	
	todo[7]=todo[7].substring(ind7 + 1);
	todo[7]=todo[7].trim();
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[7]+"</font>");
	}
	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[7]+"\" NAME=\"7\">");
	
	out.println("</TD>");
	out.println("</TR>");
	
	out.println("</TABLE>");
	out.println("<BR>");
	out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
	out.println("<TR>");
	out.println("<TD width=\"33%\" align=\"left\" bgcolor=\"#99CCFF\">");
	
	if ("cas".equals(idioma)){
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Servicio</font></b>");
		}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Zerbitzuak</font></b>");
			}
	out.println("</TD>");
	out.println("<TD width=\"33%\" align=\"left\" bgcolor=\"#99CCFF\">");
	if ("cas".equals(idioma)){
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Identificación</font></b>");
		}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Login</font></b>");
			}
	out.println("</TD>");
	out.println("<TD width=\"34%\" align=\"left\" bgcolor=\"#99CCFF\">");

	if ("cas".equals(idioma)){
		out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Contraseña</font></b>");
		}else{
			out.println("<b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">Pasahitza</font></b>");
			
		}
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"33%\" align=\"left\">");

	if ("cas".equals(idioma)){
		out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">XLNETS</font>");
		}else{
			out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">XLNETS</font>");

		}
	out.println("</TD>");
	out.println("<TD width=\"33%\" align=\"left\">");
	// The login from slot 3 fills the identification column. The password column next to it is
	// always printed blank.
	int ind3=todo[3].indexOf(":");
	
	
	
	todo[3]=todo[3].substring(ind3 + 1);
	todo[3]=todo[3].trim();
	
	out.println("<font size=\"2\" face=\"Arial, Helvetica, sans-serif\">"+todo[3]+"</font>");

	out.println("<input TYPE=\"hidden\" VALUE=\""+todo[3]+"\" NAME=\"3\">");

	out.println("</TD>");
	out.println("<TD width=\"34%\" align=\"left\">");
	out.println("&nbsp;");
	out.println("</TD>");
	out.println("</TR>");
	out.println("<TR>");
	out.println("<TD width=\"33%\" align=\"left\">");
	out.println("&nbsp;");
	out.println("</TD>");
	out.println("<TD width=\"33%\" align=\"left\">");
	out.println("&nbsp;");
	out.println("</TD>");
	out.println("<TD width=\"34%\" align=\"left\">");
	out.println("&nbsp;");
	out.println("</TD>");
	out.println("</TR>");
	out.println("</TABLE>");
	out.println("<BR>");
	out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
	out.println("<tr>");
	out.println("<td colspan=\"2\">");
	if ("cas".equals(idioma)){
	out.println("<input type=\"button\" name=\"datos\" id=\"datos\" value=\"Volver\" onclick=\"javascript:volver()\" style=\"font-family: Arial; font-size:10pt; font-weight: bold; font-size:10pt; font.style:italic; background-color: white; width: 680\">");
		}else{
	out.println("<input type=\"button\" name=\"datos\" id=\"datos\" value=\"Itzuli\" onclick=\"javascript:volver_e()\" style=\"font-family: Arial; font-size:10pt; font-weight: bold; font-size:10pt; font.style:italic; background-color: white; width: 680\">");
		}	
	out.println("</td>");
	out.println("</tr>");
	out.println("</TABLE>");
	out.println("</FORM>");
	out.println("<BR>");
	if ("cas".equals(idioma)){
	out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/piepagina_c.js\"></SCRIPT>");
	}else{
	out.println("<SCRIPT language=JavaScript src=\"/xlnets/includes/piepagina_e.js\"></SCRIPT>");
		
	}
	out.println("<BR>");
	out.println("</BODY>");
	out.println("</HTML>");
	
	}

	// Closing the writer ends the response body; nothing more can be written for this request.
	out.close();
	
	}catch(Exception e){
		
		// A failure part-way through rendering is only logged, so the client may receive a
		// truncated page.
		e.printStackTrace();
	}
		
	}
}
