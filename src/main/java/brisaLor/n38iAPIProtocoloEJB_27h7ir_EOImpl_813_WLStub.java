/*
 * Client-side RMI stub for the protocol bean's remote interface. Each remote method packs its
 * arguments into an Object array and passes them, with a matching runtime method descriptor and
 * reflected Method, to the remote reference taken from the StubInfo. The descriptors and the
 * methods array are static, built once under synchronization by the first constructor call, and
 * shared by all stub instances. Errors, runtime exceptions and each method's declared checked
 * exceptions propagate unchanged, while any other Throwable becomes a RemoteRuntimeException.
 */
package brisaLor;

import java.lang.reflect.Method;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class n38iAPIProtocoloEJB_27h7ir_EOImpl_813_WLStub extends Stub implements StubInfoIntf, n38iAPIProtocolo, EJBObject, BaseEJBObjectIntf {
  //-----------------------------------------------------------------
  // Fields
  //-----------------------------------------------------------------

  private final RemoteReference ror;
  /**
   * Kept so getStubInfo and toString can return it; the constructor reads the remote reference
   * from it.
   */
  private final StubInfo stubinfo;

  /**
   * Guards ensureInitialized; it is read and set only inside that synchronized static method, so
   * the descriptors are built once per loaded class.
   */
  private static boolean initialized = false;
  /**
   * md0 to md5 pair with methods[0] to methods[5] and serve getEJBHome, getHandle, getPrimaryKey,
   * isIdentical, peticionProtocolo and remove in that order.
   */
  private static RuntimeMethodDescriptor md0;
  private static RuntimeMethodDescriptor md1;
  private static RuntimeMethodDescriptor md2;
  private static RuntimeMethodDescriptor md3;
  private static RuntimeMethodDescriptor md4;
  private static RuntimeMethodDescriptor md5;
  /**
   * The fixed indexes assume this array lists the six remote methods in the alphabetical order of
   * their names.
   */
  private static Method[] methods;
  /**
   * Loaded by name on first use in ensureInitialized and reused for every later descriptor.
   */
  private static Class interfaceClass;

  //-----------------------------------------------------------------
  // Constructors
  //-----------------------------------------------------------------

  public n38iAPIProtocoloEJB_27h7ir_EOImpl_813_WLStub(StubInfo stubinfo) {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Must run before any remote call, since every method reads the static descriptors and the
    // methods array.
    ensureInitialized(this.stubinfo);
    ror = this.stubinfo.getRemoteRef();
  }

  //-----------------------------------------------------------------
  // Methods
  //-----------------------------------------------------------------

  public StubInfo getStubInfo() {
    return stubinfo;
  }

  private synchronized static void ensureInitialized(StubInfo stubinfo) {
    if (initialized) {
      return;
    }

    // Interfaces are resolved with the StubInfo's own class loader.
    methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

    // The conditional loads brisaLor.n38iAPIProtocolo only while interfaceClass is still null; md1
    // to md5 repeat the same expression and reuse the cached class.
    md0 =
      new MethodDescriptor(methods[0],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    md1 =
      new MethodDescriptor(methods[1],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    md2 =
      new MethodDescriptor(methods[2],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    md3 =
      new MethodDescriptor(methods[3],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    md4 =
      new MethodDescriptor(methods[4],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    md5 =
      new MethodDescriptor(methods[5],
               interfaceClass!=null? interfaceClass : 
      (interfaceClass = classForName("brisaLor.n38iAPIProtocolo")),
               false, true,
               false, false, 0);

    // Set last, so if building any descriptor throws, a later constructor call retries the whole
    // setup.
    initialized = true;
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);           
    } catch (ClassNotFoundException cnfe) {
      // ClassNotFoundException is checked, so it becomes the unchecked NoClassDefFoundError to
      // allow the call inside an expression in ensureInitialized without a try block.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  public EJBHome getEJBHome()
    throws java.rmi.RemoteException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {};
        // Every method here passes null as the first invoke argument and casts the returned Object
        // to the interface's declared result type.
        ret = (EJBHome)  ror.invoke(null, md0, args, methods[0]);
        return (EJBHome) ret;
      } catch (Error e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public javax.ejb.Handle getHandle()
    throws java.rmi.RemoteException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {};
        ret = (Handle) ror.invoke(null, md1, args, methods[1]);
        return (Handle) ret;
      } catch (Error e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public java.lang.Object getPrimaryKey()
    throws java.rmi.RemoteException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {};
        ret = (Object) ror.invoke(null, md2, args, methods[2]);
        return (Object) ret;
      } catch (Error e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public boolean isIdentical(javax.ejb.EJBObject eo)
    throws java.rmi.RemoteException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {eo};
        ret = (Boolean) ror.invoke(null, md3, args, methods[3]);
        // The remote side returns the boolean boxed as a Boolean, which is unboxed here.
        return ((Boolean) ret).booleanValue();
      } catch (Error e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public String peticionProtocolo(String s1, String s2)
    throws javax.ejb.EJBException, java.io.IOException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {s1, s2};
        ret = (String) ror.invoke(null, md4, args, methods[4]);
        return (String) ret;
      } catch (Error e) {
        throw e;
      } catch (javax.ejb.EJBException e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.io.IOException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public void remove()
    throws java.rmi.RemoteException, javax.ejb.RemoveException  {
      Object ret = null;
      try {
        Object[] args = new Object[] {};
        // No result is read; the call only returns or throws.
        ror.invoke(null, md5, args, methods[5]);
        return;
      } catch (Error e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException e) {
        throw e;
      } catch (javax.ejb.RemoveException e) {
        throw e;
      } catch (Throwable t) {
        throw new RemoteRuntimeException("Unexpected Exception", t);
      }
    }

  public String toString() {
    // Describes the stub by its StubInfo rather than by the remote object's identity.
    return stubinfo.toString();
  }

}
