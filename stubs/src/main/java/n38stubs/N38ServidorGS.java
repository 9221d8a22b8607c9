/*
 * Stand-in (replacement of the GS/CEDE session and directory server, a sign-in service that cannot
 * be had): a TCP server on 127.0.0.1:8838. Each request line "pn38@<funcion>@<p1>@..." (every
 * parameter URL-encoded in UTF-8, empty = null) gets one line of n38 XML back, computed from the
 * request and the LDAP directory of N38DirectorioLDAP: the session functions of N38APISesion,
 * n38APIResolverDominio, and the n38Item* look-ups of N38API (their last parameter is the
 * n38uidsesion of the caller's session). Sessions are entries under ou=Sesion.
 */
package n38stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPInterface;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.SearchScope;

public class N38ServidorGS {

    static final String BASE = N38DirectorioLDAP.BASE;
    static final String REPOSITORIOS = "o=Repositorios," + BASE;
    static final String SESIONES = "ou=Sesion," + REPOSITORIOS;
    static final String DOMINIOS = "ou=Dominios," + REPOSITORIOS;
    static final String APLICACIONES = "ou=Aplicaciones," + REPOSITORIOS;
    static final String SEGURIDAD = "ou=Seguridad," + REPOSITORIOS;
    static final String CONFIGURACION = "ou=Configuracion," + REPOSITORIOS;
    static final String CONFIANZA = "ou=Confianza," + REPOSITORIOS;
    static final String PERSONAS = "ou=Personas," + BASE;
    static final String ORGANIZACION = "ou=Organizacion," + BASE;

    /* Consultas n38Item* de una sola regla: funcion, rama, atributo buscado cuando el argumento no
       trae "atributo=", y si solo valen las entradas cuyo n38login es el de la sesion */
    private static final String[][] CONSULTAS = {
        {"n38ItemObtenerPersonas", PERSONAS, "uid", "no"},
        {"n38ItemObtenerPuestos", "ou=Puestos," + BASE, "n38uidpuesto", "no"},
        {"n38ItemObtenerEdificios", "ou=Edificios," + BASE, "n38uidedificio", "no"},
        {"n38ItemGrupoPuestos", "ou=GruposPuestos," + BASE, "n38uidgrupopuestos", "no"},
        {"n38ItemPuestoGrupos", "ou=GruposPuestos," + BASE, "n38puestouid", "no"},
        {"n38ItemDiccionario", "ou=Diccionario," + REPOSITORIOS, "cn", "no"},
        {"n38ItemConfiguracion", CONFIGURACION, "cn", "no"},
        {"n38ItemRecursos", "ou=Recursos," + REPOSITORIOS, "n38tiporecurso", "si"},
        {"n38ItemObtenerAutorizacion", "ou=Funciones," + REPOSITORIOS, "n38uidfuncion", "si"},
    };

    /* codigo, descripcionCA, descripcionEU, descripcionCortaCA, descripcionCortaEU */
    private static final String[][] CODIGOS = {
        {"W000", "La sesión ha caducado", "Saioa iraungi egin da", "Sesión caducada", "Saioa iraungita"},
        {"I001", "La sesión no existe o ha sido destruida", "Saioa ez dago edo suntsitu egin da", "Sesión inexistente", "Saiorik ez"},
        {"E001", "Usuario o contraseña incorrectos", "Erabiltzailea edo pasahitza okerra", "Login incorrecto", "Login okerra"},
        {"E002", "La dirección IP no es la de la sesión", "IP helbidea ez da saioarena", "IP no coincidente", "IPa ez dator bat"},
        {"E003", "La persona no está activa", "Pertsona ez dago aktibo", "Usuario no activo", "Erabiltzailea ez dago aktibo"},
        {"E005", "La nueva contraseña no es válida", "Pasahitz berria ez da baliozkoa", "Contraseña no válida", "Pasahitz baliogabea"},
        {"E006", "No tiene autorización para esta función", "Ez duzu funtzio honetarako baimenik", "Sin autorización", "Baimenik gabe"},
        {"E007", "Ningún dominio corresponde a la petición", "Ez dago eskaerari dagokion domeinurik", "Dominio desconocido", "Domeinu ezezaguna"},
        {"E008", "La aplicación no está dada de alta", "Aplikazioa ez dago alta emanda", "Aplicación desconocida", "Aplikazio ezezaguna"},
        {"E009", "El certificado no es válido", "Ziurtagiria ez da baliozkoa", "Certificado no válido", "Ziurtagiri baliogabea"},
        {"E010", "Función desconocida o parámetros incorrectos", "Funtzio ezezaguna edo parametro okerrak", "Petición incorrecta", "Eskaera okerra"},
        {"E115", "Error interno del servidor de sesiones", "Saio-zerbitzariaren barne-errorea", "Error interno", "Barne-errorea"},
    };

