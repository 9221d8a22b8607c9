package jsp_servlet._n38ao53jsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import n38a.exe.N38APISesion;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet for the login rejection page. It shows the error details that the login servlet left in
 * the session. If the session does not name that servlet as the caller, it shows a fixed no-access
 * page instead. Because of SingleThreadModel, the container never runs two requests on one
 * instance at the same time. StaleIndicator lets the container ask whether the JSP source has
 * changed.
 */
public final class __n38loginrechazoo53 extends JspBase
        implements SingleThreadModel, StaleIndicator {
    /**
     * Tells the container whether this page must be reloaded: true once the JSP resource differs
     * from the recorded timestamp.
     */
    public boolean _isStale() {
        // The servlet context must implement StaleChecker; any other context fails here with a
        // ClassCastException.
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();

        Object depends = null;
        long timestamp = 0L;

        // The path and timestamp here must stay identical to those in _staticIsStale, or the
        // instance check and the static check could disagree.
        if (checker
                .isResourceStale(
                        "/n38aO53JSP/N38LoginRechazoO53.jsp",
                        1119954652000L, "8.1.3.0", "MET")) {
            return true;
        }
        return false;
    }

    /**
     * Static form of _isStale for callers that hold a StaleChecker but no instance; it uses the
     * same resource path and timestamp.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object depends = null;
        long timestamp = 0L;
        if (checker
                .isResourceStale(
                        "/n38aO53JSP/N38LoginRechazoO53.jsp",
                        1119954652000L, "8.1.3.0", "MET")) {
            return true;
        }
        return false;
    }

    /**
     * Writes one fixed piece of the page. text and textBytes must hold the same characters,
     * because either one may be what reaches the client.
     */
    private static void writeText(ServletResponse response, JspWriter writer,
                                  String text, byte[] textBytes) throws IOException {
        // The pre-encoded bytes are used only while every block encoded and the response still
        // uses ISO8859-1. Otherwise the writer encodes the string itself with the response
        // charset.
        if ((encodedBytesOk) && (!hasEncodingChanged(response))) {
            ((ByteWriter) writer).write(textBytes, text);
        } else
            writer.print(text);
    }

    /**
     * The compare is exact and case-sensitive. A null encoding, or a spelling such as
     * "ISO-8859-1", counts as changed and sends output down the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        if (
                (!"ISO8859-1"
                        .equals(response.getCharacterEncoding()))) {
            return true;
        }

        return false;
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // A null value is written as the bare text null. Inside the quotes it becomes the string
        // 'null', which matches neither "Eusk" nor "Cast" in traduce, so no labels are written.
        if (value == null) {
            return "null";
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash and both quote characters get a backslash in front, so the value can
            // never end the surrounding literal. Each character is handled once, so the order of
            // the tests does not matter.
            if (c == '\\' || c == '\'' || c == '"') {
                escaped.append('\\').append(c);
            } else if (c == '<' || c == '>' || c == '\n' || c == '\r') {
                // Angle brackets and line breaks become two-digit hex escapes, for example '<'
                // (0x3C) gives "\x3c" and '\n' (10) gives "a" padded to "\x0a". A literal
                // "</SCRIPT>" therefore cannot close the script block, and a line break cannot
                // split the literal.
                String hex = Integer.toHexString(c);
                escaped.append("\\x").append(hex.length() < 2 ? "0" + hex : hex);
            } else {
                // Every other character, including letters outside Latin-1, is copied unchanged.
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Shared by all requests. It starts true and toBytes sets it to false for good if any block
     * fails to encode. Static initializers run in textual order, so this field must stay above the
     * first toBytes call; otherwise the assignment of true would run later and overwrite a false.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859-1";
    /**
     * Each blockN is a fixed piece of the page, and blockNBytes is the same text in ISO8859-1. The
     * literal passed to writeText in _jspService must match its blockNBytes character for
     * character, so an edit to one must be made to all copies.
     */
    private static final String block0 = "\n";

    /**
     * Returns null when ISO8859-1 is not available and clears encodedBytesOk at the same time, so
     * writeText never reaches a null array.
     */
    private static byte[] toBytes(String text) {
        try {
            return text.getBytes("ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
        }
        return null;
    }

    private static final byte[] block0Bytes = toBytes(block0);
    private static final String block1 = "\n  \n  ";

    private static final byte[] block1Bytes = toBytes(block1);
    private static final String block2 = "\n  \n";

    private static final byte[] block2Bytes = toBytes(block2);
    /**
     * Ends right after the opening quote of var idioma = '. _jspService prints the escaped
     * language between this block and block4, and block4 supplies the closing quote.
     */
    private static final String block3 = "     \n     \n<HTML>\n<HEAD>\n<TITLE>Inicio de sesión</TITLE>\n<SCRIPT>\nfunction traduce(palabra)\n{\n\tvar idioma = '";

    private static final byte[] block3Bytes = toBytes(block3);
    /**
     * traduce finds a Spanish phrase's index in palcastellano and writes the Basque phrase at the
     * same index in paleuskera, so both arrays must keep the same length and order. The match is
     * exact, so every traduce("...") call in the page must use a phrase spelled exactly as in
     * palcastellano. The switch compares case-sensitively, so only "Eusk" and "Cast" write
     * anything. abrir always opens the window named 'ayuda', so every help link reuses one popup.
     */
    private static final String block4 = "';\n\tvar res;\n\t\t\n\tvar palcastellano = new Array (\"Servicio de autenticación\", \"Error al hacer Login\", \"Cambio idioma\",    \"Ayuda\",    \"Usuario\",      \"Contraseña\", \"Usar certificado\",     \"COMPONENTE: \",    \"MOTIVO: \",    \"Página principal de XL-NETs\", \"Iniciar sesión\", \"Cambio Contraseña\", \"Nombre de inicio de sesión\", \"<Escriba su usuario>\",                    \"&#34;    Iniciar sesión    &#34;\", \"Debes intoducir el Usuario\",    \"Debes intoducir la Contraseña\", \"ESTAS INTENTADO ACCEDER A UNA PAGINA A LA CUAL NO TIENES ACCESO\", \"Usar Certificado\",\"Leer Ayuda\",\"Consulta de datos personales\",\n\t\"Usando Servicio de Autenticación XLNetS por primera vez\",\"Mantenener minimizada ventana de información sesión\",\"Recomendaciones :\",\"Información sobre errores\");\n\tvar paleuskera    = new Array (\"Baimentze-zerbitzua\",        \"Arazoak loginekin\",    \"Aldatu hizkuntza\", \"Laguntza\", \"Erabiltzaile\", \"Pasahitza\",   \"Zertifikatua erabili\", \"OSAGAIA: \",        \"ARRAZOIA: \",   \"XL-NETs orri nagusia\",        \"Hasi saioa\",   \"Aldatu pasahitza\",   \"Erabiltzaile-kodea\",      \"&#60;Idatzi zure erabiltzaile-kodea&#62\",   \"     Hasi saioa     \",           \"Erabiltzaile sartu behar dozu\", \"Pasahitza sartu behar dozu\",    \"EZ DAUKAZUZ BAIMENIK SARTZEKO, SARTZEA SAIATZEN ZAGOZ ORRIRANTZ\", \"Ziurtagiri erabili\",\"Irakurri laguntza\",\"Kontsultatu datu pertsonalak\",\n\t\"Baimentze-zerbitzua lehen aldiz erabiltzeko\",\"Maintendu sesioaren lehioa minimizatuta\",\"Aholkuak :\",\"Akatzei buruzko informazioia\");\n\t\n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\tfor ( i= 0;i<palcastellano.length;i++)\n\t\t\t{\t\n\t\t\t\tif (palabra == palcastellano[i]) \n\t\t\t\t{\n\t\t\t\t\n\t\t\t\tdocument.write (paleuskera[i]);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t}\n\t\t\t\n\t\t\tbreak;\n\t\tcase \"Cast\":\n\t\t\tdocument.write (palabra);\n\t\t\tbreak;\n\t}\n\n\t\t\t\t\n}\n\t\nfunction abrir (url)\n {\n  var salida;\n\n  var cosas = 'width=600,height=300,menubar=0,toolbar=0,location=0,status=0,scrollbars=1,resizable=1,top=100,left=100';\n\n  salida = window.open (url, 'ayuda', cosas);\n  salida.focus ();\n }\n</SCRIPT>\n<SCRIPT language=JavaScript>\n\n     function cerrarVentana ()\n     {\n      self.close ();\n     }\n</SCRIPT>     \n<META content=\"text/html; charset=iso-8859-1\" http-equiv=Content-Type>\n<LINK href=\"http://estilos.example/estilos/o53Login.css\" rel=stylesheet type=text/css>\n</HEAD>\n<BODY bgColor=#ffffff leftMargin=0  rightMargin=0 \ntopMargin=0 marginwidth=\"0\" marginheight=\"0\" ";

    private static final byte[] block4Bytes = toBytes(block4);
    /**
     * The onload attribute closes the window as soon as the page loads. It is written only inside
     * the open BODY tag, between block4 and block6.
     */
    private static final String block5 = "onload=\"javascript:cerrarVentana()\"";
    private static final byte[] block5Bytes = toBytes(block5);

    /**
     * Starts with the ">" that closes the BODY tag, so the optional onload attribute must be
     * written before this block. The banner image sits inside an HTML comment and is never
     * displayed.
     */
    private static final String block6 = ">\n\n     \n     \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n     <TR>\n     \n    <TD width=92></TD>\n     \n    <TD width=488> \n<!--        \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n      <TBODY>\n      <TR>\n         <TD width=180>\n           <IMG alt=\"XL-NETs Web Site\" border=0 src=\"";
    private static final byte[] block6Bytes = toBytes(block6);
    /**
     * Ends with "background-color:#", so the session color is printed straight after the '#'. It
     * must therefore be the hex digits alone, without a leading '#'.
     */
    private static final String block7 = "\" >\n         </TD>\n         <TD width=280 valign=\"center\"><FONT \n                 class=clSigninHeaderText><SCRIPT>traduce(\"Servicio de autenticación\")</SCRIPT></FONT>\n          </TD>\n      </TR>\n       </TBODY>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n-->\n     </TD>\n     </TR>\n     </TABLE>\n     \n<TABLE border=0 cellPadding=0 cellSpacing=0 width=579>\n       <TBODY>\n       <TR>\n    <TD width=103 rowspan=\"3\"></TD>\n    <TD width=303 rowspan=\"3\"> \n           <TABLE border=0 cellPadding=0 cellSpacing=0 bgcolor=\"#FFFFFF\" width=308>\n             <TBODY> \n             <TR style=\"{background-color:#";
    private static final byte[] block7Bytes = toBytes(block7);
    private static final String block8 = "}\"> \n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n             </TR>\n             <!-- Header of Sign-in: Version Sign-in Left, PP Logo Right -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" bgcolor=\"#";
    private static final byte[] block8Bytes = toBytes(block8);
    private static final String block9 = "\">\n                   <TBODY> \n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD width=188><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=188></TD>\n                     <TD width=108><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=108></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                         <TD align=left vAlign=center bgcolor=\"#";
    private static final byte[] block9Bytes = toBytes(block9);
    /**
     * Opens alt=' inside an HTML comment, so txtPaginaPrincipal goes into markup that is never shown.
     */
    private static final String block10 = "\"><FONT class=clSigninHeaderText> \n                  <SCRIPT>traduce(\"Iniciar sesión\")</SCRIPT>\n                  </FONT></TD>\n<!--\n                <TD align=right vAlign=center> <IMG alt='";
    private static final byte[] block10Bytes = toBytes(block10);

    private static final String block11 = "' border=0  height=40 src=\"/images_n38/xlnets_t4.gif\" width=90> \n                </TD>\n-->\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD colSpan=4><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=1></TD>\n                   </TR>\n                   <TR class=clBorderSignin> \n                     <TD colSpan=4><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=306></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Help on Right Side -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=right vAlign=center> \n                       <table width=\"100%\" border=\"0\" cellpadding=\"1\">\n                         <tr>\n                           <td height=\"54\"><FONT \n                 class=clSigninFooterTextLink style=\"{color:#";
    private static final byte[] block11Bytes = toBytes(block11);

    private static final String block12 = "}\"><FONT class=clHelpLink style=\"{color:#";

    private static final byte[] block12Bytes = toBytes(block12);
    private static final String block13 = "}\"><a href='";

    private static final byte[] block13Bytes = toBytes(block13);
    private static final String block14 = "' style=\"{color:#";

    private static final byte[] block14Bytes = toBytes(block14);
    private static final String block15 = "}\"> \n                        <SCRIPT>traduce(\"Cambio Contraseña\")</SCRIPT>\n                        </a></font></font></td>\n                           <td height=\"54\"><FONT class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block15Bytes = toBytes(block15);
    private static final String block16 = "}\"><FONT class=clHelpLink><a href=\"Javascript:abrir('";

    private static final byte[] block16Bytes = toBytes(block16);
    private static final String block17 = "');\" style=\"{color:#";

    private static final byte[] block17Bytes = toBytes(block17);
    private static final String block18 = "}\">\n                        <SCRIPT>traduce(\"Ayuda\")</SCRIPT>\n                        </a></font></font></td>\n                         </tr>\n                       </table>\n                       <FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink></FONT></FONT></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD colSpan=3><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Errors -->\n             <!-- Sign-in name Form Field-->\n             <TR> \n               <TD> \n     ";

    private static final byte[] block18Bytes = toBytes(block18);

    /**
     * The relative action resolves against the directory of this page's URL, not the server root.
     */
    private static final String block19 = "\n\n\n   \n<!--\n// Migración WebLogic   \n                 <form name=\"miForm\" action=\"/N38LoginInicioServlet\" method=\"POST\">\n-->               \n\n                 <form name=\"miForm\" action=\"N38LoginInicioServlet\" method=\"POST\">\n                   <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"80%\" align=\"center\" height=\"116\">\n                     <tr> \n                  <td><font  class=bodytext style=\"{color:#";
    private static final byte[] block19Bytes = toBytes(block19);
    /**
     * The value is single-quoted. SelText clears the field on click only if it still equals one of
     * the two placeholder strings in block26.
     */
    private static final String block20 = "}\"><b> \n                    <SCRIPT>traduce(\"Nombre de inicio de sesión\")</SCRIPT>\n                    </b></font></td>\n                       <td>\n                         <input type=\"text\" name=\"idUsuario\" onclick=SelText() value='";

    private static final byte[] block20Bytes = toBytes(block20);
    private static final String block21 = "' autocomplete=\"off\">  \n                       </td>\n                     </tr>\n                     <TR>\n               <TD align=right width=90><FONT \n                 class=smalltext>&nbsp;&nbsp;</FONT></TD>\n                  <TD width=206></TD>\n                </TR>\n                     <tr> \n                  <td> <font  class=bodytext  style=\"{color:#";
    private static final byte[] block21Bytes = toBytes(block21);
    /**
     * The password input never carries a value, so it is always empty after a rejection.
     */
    private static final String block22 = "}\"><b> \n                    <SCRIPT>traduce(\"Contraseña\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"idPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n                     <tr> \n                       <td colspan=\"3\" align=\"center\" height=\"52\"> \n                         <p> \n                           <input class=submitbutton type=\"submit\" value='";

    private static final byte[] block22Bytes = toBytes(block22);
    /**
     * The submit button returns ejecutarSubmit's result; false cancels the form post.
     */
    private static final String block23 = "' onClick=\"return ejecutarSubmit(this.form)\">\n                         </p>\n                       </td>\n                     </tr>               \n                   </table>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=100% height=36 valign=\"CENTER\">\n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n         <TR>\n          <td>\n            <CENTER>\n              <!--\n              // Migración WebLogic\n              <FONT class=colorGris><FONT class=formtext><a href=\"/N38LoginInicioServlet?idCertificado=HOLA\">\n              -->\n                      <FONT class=\"footertext\" size=1 style=\"{color:#";

    private static final byte[] block23Bytes = toBytes(block23);
    private static final String block24 = "}\"><a  style=\"{color:#";

    private static final byte[] block24Bytes = toBytes(block24);
    private static final String block25 = "}\" href= \"";

    private static final byte[] block25Bytes = toBytes(block25);
    /**
     * BodyOnLoad runs while the page is still parsing and focuses the user field only if the form
     * exists. Without the form, for the error codes that hide it, nothing is focused. The
     * placeholders compared in SelText must match txtUsuario in both languages.
     */
    private static final String block26 = "\"> \n                      <SCRIPT>traduce(\"Usar Certificado\")\n              </SCRIPT>\n                      </a></font> \n            </CENTER>\n          </td>\n         </TR> \n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n     </TABLE>\n<SCRIPT language=JavaScript>\n\n     function BodyOnLoad()\n     {\n     \n        if (document.miForm.idUsuario)\n          {\n     \t    document.miForm.idUsuario.focus();\n     \t    document.miForm.idUsuario.select();\n     \t  }\n     \t\n     }\n   \n     function SelText()\n     {\n      if ((document.miForm.idUsuario.value == \"<Escriba su usuario>\")\n      \t\t\t\t||\n          (document.miForm.idUsuario.value == \"<Idatzi zure erabiltzaile-kodea>\")) \n        {\n         document.miForm.idUsuario.value = \"\";\n        }\n     }\n     \n     BodyOnLoad();\n\n</SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript\">\n\nfunction ejecutarSubmit (form) \n {\n\tCtrl = form.idUsuario;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";

    private static final byte[] block26Bytes = toBytes(block26);
    /**
     * The printed message lands inside a single-quoted JavaScript string passed to alert, so it
     * must not contain a single quote or a line break.
     */
    private static final String block27 = "');\n\t\treturn (false);\n\t  } \n\tCtrl = form.idPassword;\n\t//if ((Ctrl.value == \"\") || (Ctrl.value == null) || (Ctrl.value.length < ";

    private static final byte[] block27Bytes = toBytes(block27);
    /**
     * Starts with "))" and a newline. This closes the JavaScript line comment opened at the end of
     * block27, so the value printed between them never affects validation; only the empty-field
     * checks run.
     */
    private static final String block28 = "))\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";

    private static final byte[] block28Bytes = toBytes(block28);
    private static final String block29 = "');\n\t\treturn (false);\t\t\n\t  }\n\n\treturn (true); \n }\nfunction validarPromt(Ctrl, PromtStr)\n {\n  alert (PromtStr);\n  Ctrl.focus();\n  return (false); \n }\n \n \n</SCRIPT>\n                 </form>\n     ";

    private static final byte[] block29Bytes = toBytes(block29);
    private static final String block30 = "\n     \n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"COMPONENTE: \")</SCRIPT>\n            ";
    private static final byte[] block30Bytes = toBytes(block30);

    private static final String block31 = "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"MOTIVO: \")</SCRIPT>\n            ";
    private static final byte[] block31Bytes = toBytes(block31);
    private static final String block32 = "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n\n\t";
    private static final byte[] block32Bytes = toBytes(block32);

    /**
     * The error-info link's href is not quoted, so the printed directory and file name must
     * contain no spaces.
     */
    private static final String block33 = "\n\t<TR height='200px' width=\"300px\"> \n          <TD align=left width=300>\n\t   <FONT class=errortext>\n           \t&nbsp;&nbsp;&nbsp; <a href=Javascript:abrir('";
    private static final byte[] block33Bytes = toBytes(block33);
    private static final String block34 = "') class=errortext> <SCRIPT>traduce(\"Información sobre errores\")</SCRIPT></a>\n\t    </FONT> \n\t  </TD>\n          <TD width=206>\n\t\t</TD>\n        </TR>\n      ";
    private static final byte[] block34Bytes = toBytes(block34);
    /**
     * The footer script declares its own idioma variable, so the language is printed and escaped a
     * second time here.
     */
    private static final String block35 = "\n       \n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clBottomSignin> \n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD height=\"2\"><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clBottomSignin> \n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Footer -->\n             <TR> \n               <TD align=middle> \n<SCRIPT language=JavaScript>\n\n\n\n     var b_UI_Footer_HideLinks = false;\nvar idioma = '";
    private static final byte[] block35Bytes = toBytes(block35);

    /**
     * The typeof tests keep undefined globals from throwing, so b_UI_Footer_HideLinks stays false
     * unless a module variable is present and non-empty.
     */
    private static final String block36 = "';     \n     if (typeof(CBModuleName) != \"undefined\")\n     {\n     \tif (CBModuleName == \"login\")\n     \t{\n     \t\tif (typeof(CBLoginBody) != \"undefined\")\n     \t\t{\n     \t\t\tif (CBLoginBody != \"\")\n     \t\t\t{\n     \t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t}\n     \t\t}\n     \t}\n     \telse\n     \t{\n     \t\tif (CBModuleName == \"registration\")\n     \t\t{\n     \t\t\tif (typeof(CBRegistrationBody) != \"undefined\")\n     \t\t\t{\n     \t\t\t\tif (CBRegistrationBody != \"\")\n     \t\t\t\t{\n     \t\t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t\t}\n     \t\t\t}\n     \t\t}\n     \t}\n     }\n\n     ";
    private static final byte[] block36Bytes = toBytes(block36);
    /**
     * Forces b_UI_Footer_HideLinks back to false. It must come after block36 to override whatever
     * that script decided.
     */
    private static final String block37 = "\n        b_UI_Footer_HideLinks = false;\n     ";
    private static final byte[] block37Bytes = toBytes(block37);
    /**
     * Ends inside a JavaScript line comment. The value printed after this block is cut off by the
     * newline in the next block and never renders; the same holds for block40, block42 and
     * block49.
     */
    private static final String block38 = "\n     \n     if (b_UI_Footer_HideLinks)\n     {\n     \n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t        //&copy; 1999-2001 A.B.C.D. Eskubide Guztiak Ezkututak\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block38Bytes = toBytes(block38);
    private static final String block39 = "' target=_top>Erabiltzaileren Zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('";

    private static final byte[] block39Bytes = toBytes(block39);
    private static final String block40 = "')>Erabiltzaile-zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t\n\t                //&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block40Bytes = toBytes(block40);
    private static final String block41 = "' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('";

    private static final byte[] block41Bytes = toBytes(block41);
    /**
     * Else branch of the footer: a plain-text link line, then a colored bar holding help links in
     * white.
     */
    private static final String block42 = "')>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login  \n\t\t\tbreak\n\t}     \n     \n     }\n     else\n     {\n     \tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.(en euskera)\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block42Bytes = toBytes(block42);
    private static final String block43 = "' target=_top>Erabiltzaileren Zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";

    private static final byte[] block43Bytes = toBytes(block43);
    private static final String block44 = "' target=_top>Pribatutasunaren Arteztarauak</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";

    private static final byte[] block44Bytes = toBytes(block44);
    /**
     * The session color is reused here as the bar's bgcolor, again after a '#'.
     */
    private static final String block45 = "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";

    private static final byte[] block45Bytes = toBytes(block45);
    /**
     * This link is written only when directorio equals the RC help directory.
     */
    private static final String block46 = "<a href=javascript:abrir('";

    private static final byte[] block46Bytes = toBytes(block46);
    private static final String block47 = "') style='{color:#FFFFFF}' target=_top>Erabiltzaile-zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

    private static final byte[] block47Bytes = toBytes(block47);
    private static final String block48 = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=javascript:abrir('";

    private static final byte[] block48Bytes = toBytes(block48);
    private static final String block49 = "') style='{color:#FFFFFF}'>Pribatutasun-zuzentzarena</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t//&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";

    private static final byte[] block49Bytes = toBytes(block49);
    private static final String block50 = "' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";

    private static final byte[] block50Bytes = toBytes(block50);
    private static final String block51 = "' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n                        document.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";

    private static final byte[] block51Bytes = toBytes(block51);
    private static final String block52 = "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";

    private static final byte[] block52Bytes = toBytes(block52);
    private static final String block53 = "<a href=javascript:abrir('";

    private static final byte[] block53Bytes = toBytes(block53);
    private static final String block54 = "') style='{color:#FFFFFF}'>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

    private static final byte[] block54Bytes = toBytes(block54);
    private static final String block55 = "<A href=javascript:abrir('";

    private static final byte[] block55Bytes = toBytes(block55);
    /**
     * Closes the footer script and the sign-in table, then opens the right-hand recommendations
     * column colored with the session color.
     */
    private static final String block56 = "') style='{color:#FFFFFF}'>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n                        //Actualización Ayuda Login    \n\t\t\tbreak;\n\t}\n     }\n     \n</SCRIPT>\n               </TD>\n             </TR>\n             <!-- Border around Sign-in Box -->\n             <TR class=clBorderSignin> \n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n             </TR>\n             </TBODY>\n           </TABLE>\n    </TD>\n    <TD width=173>&nbsp;\n          \n  <TR> \n    <TD width=173 height=\"26\">&nbsp;\n  \n  <TR> \n    <TD width=173>\n\t\n\t<table width=\"174\" border=\"0\">\n        <tr>\n          <td height=\"44\">&nbsp;</td>\n        </tr>\n        <tr> \n          <td height=\"286\" valing=\"middle\"> \n            <p> <font class=bodytext style=\"{color:#";

    private static final byte[] block56Bytes = toBytes(block56);
    private static final String block57 = "}\"> <font size= +1 >  &nbsp;&nbsp; <b> <SCRIPT>traduce(\"Recomendaciones :\")</SCRIPT>  </b> </font> </font> </p>\n            <ul>\n                <li> <font class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block57Bytes = toBytes(block57);
    private static final String block58 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('";

    private static final byte[] block58Bytes = toBytes(block58);
    private static final String block59 = "');\" style=\"{color:#";

    private static final byte[] block59Bytes = toBytes(block59);
    private static final String block60 = "}\">\n\t\t\t\t <SCRIPT>traduce(\"Leer Ayuda\")</SCRIPT>\n\t\t\t\t </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n                </li>";

    private static final byte[] block60Bytes = toBytes(block60);
    private static final String block61 = "<li>\n\t\t\t    <font class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block61Bytes = toBytes(block61);
    private static final String block62 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('";

    private static final byte[] block62Bytes = toBytes(block62);
    private static final String block63 = "');\" style=\"{color:#";

    private static final byte[] block63Bytes = toBytes(block63);
    private static final String block64 = "}\">\n\t\t\t\t <SCRIPT>traduce(\"Consulta de datos personales\")</SCRIPT> \n\t\t\t\t </a>\n\t\t\t\t</font>\n\t\t\t\t</font>\n\t                   </li>\n\t                   <li>\n               <font class=clSigninFooterTextLink style=\"{color:#";

    private static final byte[] block64Bytes = toBytes(block64);
    private static final String block65 = "}\">\n\t        <font class=clHelpLink>\n\t         <a href=\"javascript:abrir('";

    private static final byte[] block65Bytes = toBytes(block65);
    /**
     * "#pregunta9" is appended to the help file name. For example "/xlnets/ayudaRC/" + "ayuda.htm"
     * gives "/xlnets/ayudaRC/ayuda.htm#pregunta9".
     */
    private static final String block66 = "#pregunta9');\" style=\"{color:#";

    private static final byte[] block66Bytes = toBytes(block66);
    private static final String block67 = "}\">\n                 <SCRIPT>traduce(\"Usando Servicio de Autenticación XLNetS por primera vez\")</SCRIPT>  \n              </a>  \n\t\t\t</font>\n\t       </font>\n\t       </li>";

    private static final byte[] block67Bytes = toBytes(block67);
    /**
     * The list item here sits inside an HTML comment and is never shown; the block then closes the
     * list and the outer tables.
     */
    private static final String block68 = "\n\t\t<!--\n\t\t<li>\n               <font class=clSigninFooterTextLink>\n\t        <font class=clHelpLink>\n\t\t\t<font class=errortext>\n\t         \n                 <SCRIPT>traduce(\"Mantenener minimizada ventana de información sesión\")</SCRIPT>  \n             </font> \n\t\t\t</font>\n\t       </font>\n\t       </li>\n             -->            \n\t    </ul>\n          </td>\n        </tr>\n      </table>\n     \n     \n     </TBODY>\n     </table>\n  \n  \n";
    private static final byte[] block68Bytes = toBytes(block68);
    /**
     * Opens a second HTML and BODY pair for the no-access page.
     */
    private static final String block69 = "\n<HTML>\n<BODY>\n\n\t <H1><CENTER><PRE>\n\t \n\t \n\t \n\t \n\t \n\t ESTAS INTENTADO ACCEDER\n\t A UNA PAGINA A LA CUAL NO TIENES ACCESO </PRE></CENTER></H1>\n";
    private static final byte[] block69Bytes = toBytes(block69);
    /**
     * Closes BODY and HTML for both branches, so it is written after the if/else.
     */
    private static final String block70 = "       \n</BODY></HTML>\n";
    private static final byte[] block70Bytes = toBytes(block70);

    /**
     * Renders either the rejection page or the no-access page. All input comes from session
     * attributes set by other servlets, plus the optional n38Idioma request parameter.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response) throws IOException,
            ServletException {
        getServletConfig().getServletContext();
        Object page = this;
        // No error page URL, a session, an 8192-character buffer and autoflush. Headers set below
        // work only while the buffer has not yet flushed, so they must stay ahead of any large
        // output.
        PageContext pageContext = JspFactory.getDefaultFactory()
                .getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;
        // Creates a session if none exists. A new session has no "Llamador" attribute, so it
        // always gets the no-access page.
        HttpSession session = request.getSession(true);
        try {
            writeText(response, out,
                    "\n", block0Bytes);

            writeText(response, out,
                    "\n  \n  ", block1Bytes);

            writeText(response, out,
                    "\n  \n", block2Bytes);

            if (request.getProtocol().equals("HTTP/1.0")) {
                response.setHeader("Pragma", "no-cache");
            } else {
                if (request.getProtocol().equals("HTTP/1.1"))
                    response.setHeader("Cache-Control", "no-cache");

            }

            // -1 is a moment just before the epoch, always in the past, so the response counts as
            // already expired.
            response.setDateHeader("Expires", -1L);

            String servicio = "";
            String servidor = "";
            String protocolo = "";
            String puerto = "";
            String defpuerto = "";
            String urlhometool = "";
            String componente = "";

            String motivo = "";
            String rc_laguntza = "";
            String rc_leerayuda = "";

            // directorio is compared with these by equals, including the trailing slash. A value
            // that matches neither, such as "/xlnets/ayudaRC" without the slash, gets no RC-only
            // links and no forced link reset.
            String rcDir = "/xlnets/ayudaRC/";
            String internetDir = "/xlnets/ayudaInternet/";
            String directorio = internetDir;
            String imagenEscudo = "/images_n38/escudo_gobierno.gif";
            String helpLaguntza = "laguntza.htm";
            String helpDatosPersonales = "ObtenerDatosPersona_eus.htm";
            String helpServicios = "zerbitzua.htm";
            String helpPolitica = "politika.htm";

            String informeBugs = "";
            String informeBugsRc = "";
            String informeBugsInternet = "";

            String urlAliasFto = "";
            String consultaCertificado = "";
            String registroDatosPersonalesLE = "";
            String directorioXLNETsEU = "";
            String resto = "";
            String urlGandiagoko = "";
            String PasswordLength = "";
            String urlLoginCertRemoto;
            // A remote certificate login URL in the session replaces the default. Any non-String
            // value fails the cast.
            if (session.getValue("URLloginCertRemoto") != null) {
                urlLoginCertRemoto = (String) session
                        .getAttribute("URLloginCertRemoto");
            } else {
                urlLoginCertRemoto = "https://login.example:446/N38LoginInicioServletCert?idCertificado=446";
            }
            String pathJSPs;
            if (session.getAttribute("n38PathJSPs") != null) {
                pathJSPs = (String) session.getAttribute("n38PathJSPs");
            } else {
                pathJSPs = "xljsp/";
            }
            // A null session value falls back to the default file name, which is written as a link
            // relative to this page's directory.
            String urlCambioPasswd = (String) session
                    .getAttribute("urlCambioPasswJsp");
            String nombreJspCambioPwd;
            if (urlCambioPasswd != null)
                nombreJspCambioPwd = urlCambioPasswd;
            else {
                nombreJspCambioPwd = "N38CambiarPassword.jsp";
            }

            // The help directory from the session is used as a prefix for help file names, so it
            // must end with '/'.
            if (session.getAttribute("n38DirectorioAyuda") != null) {
                directorio = (String) session
                        .getAttribute("n38DirectorioAyuda");
            }

            if (session.getAttribute("n38EscudoGobierno") != null) {
                imagenEscudo = (String) session
                        .getAttribute("n38EscudoGobierno");
            }

            // May be null; String.valueOf then prints the text null wherever the color is used.
            String color = (String) session.getAttribute("color");
            // The error page is shown only when the login servlet is named as the caller; every
            // other case falls to the no-access page.
            if ((session.getAttribute("Llamador") != null)
                    && (((String) session.getAttribute("Llamador"))
                    .equals("N38LoginInicioServlet"))) {
                // codError must be set whenever the caller is the login servlet. It is
                // dereferenced below without a null check, and a null would end up in the
                // exception handler.
                String codigoError = (String) session
                        .getAttribute("codError");
                String descErrorEus = (String) session
                        .getAttribute("descErrorEusk");
                String descErrorCast = (String) session
                        .getAttribute("descErrorCast");
                String descCortaCast = (String) session
                        .getAttribute("descCortaErrorCast");
                if (descCortaCast != null) {
                    System.out.println(" descCortaErrorCast -> "
                            + descCortaCast);
                }

                // Component and reason stay empty when absent and are printed as-is in the error
                // rows.
                if (session.getAttribute("componente") != null) {
                    componente = (String) session.getAttribute("componente");
                }

                if (session.getAttribute("motivo") != null) {
                    motivo = (String) session.getAttribute("motivo");
                }
                String idioma;
                // Language order: the session value, else "Cast"; a request parameter overrides
                // both and is saved in the session for later pages.
                if (session.getAttribute("n38Idioma") != null)
                    idioma = (String) session.getAttribute("n38Idioma");
                else {
                    idioma = "Cast";
                }

                if (request.getParameter("n38Idioma") != null) {
                    idioma = request.getParameter("n38Idioma");
                    session.setAttribute("n38Idioma", idioma);
                }

                String cambioIdioma;

                String txtUsuario = "";
                String txtIniciarSesion = "";
                String txtPaginaPrincipal = "";
                String txtUsuarioRequerido = "";
                String txtPasswordRequerido = "";

                // The match here ignores case, but the client-side switch does not. A value like
                // "eusk" gets the Basque texts from Java but no translated labels in the browser.
                if (idioma.equalsIgnoreCase("Eusk")) {
                    cambioIdioma = "N38LoginRechazo.jsp?n38Idioma=Cast";
                    helpLaguntza = "laguntza.htm";
                    helpServicios = "zerbitzua.htm";
                    helpDatosPersonales = "ObtenerDatosPersona_eus.htm";
                    helpPolitica = "politika.htm";
                    txtUsuario = "<Idatzi zure erabiltzaile-kodea>";
                    txtIniciarSesion = "     Hasi saioa     ";
                    txtPaginaPrincipal = "XL-NETs orri nagusia";
                    txtUsuarioRequerido = "Erabiltzaile sartu behar dozu";
                    txtPasswordRequerido = "Pasahitza sartu behar dozu";
                    // For "errorGenerico" the reason shown is replaced with a fixed Basque text,
                    // whatever "motivo" held.
                    if (codigoError
                            .equals("errorGenerico"))
                        motivo = "XL-NETs sistemaren barneko akatsa";

                } else {
                    cambioIdioma = "N38LoginRechazo.jsp?n38Idioma=Cast";
                    helpLaguntza = "ayuda.htm";
                    helpDatosPersonales = "ObtenerDatosPersona.htm";
                    helpServicios = "servicios-usuarios.htm";
                    helpPolitica = "politicas.htm";
                    txtUsuario = "<Escriba su usuario>";
                    txtIniciarSesion = "     Iniciar sesión     ";
                    txtPaginaPrincipal = "Página principal de XL-NETs";
                    txtUsuarioRequerido = "Debes intoducir el Usuario";
                    txtPasswordRequerido = "Debes intoducir la Contraseña";
                    // The same replacement for "errorGenerico", with the Spanish text.
                    if (codigoError
                            .equals("errorGenerico"))
                        motivo = "Error Interno del Sistema XL-NETs";

                }

                writeText(response, out,
                        "     \n     \n<HTML>\n<HEAD>\n<TITLE>Inicio de sesión</TITLE>\n<SCRIPT>\nfunction traduce(palabra)\n{\n\tvar idioma = '",
                        block3Bytes);

                // The language can come from the request, and it sits inside a single-quoted
                // JavaScript string, so it is escaped.
                out.print(escapeJs(idioma));

                writeText(response, out,
                        "';\n\tvar res;\n\t\t\n\tvar palcastellano = new Array (\"Servicio de autenticación\", \"Error al hacer Login\", \"Cambio idioma\",    \"Ayuda\",    \"Usuario\",      \"Contraseña\", \"Usar certificado\",     \"COMPONENTE: \",    \"MOTIVO: \",    \"Página principal de XL-NETs\", \"Iniciar sesión\", \"Cambio Contraseña\", \"Nombre de inicio de sesión\", \"<Escriba su usuario>\",                    \"&#34;    Iniciar sesión    &#34;\", \"Debes intoducir el Usuario\",    \"Debes intoducir la Contraseña\", \"ESTAS INTENTADO ACCEDER A UNA PAGINA A LA CUAL NO TIENES ACCESO\", \"Usar Certificado\",\"Leer Ayuda\",\"Consulta de datos personales\",\n\t\"Usando Servicio de Autenticación XLNetS por primera vez\",\"Mantenener minimizada ventana de información sesión\",\"Recomendaciones :\",\"Información sobre errores\");\n\tvar paleuskera    = new Array (\"Baimentze-zerbitzua\",        \"Arazoak loginekin\",    \"Aldatu hizkuntza\", \"Laguntza\", \"Erabiltzaile\", \"Pasahitza\",   \"Zertifikatua erabili\", \"OSAGAIA: \",        \"ARRAZOIA: \",   \"XL-NETs orri nagusia\",        \"Hasi saioa\",   \"Aldatu pasahitza\",   \"Erabiltzaile-kodea\",      \"&#60;Idatzi zure erabiltzaile-kodea&#62\",   \"     Hasi saioa     \",           \"Erabiltzaile sartu behar dozu\", \"Pasahitza sartu behar dozu\",    \"EZ DAUKAZUZ BAIMENIK SARTZEKO, SARTZEA SAIATZEN ZAGOZ ORRIRANTZ\", \"Ziurtagiri erabili\",\"Irakurri laguntza\",\"Kontsultatu datu pertsonalak\",\n\t\"Baimentze-zerbitzua lehen aldiz erabiltzeko\",\"Maintendu sesioaren lehioa minimizatuta\",\"Aholkuak :\",\"Akatzei buruzko informazioia\");\n\t\n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\tfor ( i= 0;i<palcastellano.length;i++)\n\t\t\t{\t\n\t\t\t\tif (palabra == palcastellano[i]) \n\t\t\t\t{\n\t\t\t\t\n\t\t\t\tdocument.write (paleuskera[i]);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t}\n\t\t\t\n\t\t\tbreak;\n\t\tcase \"Cast\":\n\t\t\tdocument.write (palabra);\n\t\t\tbreak;\n\t}\n\n\t\t\t\t\n}\n\t\nfunction abrir (url)\n {\n  var salida;\n\n  var cosas = 'width=600,height=300,menubar=0,toolbar=0,location=0,status=0,scrollbars=1,resizable=1,top=100,left=100';\n\n  salida = window.open (url, 'ayuda', cosas);\n  salida.focus ();\n }\n</SCRIPT>\n<SCRIPT language=JavaScript>\n\n     function cerrarVentana ()\n     {\n      self.close ();\n     }\n</SCRIPT>     \n<META content=\"text/html; charset=iso-8859-1\" http-equiv=Content-Type>\n<LINK href=\"http://estilos.example/estilos/o53Login.css\" rel=stylesheet type=text/css>\n</HEAD>\n<BODY bgColor=#ffffff leftMargin=0  rightMargin=0 \ntopMargin=0 marginwidth=\"0\" marginheight=\"0\" ",
                        block4Bytes);

                // The caller's session is dropped. noCerrarLoginRechazo must be read before
                // invalidate, because the attributes are gone afterwards. Any session read after
                // this point sees the new, empty session.
                if (codigoError.equals("sesionDestruida")) {
                    N38APISesion apiSesion = (N38APISesion) session
                            .getAttribute("apiSesion");

                    String noCerrarLoginRechazo = (String) session
                            .getAttribute("noCerrarLoginRechazo");

                    session.invalidate();
                    session = request.getSession(true);
                    // Marks the new session so later requests can tell the previous one was
                    // closed.
                    session.setAttribute("sesionXLNETS", "cerrada");
                    // The window closes on load unless noCerrarLoginRechazo equals "noCerrar",
                    // ignoring case.
                    if ((noCerrarLoginRechazo == null)
                            || (!noCerrarLoginRechazo
                            .equalsIgnoreCase("noCerrar")))
                        writeText(response, out,
                                "onload=\"javascript:cerrarVentana()\"", block5Bytes);

                }

                // Closes the BODY tag whether or not the onload attribute was written.
                writeText(response, out,
                        ">\n\n     \n     \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n     <TR>\n     \n    <TD width=92></TD>\n     \n    <TD width=488> \n<!--        \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n      <TBODY>\n      <TR>\n         <TD width=180>\n           <IMG alt=\"XL-NETs Web Site\" border=0 src=\"",
                        block6Bytes);

                out.print(String.valueOf(imagenEscudo));

                writeText(response, out,
                        "\" >\n         </TD>\n         <TD width=280 valign=\"center\"><FONT \n                 class=clSigninHeaderText><SCRIPT>traduce(\"Servicio de autenticación\")</SCRIPT></FONT>\n          </TD>\n      </TR>\n       </TBODY>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n-->\n     </TD>\n     </TR>\n     </TABLE>\n     \n<TABLE border=0 cellPadding=0 cellSpacing=0 width=579>\n       <TBODY>\n       <TR>\n    <TD width=103 rowspan=\"3\"></TD>\n    <TD width=303 rowspan=\"3\"> \n           <TABLE border=0 cellPadding=0 cellSpacing=0 bgcolor=\"#FFFFFF\" width=308>\n             <TBODY> \n             <TR style=\"{background-color:#",
                        block7Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\"> \n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n             </TR>\n             <!-- Header of Sign-in: Version Sign-in Left, PP Logo Right -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" bgcolor=\"#",
                        block8Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "\">\n                   <TBODY> \n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD width=188><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=188></TD>\n                     <TD width=108><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=108></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                         <TD align=left vAlign=center bgcolor=\"#",
                        block9Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "\"><FONT class=clSigninHeaderText> \n                  <SCRIPT>traduce(\"Iniciar sesión\")</SCRIPT>\n                  </FONT></TD>\n<!--\n                <TD align=right vAlign=center> <IMG alt='",
                        block10Bytes);

                // Printed inside commented-out markup, so it does not show.
                out.print(String.valueOf(txtPaginaPrincipal));

                writeText(response, out,
                        "' border=0  height=40 src=\"/images_n38/xlnets_t4.gif\" width=90> \n                </TD>\n-->\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD colSpan=4><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=1></TD>\n                   </TR>\n                   <TR class=clBorderSignin> \n                     <TD colSpan=4><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=306></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Help on Right Side -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=right vAlign=center> \n                       <table width=\"100%\" border=\"0\" cellpadding=\"1\">\n                         <tr>\n                           <td height=\"54\"><FONT \n                 class=clSigninFooterTextLink style=\"{color:#",
                        block11Bytes);

                out.print(String.valueOf(color));

                writeText(response, out, "}\"><FONT class=clHelpLink style=\"{color:#", block12Bytes);

                out.print(String.valueOf(color));

                writeText(response, out, "}\"><a href='", block13Bytes);

                // Printed as a single-quoted relative href.
                out.print(String.valueOf(nombreJspCambioPwd));

                writeText(response, out, "' style=\"{color:#", block14Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\"> \n                        <SCRIPT>traduce(\"Cambio Contraseña\")</SCRIPT>\n                        </a></font></font></td>\n                           <td height=\"54\"><FONT class=clSigninFooterTextLink style=\"{color:#",
                        block15Bytes);

                out.print(String.valueOf(color));

                writeText(response, out, "}\"><FONT class=clHelpLink><a href=\"Javascript:abrir('", block16Bytes);

                // The directory and the file name are printed back to back, for example
                // "/xlnets/ayudaInternet/" + "ayuda.htm" gives "/xlnets/ayudaInternet/ayuda.htm".
                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpLaguntza));

                writeText(response, out, "');\" style=\"{color:#", block17Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\">\n                        <SCRIPT>traduce(\"Ayuda\")</SCRIPT>\n                        </a></font></font></td>\n                         </tr>\n                       </table>\n                       <FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink></FONT></FONT></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD colSpan=3><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Errors -->\n             <!-- Sign-in name Form Field-->\n             <TR> \n               <TD> \n     ",
                        block18Bytes);

                // Login form, except for these error codes
                if ((!codigoError.equals("firmaIncorrecta"))
                        && (!codigoError.equals("servidorNoContesta"))
                        && (!codigoError.equals("accesoFraudulento"))
                        && (!codigoError.equals("noExisteSesion"))
                        && (!codigoError.equals("reintentosAgotados"))
                        && (!codigoError.equals("ipNoCoincidente"))
                        && (!codigoError.equals("ipOcupada"))
                        && (!codigoError.equals("certificadoNoValido"))
                        && (!codigoError.equals("sesionDestruida")))
                {

                    writeText(response, out,
                            "\n\n\n   \n<!--\n// Migración WebLogic   \n                 <form name=\"miForm\" action=\"/N38LoginInicioServlet\" method=\"POST\">\n-->               \n\n                 <form name=\"miForm\" action=\"N38LoginInicioServlet\" method=\"POST\">\n                   <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"80%\" align=\"center\" height=\"116\">\n                     <tr> \n                  <td><font  class=bodytext style=\"{color:#",
                            block19Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\"><b> \n                    <SCRIPT>traduce(\"Nombre de inicio de sesión\")</SCRIPT>\n                    </b></font></td>\n                       <td>\n                         <input type=\"text\" name=\"idUsuario\" onclick=SelText() value='",
                            block20Bytes);

                    // Prints the language's placeholder as the field value; SelText must know this
                    // exact string.
                    out.print(String.valueOf(txtUsuario));

                    writeText(response, out,
                            "' autocomplete=\"off\">  \n                       </td>\n                     </tr>\n                     <TR>\n               <TD align=right width=90><FONT \n                 class=smalltext>&nbsp;&nbsp;</FONT></TD>\n                  <TD width=206></TD>\n                </TR>\n                     <tr> \n                  <td> <font  class=bodytext  style=\"{color:#",
                            block21Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\"><b> \n                    <SCRIPT>traduce(\"Contraseña\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"idPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n                     <tr> \n                       <td colspan=\"3\" align=\"center\" height=\"52\"> \n                         <p> \n                           <input class=submitbutton type=\"submit\" value='",
                            block22Bytes);

                    out.print(String.valueOf(txtIniciarSesion));

                    writeText(response, out,
                            "' onClick=\"return ejecutarSubmit(this.form)\">\n                         </p>\n                       </td>\n                     </tr>               \n                   </table>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=100% height=36 valign=\"CENTER\">\n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n         <TR>\n          <td>\n            <CENTER>\n              <!--\n              // Migración WebLogic\n              <FONT class=colorGris><FONT class=formtext><a href=\"/N38LoginInicioServlet?idCertificado=HOLA\">\n              -->\n                      <FONT class=\"footertext\" size=1 style=\"{color:#",
                            block23Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out, "}\"><a  style=\"{color:#", block24Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out, "}\" href= \"", block25Bytes);

                    // Printed inside a double-quoted href.
                    out.print(String.valueOf(urlLoginCertRemoto));

                    writeText(response, out,
                            "\"> \n                      <SCRIPT>traduce(\"Usar Certificado\")\n              </SCRIPT>\n                      </a></font> \n            </CENTER>\n          </td>\n         </TR> \n                <TR> \n                  <td> \n                    <HR class=colorGris>\n                  </td>\n                </TR>\n     </TABLE>\n<SCRIPT language=JavaScript>\n\n     function BodyOnLoad()\n     {\n     \n        if (document.miForm.idUsuario)\n          {\n     \t    document.miForm.idUsuario.focus();\n     \t    document.miForm.idUsuario.select();\n     \t  }\n     \t\n     }\n   \n     function SelText()\n     {\n      if ((document.miForm.idUsuario.value == \"<Escriba su usuario>\")\n      \t\t\t\t||\n          (document.miForm.idUsuario.value == \"<Idatzi zure erabiltzaile-kodea>\")) \n        {\n         document.miForm.idUsuario.value = \"\";\n        }\n     }\n     \n     BodyOnLoad();\n\n</SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript\">\n\nfunction ejecutarSubmit (form) \n {\n\tCtrl = form.idUsuario;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'",
                            block26Bytes);

                    // Printed inside a single-quoted alert string in the script.
                    out.print(String.valueOf(txtUsuarioRequerido));

                    writeText(response, out,
                            "');\n\t\treturn (false);\n\t  } \n\tCtrl = form.idPassword;\n\t//if ((Ctrl.value == \"\") || (Ctrl.value == null) || (Ctrl.value.length < ",
                            block27Bytes);

                    // Lands in a JavaScript line comment, so the value has no effect.
                    out.print(String.valueOf(PasswordLength));

                    writeText(response, out,
                            "))\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'",
                            block28Bytes);

                    out.print(String.valueOf(txtPasswordRequerido));

                    writeText(response, out,
                            "');\n\t\treturn (false);\t\t\n\t  }\n\n\treturn (true); \n }\nfunction validarPromt(Ctrl, PromtStr)\n {\n  alert (PromtStr);\n  Ctrl.focus();\n  return (false); \n }\n \n \n</SCRIPT>\n                 </form>\n     ",
                            block29Bytes);

                }
                writeText(response, out,
                        "\n     \n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"COMPONENTE: \")</SCRIPT>\n            ",
                        block30Bytes);

                // Component row of the error table, printed as-is, empty when absent.
                out.print(String.valueOf(componente));

                writeText(response, out,
                        "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n               <TR>\n               <TD align=left width=300><FONT \n                 class=errortext>&nbsp;&nbsp;&nbsp; \n            <SCRIPT>traduce(\"MOTIVO: \")</SCRIPT>\n            ",
                        block31Bytes);

                // Reason row; for "errorGenerico" it holds the fixed text chosen above.
                out.print(String.valueOf(motivo));

                writeText(response, out,
                        "</FONT></TD>\n               <TD width=206></TD>\n               </TR>\n\n\t",
                        block32Bytes);

                // These are the same nine codes as the form check above, negated. Each response
                // gets either the login form or the error-info link, never both and never neither,
                // so the two lists must change together.
                if ((codigoError.equals("firmaIncorrecta"))
                        || (codigoError.equals("servidorNoContesta"))
                        || (codigoError.equals("accesoFraudulento"))
                        || (codigoError.equals("noExisteSesion"))
                        || (codigoError.equals("reintentosAgotados"))
                        || (codigoError.equals("ipNoCoincidente"))
                        || (codigoError.equals("ipOcupada"))
                        || (codigoError.equals("certificadoNoValido"))
                        || (codigoError.equals("sesionDestruida")))
                {

                    writeText(response, out,
                            "\n\t<TR height='200px' width=\"300px\"> \n          <TD align=left width=300>\n\t   <FONT class=errortext>\n           \t&nbsp;&nbsp;&nbsp; <a href=Javascript:abrir('",
                            block33Bytes);

                    out.print(String.valueOf(directorio));

                    out.print(String.valueOf(helpServicios));

                    writeText(response, out,
                            "') class=errortext> <SCRIPT>traduce(\"Información sobre errores\")</SCRIPT></a>\n\t    </FONT> \n\t  </TD>\n          <TD width=206>\n\t\t</TD>\n        </TR>\n      ",
                            block34Bytes);

                }

                writeText(response, out,
                        "\n       \n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clBottomSignin> \n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD height=\"2\"><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clBottomSignin> \n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Footer -->\n             <TR> \n               <TD align=middle> \n<SCRIPT language=JavaScript>\n\n\n\n     var b_UI_Footer_HideLinks = false;\nvar idioma = '",
                        block35Bytes);

                // Printed again, escaped, for the footer script's own idioma variable.
                out.print(escapeJs(idioma));

                writeText(response, out,
                        "';     \n     if (typeof(CBModuleName) != \"undefined\")\n     {\n     \tif (CBModuleName == \"login\")\n     \t{\n     \t\tif (typeof(CBLoginBody) != \"undefined\")\n     \t\t{\n     \t\t\tif (CBLoginBody != \"\")\n     \t\t\t{\n     \t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t}\n     \t\t}\n     \t}\n     \telse\n     \t{\n     \t\tif (CBModuleName == \"registration\")\n     \t\t{\n     \t\t\tif (typeof(CBRegistrationBody) != \"undefined\")\n     \t\t\t{\n     \t\t\t\tif (CBRegistrationBody != \"\")\n     \t\t\t\t{\n     \t\t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t\t}\n     \t\t\t}\n     \t\t}\n     \t}\n     }\n\n     ",
                        block36Bytes);

                // With the internet help directory, the footer always shows the full link row,
                // whatever the module variables say.
                if (directorio
                        .equals(internetDir))
                    writeText(response, out, "\n        b_UI_Footer_HideLinks = false;\n     ", block37Bytes);

                writeText(response, out,
                        "\n     \n     if (b_UI_Footer_HideLinks)\n     {\n     \n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t        //&copy; 1999-2001 A.B.C.D. Eskubide Guztiak Ezkututak\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/",
                        block38Bytes);

                // Lands in a JavaScript line comment that the next block's newline ends.
                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "' target=_top>Erabiltzaileren Zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('",
                        block39Bytes);

                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "')>Erabiltzaile-zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t\n\t                //&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/",
                        block40Bytes);

                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href=javascript:abrir('",
                        block41Bytes);

                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "')>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login  \n\t\t\tbreak\n\t}     \n     \n     }\n     else\n     {\n     \tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.(en euskera)\n\t\t        //Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/",
                        block42Bytes);

                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "' target=_top>Erabiltzaileren Zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/",
                        block43Bytes);

                out.print(String.valueOf(helpPolitica));

                writeText(response, out,
                        "' target=_top>Pribatutasunaren Arteztarauak</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#",
                        block44Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>",
                        block45Bytes);

                // The user-services link appears in the Basque footer only for the RC help
                // directory.
                if (directorio.equals(rcDir)) {
                    writeText(response, out, "<a href=javascript:abrir('", block46Bytes);

                    out.print(String.valueOf(directorio));

                    out.print(String.valueOf(helpServicios));

                    writeText(response, out,
                            "') style='{color:#FFFFFF}' target=_top>Erabiltzaile-zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;",
                            block47Bytes);

                }

                // The privacy link is written for every directory.
                writeText(response, out, "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=javascript:abrir('", block48Bytes);

                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpPolitica));

                writeText(response, out,
                        "') style='{color:#FFFFFF}'>Pribatutasun-zuzentzarena</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualización Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t//&copy; 1999-2001 A.B.C.D. Reservados todos los derechos.\n\t\t\t//Actualización Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/",
                        block49Bytes);

                out.print(String.valueOf(helpServicios));

                writeText(response, out,
                        "' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/",
                        block50Bytes);

                out.print(String.valueOf(helpPolitica));

                writeText(response, out,
                        "' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n                        document.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#",
                        block51Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>",
                        block52Bytes);

                // The same RC-only rule for the Spanish footer.
                if (directorio.equals(rcDir)) {
                    writeText(response, out, "<a href=javascript:abrir('", block53Bytes);

                    out.print(String.valueOf(directorio));

                    out.print(String.valueOf(helpServicios));

                    writeText(response, out,
                            "') style='{color:#FFFFFF}'>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;",
                            block54Bytes);

                }

                writeText(response, out, "<A href=javascript:abrir('", block55Bytes);

                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpPolitica));

                writeText(response, out,
                        "') style='{color:#FFFFFF}'>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n                        //Actualización Ayuda Login    \n\t\t\tbreak;\n\t}\n     }\n     \n</SCRIPT>\n               </TD>\n             </TR>\n             <!-- Border around Sign-in Box -->\n             <TR class=clBorderSignin> \n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n             </TR>\n             </TBODY>\n           </TABLE>\n    </TD>\n    <TD width=173>&nbsp;\n          \n  <TR> \n    <TD width=173 height=\"26\">&nbsp;\n  \n  <TR> \n    <TD width=173>\n\t\n\t<table width=\"174\" border=\"0\">\n        <tr>\n          <td height=\"44\">&nbsp;</td>\n        </tr>\n        <tr> \n          <td height=\"286\" valing=\"middle\"> \n            <p> <font class=bodytext style=\"{color:#",
                        block56Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\"> <font size= +1 >  &nbsp;&nbsp; <b> <SCRIPT>traduce(\"Recomendaciones :\")</SCRIPT>  </b> </font> </font> </p>\n            <ul>\n                <li> <font class=clSigninFooterTextLink style=\"{color:#",
                        block57Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('",
                        block58Bytes);

                out.print(String.valueOf(directorio));

                out.print(String.valueOf(helpLaguntza));

                writeText(response, out, "');\" style=\"{color:#", block59Bytes);

                out.print(String.valueOf(color));

                writeText(response, out,
                        "}\">\n\t\t\t\t <SCRIPT>traduce(\"Leer Ayuda\")</SCRIPT>\n\t\t\t\t </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n                </li>",
                        block60Bytes);

                // The personal-data and first-use help items appear only for the RC help
                // directory.
                if (directorio
                        .equals(rcDir)) {
                    writeText(response, out,
                            "<li>\n\t\t\t    <font class=clSigninFooterTextLink style=\"{color:#",
                            block61Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"javascript:abrir('",
                            block62Bytes);

                    out.print(String.valueOf(directorio));

                    out.print(String.valueOf(helpDatosPersonales));

                    writeText(response, out, "');\" style=\"{color:#", block63Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\">\n\t\t\t\t <SCRIPT>traduce(\"Consulta de datos personales\")</SCRIPT> \n\t\t\t\t </a>\n\t\t\t\t</font>\n\t\t\t\t</font>\n\t                   </li>\n\t                   <li>\n               <font class=clSigninFooterTextLink style=\"{color:#",
                            block64Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\">\n\t        <font class=clHelpLink>\n\t         <a href=\"javascript:abrir('",
                            block65Bytes);

                    out.print(String.valueOf(directorio));

                    out.print(String.valueOf(helpLaguntza));

                    writeText(response, out, "#pregunta9');\" style=\"{color:#", block66Bytes);

                    out.print(String.valueOf(color));

                    writeText(response, out,
                            "}\">\n                 <SCRIPT>traduce(\"Usando Servicio de Autenticación XLNetS por primera vez\")</SCRIPT>  \n              </a>  \n\t\t\t</font>\n\t       </font>\n\t       </li>",
                            block67Bytes);

                }

                writeText(response, out,
                        "\n\t\t<!--\n\t\t<li>\n               <font class=clSigninFooterTextLink>\n\t        <font class=clHelpLink>\n\t\t\t<font class=errortext>\n\t         \n                 <SCRIPT>traduce(\"Mantenener minimizada ventana de información sesión\")</SCRIPT>  \n             </font> \n\t\t\t</font>\n\t       </font>\n\t       </li>\n             -->            \n\t    </ul>\n          </td>\n        </tr>\n      </table>\n     \n     \n     </TBODY>\n     </table>\n  \n  \n",
                        block68Bytes);

            } else {
                // Reached when no caller is recorded in the session or the caller is another
                // servlet.
                writeText(response, out,
                        "\n<HTML>\n<BODY>\n\n\t <H1><CENTER><PRE>\n\t \n\t \n\t \n\t \n\t \n\t ESTAS INTENTADO ACCEDER\n\t A UNA PAGINA A LA CUAL NO TIENES ACCESO </PRE></CENTER></H1>\n",
                        block69Bytes);

            }

            // Written for both branches to close BODY and HTML.
            writeText(response, out,
                    "       \n</BODY></HTML>\n", block70Bytes);

        }
        catch (Throwable t)
        {
            // Unwinds any nested body writers back to the page's own writer, so the exception
            // handler writes to the real response.
            while ((out != null) && (out != _jspx_out)) {
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(t);

        }

    }

}
