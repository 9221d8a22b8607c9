/*
 * Renders an HTML password-change page, in Castilian or Basque, whose form posts a user name,
 * current password, new password and confirmation to N38LoginInicioServlet, with browser-side
 * checks for empty fields, minimum length, matching confirmation and an unchanged password. The
 * page is fixed text held in numbered block strings, each also encoded up front to ISO8859-1
 * bytes; _jspService writes them in order and prints session- and request-derived values into the
 * gaps each block leaves open. The form is only rendered when the session attribute Llamador
 * equals N38LoginInicioServlet; otherwise a short no-access page is written. The two stale-check
 * methods let the container ask whether the JSP resource behind this servlet has changed.
 */
package jsp_servlet._n38ajspfusionables;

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
 * Single-threaded servlet for the password-change page; as a SingleThreadModel servlet the
 * container never runs two requests through the same instance at once, and as a StaleIndicator it
 * answers staleness queries through _isStale.
 */
public final class __n38cambiarpasswordfusion extends JspBase
  implements SingleThreadModel, StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so it only works when the container's context
   * implements that interface (otherwise a ClassCastException), and returns the checker's verdict
   * for this page's JSP path unchanged.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    if (sc.isResourceStale("/n38aJSPFusionables/N38CambiarPasswordFusion.jsp",
        1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }

  /**
   * Same check as _isStale but with the checker passed in, so it can be called without an
   * instance; its path and fixed arguments must stay identical to the ones in _isStale or the two
   * answers can differ.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    if (sc.isResourceStale("/n38aJSPFusionables/N38CambiarPasswordFusion.jsp",
        1119954652000L, "8.1.3.0", "MET")) {
      return true;
    }
    return false;
  }


  /**
   * Takes the byte path only when every block encoded without error and the response charset is
   * still exactly ISO8859-1, writing the pre-encoded bytes through the container's ByteWriter (so
   * out must implement it); in any other case the text is printed and the writer encodes it.
   * Example: a response whose encoding is UTF-8 makes _hasEncodingChanged true, so the text is
   * printed.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte [] theBytes) throws IOException  {
    if (encodedBytesOk && !_hasEncodingChanged(response)) {
      ((ByteWriter)out).write(theBytes, text);
    } else {
      out.print(text);
    }
  }


  /**
   * Exact, case-sensitive string comparison: a null encoding, or the same charset under another
   * spelling such as ISO-8859-1, counts as changed and sends _writeText down the print path. The
   * literal here must match originalEncoding, which is a separate constant.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    if ("ISO8859-1".equals(response.getCharacterEncoding())) {
      return false;
    }
    return true;
  }
  /**
   * Shared by every request; set to false by the first failing _getBytes and never reset. It is
   * declared before the block fields so its initializer runs first during class initialization;
   * placed after them, the initializer would overwrite a failure recorded by an earlier _getBytes
   * call.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset in which every block is pre-encoded; the byte path in _writeText is only correct while
   * the response uses this same charset.
   */
  private static final String originalEncoding = "ISO8859-1";

  /**
   * Returns null when the charset is unsupported and records that in encodedBytesOk, which keeps
   * _writeText from ever handing that null array to the ByteWriter.
   */
  private static byte [] _getBytes(String text) {
    byte [] theBytes = null;
    try {
      theBytes = text.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException usee) {
      encodedBytesOk = false;
    }
    return theBytes;
  }

  // Escapes a value for use inside a single-quoted JavaScript string
  private static String _escapeJs(String value) {
    // A null value becomes the four letters null, so inside the surrounding quotes the browser
    // sees the string 'null' rather than a script error.
    if (value == null) {
      return "null";
    }
    // Copies the value character by character, replacing only the characters that could end or
    // break a single-quoted JavaScript string or the enclosing script element.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Example: O'Brien becomes O\'Brien, and a backslash is doubled first so that existing
      // escapes in the value stay literal.
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        // Angle brackets become hex escapes so a value containing </SCRIPT> cannot close the
        // script element that holds the string.
        case '<': sb.append("\\x3c"); break;
        case '>': sb.append("\\x3e"); break;
        // Line breaks become \n and \r because a single-quoted JavaScript string literal cannot
        // span lines.
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }


  /**
   * Three newlines written before the cache headers are set; this is allowed because the 8192-byte
   * buffer holds them and the response is not yet committed.
   */
  private static final String block0 = "\n\n\n";
  private static final byte [] block0Bytes = _getBytes( block0 );

  /**
   * Opens the page head and the translation function, ending just after the opening quote of var
   * idioma = ', which the escaped language code fills before block2 closes the quote.
   */
  private static final String block1 = "     \n     \n<HTML>\n<HEAD>\n<TITLE>Inicio de Sesi\u00f3n</TITLE>\n<SCRIPT>\nfunction traduce(palabra)\n{\n\tvar idioma = '";
  private static final byte [] block1Bytes = _getBytes( block1 );

  /**
   * traduce looks up the given Castilian text in palcastellano and writes the entry at the same
   * index of paleuskera, so both arrays must keep the same length and order; for Cast it writes
   * the word unchanged, and for any other idioma value it writes nothing. The block ends at
   * background-color:# so the next print supplies the colour digits.
   */
  private static final String block2 = "';\n\tvar res;\n\t\t\n\tvar palcastellano = new Array (\"Servicio de Autenticaci\u00f3n\", \"Error al hacer Login\", \"Cambio idioma\",    \"Ayuda\",    \"Usuario\",      \"Contrase\u00f1a\", \"Nueva Contrase\u00f1a\", \"Confirmar Contrase\u00f1a\", \"Usar certificado\",     \"COMPONENTE: \",    \"MOTIVO: \",    \"P\u00e1gina principal de XL-NETs\", \"Iniciar sesi\u00f3n\", \"Cambio Contrase\u00f1a\", \"Nombre de inicio de sesi\u00f3n\", \"<Escriba su usuario>\",                    \"&#34;    Iniciar sesi\u00f3n    &#34;\", \"Debes intoducir el Usuario\",    \"Debes intoducir la Contrase\u00f1a\", \"ESTAS INTENTADO ACCEDER A UNA PAGINA A LA CUAL NO TIENES ACCESO\",\"Recomendaciones :\",\"Leer Ayuda\",\n\t\"Recuerde su nueva Contrase\u00f1a\",\"La Contrase\u00f1a distingue may\u00fasculas y min\u00fasculas\",\"Ver condiciones sobre cambio de contrase&ntilde;a\",\"Mantenener minimizada ventana de informaci\u00f3n sesi\u00f3n\");\n\tvar paleuskera    = new Array (\"Baimentze-zerbitzua\",        \"Arazoak loginekin\",    \"Aldatu hizkuntza\", \"Laguntza\", \"Erabiltzaile\", \"Pasahitza\",   \"Pasahitz berria\",  \"Egiaztatu pasahitza\",   \"Zertifikatua erabili\", \"OSAGAIA: \",        \"ARRAZOIA: \",   \"XL-NETs orri nagusia\",        \"Hasi saioa\",   \"Aldatu pasahitza\",   \"Erabiltzaile kodea\",      \"&#60;Idatzi zure kodea&#62\",   \"     Hasi saioa     \",           \"Erabiltzaile sartu behar dozu\", \"Pasahitza sartu behar dozu\",    \"EZ DAUKAZUZ BAIMENIK SARTZEKO, SARTZEA SAIATZEN ZAGOZ ORRIRANTZ\",\"Aholkuak :\",\"Irakurri laguntza\",\n\t\"Gogoratu erabiltzaile-kodea eta pasahitz berriak\",\"Pasahitzak maiuskulak eta minuskulak bereizten ditu\",\"Ikusi pasahitza aldatzeko arauak\",\"Maintendu sesioaren lehioa minimizatuta\");  \n\t\n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\tfor ( i= 0;i<palcastellano.length;i++)\n\t\t\t{\t\n\t\t\t\tif (palabra == palcastellano[i]) \n\t\t\t\t{\n\t\t\t\t\n\t\t\t\t document.write (paleuskera[i]);\n\t\t\t\t}\n\t\t\t\t\n\t\t\t}\n\t\t\t\n\t\t\tbreak;\n\t\tcase \"Cast\":\n\t\t\tdocument.write (palabra);\n\t\t\tbreak;\n\t}\n\n\t\t\t\t\n}\t\n\nfunction abrir (url)\n {\n  var salida;\n\n  var cosas = 'width=600,height=300,menubar=0,toolbar=0,location=0,status=0,scrollbars=1,resizable=1,top=100,left=100';\n\n  salida = window.open (url, 'ayuda', cosas);\n  salida.focus ();\n }\n</SCRIPT>\n<META content=\"text/html; charset=iso-8859-1\" http-equiv=Content-Type>\n<LINK href=\"/xlnets/includes/fusion/FusionLogin.css\" rel=stylesheet type=text/css>\n</HEAD>\n<BODY bgColor=#ffffff leftMargin=0  rightMargin=0 topMargin=0 marginwidth=\"0\" marginheight=\"0\">\n<TABLE border=0 cellPadding=0 cellSpacing=0 width=580>\n       <TBODY>\n       <TR>\n    <TD width=108></TD>\n    <TD width=295> \n           <TABLE border=0 cellPadding=0 cellSpacing=0 bgcolor=\"#FFFFFF\" width=308>\n             <TBODY> \n             <TR style=\"{background-color:#";
  private static final byte [] block2Bytes = _getBytes( block2 );

  /**
   * Ends inside a bgcolor="# attribute that the next print of color completes.
   */
  private static final String block3 = "}\"> \n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n               <TD><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n         width=308></TD>\n               <TD rowSpan=199><IMG height=1 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n             </TR>\n             <!-- Header of Sign-in: Version Sign-in Left, PP Logo Right -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" bgcolor=\"#";
  private static final byte [] block3Bytes = _getBytes( block3 );

  /**
   * Ends inside the bgcolor of the header title cell, again completed by color.
   */
  private static final String block4 = "\">\n                   <TBODY> \n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD width=188><IMG height=2 src=\"/images_n38/trans_pixel.gif\" width=188></TD>\n                     <TD width=108><IMG height=2 src=\"/images_n38/trans_pixel.gif\" width=108></TD>\n                     <TD width=5><IMG height=1 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD width=5><IMG height=1 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                         <TD align=left vAlign=center bgcolor=\"#";
  private static final byte [] block4Bytes = _getBytes( block4 );

  /**
   * Ends inside the alt=' attribute of an image that sits inside an HTML comment, so the
   * description printed next is sent but not displayed.
   */
  private static final String block5 = "\"><FONT class=clSigninHeaderText> \n                  <SCRIPT>traduce(\"Iniciar sesi\u00f3n\")</SCRIPT>\n                  </FONT></TD>\n<!--                  \n                <TD align=right vAlign=center> <IMG alt='";
  private static final byte [] block5Bytes = _getBytes( block5 );

  /**
   * Opens the form named miForm that posts to N38LoginInicioServlet; the scripts in later blocks
   * reach the fields through that name. Ends inside a color:# style for the user name label.
   */
  private static final String block6 = "' border=0  height=40 src=\"/images_n38/xlnets_t4.gif\" width=90>\n                </TD>\n-->\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR class=clTopSignin> \n                     <TD colSpan=4><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" width=1></TD>\n                   </TR>\n                   <TR class=clBorderSignin> \n                     <TD colSpan=4><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=306></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Help on Right Side -->\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD align=right vAlign=center> \n                       <table width=\"100%\" border=\"0\" cellpadding=\"1\">\n                         <tr>\n                           <td height=\"15\"></td>\n                         </tr>\n                       </table>\n                       <FONT \n                 class=clSigninFooterTextLink><FONT class=clHelpLink></FONT></FONT></TD>\n                     <TD width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   <TR> \n                     <TD colSpan=3><IMG height=2 \n                 src=\"/images_n38/trans_pixel.gif\" \n           width=1></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Errors -->\n             <!-- Sign-in name Form Field-->\n             <TR> \n          <TD>\n<form name=\"miForm\" action=\"N38LoginInicioServlet\" method=\"POST\">\n                   <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"80%\" align=\"center\" height=\"116\">\n                     <tr> \n                  <td><font class=bodytext style=\"{color:#";
  private static final byte [] block6Bytes = _getBytes( block6 );

  /**
   * Ends inside value=' of the idUsuario field, which receives completeUserName; SelText clears
   * the field on click only when it still holds one of the two placeholder texts, so those texts
   * must match the values chosen in _jspService.
   */
  private static final String block7 = "}\"><b>\n                    <SCRIPT>traduce(\"Nombre de inicio de sesi\u00f3n\")</SCRIPT>\n                    </b></font></td>\n                       <td>\n                         <input type=\"text\" name=\"idUsuario\" onclick=SelText() value='";
  private static final byte [] block7Bytes = _getBytes( block7 );

  /**
   * Closes the user name row and ends inside the colour style of the current password label.
   */
  private static final String block8 = "' autocomplete=\"off\">  \n                       </td>\n                     </tr>\n               <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font class=bodytext style=\"{color:#";
  private static final byte [] block8Bytes = _getBytes( block8 );

  /**
   * Current password field named oldPassword; ends inside the colour style of the new password
   * label.
   */
  private static final String block9 = "}\"><b>\n                    <SCRIPT>traduce(\"Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"oldPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n               <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font class=bodytext style=\"{color:#";
  private static final byte [] block9Bytes = _getBytes( block9 );

  /**
   * New password field named newPassword; ends inside the colour style of the confirmation label.
   */
  private static final String block10 = "}\"><b>\n                    <SCRIPT>traduce(\"Nueva Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"newPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n\t        <TR>\n                  <TD align=right width=90> <BR>\n                </TD>\n               </TR>\n                     <tr> \n                  <td> <font class=bodytext style=\"{color:#";
  private static final byte [] block10Bytes = _getBytes( block10 );

  /**
   * Confirmation field named confPassword, then the submit button whose value=' is filled with
   * submitLabel.
   */
  private static final String block11 = "}\"><b>\n                    <SCRIPT>traduce(\"Confirmar Contrase\u00f1a\")</SCRIPT>\n                    </b></font> </td>\n                       <td>\n                         <input type=\"password\" name=\"confPassword\" autocomplete=\"off\">\n                       </td>\n                     </tr>\n                     <tr> \n                       <td colspan=\"3\" align=\"center\" height=\"52\"> \n                         <p> \n                           <input class=submitbutton type=\"submit\" value='";
  private static final byte [] block11Bytes = _getBytes( block11 );

  /**
   * BodyOnLoad runs as soon as this script is parsed, focusing and selecting the user name field.
   * ejecutarSubmit starts by checking idUsuario; the block ends inside the quoted message argument
   * of validarPromt, filled with userRequiredMessage.
   */
  private static final String block12 = "' onClick=\"return ejecutarSubmit(this.form)\">\n                         </p>\n                       </td>\n                     </tr>               \n                   </table>\n<SCRIPT language=JavaScript>\n\n     function BodyOnLoad()\n     {\n     \n        if (document.miForm.idUsuario)\n          {\n     \t    document.miForm.idUsuario.focus();\n     \t    document.miForm.idUsuario.select();\n     \t  }\n     \t\n     }\n   \n     function SelText()\n     {\n      if ((document.miForm.idUsuario.value == \"<Escriba su usuario>\")\n      \t\t\t\t||\n          (document.miForm.idUsuario.value == \"<Idatzi zure kodea>\")) \n        {\n         document.miForm.idUsuario.value = \"\";\n        }\n     }\n     \n     BodyOnLoad();\n\n</SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript\">\n\nfunction ejecutarSubmit (form) \n {\n\tCtrl = form.idUsuario;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
  private static final byte [] block12Bytes = _getBytes( block12 );

  /**
   * For the current password, leading spaces are stripped only to test emptiness: a value of
   * nothing but spaces is cleared, so it then fails the empty check, while any other value is left
   * as typed. Ends inside the message for a missing current password.
   */
  private static final String block13 = "');\n\t\treturn (false);\n\t  } \n\tCtrl = form.oldPassword;\n\tCtrlBlancos = Ctrl.value;\n\tif (CtrlBlancos.length > 0)\n\t  while (CtrlBlancos.indexOf(\" \") == 0) \n\t    CtrlBlancos = CtrlBlancos.substr(1);\n\tif (!(CtrlBlancos.length > 0))\n\t  Ctrl.value = CtrlBlancos;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
  private static final byte [] block13Bytes = _getBytes( block13 );

  /**
   * Ends right after length < so the next print must be a bare JavaScript number; LongitudPassword
   * therefore has to hold digits for this comparison to parse.
   */
  private static final String block14 = "');\n\t\treturn (false);\t\t\n\t  }\n\tCtrl = form.newPassword;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null) || Ctrl.value.length < ";
  private static final byte [] block14Bytes = _getBytes( block14 );

  /**
   * Ends inside the message shown when the new password is empty or shorter than the minimum.
   */
  private static final String block15 = ")\n\t  {\n\t\tvalidarPromt(Ctrl,'";
  private static final byte [] block15Bytes = _getBytes( block15 );

  /**
   * Checks the confirmation for emptiness and ends inside its message argument.
   */
  private static final String block16 = "');\n\t\treturn (false);\t\t\n\t  }\n\tCtrl = form.confPassword;\n\tif ((Ctrl.value == \"\") || (Ctrl.value == null))\n\t  {\n\t\tvalidarPromt(Ctrl,'";
  private static final byte [] block16Bytes = _getBytes( block16 );

  /**
   * ejecutarSubmit returns whatever bolComprobar returns. bolComprobar reads the three passwords
   * through document.layers when that exists and through window.miForm otherwise, then ends inside
   * the alert shown when new password and confirmation differ.
   */
  private static final String block17 = "');\n\t\treturn (false);\t\t\n\t  }\t  \t  \n\t  \n        if (bolComprobar())        \n\t  return (true);\n\t  else\n\t      return (false);\n }\nfunction validarPromt(Ctrl, PromtStr)\n {\n  alert (PromtStr);\n  Ctrl.focus();\n  return (false); \n }\n \n \n</SCRIPT>\n<script language=\"javaScript\">\nfunction bolComprobar()\n{\n var strNewPass;\n var strConfPass;\n \n if (eval(document.layers))\n   {\n    strOldPass = document.miForm.oldPassword.value;\n    strNewPass = document.miForm.newPassword.value;\n    strConfPass = document.miForm.confPassword.value;\t\n   }\n   else\n       {\n   \tstrOldPass = window.miForm.oldPassword.value;       \n   \tstrNewPass = window.miForm.newPassword.value;\n\tstrConfPass = window.miForm.confPassword.value;\n       }\n if(strNewPass != strConfPass)\n   {\n    //alert(\"Compruebe que la Nueva Contrase\u00f1a y su Confirmacion sean iguales\");\n    alert('";
  private static final byte [] block17Bytes = _getBytes( block17 );

  /**
   * The unchanged-password alert is a fixed Castilian text whatever the language. When all checks
   * pass, bolComprobar submits the form itself and returns undefined, so ejecutarSubmit returns
   * false and the button's own submit is cancelled, leaving exactly one post. The footer script
   * then starts and ends inside var idioma = '.
   */
  private static final String block18 = "');\n    return (false);\n   }\n if(strNewPass == strOldPass)\n   {\n    alert(\"La Nueva Contrase\u00f1a debe ser diferente a la Contrase\u00f1a Actual\");\n    return (false);\n   }\n if (eval(document.layers))\n   {\n    document.miForm.submit();\n   }\n   else\n       {\n\twindow.miForm.submit();\n       }\n}\n</script>\n                 </form>\n             <TR> \n               <TD> \n                 <TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n                   <TBODY> \n                   <TR class=clBottomSignin> \n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                     <TD height=\"2\"><IMG height=2 src=\"/images_n38/trans_pixel.gif\" \n                 width=296></TD>\n                     <TD rowSpan=5 width=5><IMG height=1 \n                 src=\"/images_n38/trans_pixel.gif\" width=5></TD>\n                   </TR>\n                   </TBODY>\n                 </TABLE>\n               </TD>\n             </TR>\n             <!-- Footer -->\n             <TR> \n               <TD align=middle> \n<SCRIPT language=JavaScript>\n\n\n\n     var b_UI_Footer_HideLinks = false;\nvar idioma = '";
  private static final byte [] block18Bytes = _getBytes( block18 );

  /**
   * Sets b_UI_Footer_HideLinks to true only when the page-level globals CBModuleName and the
   * matching login or registration body variable are defined and non-empty; none of them is
   * defined in the page text here.
   */
  private static final String block19 = "';     \n     if (typeof(CBModuleName) != \"undefined\")\n     {\n     \tif (CBModuleName == \"login\")\n     \t{\n     \t\tif (typeof(CBLoginBody) != \"undefined\")\n     \t\t{\n     \t\t\tif (CBLoginBody != \"\")\n     \t\t\t{\n     \t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t}\n     \t\t}\n     \t}\n     \telse\n     \t{\n     \t\tif (CBModuleName == \"registration\")\n     \t\t{\n     \t\t\tif (typeof(CBRegistrationBody) != \"undefined\")\n     \t\t\t{\n     \t\t\t\tif (CBRegistrationBody != \"\")\n     \t\t\t\t{\n     \t\t\t\t\tb_UI_Footer_HideLinks = true;\n     \t\t\t\t}\n     \t\t\t}\n     \t\t}\n     \t}\n     }\n          \n     ";
  private static final byte [] block19Bytes = _getBytes( block19 );

  /**
   * Forces the footer flag back to false; _jspService emits it only for the internet help
   * directory, so that directory always shows the full footer.
   */
  private static final String block20 = "\n        b_UI_Footer_HideLinks = false;\n     ";
  private static final byte [] block20Bytes = _getBytes( block20 );

  /**
   * Hidden-links footer, Basque case; its first document.write is a JavaScript comment, so the
   * value printed into it reaches the page source but is never executed.
   */
  private static final String block21 = "     \n     \n     if (b_UI_Footer_HideLinks)\n     {\n     \n\tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\t//&copy; 1999-2001 Empresa Ejemplo. Reservados todos los derechos.( en euskera)\n\t\t        //Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
  private static final byte [] block21Bytes = _getBytes( block21 );

  /**
   * Live Basque footer link; its href is completed with the help directory followed by the
   * services page.
   */
  private static final String block22 = "' target=_top>Erabiltzaileren Zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='";
  private static final byte [] block22Bytes = _getBytes( block22 );

  /**
   * Hidden-links footer, Castilian case, again beginning with a commented-out document.write that
   * still receives a page name.
   */
  private static final String block23 = "' target=_top>Erabiltzaile-zerbitzuak</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t\n\t\t\t//&copy; 1999-2001 Empresa Ejemplo. Reservados todos los derechos.\n\t\t\t//Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
  private static final byte [] block23Bytes = _getBytes( block23 );

  /**
   * Live Castilian services link whose href is completed with help directory and services page.
   */
  private static final String block24 = "' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='";
  private static final byte [] block24Bytes = _getBytes( block24 );

  /**
   * Switches to the full-footer branch, Basque case, starting with another commented-out write
   * line.
   */
  private static final String block25 = "' target=_top>Servicios para usuarios</a></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login\n\t\t\tbreak\n\t}     \n     \n     }\n     else\n     {\n     \tswitch (idioma)\n\t{\n\t\tcase \"Eusk\":\n\t\t\n\t\t\t//&copy; 1999-2001 Empresa Ejemplo. Reservados todos los derechos.(en euskera)\n\t\t        //Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
  private static final byte [] block25Bytes = _getBytes( block25 );

  /**
   * Continues the commented-out line with a second link whose page name is the policy page.
   */
  private static final String block26 = "' target=_top>Erabiltzaileren Zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";
  private static final byte [] block26Bytes = _getBytes( block26 );

  /**
   * Starts a live footer table whose bgcolor='# is completed with color.
   */
  private static final String block27 = "' target=_top>Pribatutasunaren Arteztarauak</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\tdocument.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";
  private static final byte [] block27Bytes = _getBytes( block27 );

  /**
   * Opens the footer cell; the services link that follows is emitted only for the RC help
   * directory.
   */
  private static final String block28 = "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";
  private static final byte [] block28Bytes = _getBytes( block28 );

  /**
   * Opens a services link that opens through abrir; its argument is the help directory plus the
   * services page.
   */
  private static final String block29 = "<a href=javascript:abrir('";
  private static final byte [] block29Bytes = _getBytes( block29 );

  /**
   * Closes the Basque services link and adds spacing before the policy link.
   */
  private static final String block30 = "') style='{color:#FFFFFF}'>Erabiltzaile-zerbitzuak</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
  private static final byte [] block30Bytes = _getBytes( block30 );

  /**
   * Spacing and the opening of the Basque policy link, which is emitted in every case.
   */
  private static final String block31 = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href=javascript:abrir('";
  private static final byte [] block31Bytes = _getBytes( block31 );

  /**
   * Closes the Basque footer and starts the Castilian case with a commented-out write line.
   */
  private static final String block32 = "') style='{color:#FFFFFF}'>Pribatutasun-zuzentzarena</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n\t\t\t//Actualizaci\u00f3n Ayuda Login    \n\t\t\tbreak;\n\t\t\n\t\tcase \"Cast\":\n\t\t\t//&copy; 1999-2001 Empresa Ejemplo. Reservados todos los derechos.\n\t\t\t//Actualizaci\u00f3n Ayuda Login    \n\t\t\t//document.write(\"<table class=clCopyrightBackground border='0' cellpadding='2' cellspacing='0' WIDTH='100%'><tr><td ALIGN=center><FONT class='footertext' size=1><a href='/xlnets/";
  private static final byte [] block32Bytes = _getBytes( block32 );

  /**
   * Continues the commented-out Castilian line up to the policy page name.
   */
  private static final String block33 = "' target=_top>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<A href='/xlnets/";
  private static final byte [] block33Bytes = _getBytes( block33 );

  /**
   * Starts the live Castilian footer table, whose background is completed with color.
   */
  private static final String block34 = "' target=_top>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\n                        document.write(\"<table border='0' cellpadding='2' cellspacing='0' WIDTH='100%' bgcolor='#";
  private static final byte [] block34Bytes = _getBytes( block34 );

  /**
   * Opens the Castilian footer cell; as in the Basque case, the next link appears only for the RC
   * help directory.
   */
  private static final String block35 = "'><tr><td ALIGN=center><FONT class='footertext' style='{color:#FFFFFF}' size=1>";
  private static final byte [] block35Bytes = _getBytes( block35 );

  /**
   * Opens the Castilian services link through abrir.
   */
  private static final String block36 = "<a href=javascript:abrir('";
  private static final byte [] block36Bytes = _getBytes( block36 );

  /**
   * Closes the Castilian services link and adds spacing.
   */
  private static final String block37 = "') style='{color:#FFFFFF}'>Servicios para usuarios</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
  private static final byte [] block37Bytes = _getBytes( block37 );

  /**
   * Opens the Castilian policy link, emitted in every case.
   */
  private static final String block38 = "<a href=javascript:abrir('";
  private static final byte [] block38Bytes = _getBytes( block38 );

  /**
   * Ends the footer script and the login box, then opens the right-hand recommendations column,
   * ending inside a colour style.
   */
  private static final String block39 = "') style='{color:#FFFFFF}'>Directiva de privacidad</A></FONT></td></tr><tr><td ALIGN=center><FONT class='footertext' size=1></FONT></td></tr></table>\");\t\t\t\n                        //Actualizaci\u00f3n Ayuda Login    \n\t\t\tbreak;\n\t}\n     }\n     \n</SCRIPT>\n               </TD>\n             </TR>\n             <!-- Border around Sign-in Box -->\n             </TBODY>\n           </TABLE>\n    <TD width=177>\n      <table width=\"177\" border=\"0\" height=\"421\">\n        <tr>\n          <td height=\"38\">&nbsp;</td>\n        </tr>\n        <tr> \n          <td valign=\"middle\"> \n            <p><font class=bodytext style=\"{color:#";
  private static final byte [] block39Bytes = _getBytes( block39 );

  /**
   * Recommendations heading, translated by traduce, then the first list item, ending inside its
   * colour style.
   */
  private static final String block40 = "}\"> <font size= +1 >  &nbsp;&nbsp; <b> <SCRIPT>traduce(\"Recomendaciones :\")</SCRIPT>  </b> </font> </font> </p>\n            <ul>\n                <li> <font class=clSigninFooterTextLink style=\"{color:#";
  private static final byte [] block40Bytes = _getBytes( block40 );

  /**
   * The help link inside an HTML comment; its href still receives helpDir and helpPage.
   */
  private static final String block41 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <!--<a href=\"";
  private static final byte [] block41Bytes = _getBytes( block41 );

  /**
   * Style attribute of the commented-out help link, completed with color.
   */
  private static final String block42 = "\" style=\"{color:#";
  private static final byte [] block42Bytes = _getBytes( block42 );

  /**
   * Live help link that opens the help page through abrir in a 600 by 300 popup.
   */
  private static final String block43 = "}\">-->\n\t\t\t\t <a href=\"Javascript:abrir('";
  private static final byte [] block43Bytes = _getBytes( block43 );

  /**
   * Colour style of the live help link.
   */
  private static final String block44 = "');\" style=\"{color:#";
  private static final byte [] block44Bytes = _getBytes( block44 );

  /**
   * Closes the help item and opens the next item, ending inside its colour style.
   */
  private static final String block45 = "}\">\n\t\t\t\t <SCRIPT>traduce(\"Leer Ayuda\")</SCRIPT>\n\t\t\t\t </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t</li>\n              <li>\n\t\t\t    <font class=clSigninFooterTextLink style=\"{color:#";
  private static final byte [] block45Bytes = _getBytes( block45 );

  /**
   * Reminder item, with text supplied by traduce.
   */
  private static final String block46 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t \n\t\t\t\t <SCRIPT>traduce(\"Recuerde su nueva Contrase\u00f1a\")</SCRIPT>\n\t\t\t\t \n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t\t </li>\n              <li>\n\t\t\t   <font class=clSigninFooterTextLink style=\"{color:#";
  private static final byte [] block46Bytes = _getBytes( block46 );

  /**
   * Case-sensitivity reminder item; what follows depends on the help directory.
   */
  private static final String block47 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t \n\t\t\t\t \n\t\t\t\t  \n\t\t\t\t <SCRIPT>traduce(\"La Contrase\u00f1a distingue may\u00fasculas y min\u00fasculas\")</SCRIPT>\n\t\t\t\t \n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t   </li>";
  private static final byte [] block47Bytes = _getBytes( block47 );

  /**
   * Conditions item, written only for the RC help directory.
   */
  private static final String block48 = "<li>\n\t                    <font class=clSigninFooterTextLink style=\"{color:#";
  private static final byte [] block48Bytes = _getBytes( block48 );

  /**
   * Commented-out conditions link, completed with the help page path.
   */
  private static final String block49 = "}\">\n\t\t\t\t <font class=clHelpLink>\n\t\t\t\t <!--<a href=\"";
  private static final byte [] block49Bytes = _getBytes( block49 );

  /**
   * Appends the #pregunta9 anchor to the help page, so the link lands on that section.
   */
  private static final String block50 = "#pregunta9\" style=\"{color:#";
  private static final byte [] block50Bytes = _getBytes( block50 );

  /**
   * Live conditions link, opened through abrir.
   */
  private static final String block51 = "}\">-->\n\t\t\t\t <a href=\"Javascript:abrir('";
  private static final byte [] block51Bytes = _getBytes( block51 );

  /**
   * Adds the same anchor to the live link's argument.
   */
  private static final String block52 = "#pregunta9');\" style=\"{color:#";
  private static final byte [] block52Bytes = _getBytes( block52 );

  /**
   * Closes the conditions item.
   */
  private static final String block53 = "}\">\n\t\t\t\t <SCRIPT>traduce(\"Ver condiciones sobre cambio de contrase&ntilde;a\")</SCRIPT>\n\t\t\t\t  </a>\n\t\t\t\t </font>\n\t\t\t\t </font>\n\t\t\t  </li>";
  private static final byte [] block53Bytes = _getBytes( block53 );

  /**
   * Closes the list, the right-hand column and the outer table; the item about the session window
   * is only inside an HTML comment.
   */
  private static final String block54 = "\n    \t\t<!--\n\t\t<li>\n               <font class=clSigninFooterTextLink>\n\t        <font class=clHelpLink>\n\t\t\t<font class=errortext>\n\t         \n                 <SCRIPT>traduce(\"Mantenener minimizada ventana de informaci\u00f3n sesi\u00f3n\")</SCRIPT>  \n             </font> \n\t\t\t</font>\n\t       </font>\n\t       </li>\n\t\t-->     \n            </ul>\n          </td>\n        </tr>\n      </table>\n          \n     \n     </TBODY>\n     </table>\n  \n  \n";
  private static final byte [] block54Bytes = _getBytes( block54 );

  /**
   * No-access page written when the session did not come through N38LoginInicioServlet; it opens
   * its own HTML and BODY after the three leading newlines.
   */
  private static final String block55 = "\n<HTML>\n<BODY>\n\n\t <H1><CENTER><PRE>\n\t \n\t \n\t \n\t \n\t \n\t ESTAS INTENTADO ACCEDER\n\t A UNA PAGINA A LA CUAL NO TIENES ACCESO </PRE></CENTER></H1>\n\n";
  private static final byte [] block55Bytes = _getBytes( block55 );

  /**
   * Closing tags written after either branch, so the form page and the no-access page end the same
   * way.
   */
  private static final String block56 = "       \n</BODY></HTML>\n";
  private static final byte [] block56Bytes = _getBytes( block56 );


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException	{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    JspWriter out = null;
    Object page = this;
    PageContext pageContext = null;
    // Gets the page context with no error page, a session, an 8192-byte buffer and autoflush on;
    // out comes from this context and is what _writeText expects to be a ByteWriter.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    // Keeps the top-level writer so that the catch block can unwind any nested body writers back
    // to it.
    JspWriter writer = out;
    // Creates a session when none exists, so every getAttribute below has a session to read,
    // possibly an empty one.
    HttpSession session = request.getSession(true);
    try {
      _writeText(response, out, block0, block0Bytes );

      if (request.getProtocol().equals("HTTP/1.0"))
      {
        response.setHeader("Pragma", "no-cache");
      }
      else if (request.getProtocol().equals("HTTP/1.1"))
      {
        response.setHeader("Cache-Control", "no-cache");
      }
      // An Expires date of -1 milliseconds falls before the epoch, so the response is already
      // expired whatever the protocol.
      response.setDateHeader ("Expires", -1);

      String jspDir = "";
      String jspPage = "";
      String ayudaRcDir = "/xlnets/ayudaRC/";
      String ayudaInternetDir = "/xlnets/ayudaInternet/";
      // The help directory defaults to the internet directory; a session value of
      // n38DirectorioAyuda replaces it. The footer and conditions branches compare it by exact
      // string equality, so a value that is neither directory skips both block20 and every RC-only
      // block.
      String helpDir = ayudaInternetDir;

      if (session.getAttribute("n38PathJSPs") != null)
      {
        jspDir = (String)session.getAttribute("n38PathJSPs");
      }
      else
      {
        jspDir = "xljsp/";
      }

      jspPage = "N38CambiarPassword.jsp";

      if (session.getAttribute("n38DirectorioAyuda") != null)
      {
        helpDir = (String)session.getAttribute("n38DirectorioAyuda");
      }
      if (session.getAttribute("n38EscudoGobierno") != null)
      {
        String escudoGobierno = (String)session.getAttribute("n38EscudoGobierno");
      }
      // If the color attribute is absent, color is null and JspWriter.print writes the text "null"
      // into every colour attribute.
      String color = (String)session.getAttribute("color");

      // Renders the form only when the session says the caller was N38LoginInicioServlet; a
      // missing or different Llamador goes to the no-access page.
      if (session.getAttribute("Llamador") != null
          && ((String)session.getAttribute("Llamador")).equals("N38LoginInicioServlet"))
      {
        // Minimum new-password length, printed both as the JavaScript bound and inside the
        // messages; a missing or empty value defaults to 5.
        String passwordLength = (String) session.getAttribute ("LongitudPassword");
        if (passwordLength == null || "".equals (passwordLength))
          passwordLength = "5";
        String idioma;
        // The language comes from the session, defaulting to Cast; a request parameter overrides
        // it and is stored back in the session, so a request with n38Idioma=Eusk keeps Basque for
        // later requests in that session.
        if (session.getAttribute("n38Idioma") != null)
        {
          idioma = (String)session.getAttribute("n38Idioma");
        }
        else
          idioma = "Cast";
        if (request.getParameter("n38Idioma") != null)
        {
          idioma = request.getParameter("n38Idioma");
          session.setAttribute("n38Idioma", idioma);
        }
        String urlCambioIdioma;
        String helpPage;
        String zerbitzuaPage;
        String politikaPage;
        String completeUserName;
        String submitLabel;
        String description;
        String userRequiredMessage;
        String passwordRequiredMessage;
        String newPasswordMessage;
        String confirmPasswordMessage;
        String mismatchMessage;
        // Case-insensitive here, but the JavaScript switches compare exactly Eusk and Cast: a
        // value such as eusk picks the Basque texts in Java while traduce writes no labels at all.
        if (idioma.equalsIgnoreCase("Eusk"))
        {
          urlCambioIdioma = "N38CambiarPassword.jsp?n38Idioma=Cast";
          helpPage = "laguntza.htm";
          zerbitzuaPage = "zerbitzua.htm";
          politikaPage = "politika.htm";
          completeUserName = "<Idatzi zure kodea>";
          submitLabel = "     Hasi saioa     ";
          description = "XL-NETs orri nagusia";
          userRequiredMessage = "Erabiltzaile sartu behar dozu";
          passwordRequiredMessage = "Pasahitza sartu behar dozu";
          // Example: with LongitudPassword 8 the message reads that at least 8 characters are
          // needed, matching the bound printed at the length check.
          newPasswordMessage = "Pasahitz berria sartu behar dozu eta gutxienez " +
              passwordLength + " karaktere behar daukaz";
          confirmPasswordMessage = "Pasahitz berria egiaztapena sartu behar dozu";
          mismatchMessage = "Egiaztatu ezazu pasahitza berria eta bere baieztapena berdinak direla";
        }
        else
        {
          urlCambioIdioma = "N38CambiarPassword.jsp?n38Idioma=Eusk";
          helpPage = "ayuda.htm";
          zerbitzuaPage = "servicios-usuarios.htm";
          politikaPage = "politicas.htm";
          completeUserName = "<Escriba su usuario>";
          submitLabel = "     Iniciar sesi\u00f3n     ";
          description = "P\u00e1gina principal de XL-NETs";
          userRequiredMessage = "Debes intoducir el Usuario";
          passwordRequiredMessage = "Debes intoducir la Contrase\u00f1a";
          // Built in three steps, giving the same sentence shape as the Basque message with the
          // length in the middle.
          newPasswordMessage = "Debes intoducir la Nueva Contrase\u00f1a y debe tener al menos ";
          newPasswordMessage += passwordLength;
          newPasswordMessage += " caracteres";
          confirmPasswordMessage = "Debes intoducir la Confirmaci\u00f3n de la Nueva Contrase\u00f1a";
          mismatchMessage = "Compruebe que la Nueva Contrase\u00f1a y su Confirmacion sean iguales";
        }

        // From here each print fills the gap left open at the end of the preceding block, so the
        // order of writes must match the order of the blocks exactly.
        _writeText(response, out, block1, block1Bytes );
        // The language is the one value escaped, because it can come straight from the request and
        // lands inside a single-quoted JavaScript string.
        out.print( _escapeJs( idioma ) );
        _writeText(response, out, block2, block2Bytes );
        out.print( color );
        _writeText(response, out, block3, block3Bytes );
        out.print( color );
        _writeText(response, out, block4, block4Bytes );
        out.print( color );
        _writeText(response, out, block5, block5Bytes );
        out.print( description );
        _writeText(response, out, block6, block6Bytes );
        out.print( color );
        _writeText(response, out, block7, block7Bytes );
        out.print( completeUserName );
        _writeText(response, out, block8, block8Bytes );
        out.print( color );
        _writeText(response, out, block9, block9Bytes );
        out.print( color );
        _writeText(response, out, block10, block10Bytes );
        out.print( color );
        _writeText(response, out, block11, block11Bytes );
        out.print( submitLabel );
        _writeText(response, out, block12, block12Bytes );
        // The four validation messages are written into single-quoted JavaScript strings as they
        // are, and none of the fixed texts contains a quote or line break.
        out.print( userRequiredMessage );
        _writeText(response, out, block13, block13Bytes );
        out.print( passwordRequiredMessage );
        _writeText(response, out, block14, block14Bytes );
        // Printed without quotes so the browser compares the field length with a number.
        out.print( passwordLength );
        _writeText(response, out, block15, block15Bytes );
        out.print( newPasswordMessage );
        _writeText(response, out, block16, block16Bytes );
        out.print( confirmPasswordMessage );
        _writeText(response, out, block17, block17Bytes );
        out.print( mismatchMessage );
        _writeText(response, out, block18, block18Bytes );
        out.print( _escapeJs( idioma ) );
        _writeText(response, out, block19, block19Bytes );

        // Emits the line that resets the footer flag only for the internet help directory.
        if (helpDir.equals(ayudaInternetDir))
        {
          _writeText(response, out, block20, block20Bytes );
        }

        _writeText(response, out, block21, block21Bytes );
        out.print( zerbitzuaPage );
        _writeText(response, out, block22, block22Bytes );
        // The help directory and page name are written back to back to form one path. Example: the
        // internet directory with the Castilian services page gives
        // /xlnets/ayudaInternet/servicios-usuarios.htm.
        out.print( helpDir );
        out.print( zerbitzuaPage );
        _writeText(response, out, block23, block23Bytes );
        out.print( zerbitzuaPage );
        _writeText(response, out, block24, block24Bytes );
        out.print( helpDir );
        out.print( zerbitzuaPage );
        _writeText(response, out, block25, block25Bytes );
        out.print( zerbitzuaPage );
        _writeText(response, out, block26, block26Bytes );
        out.print( politikaPage );
        _writeText(response, out, block27, block27Bytes );
        out.print( color );
        _writeText(response, out, block28, block28Bytes );

        // The services link in the full Basque footer appears only for the RC help directory.
        if (helpDir.equals(ayudaRcDir))
        {
          _writeText(response, out, block29, block29Bytes );
          out.print( helpDir );
          out.print( zerbitzuaPage );
          _writeText(response, out, block30, block30Bytes );
        }

        // The Basque policy link is always written, using the same directory-plus-page path.
        _writeText(response, out, block31, block31Bytes );
        out.print( helpDir );
        out.print( politikaPage );
        _writeText(response, out, block32, block32Bytes );
        out.print( zerbitzuaPage );
        _writeText(response, out, block33, block33Bytes );
        out.print( politikaPage );
        _writeText(response, out, block34, block34Bytes );
        out.print( color );
        _writeText(response, out, block35, block35Bytes );

        // Same RC-only rule for the Castilian services link.
        if (helpDir.equals(ayudaRcDir))
        {
          _writeText(response, out, block36, block36Bytes );
          out.print( helpDir );
          out.print( zerbitzuaPage );
          _writeText(response, out, block37, block37Bytes );
        }

        // The Castilian policy link is always written.
        _writeText(response, out, block38, block38Bytes );
        out.print( helpDir );
        out.print( politikaPage );
        _writeText(response, out, block39, block39Bytes );
        out.print( color );
        _writeText(response, out, block40, block40Bytes );
        out.print( color );
        _writeText(response, out, block41, block41Bytes );
        // Help page path for the commented-out link, then for the live abrir link below.
        out.print( helpDir );
        out.print( helpPage );
        _writeText(response, out, block42, block42Bytes );
        out.print( color );
        _writeText(response, out, block43, block43Bytes );
        out.print( helpDir );
        out.print( helpPage );
        _writeText(response, out, block44, block44Bytes );
        out.print( color );
        _writeText(response, out, block45, block45Bytes );
        out.print( color );
        _writeText(response, out, block46, block46Bytes );
        out.print( color );
        _writeText(response, out, block47, block47Bytes );
        // The conditions link, anchored at #pregunta9 of the help page, is added only for the RC
        // help directory.
        if (helpDir.equals(ayudaRcDir))
        {
          _writeText(response, out, block48, block48Bytes );
          out.print( color );
          _writeText(response, out, block49, block49Bytes );
          out.print( helpDir );
          out.print( helpPage );
          _writeText(response, out, block50, block50Bytes );
          out.print( color );
          _writeText(response, out, block51, block51Bytes );
          out.print( helpDir );
          out.print( helpPage );
          _writeText(response, out, block52, block52Bytes );
          out.print( color );
          _writeText(response, out, block53, block53Bytes );
        }

        // Closes the form page branch.
        _writeText(response, out, block54, block54Bytes );
      }
      else
      {
        // No-access page for any request not coming from N38LoginInicioServlet.
        _writeText(response, out, block55, block55Bytes );
      }

      // Shared closing tags for both branches.
      _writeText(response, out, block56, block56Bytes );

    } catch( Throwable t ) {
      // On any error, pops nested body writers until out is the original writer again, then passes
      // the error to the container's page context, which must be the WebLogic implementation for
      // the cast to succeed.
      while ( (out != null) && (out != writer) )  {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext)
          .handlePageException(t);
    }

  }


}
