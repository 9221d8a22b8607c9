package n38i.exe.constantesdist;

/**
 * Marker for the JNDI names of the EJBs; the code names them as literals.
 */
public interface N38NombresJNDIejb {
}