    private final LDAPInterface ldap;
    private final String claveRC4;
    private final AtomicLong contador = new AtomicLong(System.currentTimeMillis());
    private ServerSocket escucha;

    public N38ServidorGS(LDAPInterface ldap, String claveRC4) {
        this.ldap = ldap;
        this.claveRC4 = claveRC4;
    }

    public void iniciar() throws IOException {
        escucha = new ServerSocket(8838, 50, InetAddress.getByName("127.0.0.1"));
        Thread hilo = new Thread(this::aceptar, "n38-gs");
        hilo.setDaemon(true);
        hilo.start();
    }

    private void aceptar() {
        try {
            while (true) {
                Socket conexion = escucha.accept();
                Thread hilo = new Thread(() -> atender(conexion), "n38-gs-conexion");
                hilo.setDaemon(true);
                hilo.start();
            }
        } catch (IOException e) {
            System.out.println("N38ServidorGS deja de escuchar: " + e);
        }
    }

    /* Una respuesta por linea recibida, hasta que el cliente cierra */
    private void atender(Socket conexion) {
        try (Socket c = conexion) {
            c.setSoTimeout(300000);
            BufferedReader entrada = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
            Writer salida = new OutputStreamWriter(c.getOutputStream(), "UTF-8");
            String linea;
            while ((linea = entrada.readLine()) != null) {
                salida.write(responder(linea) + "\n");
                salida.flush();
            }
        } catch (IOException e) {
            // el cliente cerro o dejo de hablar
        }
    }

    String responder(String linea) {
        String funcion = "";
        try {
            String[] campos = linea.split("@", -1);
            if (campos.length < 2 || !campos[0].equals("pn38")) {
                throw new Fallo("E010", "petición mal formada: " + linea);
            }
            funcion = campos[1];
            String[] p = new String[campos.length - 2];
            for (int i = 0; i < p.length; i++) {
                p[i] = campos[i + 2].isEmpty() ? null : URLDecoder.decode(campos[i + 2], "UTF-8");
            }
            return "<n38><elementos tipo=\"" + xml(funcion) + "\">" + ejecutar(funcion, p) + "</elementos></n38>";
        } catch (Fallo f) {
            return documentoError(f.codigo, f.getMessage());
        } catch (Exception e) {
            return documentoError("E115", funcion + ": " + e);
        }
    }

