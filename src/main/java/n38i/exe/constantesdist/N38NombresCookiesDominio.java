package n38i.exe.constantesdist;

/**
 * Marker for the cookie names of the domains; the code names them as literals.
 */
public interface N38NombresCookiesDominio {
}
