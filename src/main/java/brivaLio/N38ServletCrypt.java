/*
 * Encrypts the "upOracle" request parameter for callers granted the "servletEncript-FN-0001"
 * authorization. An N38API is kept in the HTTP session under "n38API" and is built from the
 * request on first use. Its authorization reply decides the path: with no "elementos" element the
 * reply itself is returned. Otherwise the value is RC4-encrypted with the key from
 * config/n38c/n38c.properties, Base64-encoded and wrapped in a small XML document. Any exception
 * on the way yields an "E115" error document.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import n38a.exe.N38ConstantesALToolkit;

import n38c.exe.N38API;

import n38i.exe.N38Constantes;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Excepcion;
import n38i.exe.N38GeneradorXMLError;
import n38i.exe.Rc4Cipher;

import org.w3c.dom.Document;

import stec.net.Codecs;

public class N38ServletCrypt extends HttpServlet

{
	
	public static final String directorioImagenes="/images_n38/";
	public static final String xsl = "<?xml-stylesheet type=\"text/xsl\" href=\"/xlnets/sesion.xsl\"?>";
	public static final String cabecera = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
	
	
	
	public void service(HttpServletRequest request,HttpServletResponse response) throws IOException
	{

		response.setContentType("text/xml");
		PrintWriter out = response.getWriter();

		String upOracle = request.getParameter("upOracle");
		N38API  n38API =null;

		try
		{
 			HttpSession session 		= request.getSession();
 			
            
			// Reusing the N38API cached in the session means later requests skip constructing it
			// from the request.
			n38API=(N38API)session.getAttribute("n38API");
			
			Cookie[] cookies=	request.getCookies();
			
			if(cookies!=null)
			{
				for (int x=0;x<cookies.length;x++)
				{
					System.out.println("ander las cookies son"+cookies[x].getName());
				}
			}
			
			if (n38API == null)
			{
				n38API = new N38API(request);
				session.setAttribute("n38API", n38API);
			}
			//especificamos la autorizacion que necesita este servlet
			
			Document resultadoN38API  = n38API.n38ItemObtenerAutorizacion("servletEncript-FN-0001");

			// A reply with no "elementos" element is treated as a refusal, and that reply is sent
			// to the client unchanged.
			if((resultadoN38API.getElementsByTagName("elementos").getLength() )== 0)
			{	
				System.out.println("Documento XML de n38ItemObtenerAutorizacion torpedooooooo: lo va a sacar y tiene -> "+resultadoN38API.getElementsByTagName("valor").getLength()+
				" nodos valor");
				System.out.println(N38DocumentPrinter.print(resultadoN38API)+"\n");
				N38DocumentPrinter.print (	resultadoN38API,out);
				out.close();
			}
			else 
			{
				// Only on this path is upOracle encrypted. A missing parameter makes getBytes
				// throw, which lands in the catch below as an "E115" error.
				out.println(n38GenerarXML(n38Crypt(upOracle)));
				out.close();
				
			}
		}
		catch(Exception e)
		{
			System.out.println("FALLO EN CREAR N38API, LO COGEMOS EN RECURSOS");
			e.printStackTrace();
			N38DocumentPrinter.print (new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e), out);
			out.close();
		}
	}
	
	/**
	 * The constants are read on every call. RC4 output has the input's length, so for example 5
	 * input bytes give 5 cipher bytes and 8 Base64 characters. getBytes uses the platform default
	 * charset.
	 */
	private String n38Crypt(String upOracle)throws N38Excepcion
	{
		N38Constantes n38Constantes =new N38Constantes ("config/n38c/n38c.properties");


		String n38KeyRC4=n38Constantes.n38KeyRC4;
		Rc4Cipher  cifrador =new Rc4Cipher (n38KeyRC4);

		byte[] 				entradaLimpia 			= upOracle.getBytes();
		byte[] 				entradaCifrada			 			= new byte[entradaLimpia.length];

		cifrador.encrypt (entradaLimpia,0,entradaCifrada,0, entradaCifrada.length);

		Codecs codec = new Codecs();
		byte[] salidaCodificada		    = codec.base64Encode(entradaCifrada);

		return new String (salidaCodificada);

	}
	
	/**
	 * Base64 text uses only letters, digits, '+', '/' and '=', so it can sit inside the element
	 * without escaping.
	 */
	private String n38GenerarXML(String value)
	{
		StringBuffer documento = new StringBuffer(cabecera);

		documento.append("<n38><elementos tipo=\"n38EncriptarUPOracle\"><elemento subtipo=\"upOracle\">").append(value).
	append("</elemento></elementos></n38>");

		return documento.toString();
		
	}
}
