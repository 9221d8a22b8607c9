/*
 * Serves the password-change page as HTML with embedded JavaScript, built from fixed text blocks
 * with per-request values written between them. _jspService reads the session (help directory,
 * crest image, caller, minimum password length, language) and the n38Idioma request parameter,
 * then picks Basque or Spanish texts. Those texts are spliced between blocks 1 to 39 in one fixed
 * order; when the caller check fails, block 40's access-denied page is written instead, and block
 * 41 closes the document on both paths. Every block goes through _writeText, which sends bytes
 * pre-encoded as ISO-8859-1 when the response still uses that charset and prints the string
 * otherwise. _isStale and _staticIsStale report whether the page resource is stale, as judged by a
 * StaleChecker.
 */
package jsp_servlet._n38autilidadesjsp;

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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Because the class implements SingleThreadModel, the servlet container never runs _jspService on
 * one instance from two threads at once. Each request's state lives in locals of _jspService, and
 * the only shared mutable state is the static encoding flag.
 */
public final class __n38cambiarpassword extends JspBase implements SingleThreadModel, StaleIndicator {
    /**
     * Asks the given checker whether the page resource at the fixed path is stale compared with
     * the stored values passed alongside it, and returns that answer unchanged.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object ref = null;
        long lp = 0l;
        if (checker.isResourceStale("/n38aUtilidadesJSP/N38CambiarPassword.jsp",1119954652000l,"8.1.3.0","MET")) return true;
        return false;
    }
    /**
     * Does the same check as _staticIsStale, using this servlet's context as the checker. The cast
     * throws ClassCastException if the context does not implement StaleChecker.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object ref = null;
        long lp = 0l;
        if (checker.isResourceStale("/n38aUtilidadesJSP/N38CambiarPassword.jsp",1119954652000l,"8.1.3.0","MET")) return true;
        return false;
    }

    /**
     * Static and shared by every instance. It starts true and is set false by _getBytes when
     * ISO8859-1 encoding is unsupported, and nothing sets it back. It must be declared before the
     * block fields: static initializers run in textual order, so a later "= true" would overwrite
     * a false already set by a failed _getBytes call.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859-1";
    /**
     * Runs once per block during class initialization. On success it returns the ISO-8859-1 bytes.
     * On UnsupportedEncodingException it clears the flag and returns null, and that null array is
     * never used, because _writeText checks the flag before touching the bytes.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
        }
        _WL_ENCODED_BYTES_OK = false;
        return null;
    }
    /**
     * Writes one template block. The byte path hands the pre-encoded array and its string to the
     * ByteWriter, which skips re-encoding the text on every request. The fallback prints the
     * string and leaves encoding to the writer. The cast to ByteWriter runs only on the byte path.
     */
    private static void _writeText(
        ServletResponse response,
        JspWriter writer,
        String s,
        byte[] encoded)
    throws IOException {
        // The pre-encoded bytes are valid only while the response charset matches the one they
        // were made with. For example, if the response was switched to UTF-8, the bytes would be
        // wrong for it, so the text is printed instead.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) writer).write(encoded, s);
        } else {
            writer.print(s);
        }
    }
    /**
     * The comparison is exact and case-sensitive. A null charset, "iso8859-1" or "ISO-8859-1"
     * therefore all count as changed, which sends the text down the print path.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) return false;
        return true;
    }
    // Escapes a value written inside a single-quoted JavaScript string
    private static String escapeJs(String s) {
        // The buffer starts at the input length and grows as escapes add characters. A null input
        // would throw NullPointerException; both callers pass String.valueOf(...), which is never
        // null.
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                // Each character is handled once, so the order of the cases does not matter. For
                // example, Eu'sk becomes Eu\'sk and a\b becomes a\\b; double quotes are escaped
                // too, so the result also fits in a double-quoted literal.
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                // Angle brackets become hexadecimal escapes, so the output contains no literal '<'
                // or '>' and cannot form a closing script tag inside the page.
                case '<': sb.append("\\x3C"); break;
                case '>': sb.append("\\x3E"); break;
                // A raw line break is not allowed inside a JavaScript string literal, so CR and LF
                // are written as escape sequences.
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Each block string is paired with its bytes, encoded once at class load. The blocks are
     * fragments that end in the middle of a tag, attribute or script literal. Only the order of
     * _writeText and print calls in _jspService joins them into a valid page, so a block's last
     * characters decide what may be printed after it.
     */
    private static final String _wl_block0 ="\n\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
    /**
     * Ends inside the translation script's var idioma = ' literal, so the next value written must
     * be the JavaScript-escaped language code.
     */
    private static final String _wl_block1 ="     \n     \n<HTML>\n<HEAD>\n<TITLE>Inicio de Sesi\u00f3n</TITLE>\n<SCRIPT>\nfunction traduce(palabra)\n{\n\tvar idioma = '";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
    /**
     * Holds traduce: for "Eusk" it writes the Basque entry at the index where the Spanish word
     * matches exactly, and for "Cast" it writes the word as given. The two arrays must keep the
     * same length and order. The block ends inside an img src attribute that receives the crest
     * image path.
     */
    private static final String _wl_block2 ="';\n\tvar res;\n\t\t\n\tvar palcastellano = new Array (\"Servicio de autenticaci\u00f3n\", \"Error al hacer Login\", \"Cambio idioma\",    \"Ayuda\",    \"Usuario\",      \"Contrase\u00f1a\", \"Nueva Contrase\u00f1a\", \"Confirmar Contrase\u00f1a\", \"Usar certificado\",     \"COMPONENTE: \",    \"MOTIVO: \",    \"P\u00e1gina principal de XL-NETs\", \"Iniciar sesi\u00f3n\", \"Cambio Contrase\u00f1a\", \"Nombre de inicio de sesi\u00f3n\", \"<Escriba su usuario>\",                    \"&#34;    Iniciar sesi\u00f3n    &#34;\", \"Debes intoducir el Usuario\",    \"Debes intoducir la Contrase\u00f1a\", \"ESTAS INTENTADO ACCEDER A UNA PAGINA A LA CUAL NO TIENES ACCESO\",\"Recomendaciones :\",\"Leer Ayuda\",\n\t\"Recuerde su nueva Contrase\u00f1a\",\"La Contrase\u00f1a distingue may\u00fasculas y min\u00fasculas\",\"Ver condiciones sobre cambio de contrase&ntilde;a\",\"Mantenener minimizada ventana de informaci\u00f3n sesi\u00f3n\");\n\tvar paleuskera    = new Array (\"Baimentze-zerbitzua\",        \"Arazoak loginekin\",    \"Aldatu hizkuntza\", \"Laguntza\", \"Erabiltzaile\", \"Pasahitza\",   \"Pasahitz berria\",  \"Egiaztatu pasahitza\",   \"Zertifikatua erabili\", \"OSAGAIA: \",        \"ARRAZOIA: \",   \"XL-NETs orri nagusia\",        \"Hasi saioa\",   \"Aldatu pasahitza\",   \"Erabiltzaile kodea\",      \"&#60;Idatzi zure kodea&#62\",   \"     Hasi saioa     \",           \"Erabiltzaile sartu behar dozu\", \"Pasahitza sartu behar dozu\",    \"EZ DAUKAZUZ BAIMENIK SARTZEKO, SARTZEA SAIATZEN ZAGOZ ORRIRANTZ\",\"Aholkuak :\",\"Irakurri laguntza\",\n\t\"Gogoratu erabiltzaile-kodea eta pasahitz berriak\",\"Pasahitzak maiuskulak eta minuskulak bereizten ditu\",\"Ikusi pasahitza aldatzeko arauak\",\"Maintendu sesioaren lehioa minimizatuta\");  \n\t\n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\tfor ( i= 0;i<palcastellano.length;i++)\n\t\t\t{\t\n\t\t\t\tif (palabra == palcastellano[i]) \n\t\t\t\t{\n\t\t\t\t\n\t\t\t\t document.write (paleuskera[i]);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t}\n\t\t\t\n\t\t\tbreak;\n\t\tcase \"Cast\":\n\t\t\tdocument.write (palabra);\n\t\t\tbreak;\n\t}\n\n\t\t\t\t\n}\t\n</SCRIPT>\n<META content=\"text/html; charset=iso-8859-1\" http-equiv=Content-Type>\n<LINK href=\"/xlnets/includes/n38.css\" rel=stylesheet type=text/css>\n<META content=\"MSHTML 5.00.3105.105\" name=GENERATOR>\n</HEAD>\n\n<BODY bgColor=#ffffff leftMargin=0  rightMargin=0 \ntopMargin=0 marginwidth=\"0\" marginheight=\"0\">\n     \n     <!-- <h1> Pruebas </h1> -->\n     \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n     <TR>\n     \n    <TD width=93></TD>\n     \n    <TD width=487> \n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n      <TBODY>\n      <TR>\n         <TD width=180>\n\t\t<IMG alt=\"XL-NETs Web Site\" border=0  \n           src=\"";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
    /**
     * Ends inside a single-quoted alt attribute of the logo image, which receives the home-page
     * text.
     */
    private static final String _wl_block3 ="\" ></TD>\n         <TD width=280 valign=\"center\"><FONT \n                 class=clSigninHeaderText><SCRIPT>traduce(\"Servicio de autenticaci\u00f3n\")</SCRIPT></FONT>\n          </TD>\n      </TR>\n       </TBODY>\n     </TABLE>\n     <TABLE border=0 cellPadding=0 cellSpacing=0 width=480 class=colorGris>\n         <TR valign=\"lefth\"><IMG border=0 width=480 src=\"/images_n38/barrita.bmp\" >\n      </TR>\n     </TABLE>\n     </TD>\n     </TR>\n     </TABLE>\n     \n<TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n       <TBODY>\n       <TR>\n    <TD width=108></TD>\n    <TD width=295> \n           <TABLE border=0 cellPadding=0 cellSpacing=0 class=clSigninBackground width=308>\n             <TBODY> \n             <TR class=clBorderSignin> \n          <TD rowSpan=199 width=3><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=2> </TD>\n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=308></TD>\n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=2></TD>\n             </TR>\n             <!-- Header of Sign-in: Version Sign-in Left, PP Logo Right -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD width=188><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=188></TD>\n                     <TD width=108><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=108></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=left class=clTopLeftSignin vAlign=center><FONT \n                 class=clSigninHeaderText>\n                  <SCRIPT>traduce(\"Iniciar sesi\u00f3n\")</SCRIPT>\n                  </FONT></TD>\n                <TD align=right vAlign=center> <IMG alt='";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
    /**
     * Ends inside an href attribute that sits within an HTML comment, so the value printed after
     * it does not reach a live link.
     */
    private static final String _wl_block4 ="' border=0  height=40 src=\"/images_n38/xlnets_t4.gif\" width=90></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD colSpan=4><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=1></TD>\n                   </TR>\n                   <TR class=clBorderSignin> \n                     <TD colSpan=4><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=306></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Help on Right Side -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=right vAlign=center> \n                       <table width=\"100%\" border=\"0\" cellpadding=\"1\">\n                         <tr>\n            <!--           <td height=\"36\"><FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink><a href='";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
    /**
     * Ends inside the href of the language-switch link, which receives urlCambioIdioma.
     */
    private static final String _wl_block5 ="'><SCRIPT>traduce(\"Cambio Contrase\u00f1a\")</SCRIPT></a></font></font></td>  -->\n                           <td height=\"36\"><FONT                 \n                 class=clSigninFooterTextLink><FONT class=clHelpLink><a href='";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    /**
     * Ends inside the href of the help link; the help directory and the help page name are printed
     * directly after it, with no separator between them.
     */
    private static final String _wl_block6 ="'>\n                        <SCRIPT>traduce(\"Cambio idioma\")</SCRIPT>\n                        </a></font></font></td>\n            <!--ESTO ES LO QUE HABIA ANTES class=clSigninFooterTextLink><FONT class=clHelpLink><a href=\"cambioidioma.htm\"><SCRIPT>traduce(\"Cambio idioma\")</SCRIPT></a></font></font></td> -->\n                           <td height=\"36\"><FONT class=clSigninFooterTextLink><FONT class=clHelpLink><a href=\"";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
    private static final String _wl_block7 ="\">\n            <!--class=clSigninFooterTextLink><FONT class=clHelpLink><a href=\"/xlnets/";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
    /**
     * Ends inside the value attribute of the username field, which receives the placeholder text
     * that SelText later clears. The form posts to N38LoginInicioServlet, and its onSubmit handler
     * blocks a second submission once the form is marked submitted.
     */
    private static final String _wl_block8 ="\">//Actualizaci\u00f3n Ayuda Login//-->\n                        <SCRIPT>traduce(\"Ayuda\")</SCRIPT>\n                        </a></font></font></td>\n                         </tr>\n                       </table>\n                       <FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink></FONT></FONT></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD colSpan=3><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Errors -->\n             <!-- Sign-in name Form Field-->\n             <TR> \n          <TD>\n          <form name=\"miForm\" action=\"N38LoginInicioServlet\" onSubmit=\"if (this.submitted) return false; this.submitted = true; return true\" method=\"POST\">\n                   <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"80%\" align=\"center\" height=\"116\">\n                     <tr> \n                  <td><font  class=bodytext><b> \n                    <SCRIPT>traduce(\"Nombre de inicio de sesi\u00f3n\")</SCRIPT>\n                    </b></font></td>\n                       <td>\n                         <input type=\"text\" name=\"idUsuario\" onclick=SelText() value='";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
    /**
     * Ends inside the value attribute of the submit button, which receives the button label.
     */
    private static final String _wl_block9 ="' autocomplete=\"off\">  \n                       </td>\n                     </tr>\n               <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font  class=bodytext><b>\n                    <SCRIPT>traduce(\"Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"oldPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n               <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font  class=bodytext><b>\n                    <SCRIPT>traduce(\"Nueva Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"newPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n\t        <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font  class=bodytext><b>\n                    <SCRIPT>traduce(\"Confirmar Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"confPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n                     <tr> \n                       <td colspan=\"3\" align=\"center\" height=\"52\"> \n                         <p> \n                           <input class=submitbutton type=\"submit\" value='";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
    /**
     * SelText clears the username field only when its value equals one of the two placeholder
     * literals here. Those literals must therefore match textoUsuario in both language branches.
     * The block ends inside the quoted prompt argument used for an empty username.
     */
    private static final String _wl_block10 ="' onClick=\"return ejecutarSubmit(this.form)\">\n                         </p>\n                       </td>\n                     </tr>               \n                   </table>\n<SCRIPT language=JavaScript>\n\n     function BodyOnLoad()\n     {\n     \n        if (document.miForm.idUsuario)\n          {\n     \t    document.miForm.idUsuario.focus();\n     \t    document.miForm.idUsuario.select();\n     \t  }\n     \t\n     }\n   \n     function SelText()\n     {\n      if ((document.miForm.idUsuario.value == \"<Escriba su usuario>\")\n      \t\t\t\t||\n          (document.miForm.idUsuario.value == \"<Idatzi zure kodea>\")) \n        {\n         document.miForm.idUsuario.value = \"\";\n        }\n     }\n     \n     BodyOnLoad();\n\n</SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript\">\n\nfunction ejecutarSubmit (form) \n {\n\tCtrl = form.idUsuario;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);
    /**
     * Strips leading spaces from the current password before its empty check, so a password made
     * only of spaces counts as empty. The block ends inside the prompt for an empty current
     * password.
     */
    private static final String _wl_block11 ="');\n\t\treturn (false);\n\t  } \n\tCtrl = form.oldPassword;\n\tCtrlBlancos = Ctrl.value;\n\tif (CtrlBlancos.length > 0)\n\t  while (CtrlBlancos.indexOf(\" \") == 0) \n\t    CtrlBlancos = CtrlBlancos.substr(1);\n\tif (!(CtrlBlancos.length > 0))\n\t  Ctrl.value = CtrlBlancos;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);
    /**
     * Ends right after "length <", so the next value printed becomes a bare numeric literal in the
     * minimum-length test.
     */
    private static final String _wl_block12 ="');\n\t\treturn (false);\t\t\n\t  }\n\tCtrl = form.newPassword;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null) || Ctrl.value.length < ";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);
    private static final String _wl_block13 =")\n\t  {\n\t\tvalidarPromt(Ctrl,'";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);
    /**
     * Ends inside the prompt for an empty confirmation field.
     */
    private static final String _wl_block14 ="');\n\t\treturn (false);\t\t\n\t  }\n\tCtrl = form.confPassword;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);
    /**
     * bolComprobar compares the new password with its confirmation and with the current password,
     * then submits the form itself. The block ends inside the alert text shown when the new
     * password and its confirmation differ.
     */
    private static final String _wl_block15 ="');\n\t\treturn (false);\t\t\n\t  }\t  \t  \n\t  \n        if (bolComprobar())        \n\t  return (true);\n\t  else\n\t      return (false);\n }\nfunction validarPromt(Ctrl, PromtStr)\n {\n  alert (PromtStr);\n  Ctrl.focus();\n  return (false); \n }\n \n \n</SCRIPT>\n<script language=\"javaScript\">\nfunction bolComprobar()\n{\n var strNewPass;\n var strConfPass;\n \n if (eval(document.layers))\n   {\n    strOldPass = document.miForm.oldPassword.value;\n    strNewPass = document.miForm.newPassword.value;\n    strConfPass = document.miForm.confPassword.value;\t\n   }\n   else\n       {\n   \tstrOldPass = window.miForm.oldPassword.value;       \n   \tstrNewPass = window.miForm.newPassword.value;\n\tstrConfPass = window.miForm.confPassword.value;\n       }\n if(strNewPass != strConfPass)\n   {\n    //alert(\"Compruebe que la Nueva Contrase\u00f1a y su Confirmacion sean iguales\");\n    alert('";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);
    /**
     * Ends inside the footer script's var idioma = ' literal, which is filled with the language
     * code again, through escapeJs.
     */
    private static final String _wl_block16 ="');\n    return (false);\n   }\n if(strNewPass == strOldPass)\n   {\n    alert(\"La Nueva Contrase\u00f1a debe ser diferente a la Contrase\u00f1a Actual\");\n    return (false);\n   }\n if (eval(document.layers))\n   {\n    document.miForm.submit();\n   }\n   else\n       {\n\twindow.miForm.submit();\n       }\n}\n</script>\n                 </form>\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clBottomSignin> \n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD height=\"2\"><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clBottomSignin> \n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Footer -->\n             <TR> \n               <TD align=middle> \n<SCRIPT language=JavaScript>\n\n\n\n     var b_UI_Footer_HideLinks = false;\nvar idioma = '";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);
    /**
     * The footer script computes b_UI_Footer_HideLinks from page variables, then breaks off so the
     * server can add block 18 when the condition holds.
     */
    private static final String _wl_block17 ="';     \n     if (typeof(CBModuleName) != \"undefined\")\n     {\n     \tif (CBModuleName == \"login\")\n     \t{\n     \t\tif (typeof(CBLoginBody) != \"undefined\")\n     \t\t{\n     \t\t\tif (CBLoginBody != \"\")\n     \t\t\t{\n     \t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t}\n     \t\t}\n     \t}\n     \telse\n     \t{\n     \t\tif (CBModuleName == \"registration\")\n     \t\t{\n     \t\t\tif (typeof(CBRegistrationBody) != \"undefined\")\n     \t\t\t{\n     \t\t\t\tif (CBRegistrationBody != \"\")\n     \t\t\t\t{\n     \t\t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t\t}\n     \t\t\t}\n     \t\t}\n     \t}\n     }\n          \n     ";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);
    /**
     * Written after the flag has been computed and forces it back to false, which sends the footer
     * script into its else branch.
     */
    private static final String _wl_block18 ="\n        b_UI_Footer_HideLinks = false;\n     ";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);
    private static final String _wl_block19 ="     \n     \n     if (b_UI_Footer_HideLinks)\n     {\n     \n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.( en euskera)\n\t\t        //Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);
    private static final String _wl_block20 ="' target=_top>Erabiltzaileren Zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);
    private static final String _wl_block21 ="' target=_top>Erabiltzaile-zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.\n\t\t\t//Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);
    /**
     * Ends inside the href written by the Spanish short footer, which receives the help directory
     * followed by the services page.
     */
    private static final String _wl_block22 ="' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);
    private static final String _wl_block23 ="' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak\n\t}     \n     \n     }\n     else\n     {\n     \tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.(en euskera)\n\t\t        //Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);
    private static final String _wl_block24 ="' target=_top>Erabiltzaileren Zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=\\\"http://www.passport.com/consumer/termsofuse.asp?PPlcid=3082\\\" target=_top></A>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);
    private static final String _wl_block25 ="' target=_top>Pribatutasunaren Arteztarauak</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1>";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);
    /**
     * Opens the extra services link that the Basque long footer gets only when the help directory
     * is the RC one.
     */
    private static final String _wl_block26 ="<a href='";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);
    private static final String _wl_block27 ="' target=_top>Erabiltzaile-zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=\\\"http://www.passport.com/consumer/termsofuse.asp?PPlcid=3082\\\" target=_top></A>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);
    /**
     * Opens the privacy link of the Basque long footer; this link is written in both
     * help-directory cases.
     */
    private static final String _wl_block28 ="<A href='";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);
    private static final String _wl_block29 ="' target=_top>Pribatutasun-zuzentzarena</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t//&copy; 1999-2001 Example Org. Reservados todos los derechos.\n\t\t\t//Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);
    private static final String _wl_block30 ="' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=\\\"http://www.passport.com/consumer/termsofuse.asp?PPlcid=3082\\\" target=_top></A>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);
    private static final String _wl_block31 ="' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n                        document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1>";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);
    /**
     * Opens the extra services link for the Spanish long footer, written under the same RC
     * condition as block 26.
     */
    private static final String _wl_block32 ="<a href='";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);
    private static final String _wl_block33 ="' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=\\\"http://www.passport.com/consumer/termsofuse.asp?PPlcid=3082\\\" target=_top></A>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);
    private static final String _wl_block34 ="<A href='";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);
    /**
     * Closes the footer script and the sign-in box, then opens the recommendations list; it ends
     * inside the href of the "read help" item.
     */
    private static final String _wl_block35 ="' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n                        //Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak;\n\t}\n     }\n     \n</SCRIPT>\n               </TD>\n             </TR>\n             <!-- Border around Sign-in Box -->\n             <TR class=clBorderSignin> \n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=306></TD>\n             </TR>\n             </TBODY>\n           </TABLE>\n    <TD width=177>\n      <table width=\"177\" border=\"0\" height=\"421\">\n        <tr>\n          <td height=\"38\">&nbsp;</td>\n        </tr>\n        <tr> \n          <td valign=\"middle\"> \n            <p><font class=bodytext> <font size= +1 >  &nbsp;&nbsp; <b> <SCRIPT>traduce(\"Recomendaciones :\")</SCRIPT>  </b> </font> </font> </p>\n            <ul>\n              <li><font class=clSigninFooterTextLink>\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <a href=\"";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);
    private static final String _wl_block36 ="\">\n\t\t\t\t <SCRIPT>traduce(\"Leer Ayuda\")</SCRIPT>\n\t\t\t\t </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t</li>\n              <li>\n\t\t\t    <font class=clSigninFooterTextLink>\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t \n\t\t\t\t <SCRIPT>traduce(\"Recuerde su nueva Contrase\u00f1a\")</SCRIPT>\n\t\t\t\t \n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t\t </li>\n              <li>\n\t\t\t   <font class=clSigninFooterTextLink>\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t \n\t\t\t\t \n\t\t\t\t  \n\t\t\t\t <SCRIPT>traduce(\"La Contrase\u00f1a distingue may\u00fasculas y min\u00fasculas\")</SCRIPT>\n\t\t\t\t \n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t   </li>";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);
    /**
     * Opens a list item whose link receives the help page and then block 38's anchor; it is
     * written only for the RC help directory.
     */
    private static final String _wl_block37 ="<li>\n\t\t\t  \n\t\t\t         <font class=clSigninFooterTextLink>\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t \n\t\t\t\t  <a href=\"";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);
    /**
     * Appends the #pregunta9 anchor, so the link points to that section of the help page.
     */
    private static final String _wl_block38 ="#pregunta9\">\n\t\t\t\t  \n\t\t\t\t <SCRIPT>traduce(\"Ver condiciones sobre cambio de contrase&ntilde;a\")</SCRIPT>\n\t\t\t\t \n\t\t\t\t  </a>\n\t\t\t\t \n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t  </li>";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);
    private static final String _wl_block39 ="\n    \t\t<!--\n\t\t<li>\n               <font class=clSigninFooterTextLink>\n\t        <font class=clHelpLink>\n\t\t\t<font class=errortext>\n\t         \n                 <SCRIPT>traduce(\"Mantenener minimizada ventana de informaci\u00f3n sesi\u00f3n\")</SCRIPT>  \n             </font> \n\t\t\t</font>\n\t       </font>\n\t       </li>\n\t\t-->     \n            </ul>\n          </td>\n        </tr>\n      </table>\n          \n     \n     </TBODY>\n     </table>\n  \n  \n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);
    /**
     * Stand-alone access-denied page, written instead of the whole form when the caller check
     * fails.
     */
    private static final String _wl_block40 ="\n<HTML>\n<BODY>\n\n\t <H1><CENTER><PRE>\n\t \n\t \n\t \n\t \n\t \n\t ESTAS INTENTADO ACCEDER\n\t A UNA PAGINA A LA CUAL NO TIENES ACCESO </PRE></CENTER></H1>\n\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);
    private static final String _wl_block41 ="       \n</BODY></HTML>\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


    /**
     * The page context is created with no error page, a session, a buffer of 8192 characters and
     * auto-flush on. Output stays buffered until it passes that size, so headers can still be set
     * after the first block is written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        Object page = this;
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null,true,8192,true);
        JspWriter out = pageContext.getOut();
        JspWriter writer = out;
        // With true, getSession creates a session when none exists, so the attribute reads below
        // always have a session to query.
        HttpSession session = request.getSession(true);

        try {
            // Block 0 is a few newlines, far below the buffer size, so the response is not
            // committed yet and the cache headers below still take effect.
            _writeText(response, out, _wl_block0, _wl_block0Bytes);

            if (request.getProtocol().equals("HTTP/1.0")) {
                response.setHeader("Pragma", "no-cache");
            } else if (request.getProtocol().equals("HTTP/1.1")) {
                response.setHeader("Cache-Control", "no-cache");
            }
            response.setDateHeader("Expires", -1L);

            // These hold empty defaults and receive their language-specific texts in the branches
            // below; they are printed only on the form path.
            String urlCambioIdioma = "";
            String textoUsuario = "";
            String textoBoton = "";
            String textoPaginaPrincipal = "";
            String msgUsuario = "";
            String msgPassword = "";
            String msgNuevaPassword = "";
            String msgConfPassword = "";
            String msgDistintas = "";
            // The two known help directories. Later exact-string comparisons against them choose
            // the footer variant and the extra links. A session value that matches neither, for
            // example one without the trailing slash, gets the RC-less links but skips the block
            // 18 reset.
            String dirAyudaRC = "/xlnets/ayudaRC/";
            String dirAyudaInternet = "/xlnets/ayudaInternet/";
            String n38Ayuda = dirAyudaInternet;
            String escudoDir = "/images_n38/escudo_gobierno.gif";
            String paginaAyuda = "laguntza.htm";
            String paginaServicios = "zerbitzua.htm";
            String paginaPoliticas = "politika.htm";

            String pathJSPs;
            if (session.getAttribute("n38PathJSPs") != null)
                pathJSPs = (String) session.getAttribute("n38PathJSPs");
            else
                pathJSPs = "xljsp/";
            String nomPage = "N38CambiarPassword.jsp";

            // Session attributes replace the defaults only when they are present. A non-String
            // value makes the cast throw, which the catch at the end hands to the page's exception
            // handling.
            if (session.getAttribute("n38DirectorioAyuda") != null)
                n38Ayuda = (String) session.getAttribute("n38DirectorioAyuda");
            if (session.getAttribute("n38EscudoGobierno") != null)
                escudoDir = (String) session.getAttribute("n38EscudoGobierno");

            // The form is only shown when the page is reached from the login servlet
            if (session.getAttribute("Llamador") != null
                    && ((String) session.getAttribute("Llamador")).equals("N38LoginInicioServlet")) {

                // A missing or empty attribute falls back to "5". The value is printed as is into
                // the script's length test and into the new-password message. For example, an
                // attribute of "8" yields length < 8 and "al menos 8 caracteres".
                String LonPassword = (String) session.getAttribute("LongitudPassword");
                if (LonPassword == null || "".equals(LonPassword))
                    LonPassword = "5";

                String idioma;
                // The language comes from the session, with "Cast" as the default. A request
                // parameter replaces it and is stored back in the session, so the choice carries
                // over to later requests without the parameter.
                if (session.getAttribute("n38Idioma") != null)
                    idioma = (String) session.getAttribute("n38Idioma");
                else
                    idioma = "Cast";
                if (request.getParameter("n38Idioma") != null) {
                    idioma = request.getParameter("n38Idioma");
                    session.setAttribute("n38Idioma", idioma);
                }

                // The comparison ignores case, so "eusk" or "EUSK" also select the Basque texts;
                // any other value, including an unknown one, gets the Spanish texts. idioma then
                // takes the exact name the page script switches on.
                if (idioma.equalsIgnoreCase("Eusk")) {
                    idioma = "Eusk";
                    // The switch link reloads this same page with the other language as n38Idioma;
                    // the parameter check above then stores that language in the session.
                    urlCambioIdioma = "N38CambiarPassword.jsp?n38Idioma=Cast";
                    paginaAyuda = "laguntza.htm";
                    paginaServicios = "zerbitzua.htm";
                    paginaPoliticas = "politika.htm";
                    // Must equal the Basque placeholder literal in SelText, or clicking the field
                    // would leave the placeholder in place.
                    textoUsuario = "<Idatzi zure kodea>";
                    textoBoton = "     Hasi saioa     ";
                    textoPaginaPrincipal = "XL-NETs orri nagusia";
                    msgUsuario = "Erabiltzaile sartu behar dozu";
                    msgPassword = "Pasahitza sartu behar dozu";
                    // The minimum length is built into the message, so the alert names the same
                    // number that the script tests.
                    msgNuevaPassword = "Pasahitz berria sartu behar dozu eta gutxienez " + LonPassword + " karaktere behar daukaz";
                    msgConfPassword = "Pasahitz berria egiaztapena sartu behar dozu";
                    msgDistintas = "Egiaztatu ezazu pasahitza berria eta bere baieztapena berdinak direla";
                } else {
                    // The Spanish branch also sets the help, services and policy page names that
                    // are printed into the links below.
                    idioma = "Cast";
                    urlCambioIdioma = "N38CambiarPassword.jsp?n38Idioma=Eusk";
                    paginaAyuda = "ayuda.htm";
                    paginaServicios = "servicios-usuarios.htm";
                    paginaPoliticas = "politicas.htm";
                    // Must equal the Spanish placeholder literal in SelText for the field to clear
                    // on click.
                    textoUsuario = "<Escriba su usuario>";
                    textoBoton = "     Iniciar sesi\u00f3n     ";
                    textoPaginaPrincipal = "P\u00e1gina principal de XL-NETs";
                    msgUsuario = "Debes intoducir el Usuario";
                    msgPassword = "Debes intoducir la Contrase\u00f1a";
                    msgNuevaPassword = "Debes intoducir la Nueva Contrase\u00f1a y debe tener al menos " + LonPassword + " caracteres";
                    msgConfPassword = "Debes intoducir la Confirmaci\u00f3n de la Nueva Contrase\u00f1a";
                    msgDistintas = "Compruebe que la Nueva Contrase\u00f1a y su Confirmacion sean iguales";
                }

                // The language code can come straight from the request parameter, and here it
                // lands inside a single-quoted script literal, so it goes through escapeJs.
                _writeText(response, out, _wl_block1, _wl_block1Bytes);
                out.print( escapeJs(String.valueOf(idioma)));
                _writeText(response, out, _wl_block2, _wl_block2Bytes);
                out.print( String.valueOf(escudoDir));
                _writeText(response, out, _wl_block3, _wl_block3Bytes);
                out.print( String.valueOf(textoPaginaPrincipal));
                _writeText(response, out, _wl_block4, _wl_block4Bytes);
                out.print( String.valueOf(nomPage));
                _writeText(response, out, _wl_block5, _wl_block5Bytes);
                out.print( String.valueOf(urlCambioIdioma));
                _writeText(response, out, _wl_block6, _wl_block6Bytes);
                // Directory and page are printed back to back. For example,
                // "/xlnets/ayudaInternet/" followed by "ayuda.htm" gives
                // "/xlnets/ayudaInternet/ayuda.htm", so the directory must end with a slash.
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaAyuda));
                _writeText(response, out, _wl_block7, _wl_block7Bytes);
                // Fills the help href that sits inside the HTML comment opened by block 7.
                out.print( String.valueOf(paginaAyuda));
                _writeText(response, out, _wl_block8, _wl_block8Bytes);
                out.print( String.valueOf(textoUsuario));
                _writeText(response, out, _wl_block9, _wl_block9Bytes);
                out.print( String.valueOf(textoBoton));
                _writeText(response, out, _wl_block10, _wl_block10Bytes);
                // These messages are printed without escaping into single-quoted script literals,
                // so any text set in the branches above must not contain a single quote or a line
                // break.
                out.print( String.valueOf(msgUsuario));
                _writeText(response, out, _wl_block11, _wl_block11Bytes);
                out.print( String.valueOf(msgPassword));
                _writeText(response, out, _wl_block12, _wl_block12Bytes);
                // Printed as a bare number into the script's comparison, directly after block 12's
                // "<".
                out.print( String.valueOf(LonPassword));
                _writeText(response, out, _wl_block13, _wl_block13Bytes);
                out.print( String.valueOf(msgNuevaPassword));
                _writeText(response, out, _wl_block14, _wl_block14Bytes);
                out.print( String.valueOf(msgConfPassword));
                _writeText(response, out, _wl_block15, _wl_block15Bytes);
                out.print( String.valueOf(msgDistintas));
                _writeText(response, out, _wl_block16, _wl_block16Bytes);
                // Fills the footer script's language literal, which its switch compares with
                // "Eusk" and "Cast".
                out.print( escapeJs(String.valueOf(idioma)));
                _writeText(response, out, _wl_block17, _wl_block17Bytes);
                // Block 18 is added only for the internet help directory, which makes the footer
                // show the longer variant with the privacy link.
                if (n38Ayuda.equals(dirAyudaInternet)) {
                    _writeText(response, out, _wl_block18, _wl_block18Bytes);
                }
                _writeText(response, out, _wl_block19, _wl_block19Bytes);
                // Fills an href in a commented-out script line; the live document.write links get
                // the directory plus page printed next.
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block20, _wl_block20Bytes);
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block21, _wl_block21Bytes);
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block22, _wl_block22Bytes);
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block23, _wl_block23Bytes);
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block24, _wl_block24Bytes);
                out.print( String.valueOf(paginaPoliticas));
                _writeText(response, out, _wl_block25, _wl_block25Bytes);
                // The Basque long footer gets a services link before the privacy link only for the
                // RC help directory; for the internet one the privacy link stands alone.
                if (n38Ayuda.equals(dirAyudaRC)) {
                    _writeText(response, out, _wl_block26, _wl_block26Bytes);
                    out.print( String.valueOf(n38Ayuda));
                    out.print( String.valueOf(paginaServicios));
                    _writeText(response, out, _wl_block27, _wl_block27Bytes);
                }
                _writeText(response, out, _wl_block28, _wl_block28Bytes);
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaPoliticas));
                _writeText(response, out, _wl_block29, _wl_block29Bytes);
                out.print( String.valueOf(paginaServicios));
                _writeText(response, out, _wl_block30, _wl_block30Bytes);
                out.print( String.valueOf(paginaPoliticas));
                _writeText(response, out, _wl_block31, _wl_block31Bytes);
                // Same RC-only services link as above, this time for the Spanish long footer, so
                // both languages follow the same rule.
                if (n38Ayuda.equals(dirAyudaRC)) {
                    _writeText(response, out, _wl_block32, _wl_block32Bytes);
                    out.print( String.valueOf(n38Ayuda));
                    out.print( String.valueOf(paginaServicios));
                    _writeText(response, out, _wl_block33, _wl_block33Bytes);
                }
                _writeText(response, out, _wl_block34, _wl_block34Bytes);
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaPoliticas));
                _writeText(response, out, _wl_block35, _wl_block35Bytes);
                // The "read help" item links to the help directory plus page, formed the same way
                // as the header help link.
                out.print( String.valueOf(n38Ayuda));
                out.print( String.valueOf(paginaAyuda));
                _writeText(response, out, _wl_block36, _wl_block36Bytes);
                // Only the RC help directory gets the item linking to the password-change
                // conditions section of the help page.
                if (n38Ayuda.equals(dirAyudaRC)) {
                    _writeText(response, out, _wl_block37, _wl_block37Bytes);
                    out.print( String.valueOf(n38Ayuda));
                    out.print( String.valueOf(paginaAyuda));
                    _writeText(response, out, _wl_block38, _wl_block38Bytes);
                }
                _writeText(response, out, _wl_block39, _wl_block39Bytes);
            } else {
                // On this path none of the session values or language texts are used, so the
                // denial text is the same in every case.
                _writeText(response, out, _wl_block40, _wl_block40Bytes);
            }
            // Written on both paths, so each response ends with the closing body and html tags.
            _writeText(response, out, _wl_block41, _wl_block41Bytes);
        }
        catch (Throwable e) {
            // Writers pushed for nested bodies are popped until out is again the page's top
            // writer, captured as writer, before handlePageException takes over. The cast relies
            // on the page context being WebLogic's PageContextImpl.
            while (out != null && out != writer)
                out = pageContext.popBody();
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }
}
