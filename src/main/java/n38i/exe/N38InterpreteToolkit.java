package n38i.exe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Construye la trama de una peticion: cabecera, separador y nombre de la funcion, y despues
 * separador y cada parametro codificado (URL, en n38FileEncoding) para que ningun valor rompa la
 * linea. Un parametro null se envia vacio.
 */
public class N38InterpreteToolkit {

    public String getMensaje(N38ParametrosInterprete parametros) throws UnsupportedEncodingException {
        String separador = N38Constantes.n38ProtocoloSeparador;
        StringBuffer mensaje = new StringBuffer(N38Constantes.n38ProtocoloCabecera)
                .append(separador).append(parametros.getNombreFuncion());
        // Parameters go out in list order. The service key has to be removed with remove() first,
        // or it would be sent too.
        ArrayList lista = parametros.getParametros();
        for (int i = 0; i < lista.size(); i++) {
            String valor = (String) lista.get(i);
            // A null value and an empty value both travel as an empty field, so the receiver
            // cannot tell them apart.
            mensaje.append(separador).append(valor == null ? "" : URLEncoder.encode(valor, N38Constantes.n38FileEncoding));
        }
        return mensaje.toString();
    }
}
