/*
 * A declaration that links one source port reference to a list of destination port references.
 */
package bcn.lang;

import org.eclipse.emf.common.util.EList;

public interface Connection extends Declaration
{
	PortRef getSrc();

	void setSrc(PortRef value);

	EList<PortRef> getDests();

}
