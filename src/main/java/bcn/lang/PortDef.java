/*
 * Port model with a type string, a name string and an array string.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface PortDef extends EObject
{
	String getType();

	void setType(String value);

	String getName();

	void setName(String value);

	String getArray();

	void setArray(String value);

}
