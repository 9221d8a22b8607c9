/*
 * Handles each request by checking authorization and security items through an N38API object kept
 * in the HTTP session under the key n38API, so later requests reuse it. When both checks return a
 * document that contains elementos nodes, it pulls two parallel lists out of filtered copies of
 * the security document: object uids and descriptions. With no Boton parameter it renders one form
 * button for each button uid present. With a Boton value it picks a description by table uid and
 * turns descriptions into year conditions on an Oracle query. It then prints the num_trab values
 * as an HTML table.
 */
package brivaLio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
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
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class N38ServletAplicacion extends HttpServlet 
{
	/**
	 * Instance uids are compared with the three button constants ignoring case; which ones are
	 * present decides the buttons offered.
	 */
	public static final String uidBoton1 = "n38web30111_1";
	
	public static final String uidBoton2 = "n38web30111_2";
	
	public static final String uidBoton3 = "n38web30111_3";
	
	/**
	 * A table constant counts only for its own button number, and its index in the instance list
	 * selects the description used as the query year.
	 */
	public static final String uidTabla1 = "n38web30112_1";
	
	public static final String uidTabla2 = "n38web30112_2";
	
	public static final String uidTabla3 = "n38web30112_3";

	public void init(ServletConfig config) throws ServletException
	 {
		super.init(config);
	}
	/**
	 * Each failure path writes XML and each success path writes HTML. Any exception thrown inside
	 * the try block, including a non-numeric Boton value, produces the XML error document with
	 * code E115.
	 */
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{	
		String instancia = null;
		
		String instancias [] = new String [6];
		String descripciones[] = new String [6];
		HttpSession sesion = request.getSession();
		N38API api = (N38API)sesion.getAttribute("n38API");
		
		// The API object is created once per session and stored, so later requests find it and
		// reuse it.
		if( api == null )
		{
			api = new N38API(request);
			sesion.setAttribute("n38API",api);
		}
		
			String xmlCabecera = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
			String xmlCabeceraSesion = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
		try{
				Document documentoAutorizacion;
				documentoAutorizacion = api.n38ItemObtenerAutorizacion("Fn38web2");
				// A document with no elementos node is treated as a failure and echoed back as XML
				// under the session stylesheet. No return is needed because nothing follows the
				// if/else.
				if( documentoAutorizacion.getElementsByTagName("elementos").getLength() == 0  )
				{
					//Algo fue mal, devolverle el documento que obtienes para ver que paso
					//sacar el documento
					response.setContentType("text/xml");
					PrintWriter out = response.getWriter();
												
					System.out.println("Documento XML documentoAutorizacion torpedooooooo: lo va a sacar y tiene -> "+documentoAutorizacion.getElementsByTagName("valor").getLength()+" nodos valor");
					System.out.println(xmlCabeceraSesion+N38DocumentPrinter.print( documentoAutorizacion )+"\n");

					out.println(xmlCabeceraSesion+N38DocumentPrinter.print( documentoAutorizacion ));
					out.close();
			
				}
				else
				{
					Document docSesion = null;
					// The security items are fetched only after authorization produced elementos;
					// an empty result is echoed back the same way.
					docSesion = api.n38ItemSeguridad("n38web");
				
					if(  docSesion.getElementsByTagName("elementos").getLength() == 0  )										
					{
						//Algo fue mal, devolverle el documento que obtienes para ver que paso
						//sacar el documento
						response.setContentType("text/xml");
						PrintWriter out = response.getWriter();
													
						System.out.println("Documento XML de Sesionnnnnn torpedooooooo: lo va a sacar y tiene -> "+docSesion.getElementsByTagName("valor").getLength()+" nodos valor");
						System.out.println(xmlCabeceraSesion+N38DocumentPrinter.print( docSesion )+"\n");
						
						out.println(xmlCabeceraSesion+N38DocumentPrinter.print( docSesion ));
						out.close();
return;							
					}
					else
					{
						response.setContentType("text/html");
						PrintWriter out = response.getWriter();
						// The deep clone has to be made before the first filter. filtrarDOM
						// appends nodes of docSesion into a fragment, and DOM appendChild removes
						// each node from its old parent, so a second filter of docSesion would
						// find those nodes gone.
						Document docSesionClonado = (Document)docSesion.cloneNode(true);	
						System.out.println("Despues del DOM");
						instancias = obtenerInstanciasConDerecho(docSesion,"n38uidobjseguridad");
						System.out.println("Antes de instancias");
						// The loop stops at the first null, which obtenerParametros leaves after
						// the last stored value.
						for( int p=0;instancias[p]!=null;p++)
						{
							System.out.println("las instancias son: "+instancias[p]);
						}
						
						System.out.println("Documento XML de Sesionnnnnn torpedooooooo: lo va a sacar y tiene -> "+docSesion.getElementsByTagName("valor").getLength()+" nodos valor");
						System.out.println(N38DocumentPrinter.print(docSesionClonado)+"\n");
						// Read from the untouched clone, so descriptions line up with the uids by
						// list position.
						descripciones = obtenerInstanciasConDerecho(docSesionClonado,"n38cadescripcion");
						for( int p=0;descripciones[p]!=null;p++)
						{
							System.out.println("las descripciones son: "+descripciones[p]);
						}
						String estadoBoton = request.getParameter("Boton");
						System.out.println("ya tengo el boton del request "+estadoBoton);
						// An absent Boton parameter means the first visit, so the button page is
						// drawn; any value is parsed as the button number.
						if(estadoBoton==null){
							out.println(pintarConsulta(instancias));
						}	
						else
						{
							System.out.println("ya tengo boton y su valor es:"+request.getParameter("Boton"));
							// The two arrays are passed together because table indices found in
							// instancias are used to read descriptions in descripciones.
							out.println(conexionOracle(instancias,descripciones,new Integer(estadoBoton).intValue(),api));
						}
						out.close();
						
						return;
					}
				}
		}
		catch(Exception e )
  	    {
			e.printStackTrace();
			response.setContentType("text/xml");
			PrintWriter out = response.getWriter();
			// The error document comes from the toolkit's property file with code E115 and the
			// caught exception, printed after the session stylesheet declaration.
			out.println(xmlCabeceraSesion+N38DocumentPrinter.print( new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e) ));
			out.close();
  	    } 
		
	}

		 
		 /**
		  * Gathers, in document order, the text of the first valor inside every parametro whose id
		  * equals idParametro ignoring case. The array is sized from elemento nodes, not from
		  * matches.
		  */
		 private String[] obtenerParametros(Document doc,String idParametro)
		 {	
			 	
			 	NodeList parametros = doc.getElementsByTagName("parametro");
				
				// The array has one slot more than there are elemento nodes. Slots left unfilled
				// stay null, and callers treat the first null as the end of the list.
				String[] valores = new String[doc.getElementsByTagName("elemento").getLength()+1];
				int k=0;
				for( int i=0;i<parametros.getLength();i++)
				{
					Element elem = (Element)parametros.item(i);
					if( elem.getAttribute("id").equalsIgnoreCase(idParametro)  )
					{
						// A matching parametro must contain a valor element, otherwise item(0) is
						// null and this throws. An empty valor is skipped.
						if(elem.getElementsByTagName("valor").item(0).hasChildNodes())
						{
							// k only grows on a stored value, so skipped parametros leave no gaps
							// before the null terminator.
							valores[k++] = elem.getElementsByTagName("valor").item(0).getFirstChild().getNodeValue();
						}
					}		 		
			 	}
			 	
			 	return valores;
		 }
		 
		 private String[] obtenerInstanciasConDerecho(Document document,String parametro)
		 {
		 	
		 	// Works on a new document built from the selected nodes, not on the given one, which
		 	// loses those nodes as a side effect.
		 	return obtenerParametros(filtrarDOM(document),parametro);
		 }
		 /**
		  * Builds a new document whose elementos element holds the nodes chosen by
		  * obtenerNodosValidos.
		  */
		 private Document filtrarDOM(Document doc)
		 {
		 		DocumentFragment docfrag=doc.createDocumentFragment();
		 		Vector docfragHijos = obtenerNodosValidos(doc);
				Document filtrado = newDocumento();
				// The template string has no whitespace, so the root's first child is the
				// elementos element and the cast holds.
				Element elementos = (Element)filtrado.getDocumentElement().getFirstChild();
				for( int i=0;i<docfragHijos.size();i++ )
				{
					// Each node is appended directly to the fragment. A nested elemento also in
					// the list is moved out of its parent, so it ends up a sibling of that parent.
					docfrag.appendChild( (Element)docfragHijos.elementAt(i ) );
				}
		 		
		 		// The nodes still belong to the source document, so they must be imported before
		 		// they can be attached to the filtered document.
		 		elementos.appendChild( filtrado.importNode(docfrag,true));
				System.out.println("documento final"+N38DocumentPrinter.print(docfrag,true)+"\n");
				return filtrado;
		 }
		 /**
		  * Parses a fixed skeleton: root n38 holding one empty elementos element typed
		  * n38ItemSeguridad.
		  */
		 private Document newDocumento()
		 {
		 	Document document = null;
			String cadena = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><n38><elementos tipo=\"n38ItemSeguridad\"></elementos></n38>";			
			// The text is plain ASCII, so the default-charset bytes match the declared ISO-8859-1.
			ByteArrayInputStream in = new ByteArrayInputStream(cadena.getBytes());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						
			try
			{
				DocumentBuilder builder = factory.newDocumentBuilder();
				document = builder.parse(in);
				
			}
			catch(Exception e)
			{
				System.out.println(e);
			}
			// On a parse failure null is returned and filtrarDOM fails on its first use of the
			// document.
			return document;
		 }
		 /**
		  * Picks each elemento whose first attribute value is n38itemSeguridad and that has a
		  * parametro n38tipo with value Instancia, then collects every elemento below it.
		  */
		 private Vector obtenerNodosValidos(Document document)
		 {	
		 	Vector nodos = new Vector();
		 	/* Elementos hijos de los n38itemSeguridad de tipo Instancia */
		 	NodeList elementos = document.getElementsByTagName("elemento");
			for(int i=0;i<elementos.getLength();i++)
			{
				Element elemento = (Element) elementos.item(i);
				
				System.out.println("Despues del Cast Element");
				
		 		// Every elemento needs at least one attribute, otherwise item(0) is null. The
		 		// match is exact and case-sensitive, unlike the id match in obtenerParametros.
		 		if ( elementos.item(i).getAttributes().item(0).getNodeValue().equals("n38itemSeguridad") )
		 		{
		 			NodeList parametros = elemento.getElementsByTagName("parametro");
					for (int j=0;j<parametros.getLength();j++)
					{
						if( (parametros.item(j).getAttributes().item(0).getNodeValue().equals("n38tipo")) )
						{
							// Reads the parametro's first child and then that child's text, so the
							// value element must be the first child with no whitespace node before
							// it.
							if(  ( parametros.item(j).getFirstChild().getFirstChild().getNodeValue().equals("Instancia") )   )
							{
									// Nodes are added once per matching parametro, and the outer
									// loop also visits nested elementos, so the Vector can hold
									// the same node more than once.
									NodeList hijos = elemento.getElementsByTagName("elemento");
									for (int z=0;z<hijos.getLength();z++)
									{	
										Element currentNodeInstancia=(Element)hijos.item(z);
										System.out.println("trozooooo:   "+currentNodeInstancia);
										nodos.addElement(hijos.item(z));
									}	
							}
						}
					}
		 		}
			}	
			return nodos;
		}
		
		 /**
		  * Turns the set of button uids found into a code: 1, 2 or 3 for one, 12, 13 or 23 for
		  * two, 123 for all three, -1 for none.
		  */
		 private int obtenerBotones(String[] instancias)
		 {
			 	int uidBoton1Bin = 0;
			 	int uidBoton2Bin = 0;
			 	int uidBoton3Bin = 0;
				int  posicion = -1;
				// The list must hold a null before its end, otherwise the loop runs past the
				// array.
				for(int i=0; instancias[i]!=null;i++)
				{
					System.out.println("la instancia en este caso es: "+instancias[i]);
					if((uidBoton1).equalsIgnoreCase(instancias[i]))
					{
						uidBoton1Bin=1;
					}
					if((uidBoton2).equalsIgnoreCase(instancias[i]))
					{
						uidBoton2Bin=1;
					}
					if((uidBoton3).equalsIgnoreCase(instancias[i]))
					{
						uidBoton3Bin=1;
					}
										
				}
				// The eight conditions cover each flag combination exactly once. For instances
				// n38web30111_1 and n38web30111_3 only the check that gives 13 matches.
				if( (uidBoton1Bin!=0) && (uidBoton2Bin==0) && (uidBoton3Bin==0) )
				{
					posicion=1;
				}
				if( (uidBoton1Bin==0) && (uidBoton2Bin!=0) && (uidBoton3Bin==0) )
				{
					posicion=2;
				}
				if( (uidBoton1Bin==0) && (uidBoton2Bin==0) && (uidBoton3Bin!=0) )
				{
					posicion=3;
				}
				if( (uidBoton1Bin==0) && (uidBoton2Bin==0) && (uidBoton3Bin==0) )
				{
					posicion=-1;
				}
				if( (uidBoton1Bin!=0) && (uidBoton2Bin!=0) && (uidBoton3Bin==0) )
				{
					posicion=12;
				}
				if( (uidBoton1Bin!=0) && (uidBoton2Bin!=0) && (uidBoton3Bin!=0) )
				{
					posicion=123;
				}
				if( (uidBoton1Bin!=0) && (uidBoton2Bin==0) && (uidBoton3Bin!=0) )
				{
					posicion=13;
				}
				if( (uidBoton1Bin==0) && (uidBoton2Bin!=0) && (uidBoton3Bin!=0) )
				{
					posicion=23;
				}					
				return posicion;
		 }
		 /**
		  * Returns the index in instancias of the table uid that belongs to button posBoton, or
		  * -1. For example, posBoton 2 with instancias n38web30111_2, n38web30112_2 gives 1.
		  */
		 private int obtenerTablas(String[] instancias, int posBoton)
		 {
		 	int uidTabla1Bin = 0;
		 	int uidTabla2Bin = 0;
		 	int uidTabla3Bin = 0;
		 	int posTablaSacar=0;
		 	int posicion=0;
			for(int i=0; instancias[i]!= null;i++)
			{
				// When a uid occurs more than once, the last index wins. A posBoton outside 1 to
				// 3, such as 0, matches nothing.
				if((uidTabla1).equalsIgnoreCase(instancias[i]) && posBoton==1)
				{
					uidTabla1Bin=1;
					posTablaSacar=i;
				}
				if((uidTabla2).equalsIgnoreCase(instancias[i]) && posBoton==2)
				{
					uidTabla2Bin=1;
					posTablaSacar=i;
				}
				if((uidTabla3).equalsIgnoreCase(instancias[i]) && posBoton==3)
				{
					uidTabla3Bin=1;
					posTablaSacar=i;
				}
			}
			// The flags tell a match at index 0 apart from no match, since posTablaSacar also
			// starts at 0.
			if( uidTabla1Bin==0 && uidTabla2Bin==0 && uidTabla3Bin==0)
			{
				posicion=-1;
			}
			else
			{
				posicion=posTablaSacar;
			}
			return posicion;
		 }
		 /**
		  * Builds a query on num_trab filtered by the year of fecha_pet, taking year text from
		  * desc.
		  */
		 private String obtenerConsulta(int tabla,String[] desc)
		 {
		 	String consulta = "";
			if( tabla!= -1 )
			{
				// The index found by obtenerTablas selects one description, so uid and description
				// lists must stay aligned.
				consulta = "select num_trab from k3101t00 where to_char(fecha_pet,'YYYY')='"+desc[tabla]+"'";
			}
			else if(tabla==-1)
			{
				int descripLong=0;
				int numeroDescripciones;;
				while( desc[descripLong]  !=   null )
				{
					descripLong++;
				}
				// The post-increment leaves numeroDescripciones equal to the count before descripLong is bumped.
				// The bumped value is then overwritten.
				numeroDescripciones=descripLong++;
				// With no table, the second half of the descriptions is used. For 4 descriptions
				// the count is 4, the start is 2, and desc[2] and desc[3] are joined with or.
				descripLong = numeroDescripciones/2;
				consulta = "select num_trab from k3101t00 where to_char(fecha_pet,'YYYY')='"+desc[descripLong]+"'";
				// Stops at the null terminator.
				for(int i=descripLong+1;desc[i]!=null;i++)
				{
					consulta = consulta + " or to_char(fecha_pet,'YYYY')='"+desc[i]+"'";	
				}
			}	
			else
			{
				consulta="Fatal error";
				return consulta;
			}			
			return consulta;
		 }
		 
		 /**
		  * Builds the whole HTML page as one string. Each allowed button is a separate POST form
		  * whose submit is named Boton and carries the button number.
		  */
		 private String pintarConsulta(String[] uidInstancia)
		 {
			String botonSacar = "";
			botonSacar = botonSacar+"<html><head><title>Botones</title><body background=\"#FFFFFF\"><TABLE width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">";
			botonSacar = botonSacar+"<tr>"+"<td width=\"100%\" align=\"center\">"+"<font color=\"#FF6622\"><h1>"+"Botones para tus perfiles"+"</h1></font>"+"<br></td></tr>";
			
			int posicion = obtenerBotones(uidInstancia);
			
			System.out.println("la posicion es: "+posicion);
			
			if( posicion==1)
			{
				for(int i =1;i<2;i++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+i+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+i+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";
					botonSacar = botonSacar +"</tr>";
				}
			}
			if( posicion==2)
			{
				for(int i =2;i<3;i++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+i+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+i+"\" style=\"WIDTH:50px\">";
					
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";
					botonSacar = botonSacar +"</tr>";
				}
			}
			if( posicion==3)
			{
				for(int i =3;i<4;i++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+i+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+i+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";
					botonSacar = botonSacar +"</tr>";	
				}	
			}
			// Only the all-three case adds button 0. Posting 0 makes obtenerTablas return -1, so
			// obtenerConsulta builds the multi-year query.
			if( posicion==123)
			{
				for(int j=1;j<3;j++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+j+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+j+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";
					botonSacar = botonSacar +"</tr>";
				}
				for(int k =3;k<4;k++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+k+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+k+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";	
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}	
				for(int l=0;l<1;l++)
				{
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+"0"+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+0+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";;
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}
			}
			if( posicion==12)
			{
				for(int i=1;i<2;i++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+i+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+i+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}
				for( int j=2;j<3;j++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+j+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+j+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";	
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}
			}
			if( posicion==23)
			{
				for(int j=2;j<3;j++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+j+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+j+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}
				for(int k=3;k<4;k++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";						
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";					
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+k+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+k+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}				
			}
			if( posicion==13)
			{
				for(int j=1;j<2;j++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+j+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+j+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}
				for(int k=3;k<4;k++)
				{
					botonSacar = botonSacar+"<tr>";
					botonSacar = botonSacar+"<td align=\"center\">";
					botonSacar = botonSacar+"<FORM ACTION=\"/N38servletAplicacion\"  METHOD=\"POST\">";					
					botonSacar = botonSacar+"<font color=\"#00aaaa\"><b>"+"Boton"+k+"..."+"</b></font>"+"<INPUT TYPE=\"SUBMIT\" NAME=\"Boton\" VALUE=\""+k+"\" style=\"WIDTH:50px\">";
					botonSacar = botonSacar+"</FORM>";
					botonSacar = botonSacar +"</td>";	
					botonSacar = botonSacar +"</tr>";	
				}				
				
			}
						
			// With no button uid present, a text message is shown and no form is drawn.
			if( posicion==-1)
			{
				
				botonSacar = botonSacar+"<br>"+"<font color=\"#00aaaa\"><b>"+"No tienes permisos para nada"+"</b></font>";
				
			}
			
			botonSacar = botonSacar+"</table></body></html>";	
			return (botonSacar);
		 }
	
		/**
		 * Connects to Oracle with credentials taken from the oracle security item, runs the query
		 * chosen by the pressed button and returns the rows as an HTML page.
		 */
		private String conexionOracle(String[] uid,String[] desc, int boton,N38API api)
		{
			String infoSacarSelect="";
			Connection conexion = null;
			Statement sentencia;
			ResultSet resul;
			String[] seguridadMeter = new String[1];
			try{
					// The first description value of the oracle security item holds the connection
					// data.
					seguridadMeter=obtenerInstanciasConDerecho(api.n38ItemSeguridad("oracle"),"n38cadescripcion");
					
					System.out.println("Cadena de Oracle: ****");
					// The value must hold at least three colon-separated tokens (user, password,
					// host), otherwise nextToken throws and the method returns an empty string.
					StringTokenizer st = new StringTokenizer ( seguridadMeter[0], ":" );
					String usuario = st.nextToken();
					System.out.println("Usuario: "+usuario);
					String password = st.nextToken();
					System.out.println("password: ****");
					String cadenaThin = st.nextToken();
					System.out.println("cadenaThin: "+cadenaThin);
					
					
					//Cargamos el driver
					Class.forName("oracle.jdbc.driver.OracleDriver");
					// Only the host comes from the security item; the port and the name after it
					// are fixed here.
					String url = "jdbc:oracle:thin:@"+cadenaThin+":1527:orac3";
					conexion = DriverManager.getConnection(url,usuario,password);
					
					// Uses the same instance list that decided which buttons were drawn, so a
					// posted number without its table uid falls back to the multi-year query.
					int posTabla = obtenerTablas(uid,boton);
					System.out.println("la posicion del boton es: "+posTabla);
					String consulta = obtenerConsulta(posTabla,desc);
					System.out.println("La consulta sql es: "+consulta);
					// Fatal error is obtenerConsulta's failure value; only other strings are
					// executed.
					if( !consulta.equals("Fatal error") )
					{
						sentencia = conexion.createStatement();
						resul = sentencia.executeQuery(consulta);
						
						
						// The query text is shown in its own row above the results.
						infoSacarSelect = infoSacarSelect+"<html><head><title>Resultado de la select</title></head><body background=\"bg0027.gif\"><TABLE width=\"100%\" border=\"2\" cellspacing=\"0\" cellpadding=\"0\">";
					
						infoSacarSelect = infoSacarSelect+"<tr>";
						infoSacarSelect = infoSacarSelect+"<td width=\"100%\" align=\"center\">";
						infoSacarSelect = infoSacarSelect+"<font color=\"#FF6622\"><h1>"+"Numeros de trabajo"+"</h1></font>";
						infoSacarSelect = infoSacarSelect+"</td>";
						infoSacarSelect = infoSacarSelect+"</tr>";
							
						infoSacarSelect = infoSacarSelect+"<tr>";	
						infoSacarSelect = infoSacarSelect+"<td >";
						infoSacarSelect = infoSacarSelect+"<font color=\"#00aaaa\"><b>"+"La Select :"+"</b></font>"+consulta;
						infoSacarSelect = infoSacarSelect+"</td>";
							
						infoSacarSelect = infoSacarSelect+"</tr>";				
						// Each result row adds one table row with the num_trab column read as a
						// string.
						while( resul.next() )
						{
							infoSacarSelect = infoSacarSelect+"<tr>";
							infoSacarSelect = infoSacarSelect+"<td>";
							infoSacarSelect = infoSacarSelect+"numero: "+resul.getString("num_trab");
							infoSacarSelect = infoSacarSelect+"</td>";
							infoSacarSelect = infoSacarSelect+"</tr>";
						}
						infoSacarSelect = infoSacarSelect+"</table></body></html>";				
					}
				}
				catch(Exception e)
				{
					// Exceptions are only printed, so the caller gets whatever text was built so
					// far, empty or partial, rather than the XML error page.
					e.printStackTrace();
				}
				finally
				{
					// Closing the connection also closes its statement and result set.
					try
					{
						if( conexion!=null )
						{
							conexion.close();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
	  		// Empty when the query was skipped or failed before the page was started.
	  		return infoSacarSelect;
		}
	
}
