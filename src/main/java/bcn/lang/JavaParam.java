/*
 * Model object for a parameter, made of a type string and a name string.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface JavaParam extends EObject
{
	String getType();

	void setType(String value);

	String getName();

	void setName(String value);

}
