package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import n38c.exe.N38API;

import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPSearchResults;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class N38ServletListadoSesiones2 extends HttpServlet {
    
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
    }
    
    private boolean checkCookiesACA(HttpServletRequest request) {
        System.out.println("ha entrado en el chequeo de cookies");
        boolean devolver = false;
        boolean encontradoUidSesion = false;
        boolean encontradoDominioUid = false;
        String uidSesion = "";
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (int i = 0; i < cookies.length; i++) {
                if (cookies[i].getName().equals("n38UidSesion")) {
                    encontradoUidSesion = true;
                }
                if (cookies[i].getName().equals("n38DominioUid")) {
                    encontradoDominioUid = true;
                }
            }
        }

        if (encontradoUidSesion && encontradoDominioUid) {
            devolver = true;
        }
        return devolver;

    }
    
    public boolean tieneAutorizacion(HttpServletRequest request, String uid) {
        
        System.out.println("ha entrado en la funcion que comprueba si tiene autorizacion");
        
        n38c.exe.N38API api = null;
        String uidSesion = "";
        boolean hayCookies = false;
        
        boolean tiene=false;
        
        try {
            HttpSession ses = request.getSession();
            api = (n38c.exe.N38API)ses.getAttribute("n38API");
            
            if (api == null) {
                System.out.println("****************el Api es nulo  0 ****************");
                hayCookies=checkCookiesACA(request);
                if (hayCookies == true) {
                    System.out.println("ha entrado por el if e instancia el api");
                    api = new N38API(request);
                    System.out.println("despues de instanciar el api");
                    ses.setAttribute("n38API", api);
                }else{
                    return tiene;    
                }
            }
            
            System.out.println("va a llamar a ItemObtenerAutorizacion");
            Document doc = api.n38ItemObtenerAutorizacion(uid);
            NodeList lista=XPathAPI.selectNodeList(doc,"//parent::elemento[@subtipo=\"n38autorizacion\"]");
            if ((lista.getLength()!=0))
                tiene=true;
        }
        
        catch (Exception e) {
            System.out.println("se ha producido una excepcion");
            e.printStackTrace();
        }
        
        return tiene;
    }
    
    // Escapa los caracteres que alteran la estructura de un filtro LDAP
    private static String escaparFiltro(String valor) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\u0000': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    private Vector obtenerSesiones(HttpServletRequest request) throws Exception {
        System.out.println("ha entrado en obtenerSesiones2");
        
        Vector sesiones = new Vector();
        LDAPConnection ld = new LDAPConnection();
        LDAPConnection ldPersona = null;
        
        try {
            
            String host = new String("");
            String port = new String("");
            String adminDN = new String("");
            String adminPW = new String("");
            
            String entorno = request.getParameter("entorno");
            String actualizo = request.getParameter("actualiza");
            String login = request.getParameter("login").trim();
            String iphost = request.getParameter("iphostnumber").trim();
            System.out.println("actualizo:"+actualizo);
            
            ld.setOption(LDAPConnection.SIZELIMIT, new Integer(5000));
            
            if (entorno.equalsIgnoreCase("desarrollo")){
                host="ldap-dev.example";
                port="389";
                adminDN="cn=Administrador EJ-GV";
                adminPW=getInitParameter("adminPWdesarrollo");
            }
            
            if (entorno.equalsIgnoreCase("produccion")){
                host="ldap-prod.example";
                port="393";
                adminDN="cn=Administrador pruebas";
                adminPW=getInitParameter("adminPWproduccion");
            }
            
            if (entorno.equalsIgnoreCase("pruebas")){
                host="ldap-test.example";
                port="389";
                adminDN="cn=Administrador ej-gv";
                adminPW=getInitParameter("adminPWpruebas");
            }
            
            ld.connect(host,new Integer(port));
            
            LDAPEntry lde = new LDAPEntry();
            String[] atributosSesion={"n38uidsesion","cn","iphostnumber","n38login","n38fechacreacion","n38fechainicio","dni","n38fechalogoff","n38fhum","n38sexpiracion"};
            String uidSesion="";
            String nombre="";
            String textoFecha="";
            long valor=0;
            String fecha="";
            String fechaCreacion="";
            String dni="";
            int bucle=0;
            
            System.out.println("va a buscar sesiones");
            String filtro="";
            
            if (!login.trim().equals("")){
                filtro = "(&(!(cn=tri*))(objectclass=n38Sesion)(cn=" + escaparFiltro(login) + "*))";
                System.out.println("login!!!!!!!!");
                System.out.println(filtro);
            }
            
            if (!iphost.trim().equals("")){
                filtro = "(&(!(cn=tri*))(objectclass=n38Sesion)(iphostnumber=" + escaparFiltro(iphost) + "))";
                System.out.println("iphostnumber!!!!!!!");
                System.out.println(filtro);
            }
            
            LDAPSearchResults resultadosSesion = ld.search("ou=Sesion, o=Repositorios, o=Administracion Vasca",LDAPConnection.SCOPE_SUB,filtro,atributosSesion,false);
            
            while(resultadosSesion.hasMoreElements()){
                System.out.println("*******************ha encontrado sesionnnnnn*******************");
                bucle++;
                System.out.println("bucle:"+bucle);
                String cadena="";
                
                lde = resultadosSesion.next();
                System.out.println("dn de la entrada:"+lde.getDN());
                String dn=lde.getDN();
                String cn=lde.getAttribute("cn").getStringValueArray()[0];
                cadena=cadena+dn+";"; //DN de la entrada.
                String loginSesion=lde.getAttribute("n38login").getStringValueArray()[0];
                cadena=cadena+loginSesion+";"; //Login.
                dni=lde.getAttribute("dni").getStringValueArray()[0];
                cadena=cadena+dni+";"; //DNI.
                System.out.println("tamaño del dni:"+dni.length());
                uidSesion=(lde.getAttribute("n38uidsesion").getStringValueArray())[0];
                cadena=cadena+uidSesion+";"; //Uid de la sesión.
                String ip=lde.getAttribute("iphostnumber").getStringValueArray()[0];
                cadena=cadena+ip+";"; //IpHostNumber.
                textoFecha=(lde.getAttribute("n38fechacreacion").getStringValueArray())[0];
                valor = new Long(textoFecha).longValue();
                fechaCreacion = new Date(valor).toString();
                System.out.println("fecha creacion "+fechaCreacion);
                cadena=cadena+fechaCreacion+";"; //Fecha de creación.
                textoFecha=(lde.getAttribute("n38fechainicio").getStringValueArray())[0];
                valor = new Long(textoFecha).longValue();
                fecha = new Date(valor).toString();
                System.out.println("fecha creacion "+fecha);
                cadena=cadena+fecha+";"; //Fecha de acceso.
                textoFecha=(lde.getAttribute("n38fechalogoff").getStringValueArray())[0];
                if(textoFecha.trim().equals("")){
                    System.out.println("sin fecha off");
                    fecha = "-----";
                }else{
                    System.out.println("con fecha off");
                    valor = new Long(textoFecha).longValue();
                    fecha = new Date(valor).toString();
                    System.out.println("fecha logoff "+fecha);
                }
                cadena=cadena+fecha+";"; //Fecha de log off.
                textoFecha=(lde.getAttribute("n38fhum").getStringValueArray())[0];
                valor = new Long(textoFecha).longValue();
                fecha = new Date(valor).toString();
                System.out.println("fecha desconocida "+fecha);
                cadena=cadena+fecha+";"; //Fecha de último acceso.
                
                System.out.println("va a obtener la fecha de expiracion");
                textoFecha=(lde.getAttribute("n38sexpiracion").getStringValueArray())[0];
                valor = new Long(textoFecha).longValue();
                fecha = new Date(valor).toString();
                System.out.println("fecha expiracion "+fecha);
                cadena=cadena+fecha+";"; //Fecha de expiracion.
                
                /* Busco a la correspondiente persona con el dni para obtener su nombre */
                
                System.out.println("busca a la persona con (&(dni="+dni+")(objectclass=n38persona))");
                lde=new LDAPEntry();
                String[] atributosPersona={"dni","cn"};
                if (dni.length()>1){
                    ldPersona = new LDAPConnection();
                    ldPersona.connect(host,new Integer(port));
                    LDAPSearchResults resultadosPersona = ldPersona.search("o=Administracion Vasca",LDAPConnection.SCOPE_SUB,"(&(dni=" + dni + ")(objectclass=n38persona))",atributosPersona,false);
                    if (resultadosPersona.hasMoreElements()) {
                        System.out.println("ha encontrado a la persona!!!");
                        lde = resultadosPersona.next();
                        nombre=lde.getAttribute("cn").getStringValueArray()[0];
                        cadena=cadena+nombre; //Nombre.
                        System.out.println("cn de la persona:"+nombre);
                        // Meter elemento en el vector...
                        sesiones.addElement(cadena);
                        System.out.println("CADENA AÑADIDA AL VECTOR:"+cadena);
                        
                        if (actualizo != null){
                            /* borramos la sesión */
                            
                            ld.authenticate(adminDN,adminPW);
                            // Delete the entry
                            ld.delete(dn);
                            System.out.println("************************************");
                            System.out.println("**      ENTRADA ELIMINADA         **");
                            System.out.println("************************************");
                        }
                        
                    }
                    
                    ldPersona.disconnect();
                }
                
            }
            
            
            System.out.println("################################");
            System.out.println("## FINALIZO CON EL LISTADO!!! ##");
            System.out.println("################################");
        }
        catch(Exception msg){
            System.out.println("excepcion!!!!: "+msg);
        }
        finally {
            if (ld.isConnected()) ld.disconnect();
            if (ldPersona != null && ldPersona.isConnected()) ldPersona.disconnect();
        }
        return sesiones;
    }
    
    
    
    
    public void service(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException  {
        Vector vectorSesiones = new Vector();
        System.out.println("ha entrado en el service del servlet de listados de sesiones NUEVAS");
        
        response.setContentType("text/html");
        PrintWriter salida = response.getWriter();
        String tipo = "";
        String uid = "";
        String actualiza = "";
        
        String entorno = request.getParameter("entorno");
        System.out.println("entorno del request:"+entorno);
        
        
        try{
            if (tieneAutorizacion(request,"N38K-FN-0001")){
                vectorSesiones=obtenerSesiones(request);
                
                if (vectorSesiones.size()>0){
                    
                    salida.println("<html><body><center>");
                    salida.println("<table width=\"90%\" border=\"1\" align=\"center\">");
                    salida.println("<tr bgcolor=\"#400080\">");
                    salida.println("<td align='center' colspan='2'>");
                    salida.println("<font color=\"#FFFFFF\"><h2>");
                    salida.println("Listado de sesiones:");
                    salida.println("</h2></font>");
                    salida.println("</td>");
                    salida.println("</tr>");
                    salida.println("</table>");
                    salida.println("<br/>");
                    salida.println("<table width=\"100%\" border=\"1\" align=\"center\">");

                    salida.println("<tr><td width=\"100%\" bgcolor=\"#c0c0c0\" align=\"center\">&nbsp;<b>Información de las sesiones</b></td></tr>");
                    
                    String elemento="";
                    
                    for (int i=0;i<vectorSesiones.size();i++){
                        salida.println("<tr><td align=\"left\"><font>");
                        salida.println("<table border=\"0\" width=\"100%\">");
                        StringTokenizer st = new StringTokenizer((String)vectorSesiones.elementAt(i), ";");
                        int contador=0;
                        String titulo="";
                        while (st.hasMoreTokens())
                        {
                            elemento=st.nextToken();
                            if (contador==0) {
                                salida.println("<tr><td width=\"30%\" align=\"right\"><b>"+"dn:"+"</b></td><td width=\"70%\" align=\"left\">"+elemento+"</td></tr>");
                            } else {
                                if (contador==1)
                                    titulo="Login Sesión:";
                               if (contador==2)
                                    titulo="Dni Sesión:";
                                if (contador==3)
                                    titulo="Uid Sesión:";
                                if (contador==4)
                                    titulo="IpHostNumber:";
                                if (contador==5)
                                    titulo="F. creación:";
                                if (contador==6)
                                    titulo="F. acceso:";
                                if (contador==7)
                                    titulo="F. logoff:";
                                if (contador==8)
                                    titulo="F. ult.acceso:";
                                if (contador==9)
                                    titulo="F. expiración:";
                                if (contador==10)
                                    titulo="Nombre:";
                                salida.println("<tr><td width=\"30%\" align=\"right\"><b>"+titulo+"</b></td><td width=\"70%\" align=\"left\">"+elemento+"</td></tr>");
                            }
                            contador++;
                        }
                        salida.println("</table>");
                        salida.println("</font></td></tr>");
                    }
                    
                    salida.println("</table><br/>");
                    salida.println("</center></body></html>");
                    
                }else{
                    salida.println("<HTML><HEAD><TITLE>Listado de Sesiones</TITLE>");
                    salida.println("<META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type>");
                    salida.println("<META content=\"MSHTML 5.00.3105.105\" name=GENERATOR></HEAD>");
                    salida.println("<BODY bgColor=#ffffff>");
                    
                    salida.println("<table width=\"90%\" border=\"1\" align=\"center\">");
                    salida.println("<tr bgcolor=\"#400080\">");
                    salida.println("<td align='center' colspan='2'>");
                    salida.println("<font color=\"#FFFFFF\"><h2>");
                    salida.println("Listado de Sesiones Erroneas:");
                    salida.println("</h2></font>");
                    salida.println("</td>");
                    salida.println("</tr>");
                    salida.println("</table>");
                    salida.println("<br/>");
                    salida.println("<table width=\"90%\" border=\"1\" align=\"center\">");
                    salida.println("<tr bgcolor=\"#FFFFFF\">");
                    salida.println("<td align='left' colspan='2'>");
                    salida.println("<b><font color=\"#FF0000\"><h4>");
                    salida.println("No se ha encontrado ninguna sesión");
                    salida.println("<br/>");
                    salida.println("</h4></b></font>");
                    salida.println("</td>");
                    salida.println("</tr>");
                    salida.println("</table>");
                    salida.println("<br/>");
                    
                    salida.println("<BR>");
                    salida.println("<BR>");
                    salida.println("</BODY>");
                    salida.println("</HTML>");
                }
                
            }else{
                salida.println("<HTML><HEAD><TITLE>Listado de Sesiones</TITLE>");
                salida.println("<META content=\"text/html; charset=windows-1252\" http-equiv=Content-Type>");
                salida.println("<META content=\"MSHTML 5.00.3105.105\" name=GENERATOR></HEAD>");
                salida.println("<BODY bgColor=#ffffff>");
                
                salida.println("<table width=\"90%\" border=\"1\" align=\"center\">");
                salida.println("<tr bgcolor=\"#400080\">");
                salida.println("<td align='center' colspan='2'>");
                salida.println("<font color=\"#FFFFFF\"><h2>");
                salida.println("Listado de Sesiones Erroneas:");
                salida.println("</h2></font>");
                salida.println("</td>");
                salida.println("</tr>");
                salida.println("</table>");
                salida.println("<br/>");
                salida.println("<table width=\"90%\" border=\"1\" align=\"center\">");
                salida.println("<tr bgcolor=\"#FFFFFF\">");
                salida.println("<td align='left' colspan='2'>");
                salida.println("<b><font color=\"#FF0000\"><h4>");
                salida.println("No tienes permisos para ver el listado");
                salida.println("<br/>");
                salida.println("</h4></b></font>");
                salida.println("</td>");
                salida.println("</tr>");
                salida.println("</table>");
                salida.println("<br/>");
                
                salida.println("<BR>");
                salida.println("<BR>");
                salida.println("</BODY>");
                salida.println("</HTML>");
            }
            
        }catch(Exception msg){
            
            salida.println("<h1>Error</h1>");
            salida.println(msg.toString());
        }
    }
}
