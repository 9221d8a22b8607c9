/*
 * Dispatches remote calls on the server by method index to the target EJBObject. For each index it
 * reads any argument from the request stream and calls the method. It then links the transaction
 * context to the response and writes the result with its declared type. The indices match the
 * stub's table: 0 getEJBHome, 1 getHandle, 2 getPrimaryKey, 3 isIdentical, 4 n38Peticion, 5
 * remove. A second invoke overload does the same dispatch from an argument array without streams.
 * The Class objects used for reading and writing are loaded on first use and cached in static
 * fields.
 */
package quaviVex;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import n38i.exe.N38ParametrosInterprete;

import org.w3c.dom.Document;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class quaviVex_kye1ux_EOImpl_WLSkel extends Skeleton {

        /**
         * Each field is filled on its first use by loadClass and then reused, giving the declared
         * type for readObject or writeObject.
         */
        private static Class n38ParametrosInterpreteClass;
        private static Class documentClass;
        private static Class handleClass;
        private static Class eJBHomeClass;
        private static Class objectClass;
        private static Class eJBObjectClass;

	/**
	 * o is the target EJBObject. The same response object is returned after every handled index,
	 * while unknown indices throw.
	 */
	public OutboundResponse invoke(int methodidx, InboundRequest req, OutboundResponse response, Object o) throws Exception {
		EJBObject ejbObject = (EJBObject) o;
                switch (methodidx) {

		case 0:
		{
			EJBHome retVal = ejbObject.getEJBHome();
			// The transaction context is linked to the response after the call returns and before
			// the result is written.
			BasicServerRef.associateTxContext(req, response);
			EJBHome t_ret = retVal;
			try {
                response.getMsgOutput().writeObject(t_ret,eJBHomeClass == null ? (eJBHomeClass = loadClass("javax.ejb.EJBHome")) : eJBHomeClass);
			} catch (IOException ioe) {
				// A write failure becomes MarshalException, the RMI exception for errors while
				// marshalling a result.
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}

		case 1:
		{
			Handle retVal = ejbObject.getHandle();
			BasicServerRef.associateTxContext(req, response);
			Handle t_ret = retVal;
			try {
                response.getMsgOutput().writeObject(t_ret,handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}

		case 2:
		{
			Object java_lang_Object_1 = ejbObject.getPrimaryKey();
			BasicServerRef.associateTxContext(req, response);
			Object t_ret = (Object) java_lang_Object_1;
			try {
                response.getMsgOutput().writeObject(t_ret,objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}

		case 3:
		{
			EJBObject ejb_o1_;
			try {
				// The argument is read as an EJBObject. Both IOException and
				// ClassNotFoundException during reading become UnmarshalException.
				ejb_o1_ = (EJBObject) req.getMsgInput().readObject(eJBObjectClass == null ? (eJBObjectClass = loadClass("javax.ejb.EJBObject")) : eJBObjectClass);
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments", ioe);
			} catch (ClassNotFoundException cnfe) {
				throw new UnmarshalException("error unmarshalling arguments", cnfe);
			}
			boolean objectret_boolean = ejbObject.isIdentical(ejb_o1_);

			BasicServerRef.associateTxContext(req, response);

			// The result is written as a primitive through DataOutput, not as an object, which
			// matches the stub unboxing a Boolean.
			java.lang.Boolean t_ret = (java.lang.Boolean) new java.lang.Boolean(objectret_boolean);
			try {
				((DataOutput)response.getMsgOutput()).writeBoolean(t_ret.booleanValue());
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}

		case 4:
		{
			N38ParametrosInterprete n38Peticion;
			try {
				// The request parameters are read with N38ParametrosInterprete as their declared
				// type.
				n38Peticion = (N38ParametrosInterprete) req.getMsgInput().readObject(
                                  n38ParametrosInterpreteClass == null ?
                                  (n38ParametrosInterpreteClass = loadClass("n38i.exe.N38ParametrosInterprete")) : n38ParametrosInterpreteClass);
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments", ioe);
			} catch (ClassNotFoundException cnfe) {
				throw new UnmarshalException("error unmarshalling arguments", cnfe);
			}
 // The cast is needed because n38Peticion is declared on n38iAPIInterpreteParser, not on
 // EJBObject.
 org.w3c.dom.Document objectret_org_w3c_dom_Document = ((n38iAPIInterpreteParser) ejbObject).n38Peticion(n38Peticion);

			BasicServerRef.associateTxContext(req, response);

			org.w3c.dom.Document t_ret = (org.w3c.dom.Document) objectret_org_w3c_dom_Document;
			try {
                response.getMsgOutput().writeObject(t_ret,documentClass == null ? (documentClass = loadClass("org.w3c.dom.Document")) : documentClass);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}

		case 5:
		{
			// remove writes no result; only the transaction context is linked to the response.
			ejbObject.remove();

			BasicServerRef.associateTxContext(req, response);
			break;
		}

		default:
			// For example, index 6 gives an UnmarshalException whose message contains "[6]".
			throw new UnmarshalException("Method identifier ["+methodidx+"] out of range");
                }
		return response;
	}

        /**
         * A missing class is reported as NoClassDefFoundError and not as a checked exception.
         */
        static Class loadClass(String str) {
          try {
            return Class.forName(str);
          } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
        }

   /**
    * Runs the same index dispatch on an argument array. The isIdentical result is boxed into a
    * Boolean, and remove returns null.
    */
   public Object invoke(int methodidx, Object[] args,Object o) throws Exception {
		EJBObject ejbObject = (EJBObject) o;
    switch (methodidx){
    case 0:
      return ejbObject.getEJBHome();
		case 1:
      return ejbObject.getHandle();
		case 2:
      return ejbObject.getPrimaryKey();
		case 3:
      return new Boolean(ejbObject.isIdentical((EJBObject)args[0]));
		case 4:
      return ((n38iAPIInterpreteParser) ejbObject).n38Peticion((N38ParametrosInterprete)args[0]);
		case 5:
 ejbObject.remove();
			return null;
		default:
    			throw new UnmarshalException("Method identifier ["+methodidx+"] out of range");
    }
  }
}
