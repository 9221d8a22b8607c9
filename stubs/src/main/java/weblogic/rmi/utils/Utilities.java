/* Stand-in (stubs/) for the application server's RMI utilities: the remote methods of a stub, in the order the generated stubs and skeletons index them. */
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.TreeMap;

public class Utilities {
    /** Every method of the interfaces (inherited ones too), one per signature, sorted by name, then by parameter type names. */
    public static Method[] getRemoteRMIMethods(Class[] interfaces) {
        TreeMap metodos = new TreeMap();
        for (int i = 0; i < interfaces.length; i++) {
            Method[] m = interfaces[i].getMethods();
            for (int j = 0; j < m.length; j++) {
                ArrayList tipos = new ArrayList();
                Class[] p = m[j].getParameterTypes();
                for (int k = 0; k < p.length; k++) tipos.add(p[k].getName());
                String clave = m[j].getName() + "(" + String.join(",", tipos);
                if (!metodos.containsKey(clave)) metodos.put(clave, m[j]);
            }
        }
        return (Method[]) metodos.values().toArray(new Method[0]);
    }
}
