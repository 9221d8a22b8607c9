/*
 * Stand-in (stubs/) for the application server's collocated remote reference: a call on a generated stub goes in-process
 * to the generated skeleton's invoke(int, Object[], Object) on the implementation; a returned HomeImpl or
 * EOImpl is handed back wrapped in its generated stub (exportar), as the application server did for a collocated call.
 */
package weblogic.rmi.internal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.utils.Utilities;

public class LocalRef implements RemoteReference {
    /** Implementation class -> its generated stub (the parser bean's stub names do not follow its impl names). */
    private static final Map STUBS = new HashMap();
    static {
        STUBS.put("brisaLor.n38iAPIProtocoloEJB_27h7ir_HomeImpl", "brisaLor.n38iAPIProtocoloEJB_27h7ir_HomeImpl_813_WLStub");
        STUBS.put("brisaLor.n38iAPIProtocoloEJB_27h7ir_EOImpl", "brisaLor.n38iAPIProtocoloEJB_27h7ir_EOImpl_813_WLStub");
        STUBS.put("quaviVex.quaviVex_kye1ux_HomeImpl", "quaviVex.n38iAPIInterpreteParserEJB_kye1ux_HomeImpl_813_WLStub");
        STUBS.put("quaviVex.quaviVex_kye1ux_EOImpl", "quaviVex.n38iAPIInterpreteParserEJB_kye1ux_EOImpl_813_WLStub");
    }

    private final Object impl;
    private final Skeleton skel;
    private final List metodos;

    private LocalRef(Object impl, Skeleton skel, Class[] interfaces) {
        this.impl = impl;
        this.skel = skel;
        this.metodos = Arrays.asList(Utilities.getRemoteRMIMethods(interfaces));
    }

    /** The stub of impl (its remote interfaces: those of the stub class), or impl itself if it has none. */
    public static Object exportar(Object impl) throws Exception {
        String stub = impl == null ? null : (String) STUBS.get(impl.getClass().getName());
        if (stub == null) return impl;
        ClassLoader cl = impl.getClass().getClassLoader();
        Class stubClass = Class.forName(stub, true, cl);
        List interfaces = new ArrayList(Arrays.asList(stubClass.getInterfaces()));
        interfaces.remove(StubInfoIntf.class);
        Class[] remotas = (Class[]) interfaces.toArray(new Class[0]);
        Skeleton skel = (Skeleton) Class.forName(impl.getClass().getName() + "_WLSkel", true, cl).getDeclaredConstructor().newInstance();
        return stubClass.getConstructor(StubInfo.class).newInstance(new StubInfo(new LocalRef(impl, skel, remotas), remotas));
    }

    public Object invoke(Object stub, RuntimeMethodDescriptor md, Object[] args, Method m) throws Throwable {
        return exportar(skel.invoke(metodos.indexOf(m), args, impl));
    }
}