    private String ejecutar(String f, String[] p) throws Exception {
        if (f.equals("n38APIResolverDominio")) {
            return elemento(dominioDeIP(arg(p, 0)));
        }
        if (f.equals("n38APISesionValida")) {
            return documentoSesion(validar(arg(p, 0), arg(p, 1)));
        }
        if (f.equals("n38APISesionValidaGlobal")) {
            // el uid de la sesion global es el de la sesion; el sistema, el del dominio
            Entry s = validar(arg(p, 0), arg(p, 2));
            String sistema = valor(dominio(valor(s, "n38dominiouid")), "n38sistemaxlnetsuid");
            if (!sistema.equals(arg(p, 1))) {
                throw new Fallo("I001", "la sesión " + arg(p, 0) + " no es del sistema " + arg(p, 1));
            }
            return documentoSesion(s);
        }
        if (f.equals("n38APISesionCrearUP")) {
            dominio(arg(p, 2));
            return documentoSesion(sesionPersona(autenticar(arg(p, 0), arg(p, 1)), arg(p, 2), "UP"));
        }
        if (f.equals("n38APISesionCrearToken")) {
            // N38APISesion.n38APISesionCrearApp manda base64(RC4(nombre)) y la IP de su maquina
            String ip = arg(p, 1);
            if (ip != null && ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                return documentoSesion(sesionAplicacion(arg(p, 0), ip));
            }
            Entry persona = autenticar(arg(p, 0), ip);
            return documentoSesion(sesionPersona(persona, valor(persona, "n38dominiouid"), "TOKEN"));
        }
        if (f.equals("n38APISesionCrearCert")) {
            Entry persona = persona(arg(p, 0));
            if (persona == null || arg(p, 1) == null || !persona.hasAttributeValue("n38certificado", arg(p, 1))) {
                throw new Fallo("E009", "certificado no válido para " + arg(p, 0));
            }
            activo(persona);
            return documentoSesion(sesionPersona(persona, valor(persona, "n38dominiouid"), "CERT"));
        }
        if (f.equals("n38APISesionCambioPassword")) {
            Entry persona = autenticar(arg(p, 0), arg(p, 1));
            String nueva = arg(p, 2);
            int minimo = Integer.parseInt(configuracion("n38LongitudPassword", "8"));
            if (nueva == null || nueva.length() < minimo || (arg(p, 3) != null && !arg(p, 3).equals(nueva))) {
                throw new Fallo("E005", "la nueva contraseña no coincide con su confirmación o tiene menos de "
                        + minimo + " caracteres");
            }
            ldap.modify(persona.getDN(), new Modification(ModificationType.REPLACE, "userPassword", nueva));
            return elemento(persona);
        }
        if (f.equals("n38APISesionDestruir")) {
            Entry s = sesion(arg(p, 0));
            ldap.modify(s.getDN(), new Modification(ModificationType.REPLACE, "n38fechalogoff",
                    String.valueOf(System.currentTimeMillis())));
            return elemento(ldap.getEntry(s.getDN()));
        }
        if (f.equals("n38APIResolverToken")) {
            String atributo = arg(p, 0);
            if (atributo == null || !atributo.matches("[A-Za-z][A-Za-z0-9-]*")) {
                throw new Fallo("E010", "parámetro de token no válido: " + atributo);
            }
            Entry s = arg(p, 1) == null ? null
                    : uno(SESIONES, Filter.createEqualityFilter(atributo, arg(p, 1)));
            if (s == null) {
                throw new Fallo("I001", "ninguna sesión con " + atributo + "=" + arg(p, 1));
            }
            return documentoSesion(validar(valor(s, "n38uidsesion"), null));
        }
        if (f.equals("n38ListaSistemasConfianza") || f.equals("n38ObtenerRelacionConfianza")) {
            if (arg(p, 0) == null) {
                throw new Fallo("E010", "falta el usuario");
            }
            return elementos(buscar(CONFIANZA, Filter.createEqualityFilter("n38login", arg(p, 0)), SearchScope.SUB));
        }
        for (String[] c : CONSULTAS) {
            if (c[0].equals(f)) {
                return consulta(c, p);
            }
        }
        if (f.equals("n38ItemSeguridad")) {
            return seguridad(p);
        }
        if (f.equals("n38ItemOrganizacion")) {
            return organizacion(p);
        }
        throw new Fallo("E010", "función desconocida: " + f);
    }

    /* ---------------------------------------------------------------- sesiones */

    private Entry sesion(String uid) throws Exception {
        Entry s = uid == null ? null : uno(SESIONES, Filter.createEqualityFilter("n38uidsesion", uid));
        if (s == null || !valor(s, "n38fechalogoff").trim().isEmpty()) {
            throw new Fallo("I001", "la sesión " + uid + " no existe o fue destruida");
        }
        return s;
    }

    /* Comprueba la sesion (I001, W000, E002), apunta el ultimo uso y la IP que aun no tenia */
    private Entry validar(String uid, String ip) throws Exception {
        Entry s = sesion(uid);
        long ahora = System.currentTimeMillis();
        if (ahora > Long.parseLong(valor(s, "n38sexpiracion"))) {
            throw new Fallo("W000", "la sesión " + uid + " caducó");
        }
        List<Modification> cambios = new ArrayList<>();
        cambios.add(new Modification(ModificationType.REPLACE, "n38fhum", String.valueOf(ahora)));
        if (ip != null && valor(s, "iphostnumber").equals("0.0.0.0")) {
            cambios.add(new Modification(ModificationType.REPLACE, "iphostnumber", ip));
        } else if (ip != null && !ip.equals(valor(s, "iphostnumber"))
                && valor(dominio(valor(s, "n38dominiouid")), "n38comportamientoip").equalsIgnoreCase("true")) {
            throw new Fallo("E002", "la sesión " + uid + " no se abrió desde " + ip);
        }
        ldap.modify(s.getDN(), cambios);
        return ldap.getEntry(s.getDN());
    }

