/*
 * Model object whose name, array, min, max and dec values are all kept as strings, each with a
 * getter and setter.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface InfluenceDef extends EObject
{
	String getName();

	void setName(String value);

	String getArray();

	void setArray(String value);

	String getMin();

	void setMin(String value);

	String getMax();

	void setMax(String value);

	String getDec();

	void setDec(String value);

}
