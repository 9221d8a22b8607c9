package quaviVex;

import javax.transaction.Transaction;

/**
 * Container subclass of the bean. It holds the bookkeeping the container reads and writes around
 * each call. Business behaviour stays in the superclass.
 */
public final
class quaviVex_kye1ux_Impl
    extends n38iAPIInterpreteParserBean
    implements weblogic.ejb20.interfaces.WLEnterpriseBean, quaviVex_kye1ux_Intf
{


  //-----------------------------------------------------------------
  // Fields
  //-----------------------------------------------------------------

  /**
   * Purpose is to track whether this instance is in use.
   * If the instance is being used, then the value is true 
   * otherwise the value is false.
   */
  private boolean __WL_busy = false;
  
  /**
   * Tracks whether this instance has been obtained through a local home.
   */
  private boolean __WL_isLocal = false;
  
  private boolean __WL_needsRemove;

  /**
   * State of the method currently being executed on this instance.
   */
  private int __WL_method_state;
  
  /**
   * True when the container started the transaction.
   */
  private boolean __WL_creatorOfTx ;
  /**
   * EJB context
   */
  private javax.ejb.EJBContext __WL_EJBContext ; 
  /**
   * Bean managed Transaction
   */
  private javax.transaction.Transaction __WL_bmtx;

  private Object __WL_loadUser;

  //-----------------------------------------------------------------
  // Methods
  //-----------------------------------------------------------------

  /**
   * Returns true if this instance is in use 
   */
  public boolean __WL_isBusy() { return __WL_busy; }

  /**
   * Called by the container to set the flag.
   */
  public void __WL_setBusy(boolean busy) { __WL_busy = busy; }

  /**
   * Returns true if this instance is local 
   */
  public boolean __WL_getIsLocal() { return __WL_isLocal; }

  /**
   * Called by the container to set the flag.
   */
  public void __WL_setIsLocal(boolean isLocal) { __WL_isLocal = isLocal; }

  public Transaction __WL_getBeanManagedTransaction() {
    return __WL_bmtx;
  }

  public void __WL_setBeanManagedTransaction(Transaction t) {
    __WL_bmtx = t;
  }

  public javax.ejb.EJBContext __WL_getEJBContext() {
    return __WL_EJBContext;
  }

  public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
    __WL_EJBContext = ctx;
  }

  public int __WL_getMethodState() {
    return __WL_method_state;
  }

  public void __WL_setMethodState(int m) {
    __WL_method_state = m;
  }

  public boolean __WL_needsRemove() {
    return __WL_needsRemove;
  }

  public void __WL_setNeedsRemove(boolean b) {
    __WL_needsRemove = b;
  }

  public void __WL_setLoadUser(Object u) {
    __WL_loadUser = u;
  }

  public Object __WL_getLoadUser() {
    return __WL_loadUser;
  }

  public void __WL_setCreatorOfTx(boolean b) {
    __WL_creatorOfTx = b;
  }

  public boolean __WL_isCreatorOfTx () {
    return  __WL_creatorOfTx ; 
  }

  /**
   * Each callback saves the current method state, sets its own code, and restores the saved value
   * in finally. The state is therefore reset even when the superclass throws.
   */
  public void ejbActivate() throws javax.ejb.EJBException {
    int prev = 0;
    try {
      prev = __WL_method_state;
      // Codes set per callback are 1 for setSessionContext, 4 for ejbCreate, 16 for ejbRemove, 32
      // for ejbActivate and 64 for ejbPassivate. Business calls set 128. Keep the codes distinct
      // so the current callback can be told apart.
      __WL_method_state = 32;
      super.ejbActivate();
    } finally {
      __WL_method_state = prev;
    }
  }
  
  public void ejbPassivate() throws javax.ejb.EJBException {
    int prev = 0;
    try {
      prev = __WL_method_state;
      __WL_method_state = 64;
      super.ejbPassivate();
    } finally {
      __WL_method_state = prev;
    }
  }
  
  public void ejbRemove() throws javax.ejb.EJBException {
    int prev = 0;
    try {
      prev = __WL_method_state;
      __WL_method_state = 16;
      super.ejbRemove();
    } finally {
      __WL_method_state = prev;
    }
  }
  
  public void setSessionContext(javax.ejb.SessionContext context) throws javax.ejb.EJBException {
    int prev = 0;
    try {
      prev = __WL_method_state;
      __WL_method_state = 1;
      super.setSessionContext(context);
    } finally {
      __WL_method_state = prev;
    }
  }
  
  public void ejbCreate() throws javax.ejb.CreateException {
    int prev = 0;
    try {
      prev = __WL_method_state;
      __WL_method_state = 4;
      super.ejbCreate();
    } finally {
      __WL_method_state = prev;
    }
  }

}
