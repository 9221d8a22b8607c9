/*
 * Acts as the client-side proxy for the n38iAPIInterpreteParser remote interface and its EJBObject
 * methods. The constructor stores the stub info and its remote reference, and the first
 * construction fills a static table of remote methods and one descriptor per method. Each call
 * packs its arguments into an Object array and passes the descriptor and the matching Method to
 * the remote reference. It then casts the returned value. Errors, runtime exceptions and the
 * declared checked exceptions are rethrown unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException. The indices 0 to 5 used in the descriptors and in every invoke call must
 * stay aligned with the order of the methods table.
 */
package quaviVex;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import n38i.exe.N38ParametrosInterprete;

import org.w3c.dom.Document;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class n38iAPIInterpreteParserEJB_kye1ux_EOImpl_813_WLStub extends Stub implements StubInfoIntf, n38iAPIInterpreteParser, EJBObject, BaseEJBObjectIntf {

	/**
	 * Keeps the stub info for getStubInfo and toString.
	 */
	private final StubInfo stubinfo;
	/**
	 * Remote reference that every proxied call is sent through, taken from stubinfo once it is
	 * initialized.
	 */
	private final RemoteReference ror;

	/**
	 * Shared by all instances; position n is the Method whose descriptor is built from methods[n].
	 */
	private static Method[] methods;

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	/**
	 * Descriptor for the n38Peticion call, built from methods[4].
	 */
	private static RuntimeMethodDescriptor n38PeticionDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;

	/**
	 * ensureInitialized must run before any call, since every method reads the static descriptors
	 * and the methods array.
	 */
	public n38iAPIInterpreteParserEJB_kye1ux_EOImpl_813_WLStub(StubInfo stubinfo) {
                super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(this.stubinfo);
		this.ror = this.stubinfo.getRemoteRef();
	}

	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	/**
	 * Synchronized on the class and guarded by the initialized flag, so concurrent first
	 * constructions fill the tables once. The flag is set last, so if loading fails partway the
	 * next construction repeats the whole setup.
	 */
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		if (initialized) return;

		// The descriptor assignments below assume this order: getEJBHome, getHandle,
		// getPrimaryKey, isIdentical, n38Peticion, remove.
		methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

		// Each descriptor pairs its Method with the interface class, which is loaded on the first
		// use and cached in n38iAPIInterpreteParserClass.
		getEJBHomeDescriptor = new MethodDescriptor(
			methods[0],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);

		getHandleDescriptor = new MethodDescriptor(
			methods[1],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);

		getPrimaryKeyDescriptor = new MethodDescriptor(
			methods[2],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);

		isIdenticalDescriptor = new MethodDescriptor(
			methods[3],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);

		n38PeticionDescriptor = new MethodDescriptor(
			methods[4],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);

		removeDescriptor = new MethodDescriptor(
			methods[5],
			n38iAPIInterpreteParserClass == null ? (n38iAPIInterpreteParserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : n38iAPIInterpreteParserClass,
			false,
			true,
			false,
			false,
			0);
		// Set only after all six descriptors exist, so an initialized stub never sees a null
		// descriptor.
		initialized = true;
	}

        private static Class n38iAPIInterpreteParserClass;
        /**
         * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing
         * interface class surfaces as an Error from initialization.
         */
        static Class loadClass(String str) {
          try {
            return Class.forName(str);
          } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
        }

	public EJBHome getEJBHome() throws RemoteException {
		Object t_ret = null;
		try {
			Object[] args = new Object[0];
			// No arguments are sent; the remote reference returns the home object.
			t_ret = (EJBHome) this.ror.invoke(null,getEJBHomeDescriptor,args,methods[0]);
			return ((javax.ejb.EJBHome)t_ret);
		} catch(Error err) {
			throw err;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	public Handle getHandle() throws RemoteException {
		Object t_ret = null;
		try {
			Object[] args = new Object[0];
			t_ret = (Handle) this.ror.invoke(null,getHandleDescriptor,args,methods[1]);
			return ((javax.ejb.Handle)t_ret);
		} catch(Error err) {
			throw err;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		Object t_ret = null;
		try {
			Object[] args = new Object[0];
			t_ret = (Object) this.ror.invoke(null,getPrimaryKeyDescriptor,args,methods[2]);
			return ((java.lang.Object)t_ret);
		} catch(Error err) {
			throw err;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	/**
	 * The single argument is sent in the array, and the Boolean result is unboxed before it is
	 * returned.
	 */
	public boolean isIdentical(EJBObject o1) throws RemoteException {
		Object t_ret = null;
		try {
			Object[] args = new Object[1];
			args[0] = o1;
			t_ret = (Boolean) this.ror.invoke(null,isIdenticalDescriptor,args,methods[3]);
			return ((Boolean)t_ret).booleanValue();
		} catch(Error err) {
			throw err;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	/**
	 * EJBException is a RuntimeException, so Java requires its catch to come before the
	 * RuntimeException one; both rethrow unchanged.
	 */
	public Document n38Peticion(N38ParametrosInterprete n38Peticion) throws EJBException, RemoteException {
		Object t_ret = null;
		try {
			Object[] args = new Object[1];
			args[0] = n38Peticion;
			t_ret = (Document) this.ror.invoke(null,n38PeticionDescriptor,args,methods[4]);
			return ((org.w3c.dom.Document)t_ret);
		} catch(Error err) {
			throw err;
		} catch(EJBException ee) {
			throw ee;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	public void remove() throws RemoteException, RemoveException {
		Object t_ret = null;
		try {
			Object[] args = new Object[0];
			// The returned value is ignored, because remove returns nothing.
			t_ret = this.ror.invoke(null,removeDescriptor, args,methods[5]);
			return;
		} catch(Error err) {
			throw err;
		} catch(RuntimeException re) {
			throw re;
		} catch(RemoteException re) {
			throw re;
		} catch(RemoveException re) {
			throw re;
		} catch(Throwable th) {
			throw new RemoteRuntimeException("Unexpected Exception", th);
		}
	}

	/**
	 * Read and written only inside the synchronized ensureInitialized.
	 */
	private static boolean initialized = false;

	public String toString() {
		return stubinfo.toString();
	}
}
