package n38c.exe;

import java.io.Serializable;

/**
 * Entrada del directorio que se pide con N38API.n38ItemOrganizacion:
 * su tipo (p.e. "grupoorganico*") y su uid.
 */
public class N38Estructura implements Serializable {

    /**
     * Both fields start null and are sent as the two arguments of n38ItemOrganizacion: type first,
     * then uid.
     */
    private String tipoEntrada;
    private String uidEntrada;

    public void setTipoEntrada(String tipoEntrada) {
        this.tipoEntrada = tipoEntrada;
    }

    public String getTipoEntrada() {
        return this.tipoEntrada;
    }

    public void setUidEntrada(String uidEntrada) {
        this.uidEntrada = uidEntrada;
    }

    public String getUidEntrada() {
        return this.uidEntrada;
    }

}
