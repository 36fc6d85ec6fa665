/*
 * Holds one port reference: a link to an Instance plus the port name and index as plain strings,
 * with a change notification on each set when listeners require one. The behavior link is a
 * non-containing reference that may be a proxy, so getBehavior resolves it on read while
 * basicGetBehavior returns the stored object unchanged. The reflective eGet, eSet, eUnset and
 * eIsSet methods map LangPackage feature IDs to these accessors and pass any other ID to the
 * superclass.
 */
package bcn.lang.impl;

import bcn.lang.Instance;
import bcn.lang.LangPackage;
import bcn.lang.PortRef;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Port Ref</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link bcn.lang.impl.PortRefImpl#getBehavior <em>Behavior</em>}</li>
 *   <li>{@link bcn.lang.impl.PortRefImpl#getPort <em>Port</em>}</li>
 *   <li>{@link bcn.lang.impl.PortRefImpl#getIndex <em>Index</em>}</li>
 * </ul>
 */
public class PortRefImpl extends MinimalEObjectImpl.Container implements
		PortRef {
	/**
	 * The cached value of the '{@link #getBehavior() <em>Behavior</em>}' reference.
	 * @see #getBehavior()
	 */
	protected Instance behavior;

	/**
	 * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected static final String PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected String port = PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected static final String INDEX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected String index = INDEX_EDEFAULT;

	protected PortRefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the PortRef class object, whose feature IDs the reflective switch
		// statements below use.
		return LangPackage.Literals.PORT_REF;
	}

	public Instance getBehavior() {
		// A proxy stands for an Instance not yet loaded; resolving swaps in the real object when
		// one is found.
		if (behavior != null && behavior.eIsProxy()) {
			InternalEObject oldBehavior = (InternalEObject)behavior;
			behavior = (Instance)eResolveProxy(oldBehavior);
			// A RESOLVE notification is sent only when resolution actually replaced the object, so
			// an unresolvable proxy stays stored and produces no event.
			if (behavior != oldBehavior) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LangPackage.PORT_REF__BEHAVIOR, oldBehavior, behavior));
			}
		}
		return behavior;
	}

	/**
	 * Skips proxy resolution, so it may return an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public Instance basicGetBehavior() {
		return behavior;
	}

	public void setBehavior(Instance newBehavior) {
		Instance oldBehavior = behavior;
		behavior = newBehavior;
		// There is no equality check, so setting the same value again still sends a SET
		// notification with equal old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LangPackage.PORT_REF__BEHAVIOR, oldBehavior, behavior));
	}

	public String getPort() {
		return port;
	}

	public void setPort(String newPort) {
		String oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LangPackage.PORT_REF__PORT, oldPort, port));
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String newIndex) {
		String oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LangPackage.PORT_REF__INDEX, oldIndex, index));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LangPackage.PORT_REF__BEHAVIOR:
				// The resolve flag chooses between the resolving getter and the raw field, so a
				// reflective caller can avoid loading the target.
				if (resolve) return getBehavior();
				return basicGetBehavior();
			case LangPackage.PORT_REF__PORT:
				return getPort();
			case LangPackage.PORT_REF__INDEX:
				return getIndex();
		}
		// Feature IDs not handled here fall through to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LangPackage.PORT_REF__BEHAVIOR:
				setBehavior((Instance)newValue);
				return;
			case LangPackage.PORT_REF__PORT:
				setPort((String)newValue);
				return;
			case LangPackage.PORT_REF__INDEX:
				setIndex((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LangPackage.PORT_REF__BEHAVIOR:
				// Unsetting behavior clears it to null, which eIsSet then reports as not set.
				setBehavior((Instance)null);
				return;
			case LangPackage.PORT_REF__PORT:
				setPort(PORT_EDEFAULT);
				return;
			case LangPackage.PORT_REF__INDEX:
				setIndex(INDEX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LangPackage.PORT_REF__BEHAVIOR:
				return behavior != null;
			case LangPackage.PORT_REF__PORT:
				// Because the default is null, "set" here means non-null: setPort("") counts as
				// set, while setPort(null) does not.
				return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
			case LangPackage.PORT_REF__INDEX:
				return INDEX_EDEFAULT == null ? index != null : !INDEX_EDEFAULT.equals(index);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the port and index values.
		if (eIsProxy()) return super.toString();

		// For port "out" and no index, this appends " (port: out, index: null)"; behavior is not
		// printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (port: ");
		result.append(port);
		result.append(", index: ");
		result.append(index);
		result.append(')');
		return result.toString();
	}

} //PortRefImpl
