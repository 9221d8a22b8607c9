/*
 * Renders a login rejection page in Spanish or Basque when the session names the login servlet as
 * its caller, and a plain access-denied page otherwise. _jspService reads the error code,
 * component, reason, colour, help paths and language from session attributes (the language can
 * also come from a request parameter). It picks language-specific labels and page names, then
 * streams fixed markup fragments interleaved with those values through _writeText. The error code
 * decides whether a retry login form or an error-information link appears, and a destroyed session
 * is invalidated and replaced partway through rendering. _isStale and _staticIsStale let the
 * container ask whether the page resource has changed.
 */
package jsp_servlet._n38ajspfusionables;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import n38a.exe.N38APISesion;

/**
 * StaleIndicator lets the container call _isStale on this servlet. SingleThreadModel tells the
 * container not to run _jspService concurrently on one instance; that interface is deprecated,
 * which the annotation silences.
 */
@SuppressWarnings("deprecation")
public final class __n38loginrechazofusion extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator, javax.servlet.SingleThreadModel
{
    /**
     * Casts the servlet context to WebLogic's StaleChecker, so it only works in a container whose
     * context implements that interface. Returns true when isResourceStale reports that the page
     * resource no longer matches the recorded values passed with its path.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker =
            (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        java.util.List classFiles = null;
        long lastModified = 0;
        if (checker.isResourceStale("/n38aJSPFusionables/N38LoginRechazoFusion.jsp", 1119954652000l, "8.1.3.0", "MET"))
             return true;
        return false;
    }
    /**
     * Performs the same resource check as _isStale, but takes the checker as an argument and
     * touches no instance state, so it can be called without a servlet instance.
     */
    public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker checker) {
        java.util.List classFiles = null;
        long lastModified = 0;
        if (checker.isResourceStale("/n38aJSPFusionables/N38LoginRechazoFusion.jsp", 1119954652000l, "8.1.3.0", "MET"))
             return true;
        return false;
    }
    /**
     * Writes one fixed fragment. It needs both the text and the same text already encoded, and
     * callers must always pass a matching blockN/blockNBytes pair. The byte path requires the
     * writer to be WebLogic's ByteWriter.
     */
    private static void _writeText(javax.servlet.ServletResponse servletResponse, javax.servlet.jsp.JspWriter out, String s,
    byte[] b) throws java.io.IOException 
    {
     // Pre-encoded bytes are only correct while the response still uses the charset they were
     // encoded in. If _getBytes ever failed, the flag is false and every fragment falls back to
     // print, so a null byte array is never handed to write.
     if (encodedBytesOk && !_hasEncodingChanged(servletResponse)) 
    ((weblogic.servlet.jsp.ByteWriter)out).write(b, s);
     else 
    out.print(s);
    }
    /**
     * Compares the fixed charset name with the response's current one. A null response encoding
     * makes equals return false, so it counts as changed and _writeText prints text instead of raw
     * bytes.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
        return !originalEncoding.equals(response.getCharacterEncoding());
    }

    // Escapes a value written inside a single-quoted JavaScript string
    private static String _jsEscape(String s) {
        // String.valueOf turns a null argument into the four characters of "null", so the loop
        // below always has a string. Output is built character by character; for example a'b<c
        // becomes a\'b\x3cc.
        String value = String.valueOf(s);
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Backslash and both quote characters get a leading backslash, so none of them can end
            // the single-quoted script literal the value is printed into.
            if (c == '\\' || c == '\'' || c == '"') {
                escaped.append('\\').append(c);
            } else if (c == '<') {
                escaped.append("\\x3c");
            } else if (c == '\n') {
                escaped.append("\\n");
            } else if (c == '\r') {
                escaped.append("\\r");
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Every blockNBytes array is encoded in this charset, and _hasEncodingChanged compares the
     * response against it. The page's own meta tag also declares iso-8859-1.
     */
    private static final String originalEncoding = "ISO8859-1";
    /**
     * Class-wide flag cleared by _getBytes on failure. Static initializers run in textual order,
     * so it must stay declared before the first _getBytes call. Otherwise its initializer would
     * run later and reset a cleared flag to true.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Each blockN string is a fixed slice of the page, cut wherever a runtime value is inserted.
     * Each has a companion blockNBytes holding the same text encoded once at class load.
     */
    private static final String block0 =
         "\n";
    /**
     * Encodes a fragment in the fixed charset. On UnsupportedEncodingException it clears
     * encodedBytesOk for the whole class and returns null, which switches every later write to the
     * text path.
     */
    private static byte[] _getBytes(String s){ try { return s.getBytes(originalEncoding); } catch (java.io.UnsupportedEncodingException e) { encodedBytesOk = false; return null; } }
    private static final byte[] block0Bytes = _getBytes(block0);
     

    private static final String block1 =
        "\n  \n  "
    ;

    private static final byte[] block1Bytes = _getBytes(block1);
     

    private static final String block2 =
         "\n  \n";

    private static final byte[] block2Bytes = _getBytes(block2);
    



    /**
     * Opens the document head and the traduce script. It ends just after an opening single quote,
     * which is why _jspService prints the escaped language code right after it and block4 starts
     * with the closing quote.
     */
    private static final String block3 =
        "     \n     \n<HTML>\n<HEAD>\n<TITLE>Inicio de sesión</TITLE>\n<SCRIPT>\nfunction traduce(palabra)\n{\n\tvar idioma = '";
    private static final byte[] block3Bytes = _getBytes(block3);
     

    /**
     * traduce finds the index of a Spanish phrase in palcastellano and writes the paleuskera entry
     * at that index, so both arrays must keep the same length and order. For "Cast" it writes the
     * phrase unchanged; for any other code nothing is written. abrir opens a popup named ayuda,
     * reusing it on later calls. The fragment ends inside the BODY start tag so an onload
     * attribute can still be added.
     */
    private static final String block4 =
        "';\n\tvar res;\n\t\t\n\tvar palcastellano = new Array (\"Servicio de autenticación\", \"Error al hacer Login\", \"Cambio idioma\",    \"Ayuda\",    \"Usuario\",      \"Contraseña\", \"Usar certificado\",     \"COMPONENTE: \",    \"MOTIVO: \",    \"Página principal de XL-NETs\", \"Iniciar sesión\", \"Cambio Contraseña\", \"Nombre de inicio de sesión\", \"<Escriba su usuario>\",                    \"&#34;    Iniciar sesión    &#34;\", \"Debes intoducir el Usuario\",    \"Debes intoducir la Contraseña\", \"ESTAS INTENTADO ACCEDER A UNA PAGINA A LA CUAL NO TIENES ACCESO\", \"Usar Certificado\",\"Leer Ayuda\",\"Consulta de datos personales\",\n\t\"Usando Servicio de Autenticación XLNetS por primera vez\",\"Mantenener minimizada ventana de información sesión\",\"Recomendaciones :\",\"Información sobre errores\");\n\tvar paleuskera    = new Array (\"Baimentze-zerbitzua\",        \"Arazoak loginekin\",    \"Aldatu hizkuntza\", \"Laguntza\", \"Erabiltzaile\", \"Pasahitza\",   \"Zertifikatua erabili\", \"OSAGAIA: \",        \"ARRAZOIA: \",   \"XL-NETs orri nagusia\",        \"Hasi saioa\",   \"Aldatu pasahitza\",   \"Erabiltzaile-kodea\",      \"&#60;Idatzi zure erabiltzaile-kodea&#62\",   \"     Hasi saioa     \",           \"Erabiltzaile sartu behar dozu\", \"Pasahitza sartu behar dozu\",    \"EZ DAUKAZUZ BAIMENIK SARTZEKO, SARTZEA SAIATZEN ZAGOZ ORRIRANTZ\", \"Ziurtagiri erabili\",\"Irakurri laguntza\",\"Kontsultatu datu pertsonalak\",\n\t\"Baimentze-zerbitzua lehen aldiz erabiltzeko\",\"Maintendu sesioaren lehioa minimizatuta\",\"Aholkuak :\",\"Akatzei buruzko informazioia\");\n\t\n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\tfor ( i= 0;i<palcastellano.length;i++)\n\t\t\t{\t\n\t\t\t\tif (palabra == palcastellano[i]) \n\t\t\t\t{\n\t\t\t\t\n\t\t\t\tdocument.write (paleuskera[i]);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t}\n\t\t\t\n\t\t\tbreak;\n\t\tcase \"Cast\":\n\t\t\tdocument.write (palabra);\n\t\t\tbreak;\n\t}\n\n\t\t\t\t\n}\n\t\nfunction abrir (url)\n {\n  var salida;\n\n  var cosas = 'width=600,height=300,menubar=0,toolbar=0,location=0,status=0,scrollbars=1,resizable=1,top=100,left=100';\n\n  salida = window.open (url, 'ayuda', cosas);\n  salida.focus ();\n }\n</SCRIPT>\n<SCRIPT language=JavaScript>\n\n     function cerrarVentana ()\n     {\n      self.close ();\n     }\n</SCRIPT>     \n<META content=\"text/html; charset=iso-8859-1\" http-equiv=Content-Type>\n<LINK href=\"/xlnets/includes/fusion/FusionLogin.css\" rel=stylesheet type=text/css>\n</HEAD>\n<BODY bgColor=#ffffff leftMargin=0  rightMargin=0 \ntopMargin=0 marginwidth=\"0\" marginheight=\"0\" ";

    private static final byte[] block4Bytes = _getBytes(block4);
     

    /**
     * Adds an onload handler that calls cerrarVentana, closing the window as soon as the page
     * loads. It sits between block4 and block6 so that it lands inside the BODY tag.
     */
    private static final String block5 =
         "onload=\"javascript:cerrarVentana()\"";

    private static final byte[] block5Bytes = _getBytes(block5);
     

    /**
     * Closes the BODY tag and opens the header layout tables. It ends inside an src attribute that
     * receives the emblem image path.
     */
    private static final String block6 =
         ">\n\n     \n     \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n     <TR>\n     \n    <TD width=92></TD>\n     \n    <TD width=488> \n<!--        \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n      <TBODY>\n      <TR>\n         <TD width=180>\n           <IMG alt=\"XL-NETs Web Site\" border=0 src=\"";

    private static final byte[] block6Bytes = _getBytes(block6);
     

    /**
     * Ends right after background-color:#, so the colour value printed next must be bare hex
     * digits without a leading '#'. The same convention holds for every fragment that ends in '#'.
     */
    private static final String block7 =
        "\" >\n         </TD>\n         <TD width=280 valign=\"center\"><FONT \n                 class=clSigninHeaderText><SCRIPT>traduce(\"Servicio de autenticación\")</SCRIPT></FONT>\n          </TD>\n      </TR>\n       </TBODY>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n-->\n     </TD>\n     </TR>\n     </TABLE>\n     \n<TABLE border=0 cellPadding=0 cellSpacing=0 width=579>\n       <TBODY>\n       <TR>\n    <TD width=103 rowspan=\"3\"></TD>\n    <TD width=303 rowspan=\"3\"> \n           <TABLE border=0 cellPadding=0 cellSpacing=0 bgcolor=\"#FFFFFF\" width=308>\n             <TBODY> \n             <TR style=\"{background-color:#";

    private static final byte[] block7Bytes = _getBytes(block7);
     

    /**
     * Ends inside a bgcolor="#" attribute for the sign-in header table, which again receives the
     * bare colour.
     */
    private static final String block8 =
        "}\"> \n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n             </TR>\n             <!-- Header of Sign-in: Version Sign-in Left, PP Logo Right -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" bgcolor=\"#";

    private static final byte[] block8Bytes = _getBytes(block8);
     

    /**
     * Builds the spacer rows of the header and ends inside the title cell's bgcolor attribute.
     */
    private static final String block9 =
        "\">\n                   <TBODY> \n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD width=188><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=188></TD>\n                     <TD width=108><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=108></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                         <TD align=left vAlign=center bgcolor=\"#";

    private static final byte[] block9Bytes = _getBytes(block9);
     

    /**
     * Shows the translated sign-in heading, then ends inside an alt=' attribute that receives the
     * language-specific main-page title.
     */
    private static final String block10 =
        "\"><FONT class=clSigninHeaderText> \n                  <SCRIPT>traduce(\"Iniciar sesión\")</SCRIPT>\n                  </FONT></TD>\n<!--\n                <TD align=right vAlign=center> <IMG alt='";

    private static final byte[] block10Bytes = _getBytes(block10);
     

    /**
     * Closes the header table and opens the help row. It ends inside an inline style colour for
     * the password-change link.
     */
    private static final String block11 =
        "' border=0  height=40 src=\"/images_n38/xlnets_t4.gif\" width=90> \n                </TD>\n-->\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD colSpan=4><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=1></TD>\n                   </TR>\n                   <TR class=clBorderSignin> \n                     <TD colSpan=4><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=306></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Help on Right Side -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=right vAlign=center> \n                       <table width=\"100%\" border=\"0\" cellpadding=\"1\">\n                         <tr>\n                           <td height=\"54\"><FONT \n                 class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block11Bytes = _getBytes(block11);
     

    /**
     * Adds a nested font element with its own colour style, so the colour is printed twice in a
     * row here.
     */
    private static final String block12 =
        "}\"><FONT class=clHelpLink style=\"{color:#";

    private static final byte[] block12Bytes = _getBytes(block12);
     

    /**
     * Opens the password-change anchor. The href is filled with cambioPasswJsp, either the default
     * page name or a session-supplied URL.
     */
    private static final String block13 =
        "}\"><a href='";

    private static final byte[] block13Bytes = _getBytes(block13);
     

    /**
     * Closes the href and opens the anchor's colour style.
     */
    private static final String block14 =
        "' style=\"{color:#";

    private static final byte[] block14Bytes = _getBytes(block14);
     

    /**
     * Emits the translated password-change label and starts the help link cell.
     */
    private static final String block15 =
        "}\"> \n                        <SCRIPT>traduce(\"Cambio Contraseña\")</SCRIPT>\n                        </a></font></font></td>\n                           <td height=\"54\"><FONT class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block15Bytes = _getBytes(block15);
     

    /**
     * Opens abrir('. _jspService prints the help directory and then the page name with nothing in
     * between, so a session-supplied directory must end with '/'.
     */
    private static final String block16 =
        "}\"><FONT class=clHelpLink><a href=\"Javascript:abrir('";

    private static final byte[] block16Bytes = _getBytes(block16);
     

    /**
     * Closes the abrir call and opens the help link's colour style.
     */
    private static final String block17 =
        "');\" style=\"{color:#";

    private static final byte[] block17Bytes = _getBytes(block17);
     

    /**
     * Emits the translated help label, closes the help table and opens the table cell that holds
     * either the login form or nothing.
     */
    private static final String block18 =
        "}\">\n                        <SCRIPT>traduce(\"Ayuda\")</SCRIPT>\n                        </a></font></font></td>\n                         </tr>\n                       </table>\n                       <FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink></FONT></FONT></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD colSpan=3><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Errors -->\n             <!-- Sign-in name Form Field-->\n             <TR> \n               <TD> \n     ";

    private static final byte[] block18Bytes = _getBytes(block18);
     

    /**
     * The form posts username and password back to N38LoginInicioServlet, resolved relative to
     * this page's path.
     */
    private static final String block19 =
         "\n\n\n   \n<!--\n// Migración WebLogic   \n                 <form name=\"miForm\" action=\"/N38LoginInicioServlet\" method=\"POST\">\n-->               \n\n                 <form name=\"miForm\" action=\"N38LoginInicioServlet\" method=\"POST\">\n                   <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"80%\" align=\"center\" height=\"116\">\n                     <tr> \n                  <td><font  class=bodytext style=\"{color:#";

    private static final byte[] block19Bytes = _getBytes(block19);
     

    /**
     * Ends inside the username field's value attribute. SelText clears the field only when its
     * value exactly equals one of two fixed placeholders, so strNombreInicio in both language
     * branches must match those strings character for character.
     */
    private static final String block20 =
        "}\"><b> \n                    <SCRIPT>traduce(\"Nombre de inicio de sesión\")</SCRIPT>\n                    </b></font></td>\n                       <td>\n                         <input type=\"text\" name=\"idUsuario\" onclick=SelText() value='";

    private static final byte[] block20Bytes = _getBytes(block20);
     

    /**
     * Closes the username row and starts the password row label with its colour.
     */
    private static final String block21 =
        "' autocomplete=\"off\">  \n                       </td>\n                     </tr>\n                     <TR>\n               <TD align=right width=90><FONT \n                 class=smalltext>&nbsp;&nbsp;</FONT></TD>\n                  <TD width=206></TD>\n                </TR>\n                     <tr> \n                  <td> <font  class=bodytext  style=\"{color:#";

    private static final byte[] block21Bytes = _getBytes(block21);
     

    /**
     * Emits the password input and ends inside the submit button's value attribute, which receives
     * the padded language-specific button text.
     */
    private static final String block22 =
        "}\"><b> \n                    <SCRIPT>traduce(\"Contraseña\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"idPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n                     <tr> \n                       <td colspan=\"3\" align=\"center\" height=\"52\"> \n                         <p> \n                           <input class=submitbutton type=\"submit\" value='";

    private static final byte[] block22Bytes = _getBytes(block22);
     

    /**
     * The submit handler returns ejecutarSubmit's result, and a false return cancels the
     * submission. The fragment ends inside the certificate link's colour style.
     */
    private static final String block23 =
        "' onClick=\"return ejecutarSubmit(this.form)\">\n                         </p>\n                       </td>\n                     </tr>               \n                   </table>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=100% height=36 valign=\"CENTER\">\n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n         <TR>\n          <td>\n            <CENTER>\n              <!--\n              // Migración WebLogic\n              <FONT class=colorGris><FONT class=formtext><a href=\"/N38LoginInicioServlet?idCertificado=HOLA\">\n              -->\n                      <FONT class=\"footertext\" size=1 style=\"{color:#";

    private static final byte[] block23Bytes = _getBytes(block23);
     

    /**
     * Opens the certificate anchor with a second colour style.
     */
    private static final String block24 =
        "}\"><a  style=\"{color:#";

    private static final byte[] block24Bytes = _getBytes(block24);
     

    /**
     * Ends inside the href of the certificate login link, which receives urlLoginCertRemoto.
     */
    private static final String block25 =
        "}\" href= \"";

    private static final byte[] block25Bytes = _getBytes(block25);
     

    /**
     * BodyOnLoad is called inline as the script is parsed, focusing and selecting the username
     * field. ejecutarSubmit rejects an empty username first and then an empty password. The
     * fragment ends inside validarPromt(Ctrl,' where the username message goes. That message is
     * printed without _jsEscape, so it must not contain a single quote or line break.
     */
    private static final String block26 =
        "\"> \n                      <SCRIPT>traduce(\"Usar Certificado\")\n              </SCRIPT>\n                      </a></font> \n            </CENTER>\n          </td>\n         </TR> \n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n     </TABLE>\n<SCRIPT language=JavaScript>\n\n     function BodyOnLoad()\n     {\n     \n        if (document.miForm.idUsuario)\n          {\n     \t    document.miForm.idUsuario.focus();\n     \t    document.miForm.idUsuario.select();\n     \t  }\n     \t\n     }\n   \n     function SelText()\n     {\n      if ((document.miForm.idUsuario.value == \"<Escriba su usuario>\")\n      \t\t\t\t||\n          (document.miForm.idUsuario.value == \"<Idatzi zure erabiltzaile-kodea>\")) \n        {\n         document.miForm.idUsuario.value = \"\";\n        }\n     }\n     \n     BodyOnLoad();\n\n</SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript\">\n\nfunction ejecutarSubmit (form) \n {\n\tCtrl = form.idUsuario;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";

    private static final byte[] block26Bytes = _getBytes(block26);
     

    /**
     * Closes the username alert and moves on to the password check. The value printed next is
     * longPassword, which is empty on every path.
     */
    private static final String block27 =
        "');\n\t\treturn (false);\n\t  } \n\tCtrl = form.idPassword;\n\t//if ((Ctrl.value == \"\") || (Ctrl.value == null) || (Ctrl.value.length < ";

    private static final byte[] block27Bytes = _getBytes(block27);
     

    /**
     * Ends inside the second validarPromt call, which receives the password-required message under
     * the same no-quote rule.
     */
    private static final String block28 =
        "))\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";

    private static final byte[] block28Bytes = _getBytes(block28);
     

    /**
     * Defines validarPromt (alert, then focus the control) and closes the form.
     */
    private static final String block29 =
        "');\n\t\treturn (false);\t\t\n\t  }\n\n\treturn (true); \n }\nfunction validarPromt(Ctrl, PromtStr)\n {\n  alert (PromtStr);\n  Ctrl.focus();\n  return (false); \n }\n \n \n</SCRIPT>\n                 </form>\n     ";

    private static final byte[] block29Bytes = _getBytes(block29);
     

    /**
     * Starts the error rows. The component value printed next goes into HTML text as is, without
     * escaping.
     */
    private static final String block30 =
        "\n     \n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"COMPONENTE: \")</SCRIPT>\n            ";

    private static final byte[] block30Bytes = _getBytes(block30);
     

    /**
     * Closes the component row and opens the reason row, whose value is also printed without
     * escaping.
     */
    private static final String block31 =
        "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"MOTIVO: \")</SCRIPT>\n            ";

    private static final byte[] block31Bytes = _getBytes(block31);
     

    /**
     * Closes the reason row; what follows depends on the error code.
     */
    private static final String block32 =
        "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n\n\t";

    private static final byte[] block32Bytes = _getBytes(block32);
     

    /**
     * Opens a link to the user-services page through abrir, used only for the error codes that
     * hide the login form.
     */
    private static final String block33 =
        "\n\t<TR height='200px' width=\"300px\"> \n          <TD align=left width=300>\n\t   <FONT class=errortext>\n           \t&nbsp;&nbsp;&nbsp; <a href=Javascript:abrir('";

    private static final byte[] block33Bytes = _getBytes(block33);
     

    /**
     * Closes the error-information link with its translated label.
     */
    private static final String block34 =
        "') class=errortext> <SCRIPT>traduce(\"Información sobre errores\")</SCRIPT></a>\n\t    </FONT> \n\t  </TD>\n          <TD width=206>\n\t\t</TD>\n        </TR>\n      ";

    private static final byte[] block34Bytes = _getBytes(block34);
     

    /**
     * Closes the sign-in box and opens the footer script. It ends after var idioma = ' so the
     * escaped language code can follow.
     */
    private static final String block35 =
        "\n       \n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clBottomSignin> \n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD height=\"2\"><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clBottomSignin> \n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Footer -->\n             <TR> \n               <TD align=middle> \n<SCRIPT language=JavaScript>\n\n\n\n     var b_UI_Footer_HideLinks = false;\nvar idioma = '";

    private static final byte[] block35Bytes = _getBytes(block35);
     

    /**
     * Sets b_UI_Footer_HideLinks to true only when the page defines CBModuleName as login or
     * registration and the matching body variable is a non-empty string.
     */
    private static final String block36 =
        "';     \n     if (typeof(CBModuleName) != \"undefined\")\n     {\n     \tif (CBModuleName == \"login\")\n     \t{\n     \t\tif (typeof(CBLoginBody) != \"undefined\")\n     \t\t{\n     \t\t\tif (CBLoginBody != \"\")\n     \t\t\t{\n     \t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t}\n     \t\t}\n     \t}\n     \telse\n     \t{\n     \t\tif (CBModuleName == \"registration\")\n     \t\t{\n     \t\t\tif (typeof(CBRegistrationBody) != \"undefined\")\n     \t\t\t{\n     \t\t\t\tif (CBRegistrationBody != \"\")\n     \t\t\t\t{\n     \t\t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t\t}\n     \t\t\t}\n     \t\t}\n     \t}\n     }\n\n     ";

    private static final byte[] block36Bytes = _getBytes(block36);
     

    /**
     * Forces the hide flag back to false. _jspService writes this only for the default help
     * directory, so there the footer always takes the two-table branch.
     */
    private static final String block37 =
        "\n        b_UI_Footer_HideLinks = false;\n     ";

    private static final byte[] block37Bytes = _getBytes(block37);
     

    /**
     * With the hide flag set, the footer writes a single table per language; otherwise the else
     * branch writes two. The switch uses exact "Eusk" and "Cast" matches, so any other code writes
     * no footer.
     */
    private static final String block38 =
        "\n     \n     if (b_UI_Footer_HideLinks)\n     {\n     \n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t        //&copy; 1999-2001 Example Org. Eskubide Guztiak Ezkututak\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block38Bytes = _getBytes(block38);
     

    /**
     * Continues the Basque single-table footer and opens the abrir call for the user-services
     * page.
     */
    private static final String block39 =
        "' target=_top>Erabiltzaileren Zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('";

    private static final byte[] block39Bytes = _getBytes(block39);
     

    /**
     * Closes the Basque case and starts the Spanish single-table case.
     */
    private static final String block40 =
        "')>Erabiltzaile-zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t\n\t                //&copy; 1999-2001 Example Org. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block40Bytes = _getBytes(block40);
     

    /**
     * Opens the Spanish user-services abrir call in the single-table footer.
     */
    private static final String block41 =
        "' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('";

    private static final byte[] block41Bytes = _getBytes(block41);
     

    /**
     * Closes the hide-links branch and starts the two-table Basque case.
     */
    private static final String block42 =
        "')>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login  \n\t\t\tbreak\n\t}     \n     \n     }\n     else\n     {\n     \tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.(en euskera)\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block42Bytes = _getBytes(block42);
     

    /**
     * Places the user-services page name and opens the privacy page href.
     */
    private static final String block43 =
        "' target=_top>Erabiltzaileren Zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";

    private static final byte[] block43Bytes = _getBytes(block43);
     

    /**
     * Ends inside a bgcolor='#' attribute for the second footer table, which takes the bare
     * colour.
     */
    private static final String block44 =
        "' target=_top>Pribatutasunaren Arteztarauak</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";

    private static final byte[] block44Bytes = _getBytes(block44);
     

    /**
     * Opens the white footer text that holds the user-services and privacy links.
     */
    private static final String block45 =
        "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";

    private static final byte[] block45Bytes = _getBytes(block45);
     

    /**
     * The user-services link in this table is written only when the help directory is the ayudaRC
     * one.
     */
    private static final String block46 =
        "<a href=javascript:abrir('";

    private static final byte[] block46Bytes = _getBytes(block46);
     

    /**
     * Closes the optional Basque user-services link and its spacing.
     */
    private static final String block47 =
        "') style='{color:#FFFFFF}' target=_top>Erabiltzaile-zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

    private static final byte[] block47Bytes = _getBytes(block47);
     

    /**
     * The privacy link is written for every help directory.
     */
    private static final String block48 =
        "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=javascript:abrir('";

    private static final byte[] block48Bytes = _getBytes(block48);
     

    /**
     * Closes the two-table Basque case and starts the Spanish one.
     */
    private static final String block49 =
        "') style='{color:#FFFFFF}'>Pribatutasun-zuzentzarena</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block49Bytes = _getBytes(block49);
     

    /**
     * Places the user-services page name and opens the Spanish privacy href.
     */
    private static final String block50 =
        "' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";

    private static final byte[] block50Bytes = _getBytes(block50);
     

    /**
     * Ends inside the second Spanish table's bgcolor='#'.
     */
    private static final String block51 =
        "' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n                        document.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";

    private static final byte[] block51Bytes = _getBytes(block51);
     

    /**
     * Opens the white footer text of the Spanish second table.
     */
    private static final String block52 =
        "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";

    private static final byte[] block52Bytes = _getBytes(block52);
     

    /**
     * Spanish user-services link, again written only for the ayudaRC directory.
     */
    private static final String block53 =
        "<a href=javascript:abrir('";

    private static final byte[] block53Bytes = _getBytes(block53);
     

    /**
     * Closes the optional Spanish user-services link and its spacing.
     */
    private static final String block54 =
        "') style='{color:#FFFFFF}'>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

    private static final byte[] block54Bytes = _getBytes(block54);
     


    /**
     * Opens the Spanish privacy link, written for every help directory.
     */
    private static final String block55 =
        "<A href=javascript:abrir('";

    private static final byte[] block55Bytes = _getBytes(block55);
     

    /**
     * Closes the footer script and the sign-in box, then opens the right-hand column. It ends
     * inside the colour style of the recommendations heading.
     */
    private static final String block56 =
        "') style='{color:#FFFFFF}'>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n                        //Actualización Ayuda Login    \n\t\t\tbreak;\n\t}\n     }\n     \n</SCRIPT>\n               </TD>\n             </TR>\n             <!-- Border around Sign-in Box -->\n             <TR class=clBorderSignin> \n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n             </TR>\n             </TBODY>\n           </TABLE>\n    </TD>\n    <TD width=173>&nbsp;\n          \n  <TR> \n    <TD width=173 height=\"26\">&nbsp;\n  \n  <TR> \n    <TD width=173>\n\t\n\t<table width=\"174\" border=\"0\">\n        <tr>\n          <td height=\"44\">&nbsp;</td>\n        </tr>\n        <tr> \n          <td height=\"286\" valing=\"middle\"> \n            <p> <font class=bodytext style=\"{color:#";

    private static final byte[] block56Bytes = _getBytes(block56);
     


    // Recomendaciones
    private static final String block57 =
        "}\"> <font size= +1 >  &nbsp;&nbsp; <b> <SCRIPT>traduce(\"Recomendaciones :\")</SCRIPT>  </b> </font> </font> </p>\n            <ul>\n                <li> <font class=clSigninFooterTextLink style=\"{color:#";

    /**
     * Shows the translated recommendations heading and opens the first list item's colour style.
     */
    private static final byte[] block57Bytes = _getBytes(block57);
     


    // Leer Ayuda
    private static final String block58 =
        "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('";

    /**
     * Opens the abrir call for the help page item.
     */
    private static final byte[] block58Bytes = _getBytes(block58);
     

    /**
     * Closes the help URL and opens the link colour style.
     */
    private static final String block59 =
        "');\" style=\"{color:#";

    /**
     * Bytes for the fragment that closes the help URL.
     */
    private static final byte[] block59Bytes = _getBytes(block59);
     

    /**
     * Emits the translated help label and closes the first list item.
     */
    private static final String block60 =
        "}\">\n\t\t\t\t <SCRIPT>traduce(\"Leer Ayuda\")</SCRIPT>\n\t\t\t\t </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n                </li>";

    private static final byte[] block60Bytes = _getBytes(block60);
     


    // Consulta de datos personales
    private static final String block61 =
        "<li>\n\t\t\t    <font class=clSigninFooterTextLink style=\"{color:#";

    /**
     * Opens the personal-data item; it and the next item are written only for the ayudaRC
     * directory.
     */
    private static final byte[] block61Bytes = _getBytes(block61);
     

    /**
     * Opens the abrir call for the personal-data page.
     */
    private static final String block62 =
        "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('";

    private static final byte[] block62Bytes = _getBytes(block62);
     

    /**
     * Closes the personal-data URL and opens its colour style.
     */
    private static final String block63 =
        "');\" style=\"{color:#";

    private static final byte[] block63Bytes = _getBytes(block63);
     

    /**
     * Closes the personal-data item and opens the first-use item's colour style.
     */
    private static final String block64 =
        "}\">\n\t\t\t\t <SCRIPT>traduce(\"Consulta de datos personales\")</SCRIPT> \n\t\t\t\t </a>\n\t\t\t\t</font>\n\t\t\t\t</font>\n\t                   </li>\n\t                   <li>\n               <font class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block64Bytes = _getBytes(block64);
     


    // Usando Servicio de Autenticación XLNetS por primera vez
    private static final String block65 =
        "}\">\n\t        <font class=clHelpLink>\n\t         <a href=\"javascript:abrir('";

    /**
     * Bytes for the fragment that opens the first-use abrir call.
     */
    private static final byte[] block65Bytes = _getBytes(block65);
     

    /**
     * Appends a fixed in-page anchor to the help page URL, so the popup opens at one question of
     * that page.
     */
    private static final String block66 =
        "#pregunta9');\" style=\"{color:#";

    private static final byte[] block66Bytes = _getBytes(block66);
     

    /**
     * Emits the translated first-use label and closes the list item.
     */
    private static final String block67 =
        "}\">\n                 <SCRIPT>traduce(\"Usando Servicio de Autenticación XLNetS por primera vez\")</SCRIPT>  \n              </a>  \n\t\t\t</font>\n\t       </font>\n\t       </li>";

    private static final byte[] block67Bytes = _getBytes(block67);
     


    /**
     * Closes the recommendations list and the right-hand column tables.
     */
    private static final String block68 =
        "\n\t\t<!--\n\t\t<li>\n               <font class=clSigninFooterTextLink>\n\t        <font class=clHelpLink>\n\t\t\t<font class=errortext>\n\t         \n                 <SCRIPT>traduce(\"Mantenener minimizada ventana de información sesión\")</SCRIPT>  \n             </font> \n\t\t\t</font>\n\t       </font>\n\t       </li>\n             -->            \n\t    </ul>\n          </td>\n        </tr>\n      </table>\n     \n     \n     </TBODY>\n     </table>\n  \n  \n";

    private static final byte[] block68Bytes = _getBytes(block68);
     

    /**
     * A standalone access-denied body, used when the session does not name the login servlet as
     * caller. Blocks 0 to 2 have already been written before it.
     */
    private static final String block69 =
         "\n<HTML>\n<BODY>\n\n\t <H1><CENTER><PRE>\n\t \n\t \n\t \n\t \n\t \n\t ESTAS INTENTADO ACCEDER\n\t A UNA PAGINA A LA CUAL NO TIENES ACCESO </PRE></CENTER></H1>\n";

    private static final byte[] block69Bytes = _getBytes(block69);
     

    /**
     * Closing tags written after both branches.
     */
    private static final String block70 =
        "       \n</BODY></HTML>\n";

    private static final byte[] block70Bytes = _getBytes(block70);
     


    /**
     * Reads settings from the session, applies language choices, then writes the fragments in
     * fixed order, printing dynamic values between them. Any Throwable during rendering goes to
     * the container's page-exception handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, 
                   javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        javax.servlet.jsp.JspFactory __jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Arguments: no error page, a session is required, a buffer of 8 << 10 = 8192 characters,
        // and auto-flush on.
        javax.servlet.jsp.PageContext pageContext = __jspFactory.getPageContext(this, request, response, null, true, 8<< 10, true);
        
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the catch block can unwind any body writers pushed during rendering and get back
        // to this writer.
        javax.servlet.jsp.JspWriter _originalOut = out;
        // getSession(true) creates a session when none exists, so session is never null below.
        HttpSession session = request.getSession(true);

        try {
            
            // Only whitespace is written before the headers. Because output is buffered and not
            // yet committed, the headers set next still take effect; moving them after large
            // output could come too late once the buffer flushes.
            _writeText(response, out, block0,block0Bytes);
            
            _writeText(response, out, block1,block1Bytes);
            
            _writeText(response, out, block2, block2Bytes);
            
            if (request.getProtocol().equals("HTTP/1.0")) {
                response.setHeader ("Pragma", "no-cache");
            } else if (request.getProtocol().equals("HTTP/1.1")) {
                response.setHeader ("Cache-Control", "no-cache");
            }
            // An Expires date of -1 milliseconds lies in the past, so caches treat the page as
            // already expired whatever the protocol.
            response.setDateHeader ("Expires", -1);

            String error = ""; 
            String codError = "";
            String descErrorEusk = "";
            String descErrorCast = "";
            String componente = "";
            String motivo = "";
            String descCortaErrorEusk = "";
            String descCortaErrorCast = "";

            // Default help directory. Page names are appended to it directly, so it and any
            // session override end with '/'.
            String fileAyudaInternet = "/xlnets/ayudaInternet/";  
            String fileEscudoGobiernoEuskadi = "/images_n38/escudo_gobierno.gif";

            String binarioWCAuth = "";
            String componentePropiedades = "";
            String componentesBinarios = "";
            String RolesUsuario = "";
            String NombreUsuario = "";
            String DatosUsuario = "";
            String DictionaryUsuario = "";
            String ConnectionUsuario = "";
            String metodoEcuador = "";
            String codError_nc = ""; 
            String reqURI = ""; 
            String reqParams = ""; 

            // Default certificate login URL, replaced below when the session holds
            // URLloginCertRemoto.
            String urlLoginCertRemoto = "https://login-host.example:446/N38LoginInicioServletCert?idCertificado=446";
            String path_jsps = "xljsp/";
            String cambioPasswJsp = "N38CambiarPassword.jsp";
            
            // Each session attribute below overrides its default only when present; otherwise the
            // default assigned above stays.
            if (session.getValue("URLloginCertRemoto") != null)
                urlLoginCertRemoto = (String)session.getAttribute("URLloginCertRemoto");

            if (session.getAttribute("n38PathJSPs") != null)
                path_jsps = (String)session.getAttribute("n38PathJSPs");

            // Unlike the other overrides, this one is read once and null-checked in a local.
            String urlCambioPasswJsp = 
                            (String)session.getAttribute("urlCambioPasswJsp");
            if ( urlCambioPasswJsp != null)
            	cambioPasswJsp=urlCambioPasswJsp;

            if (session.getAttribute("n38DirectorioAyuda") != null)
                fileAyudaInternet = (String)session.getAttribute("n38DirectorioAyuda");
            if (session.getAttribute("n38EscudoGobierno") != null)
                fileEscudoGobiernoEuskadi = (String)session.getAttribute("n38EscudoGobierno");
            // No default here: when the attribute is absent, String.valueOf prints the text null
            // into every colour style of the page.
            String color = (String)session.getAttribute("color");
            
            // Only requests coming from the login servlet get the rejection page
            if ((session.getAttribute("Llamador") != null) && 
            (((String)session.getAttribute("Llamador")).equals ("N38LoginInicioServlet"))) {
                // codError has no empty-string fallback. The equals checks below require the login
                // servlet to have stored it, and a missing value throws there and ends up in the
                // catch block.
                codError = (String)session.getAttribute("codError");
                if (session.getAttribute("componente") != null)
                    componente = (String)session.getAttribute("componente");
                    
                descErrorEusk = (String)session.getAttribute("descErrorEusk");
                descErrorCast = (String)session.getAttribute("descErrorCast");

                // Logs the short Spanish description to standard output when present; it is not
                // printed into the page.
                descCortaErrorCast = (String)session.getAttribute("descCortaErrorCast");
                if (descCortaErrorCast != null)
                    System.out.println(" descCortaErrorCast -> " + descCortaErrorCast);
                    
                if (session.getAttribute("motivo") != null)
                    motivo = (String)session.getAttribute("motivo");

                // Language resolution: default "Cast", then the session value, then a request
                // parameter. The parameter is also saved to the session so later pages keep the
                // choice.
                String idioma = "Cast";
                if (session.getAttribute("n38Idioma") != null)
                    idioma = (String)session.getAttribute("n38Idioma");

                if (request.getParameter("n38Idioma") != null)
                {
                    idioma = request.getParameter("n38Idioma");
                    session.setAttribute("n38Idioma", idioma); 
                }
                String helpPage = "ayuda.htm"; 
                String obtenerDatosPersonPage = "ObtenerDatosPersona.htm";
                String serviciosUsuariosPage = "servicios-usuarios.htm";
                String politicasPage = "politicas.htm"; 
                String strNombreInicio = "";
                String strIniciarSesion = "";
                String strpaginaPrincipalXLNETs = "";
        
                String strUsuarioRequerido = "";
                String strPasswordRequerido = "";
                String longPassword = "";

                // The server side compares ignoring case, but the page scripts switch on exact
                // strings. For example n38Idioma=eusk gives Basque page names and strings here,
                // yet traduce and the footer switch write nothing for it.
                if (idioma.equalsIgnoreCase("Eusk"))
                {
                    String urlCambioIdioma = "N38LoginRechazo.jsp?n38Idioma=Cast";
                    helpPage = "laguntza.htm";
                    serviciosUsuariosPage = "zerbitzua.htm";
                    obtenerDatosPersonPage = "ObtenerDatosPersona_eus.htm";
                    politicasPage = "politika.htm";

                    strNombreInicio = "<Idatzi zure erabiltzaile-kodea>";
                    strIniciarSesion = "     Hasi saioa     ";
                    strpaginaPrincipalXLNETs = "XL-NETs orri nagusia";
                    strUsuarioRequerido = "Erabiltzaile sartu behar dozu";
                    strPasswordRequerido = "Pasahitza sartu behar dozu";
                    
                    // For the generic error code a fixed Basque reason replaces any motivo taken
                    // from the session.
                    if (codError.equals("errorGenerico"))
                      motivo="XL-NETs sistemaren barneko akatsa";
                }
                else
                {
                    String urlCambioIdioma = "N38LoginRechazo.jsp?n38Idioma=Cast";
                    helpPage = "ayuda.htm";
                    obtenerDatosPersonPage = "ObtenerDatosPersona.htm";
                    serviciosUsuariosPage = "servicios-usuarios.htm";
                    politicasPage = "politicas.htm"; 

                    strNombreInicio = "<Escriba su usuario>";
                    strIniciarSesion = "     Iniciar sesi\u00f3n     ";
                    strpaginaPrincipalXLNETs = "P\u00e1gina principal de XL-NETs";
                    strUsuarioRequerido = "Debes intoducir el Usuario";
                    strPasswordRequerido = "Debes intoducir la Contrase\u00f1a";
        
                    // Same override as the Basque branch, with a Spanish reason.
                    if (codError.equals("errorGenerico"))
                        motivo="Error Interno del Sistema XL-NETs";
                }
            
            
                // Starts the page; the escaped language code closes the open literal left by
                // block3.
                _writeText( response,out,  block3,block3Bytes);
        out.print( _jsEscape(idioma));
        _writeText( response,out,  block4,block4Bytes);
        // For a destroyed session the needed attributes are read first, because getAttribute on an
        // invalidated session throws IllegalStateException. Nothing below reads session again.
        if (codError.equals ("sesionDestruida"))
        {
        N38APISesion apiSesion = (N38APISesion)session.getAttribute("apiSesion");
        String noCerrarLoginRechazo = (String)session.getAttribute("noCerrarLoginRechazo");        
        
         // After invalidation a fresh session is created and flagged, so the next request carries
         // the closed marker.
         session.invalidate();
         request.getSession(true).setAttribute("sesionXLNETS", "cerrada");
      
      // The window closes itself on load unless the old session held noCerrar (case-insensitive).
      // A null or any other value writes block5.
      if (noCerrarLoginRechazo == null || !noCerrarLoginRechazo.equalsIgnoreCase("noCerrar"))
        _writeText( response,out,  block5,block5Bytes);
        }
        // From here the page alternates fixed fragments and values in a fixed order; each value
        // must stay between the two fragments whose open attribute or literal it completes.
        _writeText( response,out,  block6,block6Bytes);
        // Emblem path, default or from n38EscudoGobierno.
        out.print( String.valueOf(fileEscudoGobiernoEuskadi));
        _writeText( response,out,  block7,block7Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block8,block8Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block9,block9Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block10,block10Bytes);
        // Language-specific main-page title, placed into the alt attribute.
        out.print( String.valueOf(strpaginaPrincipalXLNETs));
        _writeText( response,out,  block11,block11Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block12,block12Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block13,block13Bytes);
        // Password-change target placed into the href opened by block13.
        out.print( String.valueOf(cambioPasswJsp));
        _writeText( response,out,  block14,block14Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block15,block15Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block16,block16Bytes);
        // Directory and page name together form the help URL inside abrir('...').
        out.print(String.valueOf(fileAyudaInternet));  
        out.print( String.valueOf(helpPage));
        _writeText( response,out,  block17,block17Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block18,block18Bytes);
        // The login form is only shown for errors that still allow a new attempt
        if ( !codError.equals ("firmaIncorrecta") && 
            !codError.equals ("servidorNoContesta") && 
            !codError.equals ("accesoFraudulento") &&
            !codError.equals ("noExisteSesion") &&
            !codError.equals ("reintentosAgotados") &&
            !codError.equals ("ipNoCoincidente") &&
            !codError.equals ("ipOcupada") && 
            !codError.equals ("certificadoNoValido") && 
            !codError.equals ("sesionDestruida") )
        {
            // Username placeholder, button text and both validation messages come from the
            // language branch chosen above.
            _writeText( response,out,  block19,block19Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block20,block20Bytes);
        out.print( String.valueOf(strNombreInicio));
        _writeText( response,out,  block21,block21Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block22,block22Bytes);
        out.print( String.valueOf(strIniciarSesion));
        _writeText( response,out,  block23,block23Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block24,block24Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block25,block25Bytes);
        // Certificate login URL, default or from URLloginCertRemoto.
        out.print( String.valueOf(urlLoginCertRemoto));
        _writeText( response,out,  block26,block26Bytes);
        out.print( String.valueOf(strUsuarioRequerido));
        _writeText( response,out,  block27,block27Bytes);
        // Always the empty string, so nothing appears between block27 and block28.
        out.print( String.valueOf(longPassword));
        _writeText( response,out,  block28,block28Bytes);
        out.print( String.valueOf(strPasswordRequerido));
        _writeText( response,out,  block29,block29Bytes);
        }
        // Component and reason are printed as raw markup after their translated labels; both
        // default to empty strings.
        _writeText( response,out,  block30,block30Bytes);
        out.print( String.valueOf(componente));
        _writeText( response,out,  block31,block31Bytes);
        out.print( String.valueOf(motivo));
        _writeText( response,out,  block32,block32Bytes);
        // The same nine codes as the form condition above, negated, so exactly one of the login
        // form and this link is written. Both lists must be changed together.
        if ( codError.equals ("firmaIncorrecta") || 
             codError.equals ("servidorNoContesta") || 
             codError.equals ("accesoFraudulento") || 
             codError.equals ("noExisteSesion") || 
             codError.equals ("reintentosAgotados") ||
             codError.equals ("ipNoCoincidente") ||
             codError.equals ("ipOcupada") || 
             codError.equals ("certificadoNoValido") || 
             codError.equals ("sesionDestruida") )
        {
            _writeText( response,out,  block33,block33Bytes);
             out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(serviciosUsuariosPage));
            _writeText( response,out,  block34,block34Bytes);
        }
        // Footer script starts; the escaped language code feeds its switch statements.
        _writeText( response,out,  block35,block35Bytes);
        out.print( _jsEscape(idioma));
        _writeText( response,out,  block36,block36Bytes);
        // Exact match on the default directory; a session override with different text, even only
        // in case or trailing slash, skips block37.
        if  (fileAyudaInternet.equals("/xlnets/ayudaInternet/"))
        {
            _writeText( response,out,  block37,block37Bytes);
        }
        // User-services page name for the Basque hide-links footer; the directory-prefixed form
        // follows in the abrir call.
        _writeText( response,out,  block38,block38Bytes);
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block39,block39Bytes);
        out.print(String.valueOf(fileAyudaInternet));  
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block40,block40Bytes);
        // Same pair of insertions for the Spanish hide-links footer.
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block41,block41Bytes);
        out.print(String.valueOf(fileAyudaInternet));  
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block42,block42Bytes);
        // User-services and privacy page names for the Basque two-table footer.
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block43,block43Bytes);
        out.print( String.valueOf(politicasPage));
        _writeText( response,out,  block44,block44Bytes);
        // Bare colour for the second footer table's bgcolor.
        out.print( String.valueOf(color));
        _writeText( response,out,  block45,block45Bytes);
        // Only the ayudaRC directory gets the extra user-services link in the coloured table.
        if  (fileAyudaInternet.equals("/xlnets/ayudaRC/"))
        {
            _writeText( response,out,  block46,block46Bytes);
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(serviciosUsuariosPage));
            _writeText( response,out,  block47,block47Bytes);
        }
            // The privacy link is written for every directory, joined from directory and page
            // name.
            _writeText( response,out,  block48,block48Bytes);
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(politicasPage));
        _writeText( response,out,  block49,block49Bytes);
        // Repeats the footer insertions for the Spanish case, in the same order as the Basque one.
        out.print( String.valueOf(serviciosUsuariosPage));
        _writeText( response,out,  block50,block50Bytes);
        out.print( String.valueOf(politicasPage));
        _writeText( response,out,  block51,block51Bytes);
        out.print( String.valueOf(color));
        _writeText( response,out,  block52,block52Bytes);
        // Same ayudaRC-only user-services link, Spanish variant.
        if  (fileAyudaInternet.equals("/xlnets/ayudaRC/"))
        {
            _writeText( response,out,  block53,block53Bytes);
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(serviciosUsuariosPage));
            _writeText( response,out,  block54,block54Bytes);
        }
            // Spanish privacy link, always written.
            _writeText( response,out,  block55,block55Bytes);
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(politicasPage));
        _writeText( response,out,  block56,block56Bytes);
        // Colour for the recommendations heading opened by block56.
        out.print( String.valueOf(color));
        
        
        // Recomendaciones
        _writeText( response,out,  block57,block57Bytes);
            // Colour for the first list item's font element.
            out.print( String.valueOf(color));
        
        // Leer Ayuda
        _writeText( response,out,  block58,block58Bytes);
            // Help page URL for the Read Help item.
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(helpPage));
        _writeText( response,out,   block59,block59Bytes);
            out.print( String.valueOf(color));
        _writeText( response,out,  block60,block60Bytes);

        // The personal-data and first-use items appear only for the ayudaRC directory.
        if  (fileAyudaInternet.equals("/xlnets/ayudaRC/"))
        {
        
        // Consulta de datos personales
        _writeText( response,out,  block61,block61Bytes);
            // Colour for the personal-data item.
            out.print( String.valueOf(color));
        _writeText( response,out,  block62,block62Bytes);
             // Personal-data page URL; its name depends on the language branch.
             out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(obtenerDatosPersonPage));
        _writeText( response,out,   block63,block63Bytes);
            out.print( String.valueOf(color));
        _writeText( response,out,  block64,block64Bytes);
            // Colour for the first-use item opened at the end of block64.
            out.print( String.valueOf(color));
            
            // Usando Servicio de Autenticación XLNetS por primera vez
            _writeText( response,out,  block65,block65Bytes);
            // Help page URL; block66 then appends the fixed anchor.
            out.print(String.valueOf(fileAyudaInternet));  
            out.print( String.valueOf(helpPage));
        _writeText( response,out,   block66,block66Bytes);
            out.print( String.valueOf(color));
        _writeText( response,out,  block67,block67Bytes);            
            
        }
        
        // Closes the list and the layout tables of the rejection page.
        _writeText( response,out,  block68,block68Bytes);
        }
        else
        {
            
            // Callers other than the login servlet, or none at all, get only the access-denied
            // text.
            _writeText( response,out,  block69,block69Bytes);
            
        }
            // Written after both branches, closing BODY and HTML.
            _writeText( response,out,  block70,block70Bytes);
        
        } catch (Throwable e) {
            // Pops any body writers until the original writer is current again, so the error is
            // handled on the page's own output. handlePageException needs the WebLogic
            // page-context implementation, hence the cast.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }
     
}
