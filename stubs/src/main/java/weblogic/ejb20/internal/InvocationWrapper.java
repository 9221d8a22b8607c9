/* Stand-in (stubs/) for the application server's invocation wrapper: carries the bean instance of one call. */
package weblogic.ejb20.internal;

public class InvocationWrapper {
    private final Object bean;

    InvocationWrapper(Object bean) {
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }
}