    private Entry crearSesion(String login, String dni, String dominioUid, String tipo, String ip, long vida)
            throws LDAPException {
        String uid = "S" + contador.incrementAndGet();
        long ahora = System.currentTimeMillis();
        Entry s = new Entry("n38uidsesion=" + uid + "," + SESIONES);
        s.addAttribute("objectClass", "top", "N38Sesion");
        s.addAttribute("n38uidsesion", uid);
        s.addAttribute("cn", login);
        s.addAttribute("n38login", login);
        s.addAttribute("dni", dni);
        s.addAttribute("iphostnumber", ip);
        s.addAttribute("n38fechacreacion", String.valueOf(ahora));
        s.addAttribute("n38fechainicio", String.valueOf(ahora));
        s.addAttribute("n38fechalogoff", "");
        s.addAttribute("n38fhum", String.valueOf(ahora));
        s.addAttribute("n38sexpiracion", String.valueOf(ahora + vida));
        s.addAttribute("n38dominiouid", dominioUid);
        s.addAttribute("n38tiposesion", tipo);
        ldap.add(s);
        return s;
    }

    /* La IP aun no se conoce: la primera validacion la apunta */
    private Entry sesionPersona(Entry persona, String dominioUid, String tipo) throws Exception {
        return crearSesion(valor(persona, "uid"), valor(persona, "dni"), dominioUid, tipo, "0.0.0.0",
                Long.parseLong(configuracion("n38TiempoSesion", "28800000")));
    }

