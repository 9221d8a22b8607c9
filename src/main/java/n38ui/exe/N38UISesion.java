package n38ui.exe;

/** Declarada (y nunca usada) por N38ServletLoginAplicacion y N38ServletLoginAplicacionApp. */
public class N38UISesion {
}
