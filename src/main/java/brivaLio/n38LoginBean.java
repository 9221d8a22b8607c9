package brivaLio;

/** Declarada (y nunca usada) por N38ServletLoginAplicacion y N38ServletLoginAplicacionApp. */
public class n38LoginBean {
}
