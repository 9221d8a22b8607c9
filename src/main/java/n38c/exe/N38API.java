package n38c.exe;

import java.io.Serializable;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38a.exe.N38APISesion;
import n38a.exe.N38ConstantesLogin;

import n38i.exe.N38Error;
import n38i.exe.N38Excepcion;
import n38i.exe.N38FachadaInterpreteParser;
import n38i.exe.N38GestorDominios;
import n38i.exe.N38ManejadorDOM;
import n38i.exe.N38ParametrosInterprete;

import org.w3c.dom.Document;

/**
 * API cliente de una sesion N38: guarda el documento de la sesion y pide al
 * servidor los datos del directorio en nombre de ella. Cada peticion lleva el
 * nombre de su metodo como funcion, sus argumentos, el n38uidsesion de la
 * sesion guardada y, la ultima, la clave CEDE + uid del dominio.
 */
public class N38API implements Serializable {

    private Document sesion = null;
    private String n38key = null;

    /**
     * Valida la sesion de las cookies de la peticion, como n38APISesionValida.
     * Guarda el documento resultante, aunque sea de error.
     */
    public N38API(HttpServletRequest request){
        // A request without cookies still stores a document, possibly an error one.
        this(new N38APISesion().n38APISesionValida(request));
    }

    /** Guarda un documento de sesion ya obtenido (puede ser de error o null). */
    public N38API(Document sesion){
        this.sesion = sesion;
        // Without an n38dominiouid, string concatenation gives "CEDEnull".
        n38key = "CEDE" + valorSesion("n38dominiouid");
    }

    /**
     * Abre una sesion del usuario anonimo en el dominio de la IP del cliente y
     * le pone las cookies de sesion. Devuelve null si no se pudo abrir.
     */
    public static N38API n38LogonAnonimo(HttpServletRequest request, HttpServletResponse response){
        try{
            // Constants count as unloaded when the user is null or "", since "" is its default.
            if (N38ConstantesLogin.n38UsuarioAnonimo == null || N38ConstantesLogin.n38UsuarioAnonimo.equals("")){
                new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
            }
            N38APISesion apiSesion = new N38APISesion();
            Document dominio = apiSesion.n38APIResolverDominio(request.getRemoteAddr());
            String uidDominio = N38GestorDominios.getInstancia().getParametroDominio(dominio, "n38uiddominio")[0];
            // The anonymous user name is also sent as its password.
            Document documento = apiSesion.n38APISesionCrearUP(N38ConstantesLogin.n38UsuarioAnonimo,
                                    N38ConstantesLogin.n38UsuarioAnonimo, uidDominio);
            // Without "elementos" the response is an error document, so no cookies are set.
            if (documento.getElementsByTagName("elementos").getLength() == 0){
                return null;
            }
            N38API api = new N38API(documento);
            // No max age is set, so these cookies last until the browser closes.
            Cookie cookieSesion = new Cookie("n38UidSesion", api.valorSesion("n38uidsesion"));
            cookieSesion.setPath("/");
            response.addCookie(cookieSesion);
            Cookie cookieDominio = new Cookie("n38DominioUid", uidDominio);
            cookieDominio.setPath("/");
            response.addCookie(cookieDominio);
            return api;
        } catch (Exception e) {
            System.out.println("!!!Excepcion en n38LogonAnonimo: " + e);
            return null;
        }
    }

    /** El documento de la sesion guardada, tal como se recibio. */
    public Document n38ItemSesion(){
        return sesion;
    }

    /** Los valores del parametro id de la sesion; null por cada valor vacio. */
    public String[] n38ItemSesion(String id) throws N38Excepcion {
        // An error session raises its own code instead of returning values.
        N38Error error = new N38ManejadorDOM().n38getError(sesion);
        if (error != null){
            throw new N38Excepcion(error.n38getCodigo());
        }
        try{
            return N38GestorDominios.getInstancia().getParametroDominio(sesion, id);
        } catch (Exception e) {
            System.out.println("!!!Excepcion en n38ItemSesion: " + e);
            // Any other failure is reported as E115.
            throw new N38Excepcion("E115");
        }
    }

    public Document n38ItemObtenerAutorizacion(String codigoFuncion){
        return n38Peticion("n38ItemObtenerAutorizacion", new String[]{codigoFuncion});
    }

    public Document n38ItemSeguridad(String nombre){
        return n38Peticion("n38ItemSeguridad", new String[]{nombre});
    }

    public Document n38ItemConfiguracion(String clave){
        return n38Peticion("n38ItemConfiguracion", new String[]{clave});
    }

    public Document n38ItemDiccionario(String clave){
        return n38Peticion("n38ItemDiccionario", new String[]{clave});
    }

    public Document n38ItemObtenerPersonas(String filtro){
        return n38Peticion("n38ItemObtenerPersonas", new String[]{filtro});
    }

    public Document n38ItemObtenerPuestos(String filtro){
        return n38Peticion("n38ItemObtenerPuestos", new String[]{filtro});
    }

    public Document n38ItemObtenerEdificios(String filtro){
        return n38Peticion("n38ItemObtenerEdificios", new String[]{filtro});
    }

    public Document n38ItemOrganizacion(N38Estructura estructura){
        return n38Peticion("n38ItemOrganizacion",
                           new String[]{estructura.getTipoEntrada(), estructura.getUidEntrada()});
    }

    public Document n38ItemRecursos(String tipoRecurso){
        return n38Peticion("n38ItemRecursos", new String[]{tipoRecurso});
    }

    public Document n38ItemGrupoPuestos(String grupoPuestos){
        return n38Peticion("n38ItemGrupoPuestos", new String[]{grupoPuestos});
    }

    public Document n38ItemPuestoGrupos(String puesto){
        return n38Peticion("n38ItemPuestoGrupos", new String[]{puesto});
    }

    /** Envia la funcion con sus argumentos, el uid de la sesion y la clave; una sesion de error vuelve tal cual. */
    private Document n38Peticion(String funcion, String[] argumentos){
        // An error session comes back unchanged with no server call. A null session is not
        // short-circuited.
        if (sesion != null && sesion.getElementsByTagName("elementos").getLength() == 0){
            return sesion;
        }
        N38ParametrosInterprete parametros = new N38ParametrosInterprete(funcion);
        for (int i = 0; i < argumentos.length; i++){
            parametros.addParametro(argumentos[i]);
        }
        // The uid and the key always follow the function's own arguments, with the key last.
        parametros.addParametro(valorSesion("n38uidsesion"));
        parametros.addParametro(n38key);
        return new N38FachadaInterpreteParser().n38Peticion(parametros);
    }

    /** Primer valor del parametro id de la sesion, o null. */
    private String valorSesion(String id){
        try{
            String[] valores = n38ItemSesion(id);
            // An empty array gives null.
            return valores.length > 0 ? valores[0] : null;
        } catch (N38Excepcion e) {
            // An error session gives null here instead of throwing.
            return null;
        }
    }
}
