/*
 * Root model object that holds a package string, a name and an ordered list of declarations.
 */
package bcn.lang;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Controller extends EObject
{
	String getPckg();

	void setPckg(String value);

	String getName();

	void setName(String value);

	EList<Declaration> getDecls();

}
