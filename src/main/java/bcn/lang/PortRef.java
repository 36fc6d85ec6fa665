/*
 * Points at a port of an Instance by port name and an index kept as a string.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface PortRef extends EObject
{
	Instance getBehavior();

	void setBehavior(Instance value);

	String getPort();

	void setPort(String value);

	String getIndex();

	void setIndex(String value);

}