    private Entry sesionAplicacion(String cifrado, String ip) throws Exception {
        String nombre = null;
        try {
            Cipher rc4 = Cipher.getInstance("ARCFOUR");
            rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(claveRC4.getBytes("ISO-8859-1"), "ARCFOUR"));
            nombre = new String(rc4.doFinal(Base64.getMimeDecoder().decode(cifrado)), "ISO-8859-1");
        } catch (Exception e) {
            // no era base64 de un nombre cifrado
        }
        if (nombre == null || uno(APLICACIONES, Filter.createEqualityFilter("cn", nombre)) == null) {
            throw new Fallo("E008", "aplicación desconocida: " + nombre);
        }
        return crearSesion(nombre, "-", valor(dominioDeIP(ip), "n38uiddominio"), "APP", ip,
                Long.parseLong(configuracion("n38TiempoSesionApp", "86400000")));
    }

    /* La sesion con los datos de su dominio y su uid de sesion global */
    private String documentoSesion(Entry s) throws Exception {
        Entry documento = new Entry(s.getDN(), s.getAttributes());
        documento.setAttribute("n38uidsesionglobal", valor(s, "n38uidsesion"));
        for (Attribute a : dominio(valor(s, "n38dominiouid")).getAttributes()) {
            if (!documento.hasAttribute(a.getName())) {
                documento.addAttribute(a);
            }
        }
        return elemento(documento);
    }

    /* ---------------------------------------------------------------- personas y dominios */

    private Entry persona(String login) throws LDAPException {
        return login == null ? null : uno(PERSONAS, Filter.createEqualityFilter("uid", login));
    }

    private Entry autenticar(String login, String password) throws Exception {
        Entry persona = persona(login);
        if (persona == null || !valor(persona, "userPassword").equals(password)) {
            throw new Fallo("E001", "usuario o contraseña incorrectos: " + login);
        }
        activo(persona);
        return persona;
    }

    private static void activo(Entry persona) throws Fallo {
        if (!valor(persona, "n38estado").equalsIgnoreCase("Activo")) {
            throw new Fallo("E003", valor(persona, "uid") + " está en estado " + valor(persona, "n38estado"));
        }
    }

    private Entry dominio(String uid) throws Exception {
        Entry d = uid == null ? null : uno(DOMINIOS, Filter.createEqualityFilter("n38uiddominio", uid));
        if (d == null) {
            throw new Fallo("E007", "dominio desconocido: " + uid);
        }
        return d;
    }

    /* El dominio con una red (n38rangoip) que contiene la IP; "propia" vale por cualquier
       direccion de las interfaces de esta maquina, miradas en el momento */
    private Entry dominioDeIP(String ip) throws Exception {
        InetAddress direccion = null;
        if (ip != null && (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") || ip.contains(":"))) {
            try {
                direccion = InetAddress.getByName(ip.replace("[", "").replace("]", ""));
            } catch (IOException e) {
                // no es una direccion
            }
        }
        if (direccion != null) {
            for (Entry d : buscar(DOMINIOS, Filter.createPresenceFilter("n38rangoip"), SearchScope.ONE)) {
                for (String rango : d.getAttributeValues("n38rangoip")) {
                    if (enRango(direccion, rango)) {
                        return d;
                    }
                }
            }
        }
        throw new Fallo("E007", "ningún dominio contiene la dirección " + ip);
    }

    private static boolean enRango(InetAddress direccion, String rango) throws IOException {
        if (rango.equals("propia")) {
            return NetworkInterface.getByInetAddress(direccion) != null;
        }
        String[] partes = rango.split("/");
        byte[] red = InetAddress.getByName(partes[0]).getAddress();
        byte[] dir = direccion.getAddress();
        int bits = partes.length > 1 ? Integer.parseInt(partes[1]) : red.length * 8;
        if (red.length != dir.length) {
            return false;
        }
        for (int i = 0; i < bits; i++) {
            if (((red[i / 8] ^ dir[i / 8]) & (0x80 >> (i % 8))) != 0) {
                return false;
            }
        }
        return true;
    }

    private String configuracion(String clave, String defecto) throws LDAPException {
        Entry c = uno(CONFIGURACION, Filter.createEqualityFilter("cn", clave));
        return c == null || valor(c, "n38valor").isEmpty() ? defecto : valor(c, "n38valor");
    }

    /* ---------------------------------------------------------------- consultas n38Item* */

    private String consulta(String[] c, String[] p) throws Exception {
        Entry s = validar(ultimo(p), null);
        Filter filtro = filtro(arg(p, 0), c[2]);
        if (c[3].equals("si")) {
            filtro = Filter.createANDFilter(filtro, Filter.createEqualityFilter("n38login", valor(s, "n38login")));
        }
        List<Entry> encontradas = buscar(c[1], filtro, SearchScope.SUB);
        if (encontradas.isEmpty() && c[0].equals("n38ItemObtenerAutorizacion")) {
            throw new Fallo("E006", valor(s, "n38login") + " no tiene autorizada la función " + arg(p, 0));
        }
        return elementos(encontradas);
    }

    /* Cada item con sus instancias de la sesion anidadas y un elemento final vacio:
       N38ServletAplicacion dimensiona sus tablas por elementos anidados y para en el primer hueco */
    private String seguridad(String[] p) throws Exception {
        Entry s = validar(ultimo(p), null);
        Filter delLogin = Filter.createEqualityFilter("n38login", valor(s, "n38login"));
        StringBuilder sb = new StringBuilder();
        for (Entry item : buscar(SEGURIDAD, filtro(arg(p, 0), "cn"), SearchScope.ONE)) {
            String e = elemento(item);
            sb.append(e, 0, e.length() - "</elemento>".length());
            sb.append(elementos(buscar(item.getDN(), delLogin, SearchScope.ONE)));
            sb.append("<elemento subtipo=\"n38finInstancias\"/></elemento>");
        }
        return sb.toString();
    }

    /* (tipo, uid): la entrada con n38uid<tipo>=uid; con "tipo*", tambien sus antecesoras */
    private String organizacion(String[] p) throws Exception {
        validar(ultimo(p), null);
        String tipo = arg(p, 0) == null ? "" : arg(p, 0);
        DN tope = new DN(ORGANIZACION);
        StringBuilder sb = new StringBuilder();
        for (Entry e : buscar(ORGANIZACION, filtro(arg(p, 1), "n38uid" + tipo.replace("*", "").toLowerCase()),
                SearchScope.SUB)) {
            sb.append(elemento(e));
            for (DN dn = e.getParsedDN().getParent(); tipo.endsWith("*") && dn.isDescendantOf(tope, false);
                    dn = dn.getParent()) {
                sb.append(elemento(ldap.getEntry(dn.toString())));
            }
        }
        return sb.toString();
    }

    /* "atributo=valor" o solo "valor" (del atributo por defecto); "*" hace de comodin */
    private static Filter filtro(String argumento, String atributo) throws Fallo {
        if (argumento == null || argumento.trim().isEmpty()) {
            throw new Fallo("E010", "falta el criterio de búsqueda");
        }
        int igual = argumento.indexOf('=');
        if (igual > 0 && argumento.substring(0, igual).matches("[A-Za-z][A-Za-z0-9-]*")) {
            atributo = argumento.substring(0, igual);
            argumento = argumento.substring(igual + 1);
        }
        StringBuilder f = new StringBuilder("(").append(atributo).append('=');
        String[] trozos = argumento.split("\\*", -1);
        for (int i = 0; i < trozos.length; i++) {
            f.append(i > 0 ? "*" : "").append(Filter.encodeValue(trozos[i]));
        }
        try {
            return Filter.create(f.append(')').toString());
        } catch (LDAPException e) {
            throw new Fallo("E010", "criterio de búsqueda no válido: " + f);
        }
    }

    /* ---------------------------------------------------------------- directorio y XML */

    private List<Entry> buscar(String base, Filter filtro, SearchScope alcance) throws LDAPException {
        List<Entry> lista = new ArrayList<>(ldap.search(base, alcance, filtro).getSearchEntries());
        lista.sort(Comparator.comparing(Entry::getDN, String.CASE_INSENSITIVE_ORDER));
        return lista;
    }

    private Entry uno(String base, Filter filtro) throws LDAPException {
        List<Entry> lista = buscar(base, filtro, SearchScope.SUB);
        return lista.isEmpty() ? null : lista.get(0);
    }

    private static String arg(String[] p, int i) {
        return i < p.length ? p[i] : null;
    }

    private static String ultimo(String[] p) {
        return p.length > 0 ? p[p.length - 1] : null;
    }

    private static String valor(Entry e, String atributo) {
        String v = e.getAttributeValue(atributo);
        return v == null ? "" : v;
    }

    private static String elementos(List<Entry> entradas) {
        StringBuilder sb = new StringBuilder();
        for (Entry e : entradas) {
            sb.append(elemento(e));
        }
        return sb.toString();
    }

    /* Una entrada: subtipo = su clase (la que no es top), un parametro por atributo, un valor por valor */
    private static String elemento(Entry e) {
        String clase = "entrada";
        String[] clases = e.getObjectClassValues();
        for (String c : clases == null ? new String[0] : clases) {
            if (!c.equalsIgnoreCase("top")) {
                clase = c;
                break;
            }
        }
        StringBuilder sb = new StringBuilder("<elemento subtipo=\"").append(xml(clase)).append("\">");
        for (Attribute a : e.getAttributes()) {
            String id = a.getName().toLowerCase();
            if (id.equals("objectclass") || id.equals("userpassword")) {
                continue;
            }
            sb.append("<parametro id=\"").append(xml(id)).append("\">");
            for (String v : a.getValues()) {
                sb.append(v.isEmpty() ? "<valor/>" : "<valor>" + xml(v) + "</valor>");
            }
            sb.append("</parametro>");
        }
        return sb.append("</elemento>").toString();
    }

    static String documentoError(String codigo, String motivo) {
        String[] textos = CODIGOS[CODIGOS.length - 1];
        for (String[] t : CODIGOS) {
            if (t[0].equals(codigo)) {
                textos = t;
            }
        }
        // E008 va como aviso: los servlets *App solo leen el codigo de un <warning>
        String etiqueta = codigo.startsWith("W") || codigo.equals("E008") ? "warning" : "error";
        return "<n38><" + etiqueta + " codigo=\"" + codigo + "\">"
                + "<descripcionCA>" + xml(textos[1]) + "</descripcionCA>"
                + "<descripcionEU>" + xml(textos[2]) + "</descripcionEU>"
                + "<descripcionCortaCA>" + xml(textos[3]) + "</descripcionCortaCA>"
                + "<descripcionCortaEU>" + xml(textos[4]) + "</descripcionCortaEU>"
                + "<componente>n38gs</componente>"
                + "<motivo>" + xml(motivo) + "</motivo></" + etiqueta + "></n38>";
    }

    /* Texto escapado y en ASCII: todo lo demas va como referencia de caracter */
    static String xml(String texto) {
        StringBuilder sb = new StringBuilder();
        texto.codePoints().forEach(c -> {
            if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == '&') sb.append("&amp;");
            else if (c == '"') sb.append("&quot;");
            else if (c >= 32 && c < 127) sb.append((char) c);
            else if (c >= 160 || c == 9 || c == 10 || c == 13) sb.append("&#").append(c).append(';');
        });
        return sb.toString();
    }

    static class Fallo extends Exception {
        final String codigo;

        Fallo(String codigo, String motivo) {
            super(motivo);
            this.codigo = codigo;
        }
    }
}
