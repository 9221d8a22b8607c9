package n38i.exe.constantesdist;

/**
 * Marker for the parameter names of the LDAP sessions; the code names them as literals.
 */
public interface N38NombresParametrosSesionLDAP {
}
