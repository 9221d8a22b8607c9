/*
 * Renders the page that shows who is signed in, in one of two languages, and that fetches the
 * single sign-on session from the browser when it is not yet known. Each request sets no-cache
 * headers, picks a language label from the n38Idioma parameter and session attribute, then checks
 * the session for usuario. If usuario is missing and no candado parameter was posted, the page
 * emits scripts that read the session XML on the client and post it back to this same page. On
 * that post the XML is parsed, the login uid is looked up and the display name is stored in the
 * session. When usuario is still unknown after this, the language label is shown in its place.
 */
package jsp_servlet._n38ajspfusionables;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38c.exe.N38API;

import n38i.exe.N38ConversionAInputStream;
import n38i.exe.N38Excepcion;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __n38userfusion extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Asks the servlet context, used as a StaleChecker, whether the page resource is newer than
     * the stored lastModified value; true means the page should be rebuilt.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker weblogicJsp_0 = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Class thisClass = null;
        long lastModified = 0L;

        lastModified = 1119954652000L;
        if (weblogicJsp_0.isResourceStale("/n38aJSPFusionables/N38UserFusion.jsp", lastModified, "8.1.3.0", "MET"))
          return true;
        return false;
    }


    /**
     * Same check as _isStale, but with the checker passed in so it can run without an instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker weblogicJsp_0)
    {
        Class thisClass = null;
        long lastModified = 0L;

        lastModified = 1119954652000L;
        if (weblogicJsp_0.isResourceStale("/n38aJSPFusionables/N38UserFusion.jsp", lastModified, "8.1.3.0", "MET"))
          return true;
        return false;
    }


    /**
     * Writes the pre-encoded bytes through the ByteWriter only while every block encoded without
     * error and the response still uses the encoding the bytes were made with. Otherwise it prints
     * the string and lets the writer encode it.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] rawBytes) throws IOException
    {
        if (encodedBytesOk && !_hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(rawBytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Plain string equality, so a response that reports the same charset under another spelling,
     * such as ISO-8859-1, counts as changed and falls back to print.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
        if (originalEncoding.equals(response.getCharacterEncoding()))
            return false;
        return true;
    }

    /**
     * Declared before the block byte fields, so it already holds true when their initializers call
     * _getBytes; a later declaration would reset it to true after a failure.
     */
    private static boolean encodedBytesOk = true;
    private final static String originalEncoding = "ISO8859-1";
    private static final String block0 = "\n"
    ;
    /**
     * On an unsupported encoding it clears encodedBytesOk for the whole class and returns null,
     * and _writeText then never writes these null arrays.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(originalEncoding);
        } catch(java.io.UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }
    private static final byte[] block0Bytes = _getBytes(block0);
    private static final String block1 = "\n\n"
    ;
    private static final byte[] block1Bytes = _getBytes(block1);
    private static final String block2 = "\n<html>\n<head>\n   <meta http-equiv=\'Content-Type\' content=\'text/html; charset=iso-8859-1\'>\n   <link rel=\'stylesheet\' href=\'/xlnets/includes/fusion/estilosFusion.css\' type=\'text/css\'/>\n"
        ;
    private static final byte[] block2Bytes = _getBytes(block2);


    /**
     * Client script: the onLoad handler reads the session XML through a VBScript-created object
     * and copies it into the hidden sesion field. It sets candado to false when the text contains
     * </motivo>, otherwise true, then submits the form.
     */
    private static final String block3 = "\n\n<SCRIPT LANGUAGE=\"JavaScript\"> \n\nfunction llamar ()\n{\n var resultado = candado ();\n \n window.document.Usuario.sesion.value = resultado;\n\n if (resultado.indexOf (\"</motivo>\") > 0)\n   {\n    //alert (\"resultado error -> \" + resultado);\n    window.document.Usuario.candado.value = \"false\";\n   }\n   else\n       {\n        //alert (\"resultado -> \" + resultado);\n        window.document.Usuario.candado.value = \"true\";\n       }\n\n window.document.Usuario.submit ();\n \n return;\n}\n</SCRIPT>\n<SCRIPT LANGUAGE=\"VBScript\">\n    Function candado ()\n\tdim api\n   \tdim docsesion\n\n\tset api = Nothing\n        set docsesion = Nothing\n\ton error resume next\n        set api = CreateObject (\"N38d.N38API\")\n        set docsesion = api.n38ItemSesion (\"n38xmlsesion\")\n        //alert (docsesion.xml)\n        \tif err Then\n\t          //alert (\"no se pudo crear el objeto\")\n                  candado = \"\"\n\t        End if \n        candado = docsesion.xml\n    End Function\n</SCRIPT>\n                         \n                  "
        ;
    private static final byte[] block3Bytes = _getBytes(block3);


    private static final String block4 = "       \n</head>\n<body leftmargin=\"0\" topmargin=\"0\" "
        ;
    private static final byte[] block4Bytes = _getBytes(block4);


    /**
     * Inserted into the body tag only when the script above was written, so llamar runs on page
     * load.
     */
    private static final String block5 = "LANGUAGE=\"JavaScript\" onLoad=\"llamar()\""
        ;
    private static final byte[] block5Bytes = _getBytes(block5);


    private static final String block6 = ">\n  <font class=\'destacados\'>\n"
        ;
    private static final byte[] block6Bytes = _getBytes(block6);


    /**
     * Hidden form that posts candado and sesion back to this same page, which is how the server
     * side receives the session XML.
     */
    private static final String block7 = "<form name=\"Usuario\" action=\"N38UserFusion.jsp\" method=\"post\">\n         <table>\n           <tr>\n             <td>\n               <input name=\"candado\" type=\"Hidden\" value=\"true\">\n             </td>\n             <td>\n               <input name=\"sesion\" type=\"Hidden\" value=\"vacio\">\n             </td>\n           </tr>\n         </table>\n       </form>\n  "
        ;
    private static final byte[] block7Bytes = _getBytes(block7);


    private static final String block8 = "\n         <table cellpadding=\"0\" cellspacing=\"0\" width=\'100%\'>  \n           <tr>  \n             <td class=\"destacados\" valign=\"top\" height=\"100%\" width=\"96%\">\n                   "
        ;
    private static final byte[] block8Bytes = _getBytes(block8);


    private static final String block9 = "                          \n             </td>  \n           </tr>  \n         </table>\n      "
        ;
    private static final byte[] block9Bytes = _getBytes(block9);


    private static final String block10 = "\n</font>\n</body>\n</html>\n\t             "
        ;
    private static final byte[] block10Bytes = _getBytes(block10);

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        // Page context with an 8192-byte buffer and auto flush, also creating a session if none
        // exists.
        javax.servlet.jsp.PageContext pageContext =
            javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        final javax.servlet.jsp.JspWriter weblogicJspOut = out;
        javax.servlet.http.HttpSession session = request.getSession(true);

		Locale locale = null; // provides locale-specific information
		try {
			_writeText(response, out, block0,block0Bytes);
			_writeText(response, out, block1,block1Bytes);

			// Se manda un mensaje al browser para que no
			// recache la página.
			if (request.getProtocol().equals("HTTP/1.0"))
					response.setHeader("Pragma", "no-cache");
			else if (request.getProtocol().equals("HTTP/1.1"))
					response.setHeader("Cache-Control", "no-cache");

			// A date of 0 puts the expiry in the past, so caches treat the page as already stale.
			response.setDateHeader("Expires", 0);

			/* Obtenemos el UID del Usuario */
			String uid = null;
		 	InputStream stream = null;
			N38API objN38API = null;
			Document docSesion = null;
			DocumentBuilderFactory factory = null;
			DocumentBuilder builder = null;
			String[] sesion = null;

			String err = null;
			boolean lanzarCandado = false;
			boolean errorAPI = false;
			NodeList nodeList = null;
			StringTokenizer stk = null;
			String cadenaAuxPers = null;
			Node n = null;
			String usuario = null;

			String mensaje = null;
			// n38Idioma is 2 for the Eusk label and 1 for the Cast label; a value that matches the
			// current session language leaves mensaje null here.
			String idioma = request.getParameter("n38Idioma");
			String sessionIdioma = (String)session.getAttribute("n38Idioma");
			System.out.println("Va a tratar idioma");
			if((idioma!=null) && ("2".equals(idioma)) && ((sessionIdioma==null) || ("Cast".equals(sessionIdioma)))){
				session.setAttribute("n38Idioma","Eusk");
				mensaje = "<b>Identifikaziorik gabeko saioa</b>";
				System.out.println("Ha puesto idioma a Euskera");
			}else if((idioma!=null) && ("1".equals(idioma)) && ((sessionIdioma==null) || ("Eusk".equals(sessionIdioma)))){
					session.setAttribute("n38Idioma","Cast");
					mensaje = "<b>Sesión Anónima</b>";
					System.out.println("Ha puesto idioma a Castellano");
					}
			// Fallback when the parameter is absent or repeats the stored language. Example:
			// parameter 2 with session Eusk skips both branches above, and Eusk is chosen here.
			// With no session value the Eusk label is the default.
			if (mensaje==null){
				String sesIdioma = (String)session.getAttribute("n38Idioma");
				if (sesIdioma!=null){
					if(sesIdioma.equals("Eusk")){
						mensaje= "<b>Identifikaziorik gabeko saioa</b>";
					}else{mensaje= "<b>Sesión Anónima</b>";}
				}else{mensaje= "<b>Identifikaziorik gabeko saioa</b>";}
			}

			_writeText(response, out, block2,block2Bytes);

			try	{/* Intentamos recuperar la Sesion */
				// A name already in the session skips the whole lookup and is printed as is.
				usuario = (String)session.getAttribute ("usuario");
				if (usuario==null){
				System.out.println("fusionUser == null");
					// Se trata de recuperar la SESION
					if (request.getParameter("candado") != null) {
						// A posted candado of false means the client script found an error in the
						// session XML, so the anonymous label is shown.
						if (request.getParameter("candado").equals("true")) {
							factory = null;
							builder = null;

							factory = DocumentBuilderFactory.newInstance();
							// El XML de sesion llega del navegador: sin entidades externas
							try {
								factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
								factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
							} catch (Exception ignorada) {
								// parser sin soporte para estas opciones
							}
							builder = factory.newDocumentBuilder ();
							// The posted sesion text is wrapped as an InputStream and parsed into
							// the DOM that N38API reads.
							docSesion = builder.parse (new N38ConversionAInputStream(request.getParameter("sesion")).getInputStream ());
							objN38API = new N38API(docSesion);

							sesion = null;
							/* Se recupera el uid de la persona de la Sesion SSO de Fusion */
							sesion = objN38API.n38ItemSesion("n38login");
							// A null or empty result array throws here, and the generic catch
							// below turns that into errorAPI.
							uid = sesion[0];
							if (uid != null) {
										// Stored before the name lookup, so it stays in the
										// session even if the lookup below fails.
										session.setAttribute ("n38API", objN38API);

										// Looks up the person by uid and selects the text of the
										// value under the parameter whose id is cn. With no match,
										// item(0) is null and the resulting exception is caught
										// below.
										nodeList = XPathAPI.selectNodeList(objN38API.n38ItemObtenerPersonas("uid="+uid), "/n38/elementos/elemento/parametro[@id=\"cn\"]/valor/text()");
										cadenaAuxPers = nodeList.item(0).getNodeValue();
										if (cadenaAuxPers != null) {
											stk = new StringTokenizer(cadenaAuxPers, ",", false);
											// Swaps the first two comma-separated parts, so
											// "Last,First" becomes "First Last". A value without a
											// comma throws on the second nextToken and ends as
											// errorAPI.
											usuario = stk.nextToken();
											usuario = stk.nextToken() + " " + usuario;
											session.setAttribute("usuario", usuario);
										}else {
											errorAPI = true;
										}
							}else {
								errorAPI = true;
							}
						}else {
							errorAPI = true;
						}
					}else {
						// No name and no posted candado: this is the first visit, so the client
						// script is emitted and lanzarCandado switches the page into fetch mode.
						_writeText(response, out, block3,block3Bytes);
						lanzarCandado = true;
					}
				}
			}catch (N38Excepcion Err){
				System.out.println("N38EXCEPCION AL CREAR EL OBJETO N38API");
				System.out.println("N38EXCEPCION -> " + Err.toString());
				System.out.println("N38EXCEPCION -> " + Err.getCodigo());
				errorAPI = true;
			}catch (Exception e) {
				System.out.println("No se ha podido crear Objeto N38API");
				errorAPI = true;
			}

			_writeText(response, out, block4,block4Bytes);
			if (lanzarCandado == true ) {
				_writeText(response, out, block5,block5Bytes);
			}

			_writeText(response, out, block6,block6Bytes);

			// In fetch mode only the hidden form is rendered, and the name appears after the
			// script posts back.
			if (lanzarCandado == true ) {

				_writeText(response, out, block7,block7Bytes);

			}else {

				if (errorAPI==true) {
					// The language label replaces the missing name in the output.
					usuario = mensaje;
				}

				_writeText(response, out, block8,block8Bytes);
				out.print( usuario );
				_writeText(response, out, block9,block9Bytes);

			}

			_writeText(response, out, block10,block10Bytes);
		} catch( Throwable e ) {
			// Be sure we rolled back any buffer
			while(out != null && out != weblogicJspOut)
			{
				out = pageContext.popBody();
			}

			((weblogic.servlet.jsp.PageContextImpl)pageContext).
			    handlePageException(e);
		}
	}
}
