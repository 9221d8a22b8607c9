package n38i.exe;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Peticion al interprete: el nombre de la funcion y sus parametros, en el orden en que se
 * anyaden. El ultimo parametro anyadido es la clave del servicio (GS, CEDE, GS+uidDominio,
 * CEDE+uidDominio), que remove() quita antes de construir la trama.
 */
public class N38ParametrosInterprete implements Serializable {

    private String nombreFuncion;
    /**
     * Values may be null and may repeat; insertion order is kept.
     */
    private ArrayList parametros = new ArrayList();

    public N38ParametrosInterprete(String nombreFuncion) {
        this.nombreFuncion = nombreFuncion;
    }

    public String getNombreFuncion() {
        return nombreFuncion;
    }

    /** @param parametro valor del parametro; puede ser null. */
    public void addParametro(String parametro) {
        parametros.add(parametro);
    }

    public ArrayList getParametros() {
        // This is the live list, so changes made through it alter the request.
        return parametros;
    }

    /** Quita y devuelve el ultimo parametro anyadido: la clave del servicio. */
    public Object remove() {
        // On an empty list the index is -1 and ArrayList throws IndexOutOfBoundsException.
        return parametros.remove(parametros.size() - 1);
    }
}
