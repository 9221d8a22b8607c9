/*
 * Dispatches incoming remote calls to the bean object by method number: the request-based invoke
 * reads arguments from the request's MsgInput, calls the matching method on the target, links the
 * transaction context, and writes any result to the response's MsgOutput. The array-based invoke
 * uses the same numbering (0 to 5) but takes arguments already unpacked and returns the result
 * directly. It does not touch transaction context. Both overloads throw UnmarshalException for any
 * other number. The static Class fields are filled lazily through loadClass and shared by every
 * call.
 */
package brisaLor;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class n38iAPIProtocoloEJB_27h7ir_EOImpl_WLSkel extends Skeleton {
    /**
     * Each cached Class starts null and is set by loadClass the first time a case needs it; later
     * requests reuse the stored value.
     */
    private static Class stringClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;

    /**
     * The number in method selects the case: 0 getEJBHome, 1 getHandle, 2 getPrimaryKey, 3
     * isIdentical, 4 peticionProtocolo, 5 remove. obj must implement EJBObject, and for case 4
     * also n38iAPIProtocolo, or the cast throws ClassCastException.
     */
    public OutboundResponse invoke(int method, final InboundRequest req, OutboundResponse res, final Object obj) throws Exception {
        switch (method) {
 
            // remove()
            case 5:
            {
                ((EJBObject)obj).remove();
                // remove returns nothing, so only the transaction context is attached and no
                // output is written.
                BasicServerRef.associateTxContext(req, res);
                break;
            }

            // peticionProtocolo(String, String)
            case 4:
            {
                java.lang.String param0;
                java.lang.String param1;
              
                // The two strings are read in order, param0 then param1, so they must arrive in
                // the order the caller wrote them.
                try {
                    MsgInput inp = req.getMsgInput();
                    param0 = (java.lang.String)inp.readObject( stringClass == null ? ( stringClass = loadClass("java.lang.String") ) : stringClass);
                    param1 = (java.lang.String)inp.readObject( stringClass == null ? ( stringClass = loadClass("java.lang.String") ) : stringClass);
                 } catch (IOException ioe) {
                    // Both read failures become UnmarshalException with the original exception
                    // kept as the cause.
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                // The bean is called only after both arguments are read; if it throws, neither the
                // context association nor the write below runs.
                java.lang.String returnValue = ((n38iAPIProtocolo)obj).peticionProtocolo(param0,param1);

                // Each returning case associates the transaction context after the bean call
                // succeeds and before the result is marshalled.
                BasicServerRef.associateTxContext(req, res);

                try {
                    res.getMsgOutput().writeObject(returnValue, stringClass == null ? ( stringClass = loadClass("java.lang.String") ) : stringClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break; 
            }

            // isIdentical(EJBObject)
            case 3:
            {
                javax.ejb.EJBObject param0;
              
                try {
                    MsgInput inp = req.getMsgInput();
                    param0 = (javax.ejb.EJBObject)inp.readObject( ejbObjectClass == null ? ( ejbObjectClass = loadClass("javax.ejb.EJBObject") ) : ejbObjectClass);
                 } catch (IOException ioe) {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                boolean returnValue = ((javax.ejb.EJBObject)obj).isIdentical(param0);

                BasicServerRef.associateTxContext(req, res);

                // The boolean is written as a raw primitive through DataOutput, not as an object
                // through writeObject.
                try {
                    ((DataOutput)res.getMsgOutput()).writeBoolean(returnValue);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break; 
            }

            // getPrimaryKey()
            case 2:
            {

                java.lang.Object returnValue = ((javax.ejb.EJBObject)obj).getPrimaryKey();

                BasicServerRef.associateTxContext(req, res);

                try {
                    // The primary key is written with Object as its declared type, so any key
                    // class can be returned.
                    res.getMsgOutput().writeObject(returnValue, objectClass == null ? ( objectClass = loadClass("java.lang.Object") ) : objectClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break; 
            }

            // getHandle()
            case 1:
            {

                javax.ejb.Handle returnValue = ((javax.ejb.EJBObject)obj).getHandle();

                BasicServerRef.associateTxContext(req, res);

                try {
                    res.getMsgOutput().writeObject(returnValue, handleClass == null ? ( handleClass = loadClass("javax.ejb.Handle") ) : handleClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break; 
            }

            // getEJBHome()
            case 0:
            {

                javax.ejb.EJBHome returnValue = ((javax.ejb.EJBObject)obj).getEJBHome();

                BasicServerRef.associateTxContext(req, res);

                try {
                    res.getMsgOutput().writeObject(returnValue, ejbHomeClass == null ? ( ejbHomeClass = loadClass("javax.ejb.EJBHome") ) : ejbHomeClass);
                } catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }

                break; 
            }

            default:
                // An id outside 0 to 5 is reported as an unmarshalling error rather than an
                // invocation error.
                throw new UnmarshalException("Method identifier [" + method + "] out of range");
        }

        return res;
    }

   /**
    * Used to load the Class object given a class name through reflection.
    *
    * @param s the name of the class that will be used to load the Class object
    * @return a Class object as given by the supplied name
    */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            // A missing class surfaces as an Error. It is not caught by the ClassNotFoundException
            // handlers in invoke, because loadClass never throws that checked exception.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * This overload skips all stream handling and transaction association. Argument positions
     * follow the method's parameter order, and a primitive result is boxed.
     */
    public Object invoke(int x, Object[] args, Object obj) throws Exception {
        switch (x) {
 
            // remove()
            case 5:
            {
                ((javax.ejb.EJBObject)obj).remove();
                 return null;
            }

            // peticionProtocolo(String, String)
            case 4:
            {
                // For case 4, args must hold at least two entries, each null or a String.
                // Otherwise it throws ArrayIndexOutOfBoundsException or ClassCastException.
                java.lang.String returnValue = ((n38iAPIProtocolo)obj).peticionProtocolo((java.lang.String)args[0],(java.lang.String)args[1]);
                return returnValue;
             }

            // isIdentical(EJBObject)
            case 3:
            {
                boolean returnValue = ((javax.ejb.EJBObject)obj).isIdentical((javax.ejb.EJBObject)args[0]);
                // The primitive from isIdentical is boxed because this overload returns Object.
                return new Boolean(returnValue);
             }

            // getPrimaryKey()
            case 2:
            {
                java.lang.Object returnValue = ((javax.ejb.EJBObject)obj).getPrimaryKey();
                return returnValue;
             }

            // getHandle()
            case 1:
            {
                javax.ejb.Handle returnValue = ((javax.ejb.EJBObject)obj).getHandle();
                return returnValue;
             }

            // getEJBHome()
            case 0:
            {
                javax.ejb.EJBHome returnValue = ((javax.ejb.EJBObject)obj).getEJBHome();
                return returnValue;
             }

            default:
                throw new UnmarshalException("Method identifier [" + x + "] out of range");
        }
    }
}
